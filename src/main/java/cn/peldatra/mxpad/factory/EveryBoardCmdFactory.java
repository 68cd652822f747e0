/*
 * Builds a JSON switch command for one numbered channel, with the channel index made part of the
 * key.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.SwitchState;

import com.google.gson.Gson;

import java.util.HashMap;

public class EveryBoardCmdFactory {
    private static Gson gson = new Gson();

    public static String controlSwi(SwitchState sw, int index) {
        HashMap map = new HashMap();
        // The key is "SW" followed by the index, so index 2 gives {"SW2": code}. The index is not
        // bounds-checked.
        map.put("SW" + index, sw.getCode());
        return gson.toJson(map);
    }
}
