/*
 * Builds single-key JSON commands for a monitored lamp, either the "SWI" state code or a "LEV"
 * number, with a shared Gson.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.LampMonitorState;

import com.google.gson.Gson;

import java.util.HashMap;

public class LampMonitorCmdFactory {

    private static Gson gson = new Gson();

    public static String controlSwi(LampMonitorState swi) {
        HashMap map = new HashMap();
        map.put("SWI", swi.getCode());
        return gson.toJson(map);
    }

    /**
     * lev is passed through unchanged; no range is checked here.
     */
    public static String controlLev(int lev) {
        HashMap map = new HashMap();
        map.put("LEV", lev);
        return gson.toJson(map);
    }
}
