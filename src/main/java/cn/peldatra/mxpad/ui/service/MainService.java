package cn.peldatra.mxpad.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.peldatra.mxpad.socket.thread.MainTimeThread;
import cn.peldatra.mxpad.socket.thread.YzsSpeechThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 常驻后台服务
 */

public class MainService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Each start command creates another pool of four threads and submits both tasks again. The
     * pool is not shut down here.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //开启线程池
        ExecutorService executorService = Executors.newFixedThreadPool(4);
        executorService.execute(new YzsSpeechThread());

        executorService.execute(new MainTimeThread());

        return super.onStartCommand(intent, flags, startId);
    }

}
