package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.RedLineModeState;
import cn.peldatra.mxpad.constant.RedLineSpeedState;
import cn.peldatra.mxpad.constant.SwitchState;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * The IR forwarder keeps its whole state in one SND code. 0x43 (67) is off and 0x44 (68) on;
 * codes 1 to 66 each stand for one mode, fan speed and temperature:
 * code = 1 + mode * 33 + speed * 11 + (temp - 19), with mode HOT 0, COOL 1, speed SMALL 0,
 * MIDDLE 1, FAST 2 and temp 19 to 29 °C. So 1 is hot/small/19 °C, 33 hot/fast/29 °C and 63
 * cool/fast/26 °C, the code RedLineActivity decodes after an off or on.
 */
public class RedLineRevertFactory {

    private static Gson gson = new Gson();

    private static final int CODE_OFF = 0x43;
    private static final int CODE_ON = 0x44;

    private static final int MIN_TEMP = 19;
    private static final int MAX_TEMP = 29;
    private static final int TEMP_COUNT = MAX_TEMP - MIN_TEMP + 1;
    private static final int SPEED_COUNT = 3;
    private static final int MAX_CODE = 2 * SPEED_COUNT * TEMP_COUNT;
    // Any code outside 1..66 (0 from a bad SND, 67, 68, unknown values) reads as this one.
    private static final int DEFAULT_CODE = 63;

    private static final RedLineModeState[] MODES = {RedLineModeState.HOT, RedLineModeState.COOL};
    private static final RedLineSpeedState[] SPEEDS = {RedLineSpeedState.SMALL, RedLineSpeedState.MIDDLE, RedLineSpeedState.FAST};

    /**
     * {"SND":68} for ON and {"SND":67} for OFF.
     */
    public static String controlSwi(SwitchState swi) {
        HashMap map = new HashMap();
        map.put("SND", SwitchState.OFF.equals(swi) ? CODE_OFF : CODE_ON);
        return gson.toJson(map);
    }

    /**
     * e.g. controlTemp(COOL, FAST, 26) gives {"SND":63}.
     */
    public static String controlTemp(RedLineModeState mode, RedLineSpeedState speed, int temp) {
        HashMap map = new HashMap();
        map.put("SND", revertId(mode, speed, temp));
        return gson.toJson(map);
    }

    /**
     * The code for a mode, speed and temperature. The temperature is held to 19..29 °C. Modes
     * other than HOT read as COOL and speeds other than MIDDLE and FAST as SMALL, null included:
     * the table has no CLEAR, GET_WINDS or AUTO.
     */
    public static int revertId(RedLineModeState mode, RedLineSpeedState speed, int temp) {
        int modeIndex = RedLineModeState.HOT.equals(mode) ? 0 : 1;
        int speedIndex = 0;
        if (RedLineSpeedState.MIDDLE.equals(speed)) {
            speedIndex = 1;
        } else if (RedLineSpeedState.FAST.equals(speed)) {
            speedIndex = 2;
        }
        int t = Math.max(MIN_TEMP, Math.min(MAX_TEMP, temp));
        return 1 + modeIndex * SPEED_COUNT * TEMP_COUNT + speedIndex * TEMP_COUNT + (t - MIN_TEMP);
    }

    public static RedLineModeState revertMode(int snd) {
        return MODES[index(snd) / (SPEED_COUNT * TEMP_COUNT)];
    }

    public static RedLineSpeedState revertSpeed(int snd) {
        return SPEEDS[index(snd) / TEMP_COUNT % SPEED_COUNT];
    }

    /**
     * The temperature in °C, 19 to 29.
     */
    public static int revertTemp(int snd) {
        return MIN_TEMP + index(snd) % TEMP_COUNT;
    }

    // Zero-based position in the table.
    private static int index(int snd) {
        if (snd < 1 || snd > MAX_CODE) {
            snd = DEFAULT_CODE;
        }
        return snd - 1;
    }
}
