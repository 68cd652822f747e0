/*
 * Runs a voice command session. It starts speech understanding on create, parses each recognition
 * result, and sends either a device command or a scene command through the request view model. A
 * "true" response triggers a fresh device or scene list fetch, and the arrival of either list
 * closes the activity, so one successful command ends the session. App.SpeechShow is true from
 * onCreate until onDestroy. An EventSpeechBean with its send flag set restarts understanding while
 * the screen stays open.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.databinding.ActivitySpeechBinding;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factory.SpeechFactory;
import cn.peldatra.mxpad.factoryBean.EventSpeechBean;
import cn.peldatra.mxpad.factoryBean.SpeechBackBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.ttSpeak.SpeechListener;
import cn.peldatra.mxpad.ttSpeak.UnderStandSpeech;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SpeechActivity extends BaseActivity {

    private static final String TAG = "SpeechActivity";

    private ActivitySpeechBinding binding;

    private HomeFragmentRequestViewModel requestViewModel;


    private LifecycleProvider provider;

    private SpeechListener speechListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speech);
        binding.setVariable(BR.click, new ClickProxy());
        App.SpeechShow = true;

        provider = AndroidLifecycle.createLifecycleProvider(this);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        loadAnimation(requestViewModel);
        speechListener = new SpeechListener() {
            @Override
            public void speakStr(String result) {
                if (result == null) return;
                Log.e(TAG, "reBack result" + " \n" + result);
                handleNluResult(result);
            }
        };
        UnderStandSpeech.getInstance().startUnderstand(speechListener);
        // Registered here and unregistered in onDestroy, so onEvent receives events only during
        // this activity's lifetime.
        EventBus.getDefault().register(this);

        loadObserver();
        Log.i(TAG,provider.toString());
    }


    private void loadObserver() {
        requestViewModel.getDeviceCmdResponseData().observe(this, responseEntity -> {
            Log.i("gql init log","  设备回应");
            if (responseEntity == null) {
                return;
            }

            String code = responseEntity.getCode();

            // Success does not close the screen directly; it requests the device list, and the
            // list observer below calls finish. A "false" code shows the message and keeps the
            // session open, and any other code is ignored.
            if ("true".equals(code)) {
                requestViewModel.getDevice(provider);
            } else if ("false".equals(code)) {
                ToastUtils.showShort(CheckUtils.checkNull(responseEntity.getMsg()));
            }
        });

        requestViewModel.getSceneCmdResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }

            String code = responseEntity.getCode();

            if ("true".equals(code)) {
                requestViewModel.getScene(provider);
            } else if ("false".equals(code)) {
                ToastUtils.showShort(CheckUtils.checkNull(responseEntity.getMsg()));
            }
        });

        // Any emission closes the activity, whatever its content; the scene list observer behaves
        // the same way.
        requestViewModel.getDeviceResponseData().observe(this, result -> {
            finish();
        });

        requestViewModel.getSceneResponseData().observe(this, result -> {
            finish();
        });

    }

    /**
     * 界面显示时再次唤醒: 重新开始识别
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventSpeechBean event) {
        // A false send flag is ignored, so only flagged events restart understanding, with the
        // same listener as onCreate.
        if (event.isSendFlag()) {
            UnderStandSpeech.getInstance().startUnderstand(speechListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and stopping understanding here pair with the register and start calls in
        // onCreate, and the flag is cleared.
        EventBus.getDefault().unregister(this);
        UnderStandSpeech.getInstance().stopUnderstand(getApplicationContext());
        App.SpeechShow = false;
    }

    /**
     * result_type  识别结果 中间识别结果 结果
     * recognition_result text
     */

    /**
     * 1. 解析
     * 2. 下发控制指令给设备
     */
    private void handleNluResult(String result) {
        // Expects a JSON object whose net_asr array has a first element with result_type and
        // recognition_result, e.g.
        // {"net_asr":[{"result_type":"full","recognition_result":"text。"}]}. A missing key, an
        // empty array or a non-string recognition_result throws and is caught below, so it is only
        // logged.
        try {
            JSONObject json = new JSONObject(result);

            JSONObject netAsr = json.getJSONArray("net_asr")
                    .getJSONObject(0);
            // Only "full" results are acted on; any other result_type returns without a command.
            if (netAsr.getString("result_type").equals("full")) {
                String recognitionResult = (String) netAsr.get("recognition_result");

                if (!TextUtils.isEmpty(recognitionResult)) {

                    // Before the lookup, every "。" and "," is removed, so "text。" is matched as
                    // "text"; other punctuation is kept.
                    Log.i(TAG, "解析语句：" + recognitionResult);
                    //获取
                    SpeechBackBean cmd = SpeechFactory.getSpeechCmd(recognitionResult.replace("。", "")
                            .replace(",", ""));
                    Log.i(TAG, "返回指令对象：" + cmd);

                    // A null bean or an empty command ends here without sending anything.
                    if (cmd == null || TextUtils.isEmpty(cmd.getCmd())) {
                        return;
                    }
                    String checkCmd = CheckUtils.checkNull(cmd.getCmd());

                    Log.i(TAG, "下发指令信息：" + cmd);

                    if (!TextUtils.isEmpty(checkCmd)) {
                        DeviceEntity device = cmd.getDevice();

                        // A device with an id above 0 gets a device command. A null device, or an
                        // id of 0 or less, falls through to the scene path, so a device with id 0
                        // has checkCmd sent as a scene command.
                        if (device != null
                                && CheckUtils.checkNum(String.valueOf(device.getId()), 0) > 0) {
                            Log.i(TAG, "设备指令：" + cmd +" "+provider.toString());
                            requestViewModel.cmdDevice(provider,(checkCmd),
                                    String.valueOf(device.getId()), device);
                        } else {
                            Log.i(TAG, "场景指令：" + cmd);
                            requestViewModel.cmdSceneList(provider,checkCmd);
                        }

                    }

                }
            }



        } catch (Exception e) {
            Log.e(TAG, "解析json错误");
            e.printStackTrace();
        }
    }


    public class ClickProxy {

    }
}
