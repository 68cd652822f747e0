/*
 * Polls the ZigBee network state once per second without end, sending the fixed readNetState frame
 * through SerialPortFactory. Nothing goes out until the port has opened successfully.
 */
package cn.peldatra.mxpad.serialport;

import android.util.Log;

import cn.peldatra.mxpad.factory.ZigBeeFactory;

public class SerialThread extends Thread {

    @Override
    public void run() {
        super.run();

        while (true) {
            try {
                Log.i("SerialThread","serialData"+SerialPortFactory.ZigBeeFlag);
                SerialPortFactory.getInstance().sendData(ZigBeeFactory.getInstance().readNetState());//每秒查询一次zigbee入网状态
                sleep(1000);

            } catch (InterruptedException e) {
                // An interrupt is only logged, and the loop keeps running.
                e.printStackTrace();
            }
        }

    }

}
