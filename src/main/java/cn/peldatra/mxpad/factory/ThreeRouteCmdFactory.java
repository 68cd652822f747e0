/*
 * Builds JSON command strings for a three-channel device by filling a HashMap and serialising it
 * with one shared static Gson instance. Switch commands put the state's code under SWI and SW1 to
 * SW3, and level commands put an int under LEV and LE1 to LE3.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.ThreeRouteState;

import com.google.gson.Gson;

import java.util.HashMap;

public class ThreeRouteCmdFactory {
    private static Gson gson = new Gson();

    /**
     * 所有通道都控制
     */
    public static String controlSwi(ThreeRouteState threeRouteState) {

        // The master SWI key and all three channel keys carry the same code, so one call switches
        // every channel together.
        HashMap<String, Object> stringHashMap = new HashMap<>();
        stringHashMap.put("SWI", threeRouteState.getCode());
        stringHashMap.put("SW1", threeRouteState.getCode());
        stringHashMap.put("SW2", threeRouteState.getCode());
        stringHashMap.put("SW3", threeRouteState.getCode());

        return gson.toJson(stringHashMap);
    }

    /**
     * 单通道控制
     *
     */
    public static String controlSwi(ThreeRouteState threeRouteState, int index) {

        HashMap<String, Object> stringHashMap = new HashMap<>();

        // An index outside 1 to 3 leaves the map empty, so the result is "{}".
        switch (index) {
            case 1:
                stringHashMap.put("SW1", threeRouteState.getCode());
                break;
            case 2:
                stringHashMap.put("SW2", threeRouteState.getCode());
                break;
            case 3:
                stringHashMap.put("SW3", threeRouteState.getCode());
                break;
            default:
                break;
        }
        return gson.toJson(stringHashMap);
    }

    /**
     * 设置通道等级，i 为 0 时设置全部通道
     */
    public static String controlLev(int value, int i) {

        HashMap<String, Integer> stringHashMap = new HashMap<>();

        // An i of 0 fills the master LEV key and all three channel levels with the same value. An
        // i outside 0 to 3 gives "{}".
        switch (i) {
            case 0:
                stringHashMap.put("LEV", value);
                stringHashMap.put("LE1", value);
                stringHashMap.put("LE2", value);
                stringHashMap.put("LE3", value);

                break;
            case 1:
                stringHashMap.put("LE1", value);
                break;
            case 2:
                stringHashMap.put("LE2", value);
                break;
            case 3:
                stringHashMap.put("LE3", value);
                break;
            default:
                break;
        }

        return gson.toJson(stringHashMap);
    }
}
