/*
 * An abstract base that owns one serial port and a reader thread. The reader polls once a second
 * and passes each chunk to onDataReceived as space-separated hex. open() must run before send,
 * since the streams are only assigned there. send also arms a reply timeout through
 * SceneIndexCache: it sets "sendTag" and zeroes "waitTime". The reader then counts ticks, posts a
 * ZigBeeEntity with status "-1" at the limit, and disarms. startSend and stopSend only act when
 * mSendThread is set.
 */
package cn.peldatra.mxpad.serialport;

import android.os.Looper;
import android.util.Log;

import cn.peldatra.mxpad.constant.cache.SceneIndexCache;
import cn.peldatra.mxpad.entity.ZigBeeEntity;
import cn.peldatra.mxpad.serialport.bean.ComBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;

import org.greenrobot.eventbus.EventBus;

public abstract class SerialHelper {
    private SerialPort mSerialPort;
    private OutputStream mOutputStream;
    private InputStream mInputStream;
    // 读取串口线程
    private static volatile ReadThread mReadThread;

    // 发包发送线程对象
    private SendThread mSendThread;

    public String sPort ;
    public int iBaudRate;

    /*是否打开*/
    private boolean _isOpen = false;

    /*串口数据*/
    private byte[] _bLoopData = new byte[]{0x30};

    /*发送的间隔时间*/
    private int iDelay = 1000;


    public static final String TAG = "==SerialHelper==";

    public SerialHelper(String sPort, int iBaudRate) {
        this.sPort=sPort;
        this.iBaudRate=iBaudRate;
    }

    // 打开串口,设置好通信地址和波特率
    public void open() throws SecurityException, IOException, InvalidParameterException {
        // If building the port throws, no reader is started and _isOpen stays false.
        mSerialPort = new SerialPort(new File(sPort), iBaudRate, 0);
        mOutputStream = mSerialPort.getOutputStream();
        mInputStream = mSerialPort.getInputStream();
        mReadThread = new ReadThread();
        mReadThread.start();
        _isOpen = true;
    }

    // 关闭串口
    public void close() {
        if (mReadThread != null) {
            // The interrupt ends the reader at its sleep, and nulling mSerialPort also ends its
            // loop condition.
            mReadThread.interrupt();
        }
        if (mSerialPort != null) {
            mSerialPort.close();
            mSerialPort = null;
        }
      _isOpen = false;
    }

    public void send(byte[] bOutArray) {
        try {
            // open() is required first, because mOutputStream is null until then. Only IOException
            // is caught here.
            mOutputStream.write(bOutArray);
            // This arms the reply timeout, so the reader counts from zero after every write.
            SceneIndexCache.setIndexDataCache("sendTag",true);
            SceneIndexCache.setTimeDataCache("waitTime",0);
            Log.e(TAG, "====发送串口数据成功===");
        } catch (IOException e) {
            Log.e(TAG, "====发送串口数据异常===" + e.getMessage());
            e.printStackTrace();
        }
    }

    public boolean setBaudRate(int iBaud) {
        // The port and baud rate can only change while the port is closed, and take effect at the
        // next open().
        if (_isOpen) {
            return false;
        } else {
            iBaudRate = iBaud;
            return true;
        }
    }


    public boolean setPort(String sPort) {
        if (_isOpen) {
            return false;
        } else {
            this.sPort = sPort;
            return true;
        }
    }


    public boolean isOpen() {
        return _isOpen;
    }

    public byte[] getbLoopData() {
        return _bLoopData;
    }

    public void sendHex(String sHex) {
        byte[] bOutArray = MyFunc.HexToByteArr(sHex);
        send(bOutArray);
    }

    public void sendTxt(String sTxt) {
        byte[] bOutArray = sTxt.getBytes();
        send(bOutArray);
    }

