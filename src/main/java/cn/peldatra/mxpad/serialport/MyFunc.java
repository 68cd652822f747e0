/*
 * Static helpers convert between hex text, byte arrays, integers and character codes, and compute
 * the additive checksum used in ZigBee frames. Outgoing commands are built as hex strings and
 * turned into bytes by HexString2Bytes or HexToByteArr. Incoming bytes are rendered back to
 * uppercase hex by Byte2Hex. The only shared state is two constant digit tables.
 */
package cn.peldatra.mxpad.serialport;

import android.text.TextUtils;

public class MyFunc {

    /**
     * An uppercase digit table indexed by nibble value in Bytes2HexString.
     */
    private static final byte[] hex = "0123456789ABCDEF".getBytes();
    private static final String[] hexArray = {"0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * 十六进制换成整型
     *
     * @param str 十六进制
     * @return int 返回一个 整型
     */
    public static int HexToInt(String str) {
        return Integer.parseInt(str, 16);
    }

    /**
     * 十六进制换成byte
     *
     * @param str 十六进制
     * @return byte
     */
    public static byte HexToByte(String str) {
        return (byte) Integer.parseInt(str, 16);
    }

    /**
     * 字节转十六进制
     *
     * @param b 需要进行转换的byte字节
     * @return 转换后的Hex字符串
     */
    public static String Byte2Hex(Byte b) {
        // For a negative Byte, %x formats the unsigned value, so (byte) -1 gives "FF".
        return String.format("%02x", b).toUpperCase();
    }

    /**
     * 字节数组转十六进制
     *
     * @param bytes 需要转换的byte数组
     * @return byte转Hex字符串
     */
    public static String ByteArrToHex(byte[] bytes) {
        StringBuilder strBuilder = new StringBuilder();
        for (byte b : bytes) {
            strBuilder.append(Byte2Hex(b));
            // Every byte is followed by a space, the last included. For example, {0x01, 0x0A}
            // gives "01 0A ".
            strBuilder.append(" ");
        }
        return strBuilder.toString();
    }

    /**
     * 字节数组转16进制字符串
     *
     * @param b      需要转换的数组
     * @param offset 偏移量
     * @param len    结束位置
     * @return 转换完成的十六进制字符串
     */
    public static String ByteArrToHex(byte[] b, int offset, int len) {
        StringBuilder strBuilder = new StringBuilder();
        // len is an end index, not a count. For example, offset 2 and len 5 render b[2] through
        // b[4].
        for (int i = offset; i < len; i++) {
            strBuilder.append(Byte2Hex(b[i]));
        }
        return strBuilder.toString();
    }

    /**
     * 十六进制转字节数组
     *
     * @param str 需要转换的十六进制
     * @return 转成byte数组
     */
    public static byte[] HexToByteArr(String str) {
        byte[] byteArr;
        int iLen = str.length();
        int i;
        // An odd-length string gets a leading "0", so "ABC" becomes "0ABC" and yields {0x0A,
        // 0xBC}.
        if (MyFunc.isOdd(iLen) == 1) {
            byteArr = new byte[(iLen + 1) / 2];
            str = "0" + str;
            iLen++;
        } else {
            byteArr = new byte[iLen / 2];
        }
        int byteIdx = 0;
        for (i = 0; i < iLen; i += 2) {
            String sByte = str.substring(i, i + 2);
            byte bByte = MyFunc.HexToByte(sByte);
            byteArr[byteIdx++] = bByte;
        }
        return byteArr;
    }

    /**
     * 把字符串的每个字符转化为十六进制
     */
    public static String ascIIToHex(String ascII) {

        char[] chars = ascII.toCharArray();
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            // toHexString does not pad. 'A' gives "41", a tab gives just "9", and a character
            // above 0xFF gives three or four digits.
            hex.append(Integer.toHexString(chars[i]));
        }
        return hex.toString().toUpperCase();
    }

    /**
     * 把十六进制转成字符串
     */
    public static String hexToAscII(String hex) {
        StringBuilder produce = new StringBuilder();
        //49204c6f7665204a617661 split into two characters 49, 20, 4c...
        for (int i = 0; i < hex.length() - 1; i += 2) {
            //grab the hex in pairs
            String output = hex.substring(i, (i + 2));
            //convert hex to decimal
            int decimal = Integer.parseInt(output, 16);
            //convert the decimal to character
            produce.append((char) decimal);
        }

        return produce.toString();
    }

