package cn.peldatra.mxpad.utils;

/**
 * Temperature (°C, as a decimal string) to the position 0-100 that the climate dials' setProgress
 * takes. Each is the inverse of that dial's getTemperature(). A string that is not a whole
 * number reads as the lowest temperature; values outside the range are held to it.
 */
public class TempUtils {

    // CirqueProgressControlRedLieView: 19 to 29 °C, 10 positions a degree.
    private static final int RED_LINE_MIN = 19;
    private static final int RED_LINE_MAX = 29;
    // CirqueProgressControlAirView: 19 to 30 °C.
    private static final int AIR_MIN = 19;
    private static final int AIR_MAX = 30;

    /**
     * 红外转发温度 to dial position, e.g. "26" gives 70.
     */
    public static int tempData(String temperature) {
        return position(temperature, RED_LINE_MIN, RED_LINE_MAX);
    }

    /**
     * 空调温度 to dial position, e.g. "26" gives 64.
     */
    public static int tempAirData(String temperature) {
        return position(temperature, AIR_MIN, AIR_MAX);
    }

    private static int position(String temperature, int min, int max) {
        int t = CheckUtils.checkNum(CheckUtils.checkNull(temperature), min);
        t = Math.max(min, Math.min(max, t));
        return Math.round((t - min) * 100f / (max - min));
    }
}
