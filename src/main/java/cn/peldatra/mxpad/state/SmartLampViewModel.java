/*
 * Observable state for a lamp screen: the title, the device record, the lamp model, and separate
 * RGB and monitor models. All five holders start unset, so every observer must cope with null
 * before the screen loads its data.
 */
package cn.peldatra.mxpad.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factoryBean.LampBean;
import cn.peldatra.mxpad.factoryBean.LampMonitorBean;
import cn.peldatra.mxpad.factoryBean.RgbBean;

public class SmartLampViewModel extends ViewModel {
    // Title
    public final MutableLiveData<TitleViewModel> titleView =  new MutableLiveData<>();
    // 设备信息
    public final MutableLiveData<DeviceEntity> deviceInfo = new MutableLiveData<>();
    // 底层灯控模块
    public final MutableLiveData<LampBean> lampBean = new MutableLiveData<>();

    public final MutableLiveData<RgbBean> rgbBean = new MutableLiveData<>();

    public final MutableLiveData<LampMonitorBean> lampMonitorBean = new MutableLiveData<>();
}
