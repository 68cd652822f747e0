/*
 * Builds single-key JSON commands for a smart lamp: the "SWI" switch code, or a "LEV" or "CTM"
 * number passed through as given, serialized by a shared Gson.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.SwitchState;

import com.google.gson.Gson;

import java.util.HashMap;

public class SmartCmdFactory {

    private static Gson gson = new Gson();

    public static String controlSwi(SwitchState swi) {
        HashMap map = new HashMap();
        map.put("SWI", swi.getCode());
        return gson.toJson(map);
    }

    public static String controlLev(int lev) {
        HashMap map = new HashMap();
        map.put("LEV", lev);
        return gson.toJson(map);
    }

    /**
     * ctm is sent unchanged under "CTM", with no range check.
     */
    public static String controlCtm(int ctm) {
        HashMap map = new HashMap();
        map.put("CTM", ctm);
        return gson.toJson(map);
    }
}
