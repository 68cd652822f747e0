package cn.peldatra.mxpad.serialport.bean;

/**
 * One chunk read from a serial port. bRec is the bytes as upper-case hex, each followed by a
 * space, e.g. "AA 06 01 01 B2 ".
 */
public class ComBean {
    public String sComPort;
    public String bRec;

    public ComBean(String sPort, String hexText) {
        this.sComPort = sPort;
        this.bRec = hexText;
    }
}
