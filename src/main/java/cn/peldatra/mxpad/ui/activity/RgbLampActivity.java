/*
 * Shows and controls one RGB lamp. It rebuilds the lamp's last known state from the device
 * entity's JSON attributes into viewModel.rgbBean, and initState copies that bean onto the
 * circular control, the seek bar and the mode icon. Each user action (circular drag released,
 * on/off toggle, seek bar released, mode picked) builds a command with RgbCmdFactory and sends it
 * through requestViewModel.cmdDevice, but only when deviceEntity is present. The shared response
 * observer then rolls the widgets back to the stored bean on failure, or on success builds a new
 * bean from the widgets plus vhu and mode and writes it to the entity and DeviceInfoCache.
 */
package cn.peldatra.mxpad.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityRgbLampBinding;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factory.RgbCmdFactory;
import cn.peldatra.mxpad.factoryBean.RgbBean;
import cn.peldatra.mxpad.factoryBean.RgbColorBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.SmartLampViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.utils.HsvUtils;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;
import cn.peldatra.mxpad.widget.ModeChooseWindow;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * rgb lamp 控制界面
 */
public class RgbLampActivity extends BaseActivity implements CirqueProgressControlView.OnCirqueProgressChangeListener, SeekBar.OnSeekBarChangeListener, ModeChooseWindow.onItemClickListener {

    private ActivityRgbLampBinding binding;
    private SmartLampViewModel viewModel;
    private HomeFragmentRequestViewModel requestViewModel;
    private LifecycleProvider lifecycleProvider;
    /**
     * Hue sent with every seek-bar command and stored back into the bean; it is set from the
     * bean's VHU in initState or from the colour screen's result, with 0 when it cannot be parsed.
     */
    private int vhu;
    private ModeChooseWindow chooseWindow;
    /**
     * Last chosen mode; only 1, 2 and 3 have an icon, so 0 or any other value leaves the mode icon
     * as it is.
     */
    private int mode = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =
                DataBindingUtil.setContentView(this, R.layout.activity_rgb_lamp);
        requestViewModel =
                new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        viewModel = new ViewModelProvider(this).get(SmartLampViewModel.class);
        // Without a device entity the title falls back to the generic lamp name, and loadData
        // leaves rgbBean empty, so initState changes no widget.
        if (deviceEntity != null) {
            viewModel.deviceInfo.setValue(deviceEntity);
            titleViewModel.title.set(CheckUtils.checkNull(deviceEntity.getName()));
        } else {
            titleViewModel.title.set(getString(R.string.rgb_lamp));
        }
        titleViewModel.showMenu.set(false);
        viewModel.titleView.setValue(titleViewModel);
        // Passed to every cmdDevice call made from this screen.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        binding.setVariable(BR.click, new ClickProxy());
        binding.setVm(viewModel);

