/*
 * Backs the home screen's network requests. Each public method hands a NetRepository call one of
 * the LiveData fields below and the shared isLoading flag, and the screen observes results through
 * the matching getter. The scene, device and command requests read the stored user and parent ids
 * from LocalRepository, and with an empty user id they only show a toast. The weather and version
 * requests take no user id, and the coordinator-info request passes it without checking.
 */
package cn.peldatra.mxpad.requestModel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseRequestViewModel;
import cn.peldatra.mxpad.entity.AppVersionEntity;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.entity.ResponseEntity;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.repository.NetRepository;
import cn.peldatra.mxpad.utils.ToastUtils;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * @description：家页面请求
 */
public class HomeFragmentRequestViewModel extends BaseRequestViewModel {
    /**
     * Each field is filled by exactly one request method. The getters hand out the same mutable
     * instance that is passed to the repository, so observers see whatever the repository posts
     * into it.
     */
    private MutableLiveData<ResponseEntity<List<SceneEntity>>> sceneResponseData = new MutableLiveData<>();
    private MutableLiveData<ResponseEntity<List<DeviceEntity>>> deviceResponseData = new MutableLiveData<>();
    private MutableLiveData<ResponseEntity<String>> sceneCmdResponseData = new MutableLiveData<>();
    private MutableLiveData<ResponseEntity<String>> deviceCmdResponseData = new MutableLiveData<>();
    private MutableLiveData<ResponseEntity<String>> weatherResponseData = new MutableLiveData<>();
    private MutableLiveData<ResponseEntity<AppVersionEntity>> versionResponseData = new MutableLiveData<>();
    private MutableLiveData<ResponseEntity<String>> infoResponseData = new MutableLiveData<>();

    public  MutableLiveData<ResponseEntity<List<SceneEntity>>> getSceneResponseData() {
        return sceneResponseData;
    }

    public  MutableLiveData<ResponseEntity<List<DeviceEntity>>> getDeviceResponseData() {
        return deviceResponseData;
    }

    public  MutableLiveData<ResponseEntity<String>> getSceneCmdResponseData() {
        return sceneCmdResponseData;
    }

    public  MutableLiveData<ResponseEntity<String>> getDeviceCmdResponseData() {
        return deviceCmdResponseData;
    }

    public  MutableLiveData<ResponseEntity<String>> getWeatherResponseData() {
        return weatherResponseData;
    }

    public  MutableLiveData<ResponseEntity<AppVersionEntity>> getVersionResponseData() {
        return versionResponseData;
    }

    public  MutableLiveData<ResponseEntity<String>> getInfoResponseData() {
        return infoResponseData;
    }

    /**
     * Loads the scene list for the stored user and parent id. With an empty user id it only shows
     * the no_token toast and sends nothing.
     */
    public void getScene(LifecycleProvider lifecycleProvider) {
        if (TextUtils.isEmpty(LocalRepository.getInstance().getUserId())) {
            ToastUtils.show(App.getContext(), App.getContext().getString(R.string.no_token));
            return;
        }
        NetRepository.getInstance().getSceneList(lifecycleProvider, LocalRepository.getInstance().getUserId(), LocalRepository.getInstance().getParentId(), sceneResponseData, isLoading);
    }

    /**
     * Uses the same guard as getScene, but fills deviceResponseData through getDeviceListPin.
     */
    public void getDevice(LifecycleProvider lifecycleProvider) {
        if (TextUtils.isEmpty(LocalRepository.getInstance().getUserId())) {
            ToastUtils.show(App.getContext(), App.getContext().getString(R.string.no_token));
            return;
        }
        NetRepository.getInstance().getDeviceListPin(lifecycleProvider, LocalRepository.getInstance().getUserId(), LocalRepository.getInstance().getParentId(), deviceResponseData, isLoading);
    }

    public void cmdSceneList(LifecycleProvider lifecycleProvider, String sceneId) {
        if (TextUtils.isEmpty(LocalRepository.getInstance().getUserId())) {
            ToastUtils.show(App.getContext(), App.getContext().getString(R.string.no_token));
            return;
        }
        // The command result goes to sceneCmdResponseData and drives isLoading. The
        // updateDevSceRate call that follows gets neither, so its outcome is not observed here.
        NetRepository.getInstance().cmdSceneList(lifecycleProvider, sceneId, sceneCmdResponseData, isLoading);
        // Tag "1" goes with a scene id here, while cmdDevice uses tag "2" with a part number.
        NetRepository.getInstance().updateDevSceRate(lifecycleProvider, "1", sceneId);
    }

    public void cmdDevice(LifecycleProvider lifecycleProvider, String cmd, String partNo, DeviceEntity deviceBean) {
        // The user id is read once into id and reused for both the check and the command, unlike
        // getScene, which reads it again for the request.
        String id = LocalRepository.getInstance().getUserId();
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show(App.getContext(), App.getContext().getString(R.string.no_token));
            return;
        }
        NetRepository.getInstance().cmd(lifecycleProvider, cmd, id, deviceBean, deviceCmdResponseData, isLoading);
        // The device's part number is reported with tag "2", while deviceBean itself is sent only
        // with the command above.
        NetRepository.getInstance().updateDevSceRate(lifecycleProvider, "2", partNo);
    }

    /**
     * Needs no stored user id, and its result arrives in weatherResponseData.
     */
    public void queryWeather(LifecycleProvider lifecycleProvider) {
        NetRepository.getInstance().getWeather(lifecycleProvider, weatherResponseData, isLoading);
    }

    public void getVersion(LifecycleProvider lifecycleProvider) {
        NetRepository.getInstance().getAPPversion(lifecycleProvider, versionResponseData, isLoading);
    }

    /**
     * Reports the coordinator's network info; state is "0" (no network), "1" or "2".
     */
    public void sendZigBeeInfo(LifecycleProvider lifecycleProvider, String panId, String mac, String channel, String state) {
        // The stored user id is passed as read, with no emptiness check before the request.
        NetRepository.getInstance().sendZigBeeInfo(lifecycleProvider, LocalRepository.getInstance().getUserId(), panId, mac, channel, state, infoResponseData, isLoading);
    }
}
