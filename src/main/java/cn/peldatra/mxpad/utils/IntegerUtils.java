package cn.peldatra.mxpad.utils;

/**
 * Converts the SWI key mask between its hex form and a bit string whose last character is key 1.
 */
public class IntegerUtils {

    /**
     * e.g. "000101" gives "05" and "1111" gives "0F": upper case, at least two digits. Anything
     * other than 0/1 digits gives "00".
     */
    public static String getHex(String binary) {
        int value = 0;
        try {
            value = Integer.parseInt(CheckUtils.checkNull(binary), 2);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String hex = Integer.toHexString(value).toUpperCase();
        return hex.length() < 2 ? "0" + hex : hex;
    }

    /**
     * Six bits for a switch panel, e.g. "05" gives "000101".
     */
    public static String getBinary(String hex) {
        return toBinary(hex, 6);
    }

    /**
     * Four bits for an every board, e.g. "05" gives "0101".
     */
    public static String getEveryBinary(String hex) {
        return toBinary(hex, 4);
    }

    /**
     * Left-padded with zeros to width; a wider value keeps its rightmost digits so the last one is
     * still key 1. Empty or non-hex input reads as all keys off.
     */
    private static String toBinary(String hex, int width) {
        int value = 0;
        String s = CheckUtils.checkNull(hex);
        if (s.startsWith("0x") || s.startsWith("0X")) {
            s = s.substring(2);
        }
        try {
            if (!s.isEmpty()) {
                value = Integer.parseInt(s, 16);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        StringBuilder bits = new StringBuilder(Integer.toBinaryString(value));
        while (bits.length() < width) {
            bits.insert(0, '0');
        }
        return bits.substring(bits.length() - width);
    }
}
