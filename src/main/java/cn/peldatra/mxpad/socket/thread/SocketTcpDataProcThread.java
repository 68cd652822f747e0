/*
 * Runnable run on the connection pool. It wraps one socket in a DealSocketTcpDataImpl and runs its
 * loop, which returns when the connection ends. Escaping exceptions are logged.
 */
package cn.peldatra.mxpad.socket.thread;

import android.util.Log;

import cn.peldatra.mxpad.socket.business.IDealSocketTcpData;
import cn.peldatra.mxpad.socket.business.impl.DealSocketTcpDataImpl;

import java.net.Socket;

public class SocketTcpDataProcThread implements Runnable {
    private Socket socket;

    public SocketTcpDataProcThread(Socket socket_) {
        this.socket = socket_;
    }


    @Override
    public void run() {
        try{
            IDealSocketTcpData tcpData = new DealSocketTcpDataImpl(this.socket);
            tcpData.dealTcpData();
        }catch (Exception e){
            Log.e("", "服务端与pad网络通讯交互异常" + e.getMessage());
        }

    }
}
