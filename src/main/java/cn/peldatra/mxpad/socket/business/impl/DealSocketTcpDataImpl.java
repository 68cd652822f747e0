/*
 * Services one connected TCP socket in a loop that repeats every second. Each pass reads at most
 * one newline-terminated JSON message, parses it into a ConsumerReceiveEntity, clears the command
 * cache and queues the entity on SocketQueue.receiveQueue. It then writes whatever command string
 * CommonParamManager holds back to the peer. readMessage and readIntoBuffer share byteBuffer,
 * whose position marks the end of bytes received but not yet returned, so a partial line survives
 * between passes. When the loop ends, the finally block shuts down and closes the socket and drops
 * the buffer.
 */
package cn.peldatra.mxpad.socket.business.impl;

import android.util.Log;

import cn.peldatra.mxpad.constant.cache.CommonParamManager;
import cn.peldatra.mxpad.entity.ConsumerReceiveEntity;
import cn.peldatra.mxpad.factory.SocketQueue;
import cn.peldatra.mxpad.socket.business.IDealSocketTcpData;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

public class DealSocketTcpDataImpl implements IDealSocketTcpData {

    private final Gson gson;
    private Socket socket;
    private OutputStream outStream;
    private ByteBuffer byteBuffer;

    public DealSocketTcpDataImpl(Socket socket_) {
        // 102400 bytes is the most one unconsumed line may occupy before readIntoBuffer refuses to
        // read more.
        byteBuffer = ByteBuffer.allocateDirect(102400);
        socket = socket_;
        gson = new Gson();
    }

    @Override
    public void dealTcpData() {
        boolean isExit = false;
        Log.i("DealSocketTcpDataImpl", "====clientIp:" + socket.getInetAddress().toString() + "====port:" + socket.getPort());
        try {
            // A read that waits over 30 ms throws; a message still incomplete then waits in the
            // buffer for the next pass, and any other receive exception ends the loop.
            socket.setSoTimeout(30);
            socket.setKeepAlive(true);
            outStream = socket.getOutputStream();

            // Each pass receives, then sends, then sleeps one second. A receive error sets isExit
            // so the closing log names the thread, while a send or sleep exception leaves through
            // the outer catch.
            while (true) {
                // 接收客户端发来的信息
                try {
                    receiveMsg();
                } catch (Exception e) {
                    isExit = true;
                    Log.e("DealSocketTcpDataImpl", "接收客户端数据异常");
                    break;
                }

                // 下发指令
                controlSendCmd();

                Thread.sleep(1 * 1000);
            }

        } catch (Exception e) {
            Log.e("DealSocketTcpDataImpl", "消息处理异常" + e.getMessage());
        } finally {
            Log.e("DealSocketTcpDataImpl", "socket断开链接：" + (isExit ? Thread.currentThread().getName() + "数据处理退出" : ""));
            if (null != socket) {
                try {
                    socket.shutdownInput();
                    socket.shutdownOutput();
                    outStream.close();
                    socket.close();

                    outStream = null;
                    socket = null;
                    byteBuffer.clear();
                    byteBuffer = null;
                } catch (IOException e) {
                    Log.e("DealSocketTcpDataImpl", "接收tcp数据，关闭socket链接异常" + e.getMessage());
                }
            }
        }
    }

    /**
     * 发送指令到客户端
     *
     * @throws Exception
     */
    private void controlSendCmd() throws Exception {
        // Nothing here clears the cache after writing, so a cached command is sent again on every
        // pass until the cache is cleared, as receiveMsg does when a message arrives. The string
        // is encoded with the platform default charset.
        String msg = CommonParamManager.getCmdDataCache();
        Log.i("dealSocketTcpDataImpl", msg + "下发指令信息");
        if (null != msg && !"".equals(msg)) {
            byte[] cmds = msg.getBytes();
            outStream.write(cmds);
            outStream.flush();
        }
    }

