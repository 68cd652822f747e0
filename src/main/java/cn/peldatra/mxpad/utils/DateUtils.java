package cn.peldatra.mxpad.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式
 */
public class DateUtils {

    private static String format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * @return the time as "HH:mm"
     */
    public static String getCurrentTime() {
        return format("HH:mm");
    }

    /**
     * @return the date shown on the home page, e.g. "2026年12月16日 星期三"
     */
    public static String getCurrentDate() {
        return format("yyyy年MM月dd日 EEEE");
    }

    /**
     * @return the time as "HH:mm:ss"
     */
    public static String getCurrentTimeWithSeconds() {
        return format("HH:mm:ss");
    }

    /**
     * @return a serial number for one command, the time to the millisecond
     */
    public static String getSystemTime() {
        return format("yyyyMMddHHmmssSSS");
    }
}
