/*
 * Builds single-purpose JSON commands for an RGB lamp. Each method puts one or two numbers or a
 * switch code under fixed keys and serializes them with a shared Gson.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.SwitchState;

import com.google.gson.Gson;

import java.util.HashMap;

public class RgbCmdFactory {
    private static Gson gson = new Gson();

    public static String controlSwi(SwitchState switchState) {
        HashMap map = new HashMap();
        map.put("SWI", switchState.getCode());
        return gson.toJson(map);
    }

    /**
     * Sends "VSA" alone, whereas controlRgb sends it together with "VHU" in one message.
     */
    public static String controlVSA(int vsa) {
        HashMap map = new HashMap();
        map.put("VSA", vsa);
        return gson.toJson(map);
    }

    public static String controlLev(int lev) {
        HashMap map = new HashMap();
        map.put("LEV", lev);
        return gson.toJson(map);
    }

    /**
     * Puts both values in one object, so the device receives them in a single command, for example
     * {"VHU":120,"VSA":80} in any key order.
     */
    public static String controlRgb(int vhu, int vsa) {
        HashMap map = new HashMap();
        map.put("VHU", vhu);
        map.put("VSA", vsa);
        return gson.toJson(map);
    }

    public static String controlWch(int wch) {
        HashMap map = new HashMap();
        map.put("WCH", wch);
        return gson.toJson(map);
    }

    /**
     * The argument is sent under the key "CHG", unchanged.
     */
    public static String controlMode(int change) {
        HashMap map = new HashMap();
        map.put("CHG", change);
        return gson.toJson(map);
    }
}
