/*
 * Binding fields for a login screen: the Wi-Fi text starts empty, and the time is captured once at
 * construction.
 */
package cn.peldatra.mxpad.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.utils.DateUtils;

public class LoginViewModel extends ViewModel {
    public ObservableField<String> wifiInfo = new ObservableField<>("");

    public ObservableField<String> time = new ObservableField<>(DateUtils.getCurrentTime());
}
