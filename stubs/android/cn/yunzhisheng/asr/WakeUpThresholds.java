// Stand-in for the speech SDK's cn.yunzhisheng.asr.WakeUpThresholds. Written for this app from its
// only caller, com.altemex.client.WakeUpWord: the constructor and the four threshold getters and
// setters. It only holds the values.
package cn.yunzhisheng.asr;

public class WakeUpThresholds {
    private float regular;
    private float easyMode;
    private float sleepMode;
    private float debug;

    /** Easy mode takes the lowered threshold, sleep mode the raised one; debug starts at regular. */
    public WakeUpThresholds(float regular, float lowered, float raised) {
        this.regular = regular;
        this.easyMode = lowered;
        this.sleepMode = raised;
        this.debug = regular;
    }

    public float getRegularThreshold() {
        return regular;
    }

    public void setRegularThreshold(float value) {
        regular = value;
    }

    public float getEasyModeThreshold() {
        return easyMode;
    }

    public void setEasyModeThreshold(float value) {
        easyMode = value;
    }

    public float getSleepModeThreshold() {
        return sleepMode;
    }

    public void setSleepModeThreshold(float value) {
        sleepMode = value;
    }

    public float getDebugThreshold() {
        return debug;
    }

    public void setDebugThreshold(float value) {
        debug = value;
    }
}
