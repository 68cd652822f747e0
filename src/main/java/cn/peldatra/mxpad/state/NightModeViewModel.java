/*
 * Holds only the title bar state of a night-mode screen, unset at first.
 */
package cn.peldatra.mxpad.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NightModeViewModel extends ViewModel {
    public final MutableLiveData<TitleViewModel> titleView = new MutableLiveData<>();
}
