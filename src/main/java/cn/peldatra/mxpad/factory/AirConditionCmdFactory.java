/*
 * Builds JSON command strings for an air conditioner and converts incoming mode and speed codes
 * into enum values or display labels. Each control method puts enum codes or a temperature into a
 * fresh map under fixed keys and serializes it with one shared Gson. controlSwi sends switch,
 * speed, mode and temperature together; the other control methods send a single field. Every enum
 * argument must be non-null, because getCode() is called on it.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.AirConditionModeState;
import cn.peldatra.mxpad.constant.AirConditionSpeedState;
import cn.peldatra.mxpad.constant.AirConditionState;

import com.google.gson.Gson;

import java.util.HashMap;

public class AirConditionCmdFactory {

    /**
     * Gson instances are thread-safe, so all the static methods can share this one.
     */
    private static Gson gson = new Gson();

    public static String controlSwi(AirConditionState swi, AirConditionSpeedState ssp, AirConditionModeState smd, int stp) {
        // A raw HashMap has no defined iteration order, so the key order in the JSON text is not
        // fixed.
        HashMap map = new HashMap();
        map.put("SWI", swi.getCode());
        map.put("SSP", ssp.getCode());
        map.put("SMD", smd.getCode());
        // The temperature is written as a JSON number exactly as passed, with no range check.
        map.put("STP", stp);
        return gson.toJson(map);
    }

    public static String controlSsp(AirConditionSpeedState ssp) {
        HashMap map = new HashMap();
        map.put("SSP", ssp.getCode());
        return gson.toJson(map);
    }

    public static String controlMode(AirConditionModeState smd) {
        HashMap map = new HashMap();
        map.put("SMD", smd.getCode());
        return gson.toJson(map);
    }

    public static String controlStp(int stp) {
        HashMap map = new HashMap();
        map.put("STP", stp);
        return gson.toJson(map);
    }

    /**
     * Starts at COOL and lets at most one ternary replace it, since the compared codes are
     * distinct. Any other input falls back to COOL, including "0", "4" and null, because
     * "x".equals(null) is false.
     */
    public static AirConditionModeState revertMode(String mode) {
        AirConditionModeState smd = AirConditionModeState.COOL;
        smd = "2".equals(mode) ? AirConditionModeState.AIR : smd;
        smd = "1".equals(mode) ? AirConditionModeState.HOT : smd;
        smd = "3".equals(mode) ? AirConditionModeState.DHU : smd;
        return smd;
    }

    /**
     * Any mode other than AIR, HOT or DHU, including COOL and null, gets the label from the false
     * branch of the first ternary.
     */
    public static String revertMode(AirConditionModeState smd) {
        String mode = (AirConditionModeState.AIR.equals(smd)) ? "送风" : "制冷";
        mode = AirConditionModeState.HOT.equals(smd) ? "制热" : mode;
        mode = AirConditionModeState.DHU.equals(smd) ? "除湿" : mode;
        return mode;
    }

    /**
     * Anything other than "2", "3" or "4" gives LOW, including "1", an empty string and null.
     */
    public static AirConditionSpeedState revertSpeed(String speed) {
        AirConditionSpeedState ssp = AirConditionSpeedState.LOW;
        ssp = "2".equals(speed) ? AirConditionSpeedState.MID : ssp;
        ssp = "3".equals(speed) ? AirConditionSpeedState.HIGH : ssp;
        ssp = "4".equals(speed) ? AirConditionSpeedState.AUTO : ssp;
        return ssp;
    }
}
