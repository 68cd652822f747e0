/*
 * Holds one process-wide bounded queue that passes received socket messages between threads.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.entity.ConsumerReceiveEntity;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * 类描述：socket通讯消息队列
 */

public class SocketQueue {

    /**
     * The capacity is 500. When the queue is full, put() blocks, offer() returns false and add()
     * throws IllegalStateException.
     */
    public static BlockingQueue<ConsumerReceiveEntity> receiveQueue = new ArrayBlockingQueue<>(500);
}
