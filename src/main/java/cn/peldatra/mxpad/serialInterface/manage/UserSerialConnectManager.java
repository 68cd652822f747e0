/*
 * Keeps one USB serial link for the app in a lazily created singleton that binds to SerialService.
 * It finds the attached USB device whose id matches the configured one, probes a driver for it,
 * asks for USB permission when needed, and opens the chosen port through a SerialSocket. Callers
 * set parameters with addParam and a listener with addListener, register receivers with
 * initBroadcastReceiver, then call attach; the permission broadcast re-enters connect with the
 * user's answer. Incoming bytes are buffered as hex text and split into frames between start and
 * end markers before reaching the listener. The shared state in connected, socket and initialStart
 * is reset by disconnect on device detach and on connect or I/O errors.
 */
package cn.peldatra.mxpad.serialInterface.manage;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import cn.peldatra.mxpad.factoryBean.DriveBean;
import cn.peldatra.mxpad.serialInterface.SerialListener;
import cn.peldatra.mxpad.serialInterface.SerialService;
import cn.peldatra.mxpad.serialInterface.SerialSocket;
import cn.peldatra.mxpad.serialInterface.driver.UsbSerialDriver;
import cn.peldatra.mxpad.serialInterface.driver.UsbSerialPort;
import cn.peldatra.mxpad.serialInterface.driver.UsbSerialProber;
import cn.peldatra.mxpad.serialInterface.utils.CustomProber;
import cn.peldatra.mxpad.serialInterface.utils.MyFunc;

import org.greenrobot.eventbus.EventBus;

public class UserSerialConnectManager implements SerialListener, ServiceConnection {
    private static final String TAG = UserSerialConnectManager.class.getName();
    private String newline = "\r\n";

    private BroadcastReceiver broadcastReceiver;
    private BroadcastReceiver usbBroadcastReceiver;

    /**
     * Set only by addParam and 0 until then; connect matches deviceId against
     * UsbDevice.getDeviceId, takes the zero-based portNum-th port of the driver, and opens it at
     * baudRate.
     */
    private int deviceId, portNum, baudRate;

    /**
     * While true, the next service binding or attach starts a connection; onServiceConnected
     * clears it so it connects only once per binding, and disconnect sets it back so a later
     * attach reconnects.
     */
    private boolean initialStart = true;
    private SerialService service;
    private SerialSocket socket;
    private Connected connected = Connected.False;

    public static final String INTENT_ACTION_GRANT_USB = "cn.peldatra.mxpad.GRANT_USB";
    /**
     * Frame markers compared as text against the hex string built from received bytes, not against
     * raw bytes.
     */
    private String StartPattern = "EC";
    private String EndPattern = "68";
    /**
     * Hex text carried between reads: the unfinished tail of a frame whose end marker has not
     * arrived yet.
     */
    private String tmpS = "";
    public interface usbSerialListener {
        void updateStatus(String status);//连接信息

        void connectStatus(Connected connected);//连接状态

        void onDataReceive(String status, byte[] data);//接收数据
    }

    /**
     * 连接状态
     */
    public enum Connected {False, Pending, True}

    private usbSerialListener mUsbSerialListener;

    /**
     * volatile so the double-checked locking in getDefaultInstance never hands another thread a
     * partly built instance.
     */
    private static volatile UserSerialConnectManager defaultInstance=null;
    private Context mApplicationContext;

    /**
     * init only creates the receivers; they do nothing until initBroadcastReceiver registers them.
     */
    private UserSerialConnectManager(Context context) {
        this.mApplicationContext = context;
        init();
    }

    /**
     * Only the first caller's context is used, and only its application context is kept, so the
     * singleton holds no activity; later contexts are ignored.
     */
    public static UserSerialConnectManager getDefaultInstance(Context context) {
        if (defaultInstance == null) {
            synchronized (UserSerialConnectManager.class) {
                if (defaultInstance == null) {
                    defaultInstance = new UserSerialConnectManager(context.getApplicationContext());
                }
            }
        }
        return defaultInstance;
    }

