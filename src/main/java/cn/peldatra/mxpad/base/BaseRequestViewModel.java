package cn.peldatra.mxpad.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 请求 ViewModel 基类: one loading flag shared by all requests of the view model.
 */
public class BaseRequestViewModel extends ViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
}
