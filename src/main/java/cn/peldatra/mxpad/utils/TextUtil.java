/*
 * Converts Chinese numerals in a string into Arabic digits. getRevertText swaps each Chinese digit
 * for its ASCII digit and uppercases the text, then resolves every 十 by asking isNumeric whether
 * the single character on each side is a digit.
 */
package cn.peldatra.mxpad.utils;

import android.util.Log;

public class TextUtil {

    /**
     * 判断字符是否为数字（0~9）
     */
    public static boolean isNumeric(String str) {
        // Blank input is rejected first because the pattern's * would also accept an empty string.
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        return str.matches("^[0-9]*$");
    }

    /**
     * A null argument throws NullPointerException; the digit swaps must run first so the 十 loop
     * sees ASCII neighbours.
     */
    public static String getRevertText(String currTmp) {
        if (currTmp.contains("一"))
            currTmp = currTmp.replace("一", "1");
        if (currTmp.contains("二"))
            currTmp = currTmp.replace("二", "2");
        if (currTmp.contains("三"))
            currTmp = currTmp.replace("三", "3");
        if (currTmp.contains("四"))
            currTmp = currTmp.replace("四", "4");
        if (currTmp.contains("五"))
            currTmp = currTmp.replace("五", "5");
        if (currTmp.contains("六"))
            currTmp = currTmp.replace("六", "6");
        if (currTmp.contains("七"))
            currTmp = currTmp.replace("七", "7");
        if (currTmp.contains("八"))
            currTmp = currTmp.replace("八", "8");
        if (currTmp.contains("九"))
            currTmp = currTmp.replace("九", "9");
        if (currTmp.contains("零"))
            currTmp = currTmp.replace("零", "0");

        String text = currTmp.toUpperCase();
        Log.i("TextUtils 一阶段", text);

        StringBuilder sb = new StringBuilder(text);
        // Each pass replaces exactly one 十 and never inserts one, so the loop ends.
        while (sb.indexOf("十") >= 0) {
            int index = sb.indexOf("十");
            String left = "";
            String right = "";

            boolean leftIsNumber = false;
            boolean rightIsNumber = false;

            if (index > 0) {
                left = sb.substring(index - 1, index);
                leftIsNumber = TextUtil.isNumeric(left);
            }
            if (index < (sb.length() - 1)) {
                right = sb.substring(index + 1, index + 2);
                rightIsNumber = TextUtil.isNumeric(right);
            }
            // For example, 二十三 becomes "2十3", and dropping the 十 gives "23".
            if (leftIsNumber && rightIsNumber) {
                sb.replace(index, index + 1, "");
            } else if (!leftIsNumber && rightIsNumber) {
                // For example, "十5" gets its implied tens digit and becomes "15".
                sb.replace(index, index + 1, "1");
            } else if (leftIsNumber) {
                // 如"二十"：十位已由前面的数字给出，只补个位的 0
                sb.replace(index, index + 1, "0");
            } else {
                // A 十 with no digit on either side stands alone and becomes "10".
                sb.replace(index, index + 1, "10");
            }
        }
        text = sb.toString();
        Log.i("TextUtils", text);
        return text;
    }
}
