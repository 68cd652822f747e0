/*
 * Converts colors between packed ARGB ints, separate RGB parts and a hex string.
 */
package cn.peldatra.mxpad.utils;

import android.util.Log;

public class ColorUtils {

    private final static String[] hexArray = {"0","1","2","3","4",
            "5","6","7","8","9","a","b","c","d","e","f"};

    public static int[] convertArgbToRgb(int argb) { //rgb十进制
        // Alpha is dropped: 0xFF336699 gives 51, 102, 153.
        int[] rgb = {(argb & 0xff0000) >> 16, (argb & 0xff00) >> 8, (argb & 0xff)};
        Log.e("ColorUtil", "rgb(" + rgb[0] + "," + rgb[1] + "," + rgb[2] + ")");
        return rgb;
    }
    public static String intToColor(int r, int g, int b) { //rgb16进制
        String rs = byteToHex(r);
        String gs = byteToHex(g);
        String bs = byteToHex(b);
        return "0x"+rs+gs+bs;
    }
    private static String byteToHex(int b) {
        //负数转换为正数
        if(b < 0)
            b = 256+b;
        int d1 = b/16;
        int d2 = b%16;
        // Gives two lowercase digits: 128 gives 8 and 0, so intToColor(255, 128, 0) is 0xff8000.
        return hexArray[d1]+hexArray[d2];
    }
    public static int convertRgbToArgb(int r, int g, int b) {
        // Alpha is always set to full.
        return 0xff000000 | r << 16 | g << 8 | b;
    }

}
