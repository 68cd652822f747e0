/*
 * Holds fixed app settings: two HTTP service base addresses, the serial port device path and its
 * baud rate, and four string keys named color, waitTime, sendTag and device.
 */
package cn.peldatra.mxpad.constant;

public class Constant {
    public static final String filterAddress = "http://route.filter-host.example:8088/hotel-service/process";
    public static final String asrServerAddress = "http://route.asr-host.example:8080";

    public static final String SERIAL_PORT_PATH = "/dev/ttyS3";
    public static final int SERIAL_PORT_RATE = 38400;

    public static final String COLOR = "color";
    public static final String WAIT_TIME = "waitTime";
    public static final String SEND_TAG = "sendTag";
    public static final String DEVICE = "device";
}
