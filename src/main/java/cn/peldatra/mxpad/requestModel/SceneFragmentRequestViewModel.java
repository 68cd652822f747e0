/*
 * Backs the scene screen's single request: it runs a scene by id, guarded by the stored user id,
 * and then reports that scene's use to NetRepository.
 */
package cn.peldatra.mxpad.requestModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseRequestViewModel;
import cn.peldatra.mxpad.entity.ResponseEntity;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.repository.NetRepository;
import cn.peldatra.mxpad.utils.ToastUtils;

import com.trello.rxlifecycle2.LifecycleProvider;

public class SceneFragmentRequestViewModel extends BaseRequestViewModel {
    private MutableLiveData<ResponseEntity<String>> sceneCmdResponseData = new MutableLiveData<>();

    public MutableLiveData<ResponseEntity<String>> getSceneCmdResponseData() {
        return sceneCmdResponseData;
    }

    /**
     * Follows the same flow as cmdSceneList in the home model. An empty user id only shows the
     * no_token toast; otherwise the result lands in sceneCmdResponseData and isLoading, while the
     * "1"-tagged rate update runs unobserved.
     */
    public void cmdSceneList(LifecycleProvider lifecycleProvider, String sceneId) {
        if (TextUtils.isEmpty(LocalRepository.getInstance().getUserId())) {
            ToastUtils.show(App.getContext(), App.getContext().getString(R.string.no_token));
            return;
        }
        NetRepository.getInstance().cmdSceneList(lifecycleProvider,sceneId , sceneCmdResponseData, isLoading);

        NetRepository.getInstance().updateDevSceRate(lifecycleProvider, "1", sceneId);
    }
}
