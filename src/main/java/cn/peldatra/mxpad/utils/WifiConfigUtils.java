package cn.peldatra.mxpad.utils;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class WifiConfigUtils {

    /**
     * Builds the configuration WifiManager.addNetwork takes for a scanned network. capabilities is
     * the ScanResult's: "WPA" in it means a WPA/WPA2 passphrase, else an open network (password
     * ignored).
     */
    public static WifiConfiguration createWifiConfig(String ssid, String password, String capabilities, WifiManager wifiManager) {
        String name = CheckUtils.checkNull(ssid).replace("\"", "");
        String caps = CheckUtils.checkNull(capabilities);
        String pwd = password == null ? "" : password;

        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + name + "\"";

        if (caps.contains("WPA")) {
            config.preSharedKey = "\"" + pwd + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }
}
