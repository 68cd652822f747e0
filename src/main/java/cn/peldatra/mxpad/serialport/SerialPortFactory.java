/*
 * Opens the shared serial connection and routes outgoing hex commands to it. getDataFromSerial
 * creates the SerialControl and SerialPortUtil singletons and opens the port. ZigBeeFlag records
 * whether opening succeeded, and sendData silently drops commands while it is false.
 * getDataFromSerial must run first, since serialPortUtil is only set there.
 */
package cn.peldatra.mxpad.serialport;

import android.util.Log;

import cn.peldatra.mxpad.constant.Constant;
import cn.peldatra.mxpad.utils.AlertUtil;

import java.io.IOException;

public class SerialPortFactory {
    private String tag="SerialPortFactory";
    private static final SerialPortFactory serial = new SerialPortFactory();
    private SerialPortUtil serialPortUtil;

    /**
     * A public static flag, also read by SerialThread for logging.
     */
    public static  boolean ZigBeeFlag = false;

    public static SerialPortFactory getInstance() {
        return serial;
    }


    public void getDataFromSerial() {
        synchronized (this){
            try {
                // The port path is the setting mxpad.serial.path and the baud rate is fixed here;
                // SerialControl keeps whichever values reached it first.
                SerialControl serialControl = SerialControl.getDefaultInstance(System.getProperty("mxpad.serial.path", Constant.SERIAL_PORT_PATH), Constant.SERIAL_PORT_RATE);
                serialPortUtil = SerialPortUtil.getDefaultInstance(serialControl);
                serialControl.open();
                ZigBeeFlag=true;
            } catch (IOException | SecurityException e) {
                Log.e(tag, "==打开串口异常===");
                AlertUtil.AlertLogin();
                // On failure an alert is shown and sending stays disabled.
                ZigBeeFlag=false;
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送数据
     * @param cmd
     */
    public void sendData(String cmd){
        if(!ZigBeeFlag){
            return;
        }
        // The command is hex text, so "AA040101B0" goes out as five bytes.
        serialPortUtil.sendOTAData(cmd);
    }

}
