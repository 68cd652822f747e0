/*
 * Builds a one-key JSON switch command, {"SWI": code}, from a SwitchState using a shared Gson.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.SwitchState;

import com.google.gson.Gson;

import java.util.HashMap;

public class CountControlCmdFactory {
    private static Gson gson = new Gson();

    public static String controlSwi(SwitchState swi) {
        HashMap map = new HashMap();
        map.put("SWI", swi.getCode());
        return gson.toJson(map);
    }
}
