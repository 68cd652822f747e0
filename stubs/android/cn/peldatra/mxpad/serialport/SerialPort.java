// Stand-in for cn.peldatra.mxpad.serialport.SerialPort, in the original a native serial port
// (a JNI open() of the UART device). Written for this app from its caller, SerialHelper: the
// constructor, getInputStream, getOutputStream and close. It opens the given path as a plain file,
// so a coordinator stand-in can serve it through a pty or named pipes.
package cn.peldatra.mxpad.serialport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Opens {@code device} read-write without blocking: a pty slave, a character device or a FIFO.
 * A pair of named pipes also works: when {@code device} does not exist but {@code <device>.in}
 * (what the pad reads) and {@code <device>.out} (what the pad writes) do, those are used. The
 * baud rate and flags are ignored. Failing to open throws IOException (the one exception the
 * app's caller, SerialPortFactory, catches).
 */
public class SerialPort {

    private final RandomAccessFile readEnd;
    private final RandomAccessFile writeEnd;
    private final FileInputStream input;
    private final FileOutputStream output;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        File in = device;
        File out = device;
        if (!device.exists()) {
            in = new File(device.getPath() + ".in");
            out = new File(device.getPath() + ".out");
            if (!in.exists() || !out.exists()) {
                throw new IOException("no serial device " + device);
            }
        }
        // "rw" also keeps a FIFO's open from waiting for the other end.
        readEnd = new RandomAccessFile(in, "rw");
        RandomAccessFile w;
        try {
            w = out.equals(in) ? readEnd : new RandomAccessFile(out, "rw");
        } catch (IOException e) {
            readEnd.close();
            throw e;
        }
        writeEnd = w;
        input = new FileInputStream(readEnd.getFD());
        output = new FileOutputStream(writeEnd.getFD());
    }

    public InputStream getInputStream() {
        return input;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    public void close() {
        try {
            readEnd.close();
            if (writeEnd != readEnd) writeEnd.close();
        } catch (IOException ignored) {
            // nothing left to do with a port that will not close
        }
    }
}
