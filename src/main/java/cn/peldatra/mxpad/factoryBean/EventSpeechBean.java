/*
 * A mutable event holder that carries a JSON string and a send flag. The JSON field is public, so
 * it can be read or written without the accessors.
 */
package cn.peldatra.mxpad.factoryBean;

public class EventSpeechBean {


    public String jsonStr;

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    private boolean sendFlag;

    public boolean isSendFlag() {
        return sendFlag;
    }

    public void setSendFlag(boolean sendFlag) {
        this.sendFlag = sendFlag;
    }

}
