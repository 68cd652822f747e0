package cn.peldatra.mxpad.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.peldatra.mxpad.serialport.SerialPortFactory;
import cn.peldatra.mxpad.socket.thread.MainTimeThread;
import cn.peldatra.mxpad.socket.thread.SocketListenThread;
import cn.peldatra.mxpad.socket.thread.SocketReceiveThread;
import cn.peldatra.mxpad.socket.thread.YzsSpeechThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 常驻后台服务
 */

public class MainService extends Service {

    private ExecutorService executorService;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The first start command opens the serial port and creates a pool of four threads for the four
     * tasks; later ones find them running. The pool is not shut down here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (executorService != null) {
            return super.onStartCommand(intent, flags, startId);
        }
        //开启线程池
        executorService = Executors.newFixedThreadPool(4);
        executorService.execute(new YzsSpeechThread());

        executorService.execute(new MainTimeThread());
        executorService.execute(new SocketListenThread(8888));
        executorService.execute(new SocketReceiveThread());
        //打开串口
        SerialPortFactory.getInstance().getDataFromSerial();

        return super.onStartCommand(intent, flags, startId);
    }

}
