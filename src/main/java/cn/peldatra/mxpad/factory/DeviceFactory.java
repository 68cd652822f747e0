/*
 * Holds a list of DeviceEntity. The list is null until it is set, and the setter keeps the
 * caller's reference rather than a copy.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.entity.DeviceEntity;

import java.util.List;

public class DeviceFactory {
    private List<DeviceEntity> mArrayDeviceList;

    public List<DeviceEntity> getmArrayDeviceList() {
        return mArrayDeviceList;
    }

    public void setmArrayDeviceList(List<DeviceEntity> mArrayDeviceList) {
        this.mArrayDeviceList = mArrayDeviceList;
    }
}
