/*
 * Holds the observable state of an air-conditioner screen: title bar, parsed device attributes,
 * and the current mode and speed codes. None of these holders has an initial value, so each reads
 * null until something sets it.
 */
package cn.peldatra.mxpad.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.factoryBean.AirConditionBean;
import cn.peldatra.mxpad.factoryBean.RedLineBean;

public class AirConditionViewModel extends ViewModel {
    // Title
    public final MutableLiveData<TitleViewModel> titleView =  new MutableLiveData<>();
    // 单路
    public final MutableLiveData<RedLineBean> redLineBean = new MutableLiveData<>();
    // 底层空调模块
    public final MutableLiveData<AirConditionBean> airConditionBean = new MutableLiveData<>();

    // 空调模式
    public final MutableLiveData<String> mode = new MutableLiveData<>();

    // 空调风速
    public final MutableLiveData<String> speed = new MutableLiveData<>();
}