    private void init() {
        /**
         * 权限广播接收
         */
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(INTENT_ACTION_GRANT_USB)) {
                    // The extra defaults to false when missing; passing a non-null value makes
                    // connect report a failure instead of asking for permission again, so a denial
                    // cannot loop back into another request.
                    Boolean granted = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                    connect(granted);
                }
            }
        };
        /**
         * USB 插拔广播接收
         */
        usbBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)) {
                }
                if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                    //找到设备后的操作
                    EventBus.getDefault().post(new DriveBean(true));
                }
                // Detach drops the connection before posting DriveBean(false); the attach branch
                // above only posts DriveBean(true) and leaves connecting to the caller.
                if (intent.getAction().equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                    disconnect();
                    EventBus.getDefault().post(new DriveBean(false));
                }
            }
        };
    }

    public void attach() {
        // With the service already bound and no connection started since the last disconnect,
        // connect straight away; otherwise bind, and onServiceConnected performs the first
        // connect.
        if (service != null && initialStart) {
            connect(null);
        } else {
            Log.i("devLog", "绑定服务TAG");
            mApplicationContext.bindService(new Intent(mApplicationContext, SerialService.class), this, Context.BIND_AUTO_CREATE);
        }
    }

    public void addParam(int deviceId, int portNum, int baudRate) {
        this.deviceId = deviceId;
        this.portNum = portNum;
        this.baudRate = baudRate;
    }

    public void addListener(usbSerialListener usbSerialListener) {
        mUsbSerialListener = usbSerialListener;
    }

    /**
     * Forwards progress and failure text to the listener; a no-op when none is set.
     */
    private void status(String str) {
        if (mUsbSerialListener != null) {
            mUsbSerialListener.updateStatus(str);
        }
    }

    /*
     * Serial + UI
     */
    public void connect(Boolean permissionGranted) {
        // permissionGranted is null on a first attempt, which may request permission; the grant
        // receiver passes a non-null value, so a still-missing connection is then reported as
        // denied or open failed.
        UsbDevice device = null;
        UsbManager usbManager = (UsbManager) mApplicationContext.getSystemService(Context.USB_SERVICE);
        Log.i("devLog", "device" + usbManager);
        // Scans every attached device for deviceId; with no match the method reports failure and
        // returns without touching state.
        for (UsbDevice v : usbManager.getDeviceList().values()) {
            Log.i("devLog", "device" + v.getDeviceName() + "  id:" + v.getDeviceId());
            if (v.getDeviceId() == deviceId) {
                device = v;
            }
        }
        if (device == null) {
            Log.i("devLog", "device  为空TAG");
            status("connection failed: device not found");
            return;
        }
        // The default prober is tried first, and CustomProber only for devices it does not
        // recognize.
        UsbSerialDriver driver = UsbSerialProber.getDefaultProber().probeDevice(device);
        if (driver == null) {
            driver = CustomProber.getCustomProber().probeDevice(device);
        }
        if (driver == null) {
            status("connection failed: no driver for device");
            return;
        }
        // portNum must be below the port count, e.g. a one-port driver rejects portNum 1.
        if (driver.getPorts().size() <= portNum) {
            status("connection failed: not enough ports at device");
            return;
        }
        UsbSerialPort usbSerialPort = driver.getPorts().get(portNum);
        UsbDeviceConnection usbConnection = usbManager.openDevice(driver.getDevice());
        // openDevice yields null without permission; the request is sent only on a first attempt.
        if (usbConnection == null && permissionGranted == null && !usbManager.hasPermission(driver.getDevice())) {
            Log.i("devLog", "存在数据为空TAG");
            PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(mApplicationContext, 0, new Intent(INTENT_ACTION_GRANT_USB), 0);
            usbManager.requestPermission(driver.getDevice(), usbPermissionIntent);
            return;
        }
        if (usbConnection == null) {
            Log.i("devLog", "usbConnection 为空TAG");
            if (!usbManager.hasPermission(driver.getDevice()))
                status("connection failed: permission denied");
            else
                status("connection failed: open failed");
            return;
        }

        // Pending lasts while opening; onSerialConnect sets True and any exception leads through
        // onSerialConnectError to False.
        connected = Connected.Pending;
        try {
            Log.i("devLog", "创建连接TAG");
            socket = new SerialSocket();
            // service is used without a null check, so connect must run after onServiceConnected
            // has set it; a NullPointerException here is caught and reported as a connect error.
            service.connect(this, "Connected");
            socket.connect(mApplicationContext, service, usbConnection, usbSerialPort, baudRate);
            // usb connect is not asynchronous. connect-success and connect-error are returned immediately from socket.connect
            onSerialConnect();
        } catch (Exception e) {
            onSerialConnectError(e);
        }
    }

    public void send(String str) {
        // Writes are refused unless fully connected; str is hex text, converted to bytes after the
        // newline is appended, and a write failure is handled like a lost connection.
        if (connected != Connected.True) {
            Toast.makeText(mApplicationContext, "not connec ted", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            byte[] data = MyFunc.HexString2Bytes(str + newline);
            socket.write(data);
        } catch (Exception e) {
            onSerialIoError(e);
        }
    }

    private void receive(byte[] data) {
        parseReceiveData(data);
    }

    public void parseReceiveData(byte[] data) {
        try {
            // Each chunk's hex text is appended, so a frame split over several reads stays
            // contiguous. Each whole frame, from StartPattern to the EndPattern after it, is then
            // taken off the front and handed to the listener; text before a frame start is dropped.
            tmpS += MyFunc.ByteArrToHexWithoutSpace(data);
            // Worked trace: with tmpS "AAEC0168EC02", start is 2, "68" is found at 2 in
            // "0168EC02", tmpS becomes "EC0168EC02", frame is its first 2+2+2 = 6 chars "EC0168",
            // tmpS is left "EC02", whose end search in "02" fails, so "EC02" waits for more data.
            int start = kmpMatch(tmpS, StartPattern);
            while (start >= 0) {
                // end is counted from just after the start marker, not from the start of tmpS,
                // which is why the frame length adds both marker lengths.
                int end = kmpMatch(tmpS.substring(start + StartPattern.length()), EndPattern);
                tmpS = tmpS.substring(start);
                if (end < 0) {
                    break;
                }
                String frame = tmpS.substring(0, StartPattern.length() + end + EndPattern.length());
                tmpS = tmpS.substring(frame.length());
                if (mUsbSerialListener != null) {
                    mUsbSerialListener.onDataReceive(frame, MyFunc.HexString2Bytes(frame));
                }
                start = kmpMatch(tmpS, StartPattern);
            }
            // No start marker left means nothing worth keeping, so the buffer is emptied; a
            // pending frame start keeps it intact.
            if (start < 0) {
                tmpS = "";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the index of the first occurrence of patternStr in textStr, or -1; on a mismatch j
     * falls back through next instead of rescanning text, and j == -1 means move on to the next
     * text character.
     */
    private static int kmpMatch(String textStr, String patternStr) {
        final char[] text = textStr.toCharArray();
        final char[] pattern = patternStr.toCharArray();

        int[] next = getNextArray(pattern);
        int i = 0, j = 0;
        while (i < text.length && j < pattern.length) {
            if (j == -1 || text[i] == pattern[j]) {
                i++;
                j++;
            } else {
                j = next[j];
            }
        }
        if (j == pattern.length) {
            return i - j;//匹配成功 返回移动位数
        } else {
            return -1;//匹配失败
        }
    }

    /**
     * 获取next数组
     *
     * @param pattern
     * @return
     */
    private static int[] getNextArray(char[] pattern) {
        // next[i] is the length of the longest proper prefix of pattern[0..i-1] that is also its
        // suffix, with -1 as the sentinel at 0; for "EC" this gives [-1, 0]. Writing next[1]
        // requires a pattern of at least two characters, which both markers have.
        int[] next = new int[pattern.length];
        next[0] = -1;
        next[1] = 0;
        for (int i = 2; i < pattern.length; i++) {
            // Walks back through ever shorter borders until pattern[i-1] extends one or the
            // sentinel is reached.
            int k = next[i - 1];
            while (true) {
                if (k == -1) {
                    next[i] = 0;
                    break;
                }
                if (pattern[i - 1] == pattern[k]) {
                    next[i] = ++k;
                    break;
                } else {
                    k = next[k];
                }
            }
        }
        return next;
    }

    /**
     * 初始化广播接收者
     */
    public void initBroadcastReceiver() {
        // One receiver follows device attach and detach, the other the permission answer; each
        // registration here must be paired with stopBroadcastReceiver, since unregistering a
        // receiver that is not registered throws.
        IntentFilter usbIntentFilter = new IntentFilter();
        usbIntentFilter.addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED);
        usbIntentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        usbIntentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mApplicationContext.registerReceiver(usbBroadcastReceiver, usbIntentFilter);
        mApplicationContext.registerReceiver(broadcastReceiver, new IntentFilter(INTENT_ACTION_GRANT_USB));
    }

    /**
     * 停止广播接收器
     */
    public void stopBroadcastReceiver() {
        mApplicationContext.unregisterReceiver(broadcastReceiver);
        mApplicationContext.unregisterReceiver(usbBroadcastReceiver);
    }

    /**
     * 资源回收
     */
    private void onDestroy() {
        // Tears down the service-side connection before stopping the service itself.
        if (service != null)
            service.disconnect();
        mApplicationContext.stopService(new Intent(mApplicationContext, SerialService.class));
    }


    /**
     * Disconnect
     */
    private void disconnect() {
        // Resets all connection state, so send refuses until a new connect succeeds and the next
        // attach starts over.
        connected = Connected.False;
        if (socket != null) {
            socket.disconnect();
        }
        socket = null;
        initialStart = true;
    }

    /*
     * SerialListener
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The first binding after a start or disconnect triggers connect(null); later bindings
        // only refresh service.
        this.service = ((SerialService.SerialBinder) binder).getService();
        if (initialStart) {
            initialStart = false;
            connect(null);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Leaving service null makes the next attach bind again instead of connecting directly.
        service = null;
    }

    @Override
    public void onSerialConnect() {
        // Called synchronously from connect right after socket.connect returns, since USB opening
        // completes immediately.
        status("connected");
        connected = Connected.True;
        if (mUsbSerialListener != null) {
            mUsbSerialListener.connectStatus(Connected.True);
        }
    }

    @Override
    public void onSerialConnectError(Exception e) {
        // The message is reported before disconnect drops the half-open socket.
        status("connection failed: " + e.getMessage());
        disconnect();
    }

    @Override
    public void onSerialRead(byte[] data) {
        // Bytes read by the socket go straight into the frame parser.
        receive(data);
    }

    @Override
    public void onSerialIoError(Exception e) {
        // Any read or write failure ends the connection; a new attach is needed to reconnect.
        status("connection lost: " + e.getMessage());
        disconnect();
    }
}
