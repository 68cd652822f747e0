package cn.peldatra.mxpad.utils;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.List;

public class WifiConfigUtils {

    /**
     * Builds the configuration WifiManager.addNetwork takes for a scanned network. capabilities is
     * the ScanResult's: "WPA" in it means a WPA/WPA2 passphrase, else "WEP" a WEP key, else an
     * open network (password ignored). A network already saved under the same SSID is removed
     * first, so a stale password does not win.
     */
    public static WifiConfiguration createWifiConfig(String ssid, String password, String capabilities, WifiManager wifiManager) {
        String name = CheckUtils.checkNull(ssid).replace("\"", "");
        String caps = CheckUtils.checkNull(capabilities);
        String pwd = password == null ? "" : password;

        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + name + "\"";

        removeSaved(config.SSID, wifiManager);

        if (caps.contains("WPA")) {
            config.preSharedKey = "\"" + pwd + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (caps.contains("WEP")) {
            // 10, 26 or 58 hex digits are a raw key and go unquoted; anything else is ASCII.
            boolean hexKey = pwd.matches("[0-9A-Fa-f]+") && (pwd.length() == 10 || pwd.length() == 26 || pwd.length() == 58);
            config.wepKeys[0] = hexKey ? pwd : "\"" + pwd + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    private static void removeSaved(String quotedSsid, WifiManager wifiManager) {
        if (wifiManager == null) {
            return;
        }
        try {
            List<WifiConfiguration> saved = wifiManager.getConfiguredNetworks();
            if (saved == null) {
                return;
            }
            for (WifiConfiguration c : saved) {
                if (quotedSsid.equals(c.SSID)) {
                    wifiManager.removeNetwork(c.networkId);
                }
            }
        } catch (SecurityException e) {
            // Newer systems may refuse apps the saved list; the old entry then stays.
            Log.e("WifiConfigUtils", "saved networks not readable", e);
        }
    }
}