    // 字符串 to ascii
    public static String stringToAscii(String value) {
        StringBuffer sbu = new StringBuffer();
        char[] chars = value.toCharArray(); //将字符串转为字符数组
        for (int i = 0; i < chars.length; i++) {
            // Codes are written in decimal and separated by single spaces, with none at the end.
            // For example, "AB" gives "65 66".
            if (i != chars.length - 1) {
                sbu.append((int) chars[i])
                        .append(" ");
            } else {
                sbu.append((int) chars[i]);
            }
        }
        return sbu.toString();
    }

    //ascii to 字符串
    public static String asciiToString(String value) {
        StringBuffer sbu = new StringBuffer();
        String[] chars = value.split(" "); //注意是空格
        for (int i = 0; i < chars.length; i++) {
            if (!TextUtils.isEmpty(chars[i])) {
                // Each token is parsed as hexadecimal, so "41 42" gives "AB". Empty tokens from
                // repeated spaces are skipped.
                sbu.append((char) Integer.parseInt(chars[i],16));
            }
        }
        return sbu.toString();
    }

    /**
     * 字节数组转化成字符串
     *
     * @param raw 需要转化的byte数组
     * @return 转化成字符串
     */
    public static String Bytes2HexString(byte[] raw) {
        byte[] hex2 = new byte[2 * raw.length];
        int index = 0;

        for (int i = 0; i < raw.length; i++) {
            // Masking with 0xFF turns a negative byte into 0–255 before splitting it into nibbles,
            // so -1 becomes "FF".
            int v = raw[i] & 0xFF;
            hex2[index++] = hex[v >> 4 & 0xF];
            hex2[index++] = hex[v & 0xF];
        }
        return new String(hex2);
    }

    /**
     * 将十六进制转换为字节数组
     */
    public static byte[] HexString2Bytes(String hexstr) {
        // Integer division drops an odd trailing digit.
        byte[] b = new byte[hexstr.length() / 2];
        int j = 0;
        for (int i = 0; i < b.length; i++) {
            char c0 = hexstr.charAt(j++);
            char c1 = hexstr.charAt(j++);
            // parse accepts both letter cases. For example, "1f" gives 1 << 4 | 15 = 0x1F.
            b[i] = (byte) (parse(c0) << 4 | parse(c1));
        }
        return b;
    }

    /**
     * 计算校验值：每两位十六进制相加后取低8位
     */
    public static String makeChecksum(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }

        int total = 0;
        int length = value.length();
        int num = 0;
        while (num < length) {
            // Input is read two digits at a time, so it must have an even length.
            String subStr = value.substring(num, num + 2);
            System.out.println(subStr);
            int result = Integer.parseInt(subStr, 16);
            total += result;
            num = num + 2;
        }

        // The sum is taken modulo 256 and padded to two uppercase digits. For example, "AA0101"
        // gives 0xAA + 0x01 + 0x01 = 172, which is "AC". Null or empty input returns "".
        int first = total % 256;
        String sbu = Integer.toHexString(first).toUpperCase();
        if (sbu.length() < 2) {
            sbu = "0" + sbu;
        }
        return sbu;
    }

    public static String byteToHex(int b) {
        // Values from -256 to -1 are shifted to their unsigned byte value, so -1 becomes 255,
        // which is "FF". The digit lookup covers 0..255.
        if (b < 0) {
            b = b + 256;
        }
        //高四位
        int high = b / 16;
        //低四位
        int low = b % 16;
        //返回一个十六进制字符串
        String hex = hexArray[high] + hexArray[low];
        hex = hex.toUpperCase();

        return hex;
    }

    public static int isOdd(int num) {
        // Returns 1 for odd and 0 for even, including negatives in two's complement.
        return num & 0x1;
    }

    private static int parse(char c) {
        // Only lower bounds are checked, and & 0x0f keeps every result in 0..15.
        if (c >= 'a') return (c - 'a' + 10) & 0x0f;
        if (c >= 'A') return (c - 'A' + 10) & 0x0f;
        return (c - '0') & 0x0f;
    }

}
