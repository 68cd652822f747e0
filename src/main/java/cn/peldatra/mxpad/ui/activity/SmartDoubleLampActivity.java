/*
 * Shows a smart lamp screen with two controls: a circular control for on/off and level, and a seek
 * bar for the CTM value. The device's attributes JSON is parsed into the view model's lampBean,
 * and initState copies it onto both widgets. Each finished user gesture sends one command through
 * the request view model. The response observer handles the reply: on "true" it rebuilds the bean
 * from the widgets and writes it to the device entity and DeviceInfoCache, and on "false" it
 * re-applies the stored bean so the widgets snap back.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivitySmartDoubleLampBinding;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factory.SmartCmdFactory;
import cn.peldatra.mxpad.factoryBean.LampBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.SmartLampViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * 智能云对灯界面
 */
public class SmartDoubleLampActivity extends BaseActivity
        implements CirqueProgressControlView.OnCirqueProgressChangeListener, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "SmartDoubleLampActivity";

    private ActivitySmartDoubleLampBinding binding;
    private LifecycleProvider lifecycleProvider;

    /**
     * Holds lampBean, the last state confirmed by the device; here it is set only by loadData and
     * by a "true" response.
     */
    private SmartLampViewModel viewModel;

    private HomeFragmentRequestViewModel requestViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_double_lamp);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        loadAnimation(requestViewModel);
        viewModel = new ViewModelProvider(this).get(SmartLampViewModel.class);
        //provider 生命周期处理
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);


        titleViewModel.showMenu.set(false);
        // deviceEntity is inherited from BaseActivity; when it is null the title falls back to the
        // generic string, and loadData leaves lampBean unset, so initState changes nothing.
        if (deviceEntity != null) {
            viewModel.deviceInfo.setValue(deviceEntity);
            titleViewModel.title.set(CheckUtils.checkNull(deviceEntity.getName()));
        } else {
            titleViewModel.title.set(getString(R.string.smart_double_lamp));
        }
        viewModel.titleView.setValue(titleViewModel);
        binding.setVm(viewModel);

        // loadData runs before the listeners are registered, so initState's widget updates happen
        // while this activity is not yet the cirView or seek-bar listener.
        loadData();
        binding.cirView.setOnTextFinishListener(this);
        binding.lightSeekBar.setOnSeekBarChangeListener(this);

        loadObserver();
    }

    private void loadData() {
        if (deviceEntity != null) {
            String attributes = deviceEntity.getAttributes();

            // Null or empty attributes skip parsing and leave lampBean as it was.
            if (!TextUtils.isEmpty(attributes)) {
                LampBean lampBean = GsonFactory.getInstance().fromJson(attributes, LampBean.class);
                viewModel.lampBean.setValue(lampBean);
            }

        }
        initState();

    }

    /**
     * 管理设备指令响应返回
     */
    private void loadObserver() {
        // Observed with this activity as lifecycle owner, so responses arrive only while it is
        // started, and the observer is removed on destroy.
        requestViewModel.getDeviceCmdResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }

            String code = responseEntity.getCode();
            // On "false" the bean is untouched, so initState restores the last confirmed state:
            // with a stored LEV of "30" and a drag to 70, the circle returns to 30 and the seek
            // bar is re-enabled or disabled to match the stored switch code. Any other code,
            // including null, only shows a toast and keeps the user's values on screen.
            if ("false".equals(code)) {
                ToastUtils.showShort(responseEntity.getMsg());
                initState();
            } else if ("true".equals(code)) {
                updateDeviceInfo();
            } else {
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * Builds the new state from the widgets, not from the response body, so it records whatever
     * they show when "true" arrives. For example, ON at level 70 with seek bar 40 becomes
     * LampBean(ON code, "70", "", 40), which is serialized into the device attributes and pushed
     * to DeviceInfoCache.
     */
    private void updateDeviceInfo() {
        int ctm_progress  =   binding.lightSeekBar.getProgress();
        int progress  =  binding.cirView.getCurrentProgress();
        SwitchState switchState = binding.cirView.getCurrentState() ? SwitchState.ON : SwitchState.OFF;
        LampBean bean = new LampBean(switchState.getCode(), String.valueOf(progress), "",ctm_progress);
        viewModel.lampBean.setValue(bean);

        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(bean));

        DeviceInfoCache.updateCache(deviceEntity);

    }

    private void initState() {


        LampBean lampBean = viewModel.lampBean.getValue();

        if (lampBean != null) {
            String swi = lampBean.getSWI();

            // Only an exact match with the ON code counts as on; a null or unknown switch value
            // shows off, and the seek bar is enabled only when on.
            if (SwitchState.ON.getCode().equals(swi)) {
                binding.cirView.setState(true);
                binding.lightSeekBar.setEnabled(true);
            } else {
                binding.lightSeekBar.setEnabled(false);
                binding.cirView.setState(false);
            }
            binding.cirView.setProgress(CheckUtils.checkNum(lampBean.getLEV(), 0));
            // CTM is an int, so it is turned into a string to go through the same checkNum call as
            // the level, with 0 as the second argument.
            binding.lightSeekBar
                    .setProgress(CheckUtils.checkNum(String.valueOf(lampBean.getCTM()), 0));
        }


    }


    @Override
    public void onChange(int min, int max, int progress) {

    }

    /**
     * Only the end of a drag sends a command. progress is used as the level. The cache is not
     * updated until the response code is "true".
     */
    @Override
    public void onChangeEnd(int min, int max, int progress) {
        String lev = SmartCmdFactory.controlLev(progress);
        requestViewModel.cmdDevice(lifecycleProvider,lev, String.valueOf(deviceEntity.getId()),deviceEntity);
    }

    @Override
    public void onChangeState(boolean state) {
        // The seek bar is enabled or disabled at once, before the device answers; a "false"
        // response resets it through initState.
        if (state) {
            binding.lightSeekBar.setEnabled(true);
        } else {
            binding.lightSeekBar.setEnabled(false);
        }

        String swi = state ? SmartCmdFactory.controlSwi(SwitchState.ON): SmartCmdFactory.controlSwi(SwitchState.OFF);
        requestViewModel.cmdDevice(lifecycleProvider,swi, String.valueOf(deviceEntity.getId()),deviceEntity);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the released thumb position is sent; onProgressChanged is empty, so moving the
        // thumb sends nothing.
        String cmd = SmartCmdFactory.controlCtm(seekBar.getProgress());
        requestViewModel.cmdDevice(lifecycleProvider,cmd, String.valueOf(deviceEntity.getId()),deviceEntity);

    }
}
