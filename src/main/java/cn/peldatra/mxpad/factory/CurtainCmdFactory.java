/*
 * Builds JSON curtain commands, either the "WIN" state code or a "LEV" number, each as a
 * single-key object serialized by a shared Gson.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.CurtainState;

import com.google.gson.Gson;

import java.util.HashMap;

public class CurtainCmdFactory {

    private static Gson gson = new Gson();

    public static String controlSwi(CurtainState win) {
        HashMap map = new HashMap();
        map.put("WIN", win.getCode());
        return gson.toJson(map);
    }

    /**
     * lev is sent exactly as given; no range is enforced here.
     */
    public static String controlLev(int lev) {
        HashMap map = new HashMap();
        map.put("LEV", lev);
        return gson.toJson(map);
    }
}