    private class ReadThread extends Thread {
        @Override
        public void run() {
           Looper.getMainLooper();
           // Attaches a Looper to the reader thread. The loop is never started, so it dispatches
           // no messages.
           Looper.prepare();
            // Runs until close() interrupts it or drops the port.
            while (mSerialPort != null) {
                try {
                    if (mInputStream == null) {
                        Log.i("gaoQl","==串口输入流为空==");
                    } else {
                        int size = 0;
                        // Polling available() means read() only runs when bytes are already
                        // waiting.
                        size = mInputStream.available(); // 返回当前可用的字节数
                        if (size > 0) {
                            byte[] readData = new byte[size];
                           int readCount= mInputStream.read(readData); //读取流数据 并处理数据
                           if(readCount!=-1){
                               StringBuilder sbu = new StringBuilder();
                               // For example, bytes 0xAA 0x04 give "AA 04 ". The trailing space
                               // yields no token in SerialControl's split.
                               for (int i = 0; i < size; i++) {
                                   sbu.append(MyFunc.Byte2Hex(readData[i]));
                                   sbu.append(" ");
                               }
                               Log.i("gaoQl","串口读取数据:"+sbu.toString());
                               ComBean ComRecData = new ComBean(sPort, sbu.toString());
                               onDataReceived(ComRecData);
                           }
                        }
                    }
                    // This one-second sleep is also the tick for the timeout counter.
                    Thread.sleep(1000); // 每间隔1秒判断一次输入流状态
                    //发送数据后等待超过5秒仍未复位 则发送超时消息
                    if(SceneIndexCache.getIndexDataCache("sendTag")){
                        int timeDataCache =SceneIndexCache.getTimeDataCache("waitTime");//等待的时间
                            // Tracing from send: waitTime goes 0 to 1, 2, 3, 4 and 5 over five
                            // ticks. On the sixth tick, about six seconds later, the timeout is
                            // posted.
                            if(timeDataCache>=5){
                                // The "-1" status with empty fields marks a timeout event for
                                // subscribers.
                                ZigBeeEntity zigBeeEntity = new ZigBeeEntity("", "", "", "", "", "", "-1");
                                EventBus.getDefault().post(zigBeeEntity);
                                SceneIndexCache.setTimeDataCache("waitTime",0);
                                //5秒后  取消发送数据
                                SceneIndexCache.setIndexDataCache("sendTag",false);
                            }else{
                                timeDataCache=timeDataCache+1;
                                SceneIndexCache.setTimeDataCache("waitTime",timeDataCache);
                            }
                    }
                }catch (InterruptedException e){
                    // close() interrupts the reader: it ends here.
                    break;
                }catch (Exception e){
                    // Any other failure is logged and the loop keeps polling.
                    Log.i("gaoQl","==读取串口数据异常==");
                    e.printStackTrace();
                }
            }
        }
    }

    protected abstract void onDataReceived(ComBean ComRecData);

    public int getBaudRate() {
        return iBaudRate;
    }

    public boolean setBaudRate(String sBaud) {
        int iBaud = Integer.parseInt(sBaud);
        return setBaudRate(iBaud);
    }

    public String getPort() {
        return sPort;
    }

    public void setbLoopData(byte[] bLoopData) {
        this._bLoopData = bLoopData;
    }

    public void setTxtLoopData(String sTxt) {
        this._bLoopData = sTxt.getBytes();
    }

    public void setHexLoopData(String sHex) {
        this._bLoopData = MyFunc.HexToByteArr(sHex);
    }

    public int getiDelay() {
        return iDelay;
    }

    public void setiDelay(int iDelay) {
        this.iDelay = iDelay;
    }


    /**
     * 发包发送线程
     *
     */
    private class SendThread extends Thread {
        /**
         * The thread starts suspended, and run() waits until setResume clears this flag.
         */
        public boolean suspendFlag = true;// 控制线程的执行

        @Override
        public void run() {

            super.run();
            //判断进程是否在运行，更安全的结束进程
            while (!isInterrupted()) {
                // The thread waits on its own monitor, which is the one setResume notifies.
                synchronized (this) {
                    while (suspendFlag) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
              Log.e("===============","==========sendThread====");
                // Writes _bLoopData, which the setters may replace at any time.
                send(getbLoopData());
                try {
                    Thread.sleep(iDelay);//暂停线程
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // 线程暂停
        public void setSuspendFlag() {
            // There is no notify here, so the current cycle finishes and the thread pauses at its
            // next check.
            this.suspendFlag = true;
        }

        // 唤醒线程
        public synchronized void setResume() {
            this.suspendFlag = false;
            notify();
        }
    }

    /**
     * 开始发包 按钮
     */
    public  void startSend(){
        if (mSendThread != null) {
            mSendThread.setResume();
        }

    }

    /**
     * 停止 发包
     */
    public void stopSend() {

        if (mSendThread != null) {
            mSendThread.setSuspendFlag();
        }
    }



}
