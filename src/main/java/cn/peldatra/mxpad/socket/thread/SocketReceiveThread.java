/*
 * Drains parsed messages forever: it blocks on SocketQueue.receiveQueue.take() and passes each
 * entity to HandlerResultFactory.handlerResult. A failure is logged and the loop waits for the
 * next entity.
 */
package cn.peldatra.mxpad.socket.thread;

import android.util.Log;

import cn.peldatra.mxpad.entity.ConsumerReceiveEntity;
import cn.peldatra.mxpad.factory.HandlerResultFactory;
import cn.peldatra.mxpad.factory.SocketQueue;

public class SocketReceiveThread implements Runnable {

    @Override
    public void run() {
        while (true) {
            try {
                ConsumerReceiveEntity consumerReceiveEntity = SocketQueue.receiveQueue.take();
                HandlerResultFactory.handlerResult(consumerReceiveEntity);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("SocketReceiveThread", "解析数据出错" + e.getMessage());
            }
        }
    }
}
