/*
 * Observable state for a board screen: the title, the device record, a key count and a flag.
 */
package cn.peldatra.mxpad.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.entity.DeviceEntity;

public class EveryBoardViewModel extends ViewModel {

    // Title
    public final MutableLiveData<TitleViewModel> titleView =  new MutableLiveData<>();

    public final MutableLiveData<DeviceEntity> deviceInfo = new MutableLiveData<>();

    /**
     * Unlike the first two holders, keyCount starts at 0 and isKyFlag at false, so readers never
     * get null from them.
     */
    public final MutableLiveData<Integer> keyCount  = new MutableLiveData<>(0);

    public final ObservableField<Boolean> isKyFlag = new ObservableField<>(false);
}
