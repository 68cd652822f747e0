/*
 * An unchecked exception for USB serial failures, so callers need not declare it. Its four
 * constructors simply forward the message and cause to RuntimeException.
 */
package cn.peldatra.mxpad.serialInterface.driver;

public class UsbSerialRuntimeException extends RuntimeException {
    public UsbSerialRuntimeException() {
        super();
    }

    public UsbSerialRuntimeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UsbSerialRuntimeException(String detailMessage) {
        super(detailMessage);
    }

    public UsbSerialRuntimeException(Throwable throwable) {
        super(throwable);
    }
}
