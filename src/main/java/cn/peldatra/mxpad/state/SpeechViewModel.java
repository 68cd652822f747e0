package cn.peldatra.mxpad.state;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 功能描述：语音识别
 */
public class SpeechViewModel extends ViewModel {

    /**
     * 标题栏
     */
    public final MutableLiveData<TitleViewModel> titleView = new MutableLiveData<>();
}
