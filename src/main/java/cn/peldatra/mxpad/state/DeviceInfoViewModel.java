/*
 * Holds the text shown on the device-information screen: a title bar in LiveData and four
 * observable strings for device, PAN id, route and state, each starting as a placeholder string
 * from resources.
 */
package cn.peldatra.mxpad.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;

/**
 * 功能描述：设备信息
 */
public class DeviceInfoViewModel extends ViewModel {

    /**
     * 标题栏
     */
    public final MutableLiveData<TitleViewModel> titleView = new MutableLiveData<>();
    public final ObservableField<String> device = new ObservableField<>(App.getContext().getString(R.string.no_account));
    public final ObservableField<String> panId  = new ObservableField<>(App.getContext().getString(R.string.no_account));
    public final ObservableField<String> route  = new ObservableField<>(App.getContext().getString(R.string.no_account));
    /**
     * Only state starts as no_net, the other three as no_account; DeviceInfoActivity restores
     * these same values after leaving the network.
     */
    public final ObservableField<String> state  = new ObservableField<>(App.getContext().getString(R.string.no_net));
}
