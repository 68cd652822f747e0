/*
 * Wraps a SerialHelper with two send paths: the raw characters of a string, or the bytes decoded
 * from hex text. One shared instance keeps the helper from the first getDefaultInstance call, and
 * later arguments are ignored.
 */
package cn.peldatra.mxpad.serialport;

import android.util.Log;

import cn.peldatra.mxpad.utils.FileManager;

public class SerialPortUtil {

    static volatile SerialPortUtil defaultInstance;
    private SerialHelper serialHelper;

    private SerialPortUtil(SerialHelper serialHelper){
        this.serialHelper=serialHelper;
    }

    public static SerialPortUtil getDefaultInstance(SerialHelper serialHelper){
        if(defaultInstance==null){
            // The lock is FileManager.class, and every creation goes through this same lock.
            synchronized (FileManager.class){
                if(defaultInstance==null){
                    defaultInstance=new SerialPortUtil(serialHelper);
                }

            }
        }
        return defaultInstance;
    }

    /**
     * 发送数据
     *
     * @param cmd
     */
    public void sendData(String cmd) {
        Log.i("gaoQl","==发送串口数据=="+cmd);
        if(null!=serialHelper){
            // getBytes sends the characters themselves, so "AA" becomes the two bytes 0x41 0x41.
            serialHelper.send(cmd.getBytes());
        }
    }

    /**
     * 发送OTA数据
     *
     * @param cmd
     */
    public void sendOTAData(String cmd) {
        Log.i("==SerialPortUtil==","==给串口发送OTA数据=="+cmd);
        if(null!=serialHelper){
            // Hex text is decoded in pairs, so "AA01" becomes {0xAA, 0x01}. The log below
            // re-encodes it to show the bytes sent.
            byte[] otaData = MyFunc.HexString2Bytes(cmd);
            serialHelper.send(otaData);
            Log.i("==SerialPortUtil==","==给串口发送OTA 16进制数据=="+ MyFunc.Bytes2HexString(MyFunc.HexString2Bytes(cmd)));
        }
    }

}
