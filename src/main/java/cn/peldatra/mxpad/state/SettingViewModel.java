/*
 * Title bar, version text and device info text for a settings screen. Both texts start as empty
 * strings rather than null.
 */
package cn.peldatra.mxpad.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SettingViewModel extends ViewModel {
    // 标题栏
    public final MutableLiveData<TitleViewModel> titleView = new MutableLiveData<>();
    // 版本号
    public final MutableLiveData<String> version = new MutableLiveData<>("");
    // 设备信息
    public final MutableLiveData<String> deviceInfo = new MutableLiveData<>("");
}
