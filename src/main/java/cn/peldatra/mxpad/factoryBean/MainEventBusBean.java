/*
 * Holds four independent boolean flags with getters and setters and no constructor arguments, so
 * every flag starts false. A receiver should act only on the flags that were set to true. One
 * instance can carry several requests at once, because setting one flag leaves the others as they
 * were.
 */
package cn.peldatra.mxpad.factoryBean;

public class MainEventBusBean {
    private boolean updateTime;
    private boolean makeDownLight;
    private boolean makeUpLight;
    private boolean updateWeather;

    public boolean isUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(boolean updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isMakeDownLight() {
        return makeDownLight;
    }

    public void setMakeDownLight(boolean makeDownLight) {
        this.makeDownLight = makeDownLight;
    }

    public boolean isMakeUpLight() {
        return makeUpLight;
    }

    public void setMakeUpLight(boolean makeUpLight) {
        this.makeUpLight = makeUpLight;
    }

    public boolean isUpdateWeather() {
        return updateWeather;
    }

    public void setUpdateWeather(boolean updateWeather) {
        this.updateWeather = updateWeather;
    }
}
