/*
 * Observable state for a numeric-control screen: the title bar, the device record and its control
 * model. Each holder starts empty and reads null until its owner sets it.
 */
package cn.peldatra.mxpad.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factoryBean.CountControlBean;

public class CountControlViewModel extends ViewModel {
    // 标题栏
    public final MutableLiveData<TitleViewModel> titleView = new MutableLiveData<>();
    // 设备信息
    public final MutableLiveData<DeviceEntity> deviceInfo = new MutableLiveData<>();
    // 数值控制模型
    public final MutableLiveData<CountControlBean> controlBean = new MutableLiveData<>();
}
