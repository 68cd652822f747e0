/*
 * Builds the hex-text frames for the ZigBee module, all through one shared instance. Device and
 * scene frames are built as a header, a length or fixed byte, and a payload, followed by the
 * checksum from MyFunc.makeChecksum over everything before it. The network frames are fixed
 * strings returned as they are. SerialPortFactory.sendData turns the text into bytes.
 */
package cn.peldatra.mxpad.factory;

import android.util.Log;

import cn.peldatra.mxpad.serialport.MyFunc;

public class ZigBeeFactory {

    private static final ZigBeeFactory zigBee = new ZigBeeFactory();

    public static ZigBeeFactory getInstance() {
        return zigBee;
    }


    /**
     * @param deviceId 设备的MAC 地址
     * @param content  控制的指令
     * @return 完整的十六进制指令
     */
    public String getDeviceCmd(String deviceId, String content) {
        //对传过来的参数进行换算
        content = MyFunc.ascIIToHex(content);
        String cmd = "AA01";
        //1.内容长度 = 命令 + 设备MAC
        int contentLength = (content.length() + deviceId.length()) / 2;
        String contentLengthHex = MyFunc.byteToHex(contentLength);
        cmd = cmd + contentLengthHex;
        cmd = cmd + deviceId;
        cmd = cmd + content;
        Log.i("ZigBeeFactory", "=========getDeviceCmd === noSize:" + cmd + "==========");
        //2.校验值
        String checkSum = MyFunc.makeChecksum(cmd);
        cmd = cmd + checkSum;
        Log.i("ZigBeeFactory", "=========getDeviceCmd:" + cmd + "==========");
        return cmd;
    }

    //获取场景的指令
    public  String getSceneCmd(String serialNumber) {
        String cmd = "AA02";
        cmd = cmd + "06";
        Long number = 0L;
        String digits = "";
        number = Long.parseLong(serialNumber);
        // The offset is added, then the result is padded to 12 digits. For example, serial "5"
        // becomes 20000000005 (11 digits), which is padded to "020000000005". Any result of 12 or
        // more digits falls back to the raw serialNumber. Non-numeric input throws
        // NumberFormatException.
        number += 20000000000L;
        digits = String.valueOf(number);
        if (digits.length() < 12) {
            digits = "0"+digits;
        } else {
            digits = serialNumber;
        }
        cmd = cmd + digits;
        String checkSum = MyFunc.makeChecksum(cmd);
        cmd = cmd + checkSum;
        Log.i("ZigBeeFactory", "=========getSceneCmd:" + cmd + "==========");
        return cmd;
    }

    //控制Zbee关闭网络
    public String closeNet(){
        // These are fixed frames returned verbatim, with no checksum computed at runtime.
        return "AA060101B2";
    }
    //查询zigBee 入网状态
    public String readNetState(){
        return "AA040101B0";
    }

    //上传zigBee 入网状态
    public String uploadNetState(){
        return "AA050101B1";
    }
}
