/*
 * Opens outgoing client connections to a gateway and does not listen for incoming ones. Once a
 * second it checks CommonParamManager's restart flag. When the flag is set, it clears it,
 * connects, and runs a SocketTcpDataProcThread for that socket on a cached thread pool. The flag
 * is set true before the loop so the first pass connects at once. Because the flag is cleared
 * before connecting, a failed connect is only logged and is not retried until the flag is set true
 * again.
 */
package cn.peldatra.mxpad.socket.thread;

import android.util.Log;

import cn.peldatra.mxpad.constant.cache.CommonParamManager;

import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SocketListenThread implements Runnable {
    private ExecutorService executorService;
    private int listenPort;

    public SocketListenThread(int port) {
        this.listenPort = port;
    }

    @Override
    public void run() {
        boolean restartThreadCache;
        try {
            executorService = Executors.newCachedThreadPool();
            // Starts at 1 and grows after each handoff, so the logged count is one more than the
            // connections opened.
            int n = 1;
            CommonParamManager.setRestartThreadCache(true);
            while(true) {
                try{
                    restartThreadCache = CommonParamManager.getRestartThreadCache();
                    if (restartThreadCache) {
                        CommonParamManager.setRestartThreadCache(false);
                        Log.i("SocketListenThread", "-----接收数据，等待socket客户端接入...");
                        // The address is the settings mxpad.gateway.host and mxpad.gateway.port;
                        // listenPort appears only in log messages.
                        Socket socket = new Socket(System.getProperty("mxpad.gateway.host", "192.168.100.1"), Integer.getInteger("mxpad.gateway.port", 8888));
                        // The cached pool makes a thread as needed, so each connection's blocking
                        // loop runs on its own thread.
                        executorService.execute(new SocketTcpDataProcThread(socket));
                        n++;
                        Log.i("SocketListenThread", "#######接收线程个数=" + n);
                    }
                    Thread.sleep(1*1000);
                } catch (Exception e) {
                    Log.e("SocketListenThread", "监听Socket，创建线程连接异常，listenPort=" + listenPort + ",ERROR=" + e.getMessage());
                }

            }
        } catch (Exception e) {
            Log.e("SocketListenThread", "监听Socket，创建线程链接异常， listenPort=" + this.listenPort + ", error=" + e.getMessage());
        } finally {
            executorService = null;
        }
    }
}