    /**
     * 接收客户端发送的消息
     *
     * @throws Exception
     */
    private void receiveMsg() throws Exception {
        String receivedData = readMessage(socket.getInputStream());
        Log.i("接收数据", receivedData + "okk");
        // A null result means no complete line yet, so nothing is parsed or queued on that pass.
        if (null != receivedData && !"".equals(receivedData)) {
            ConsumerReceiveEntity consumerReceiveEntity = gson.fromJson(receivedData, ConsumerReceiveEntity.class);
            CommonParamManager.clearCmdDataCache();
            SocketQueue.receiveQueue.add(consumerReceiveEntity);
            Log.i("DealSocketTcpDataImpl", "数据加入队列成功" + consumerReceiveEntity.toString());
        }
    }

    /**
     * 数据处理
     *
     * @param inputStream
     * @throws Exception
     */
    private String readMessage(InputStream inputStream) throws Exception {
        // Returns the first line including its '\n', or null when nothing is buffered or
        // available or the line's end has not come yet. The buffer position marks the end of
        // unconsumed bytes.
        int available = inputStream.available();
        byte[] bs = null;
        // Position is the count of bytes already buffered from earlier passes; zero means the
        // buffer is empty.
        int position = byteBuffer.position();
        Log.i("DealSocketTcpDataImpl", position + "  position" + available);
        if (available <= 0 && position <= 0) {
            return null;
        } else {
            // Leftover bytes are decoded first, so a line already buffered is returned without
            // touching the stream.
            if (position > 0) {
                bs = new byte[byteBuffer.position()];
                byteBuffer.position(0);
                Log.i("buffer长度", byteBuffer.position() + "  success");
                byteBuffer.get(bs);
            } else {
                bs = readIntoBuffer(inputStream, available);
            }
            String param = new String(bs);
            Log.i("DealSocketTcpDataImpl", "被检测的字符串:" + param);
            // Reads until a newline shows up; every chunk is added to byteBuffer, and the whole
            // buffer is decoded again, so a character split across chunks stays whole.
            while (!param.contains("\n")) {
                try {
                    // With nothing available, readIntoBuffer still asks for one byte, so this read
                    // blocks until data arrives or the 30 ms timeout fires.
                    readIntoBuffer(inputStream, inputStream.available());
                } catch (SocketTimeoutException e) {
                    return null;
                }
                bs = new byte[byteBuffer.position()];
                byteBuffer.position(0);
                byteBuffer.get(bs);
                param = new String(bs);
            }
            // Taken before the buffer is rearranged, because it is the end of all received bytes,
            // including any after the newline.
            int position1 = byteBuffer.position();
            String msgStr = param.substring(0, param.indexOf("\n") + 1);

            // 处理完本条消息后，移动ByteBuffer剩下的消息
            byte[] bytes = msgStr.getBytes();
            // Skips the returned line and moves the rest to the front. For example, with "ab\ncd"
            // buffered, position1 is 5 and bytes has length 3. compact copies from index 3 onward
            // to index 0, and the position is set to 2, leaving "cd" for the next call.
            byteBuffer.rewind();
            byteBuffer.get(bytes);
            byteBuffer.compact();
            byteBuffer.position(position1 - bytes.length);

            return msgStr;
        }

    }

    private byte[] readIntoBuffer(InputStream inputStream, int available) throws IOException {
        // A full buffer means a line longer than its capacity, and the resulting IOException ends
        // the connection.
        if (!byteBuffer.hasRemaining()) {
            throw new IOException("message exceeds buffer capacity");
        }
        // At least one byte is requested even when available is 0, so the read blocks and the
        // socket timeout can fire. The request never exceeds the free space, so put cannot
        // overflow.
        int size = Math.max(1, Math.min(available, byteBuffer.remaining()));
        byte[] chunk = new byte[size];
        int read = inputStream.read(chunk);
        // End of stream turns into an exception so dealTcpData's receive handler ends the loop.
        if (read < 0) {
            throw new IOException("connection closed");
        }
        byte[] data = new byte[read];
        System.arraycopy(chunk, 0, data, 0, read);
        byteBuffer.put(data);
        return data;
    }
}