        // Widgets are filled from the stored state before the listeners below are attached, so the
        // restore itself does not reach this activity's callbacks.
        loadData();
        binding.cirView.setOnTextFinishListener(this);
        binding.lightSeekBar.setOnSeekBarChangeListener(this);
        loadObserver();
    }

    /**
     * 从设备属性解析 rgb lamp 状态
     */
    private void loadData() {
        if (deviceEntity != null) {
            String attributes = deviceEntity.getAttributes();

            // Empty or missing attributes leave rgbBean unset; initState then does nothing and the
            // widgets keep their layout defaults.
            if (!TextUtils.isEmpty(attributes)) {
                RgbBean bean = GsonFactory.getInstance().fromJson(attributes,
                        RgbBean.class);
                viewModel.rgbBean.setValue(bean);
            }
        }
        initState();
    }

    /**
     * 请求到数据回调
     */
    private void loadObserver() {
        requestViewModel.getDeviceCmdResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }

            String code = responseEntity.getCode();

            // Widgets change before the command is sent, so a "false" reply re-runs initState to
            // put them back to the last stored bean. A null or unexpected code falls to the last
            // branch.
            if ("false".equals(code)) {
                ToastUtils.showShort(responseEntity.getMsg());
                initState();
            } else if ("true".equals(code)) {
                // Only a "true" reply turns the widgets' current values into the new stored state.
                updateDeviceInfo();
            } else {
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 从缓存获取最新状态  改变界面展示效果
     */
    private void initState() {
        RgbBean value = viewModel.rgbBean.getValue();
        if (value != null) {
            String swi = value.getSWI();
            // VHU is turned into a string and parsed again, so an unparsable value becomes 0.
            vhu = CheckUtils.checkNum(String.valueOf(value.getVHU()), 0);  //最后一次操作的色
            // 状态
            if (SwitchState.ON.getCode().equals(swi)) {
                binding.cirView.setState(true);
                binding.lightSeekBar.setEnabled(true);
            } else {
                binding.lightSeekBar.setEnabled(false);
                binding.cirView.setState(false);
            }
            binding.cirView.setProgress(CheckUtils.checkNum(value.getLEV(), 0));
            binding.lightSeekBar.setProgress(CheckUtils.checkNum(value.getVSA(),
                    0));
            mode = CheckUtils.checkNum(String.valueOf(value.getCHG()),
                    0);
            if (mode == 1){
                binding.ivMode.setImageResource(R.drawable.bfq_langman_n);
            }else if (mode == 2){
                binding.ivMode.setImageResource(R.drawable.bfq_movie_n);
            }else if (mode == 3){
                binding.ivMode.setImageResource(R.drawable.bfq_donggan_n);
            }

        }
    }

    /**
     * 命令成功后用界面当前状态更新设备属性
     */
    private void updateDeviceInfo(){
        // Reads the widgets at the time the reply arrives rather than the values that were sent,
        // so the bean records whatever the screen shows then.
        int progress = binding.lightSeekBar.getProgress();
        int currentProgress = binding.cirView.getCurrentProgress();
        SwitchState mSwi = binding.cirView.getCurrentState() ? SwitchState.ON : SwitchState.OFF;
        RgbBean build = new RgbBean(mSwi.getCode(), String.valueOf
                (currentProgress), String.valueOf(progress), vhu,mode);
        viewModel.rgbBean.setValue(build);
        // Serialised with the same class that loadData parses, so the next opening of this screen,
        // and anything reading DeviceInfoCache, sees this state.
        deviceEntity.setAttributes((GsonFactory.getInstance().toJson(build)));
        //更改缓存数据
        DeviceInfoCache.updateCache(deviceEntity);
    }

    /**
     * CirqueProgressControlView 改变回调
     */
    @Override
    public void onChange(int min, int max, int current) {

    }

    /**
     * CirqueProgressControlView 改变完成回调
     */
    @Override
    public void onChangeEnd(int min, int max, int current) {
        // Only the end of a drag sends a command; onChange stays empty, so intermediate positions
        // are never sent.
        String s = RgbCmdFactory.controlLev(current);
        if (deviceEntity == null) {
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, s,
                String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    @Override
    public void onChangeState(boolean state) {
        // The seek bar is usable only while the lamp is on, matching the rule in initState.
        if (state) {
            binding.lightSeekBar.setEnabled(true);
        } else {
            binding.lightSeekBar.setEnabled(false);
        }
        String s = state ? RgbCmdFactory.controlSwi(SwitchState.ON) :
                RgbCmdFactory.controlSwi(SwitchState.OFF);
        if (deviceEntity == null) {
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, s,
                String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    /**
     * seek bar 监听实现
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }


    /**
     * seek bar 停止滑动
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Combines the stored hue with the seek bar position. For example, vhu 128 and progress 60
        // give controlRgb(128, 60).
        String s = RgbCmdFactory.controlRgb(vhu, seekBar.getProgress());
        if (deviceEntity == null) {
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, s,
                String.valueOf(deviceEntity.getId()), deviceEntity);
    }


    /**
     * seek bar 开始滑动
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Bound to the layout as the click variable. Both actions refuse to open while the circular
     * control reports the lamp as off.
     */
    public class ClickProxy {

        public void mode() {
            if (!binding.cirView.getCurrentState()){
                ToastUtils.showShort(getString(R.string.please_open_light));
                return;
            }
            // The current mode is handed to the window so it can start from the active choice.
            chooseWindow = new ModeChooseWindow(RgbLampActivity.this,mode);
            chooseWindow.setOnItemClickListener(RgbLampActivity.this);
            chooseWindow.showBottom(RgbLampActivity.this);
        }


        public void color() {
            if (!binding.cirView.getCurrentState()){
                ToastUtils.showShort(getString(R.string.please_open_light));
                return;
            }
            // The colour screen commands the device itself.
            if (deviceEntity == null) {
                return;
            }
            // Carries the seek bar position and the device entity to the colour screen.
            RgbColorBean colorBean = new RgbColorBean(binding.lightSeekBar.getProgress(),deviceEntity);
            Intent intent = new Intent(App.getContext(), ColorActivity.class);
            intent.putExtra("rgb", colorBean);

            // The result is matched only on resultCode 2 in onActivityResult; request code 1 is
            // not checked.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && data != null) {
            int[] color = data.getIntArrayExtra("color");
            Log.i("result color", color[0] + " " + color[1] + " " + color[2]);
            // The picker has sent this hue to the lamp: the stored state and later saturation commands carry it.
            vhu = Math.round(HsvUtils.rgbToHue(color) * 255.0F / 360.0F);
            updateDeviceInfo();
        }
    }

    /**
     * The icon and mode change before the command is sent and before the device check. A "false"
     * reply lets initState restore the mode from the bean.
     */
    @Override
    public void onClick(int position) {
        if (chooseWindow != null){
            chooseWindow.dismiss();
        }
        if (position == 1){
            binding.ivMode.setImageResource(R.drawable.bfq_langman_n);
        }else if (position == 2){
            binding.ivMode.setImageResource(R.drawable.bfq_movie_n);
        }else if (position == 3){
            binding.ivMode.setImageResource(R.drawable.bfq_donggan_n);
        }
        mode = position;
        //恢复窗口透明度
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
        String s = RgbCmdFactory.controlMode(position);
        if (deviceEntity == null) {
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, s,
                String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    /**
     * Closing the mode window without a choice leaves the mode and the icon unchanged.
     */
    @Override
    public void cancel() {

    }
}
