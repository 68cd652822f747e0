package cn.peldatra.mxpad.utils;

public class CheckUtils {

    /**
     * 空判断
     * @param str
     * @return
     */
    public static String checkNull(Object str) {
        if (str == null) {
            return "";
        }
        if ("null".equals(String.valueOf(str).toLowerCase())) {
            return "";
        }
        return str.toString().trim();
    }

    /**
     * 判断字符串是否为数字格式
     * @param str
     * @return
     */
    public static int checkNum(String str, int defaultNum) {
        // Only unsigned digit strings parse. Signs, spaces, decimals or more than int range give
        // the default.
        if ("".equals(checkNull(str))) {
            return defaultNum;
        }
        String pattern = "^[0-9]+$";
        try {
            return str.matches(pattern) ? Integer.parseInt(str) : defaultNum;
        } catch (NumberFormatException e) {
            return defaultNum;
        }
    }

    /**
     * 将指定的整数值格式化为固定长度的字符串
     * @param i
     * @param len
     * @return
     */
    public static String formatNumLeft(int i, int len) {
        // e.g. (7, 3) gives "007". Longer numbers are not cut.
        String format = "%0" + len +"d";
        return String.format(format, i);
    }

}
