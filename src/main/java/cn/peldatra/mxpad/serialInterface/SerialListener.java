/*
 * Callbacks that a serial connection reports to: connect success or failure, received bytes, and
 * I/O errors.
 */
package cn.peldatra.mxpad.serialInterface;

public interface SerialListener {
    void onSerialConnect();
    void onSerialConnectError(Exception e);

    void onSerialRead(byte[] data);
    void onSerialIoError(Exception e);
}
