/*
 * Describes a USB serial driver as one USB device that exposes a list of serial ports.
 */
package cn.peldatra.mxpad.serialInterface.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {

    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
