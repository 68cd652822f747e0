/*
 * Observable state for a curtain screen: the title bar, the device record, the curtain model and a
 * percentage text for display. All four holders start without a value, so observers see null until
 * each is set.
 */
package cn.peldatra.mxpad.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factoryBean.CurtainBean;

public class CurtainViewModel extends ViewModel {
    // 标题栏
    public final MutableLiveData<TitleViewModel> titleView = new MutableLiveData<>();
    // 设备信息
    public final MutableLiveData<DeviceEntity> deviceInfo = new MutableLiveData<>();
    // 底层窗帘模块
    public final MutableLiveData<CurtainBean> curtainBean = new MutableLiveData<>();

    // 百分比文本
    public final MutableLiveData<String> tvPercent = new MutableLiveData<>();
}
