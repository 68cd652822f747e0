/*
 * Data-binding fields for the home screen's clock, date and weather. Time and date are read once,
 * when the view model is built, and stay fixed unless set.
 */
package cn.peldatra.mxpad.state;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import cn.peldatra.mxpad.utils.DateUtils;

public class HomeFragmentViewModel extends ViewModel {
    public ObservableField<String> time = new ObservableField<>(DateUtils.getCurrentTime());

    public ObservableField<String> date = new ObservableField<>(DateUtils.getCurrentDate());

    // 当前天气信息
    public ObservableField<String> weather = new ObservableField<>("--");
}
