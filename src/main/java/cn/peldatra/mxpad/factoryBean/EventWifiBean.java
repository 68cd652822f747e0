/*
 * A mutable event holder for one Wi-Fi flag, which is public and also exposed through accessors.
 */
package cn.peldatra.mxpad.factoryBean;

public class EventWifiBean {
    public boolean isWifiFlag() {
        return wifiFlag;
    }

    public void setWifiFlag(boolean wifiFlag) {
        this.wifiFlag = wifiFlag;
    }

    public boolean wifiFlag;
}
