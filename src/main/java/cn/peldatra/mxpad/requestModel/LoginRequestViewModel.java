/*
 * Backs the login screen. login passes the account and password to NetRepository, which reports
 * into responseData and the shared isLoading flag, and the screen observes responseData through
 * its getter.
 */
package cn.peldatra.mxpad.requestModel;

import androidx.lifecycle.MutableLiveData;

import cn.peldatra.mxpad.base.BaseRequestViewModel;
import cn.peldatra.mxpad.entity.LoginEntity;
import cn.peldatra.mxpad.entity.ResponseEntity;
import cn.peldatra.mxpad.repository.NetRepository;

import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * @description：登录页面请求
 */
public class LoginRequestViewModel extends BaseRequestViewModel {
    private MutableLiveData<ResponseEntity<LoginEntity>> responseData = new MutableLiveData<>();

    public MutableLiveData<ResponseEntity<LoginEntity>> getResponseData() {
        return responseData;
    }

    /**
     * lifecycleProvider comes last here but first in the repository call.
     */
    public void login(String account, String password, LifecycleProvider lifecycleProvider) {
        NetRepository.getInstance().login(lifecycleProvider, account, password, responseData, isLoading);
    }

}
