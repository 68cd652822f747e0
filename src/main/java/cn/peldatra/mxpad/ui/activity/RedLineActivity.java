/*
 * Controls a device whose state is a single SND number held in a RedLineBean: the dial shows on or
 * off and the temperature, and two icons show mode and fan speed. The starting state comes from
 * the device entity's JSON attributes, decoded by RedLineRevertFactory into mode, speed and
 * temperature. A dial drag end, an on or off toggle, or a speed or mode pick sends a command
 * string through HomeFragmentRequestViewModel. When the response code is "true", the dial, mode
 * and speed are encoded back into SND and written to the entity and DeviceInfoCache; when it is
 * "false", the screen is rebuilt from the last stored bean.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.RedLineModeState;
import cn.peldatra.mxpad.constant.RedLineSpeedState;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityRedLineBinding;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factory.RedLineRevertFactory;
import cn.peldatra.mxpad.factoryBean.RedLineBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.AirConditionViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.utils.TempUtils;
import cn.peldatra.mxpad.widget.CirqueProgressControlRedLieView;
import cn.peldatra.mxpad.widget.SpeedChooseWindow;
import cn.peldatra.mxpad.widget.StateChooseWindow;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

public class RedLineActivity extends BaseActivity implements SpeedChooseWindow.onItemClickListener,
        StateChooseWindow.onItemClickListener, CirqueProgressControlRedLieView.OnCirqueProgressChangeListener {

    private AirConditionViewModel viewModel;
    private HomeFragmentRequestViewModel requestViewModel;
    private ActivityRedLineBinding binding;
    private SpeedChooseWindow speedChooseWindow;
    private StateChooseWindow stateChooseWindow;
    /**
     * Passed with every command so the request is bound to this activity's lifecycle.
     */
    private LifecycleProvider lifecycleProvider;

    /**
     * Current mode and speed; initState sets them from SND, the pickers change them, and every
     * command and updateDeviceInfo read them.
     */
    private RedLineModeState redLineModeState;
    private RedLineSpeedState redLineSpeedState;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_red_line);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);

        loadAnimation(requestViewModel);
        viewModel = new ViewModelProvider(this).get(AirConditionViewModel.class);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        titleViewModel.showMenu.set(false);
        // deviceEntity is inherited from BaseActivity; when it is null the fixed red_line title is
        // used, otherwise the device name.
        if (deviceEntity == null) {
            titleViewModel.title.set(getString(R.string.red_line));
        } else {
            titleViewModel.title.set(deviceEntity.getName());
        }
        viewModel.titleView.setValue(titleViewModel);
        binding.setVariable(BR.click, new ClickProxy());
        binding.setVm(viewModel);
        // Registers this activity for dial events: onChangeEnd for temperature and onChangeState
        // for on and off.
        binding.cirView.setOnTextFinishListener(this);
        // loadData sets mode and speed before the observers exist, but LiveData hands its latest
        // value to an observer once it is active, so the icons still get the initial state.
        loadData();
        loadObserver();
    }

    private void loadObserver() {
        // A "false" code shows the server message and redraws from the stored bean, which was left
        // unchanged by the failed command. A "true" code saves the dial's current state. Any other
        // code, including null, shows unknown_error.
        requestViewModel.getDeviceCmdResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }
            String success = responseEntity.getCode();
            if ("false".equals(success)) {
                ToastUtils.showShort(responseEntity.getMsg());
                initState();
            } else if ("true".equals(success)) {
                updateDeviceInfo();
            } else {
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });

        // Any non-empty code other than COOL's shows the heating icon.
        viewModel.mode.observe(this, s -> {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (RedLineModeState.COOL.getCode().equals(s)) {
                binding.ivMode.setImageResource(R.drawable.icon_zhilen_n);
            } else {
                binding.ivMode.setImageResource(R.drawable.icon_zhire_n);
            }
        });
        // A code matching none of the three speeds leaves the icon unchanged.
        viewModel.speed.observe(this, s -> {
            if (TextUtils.isEmpty(s)) {
                return;
            }
            if (RedLineSpeedState.FAST.getCode().equals(s)) {
                binding.ivSpeed.setImageResource(R.drawable.icon_feng_3);
            } else if (RedLineSpeedState.MIDDLE.getCode().equals(s)) {
                binding.ivSpeed.setImageResource(R.drawable.icon_feng_2);
            } else if (RedLineSpeedState.SMALL.getCode().equals(s)) {
                binding.ivSpeed.setImageResource(R.drawable.icon_feng_1);
            }
        });
    }


    private void loadData() {
        // Both pickers are built once here, shown later from ClickProxy, and both report to
        // onClick.
        speedChooseWindow = new SpeedChooseWindow(this, false);
        speedChooseWindow.setOnItemClickListener(this);
        stateChooseWindow = new StateChooseWindow(this, false);
        stateChooseWindow.setOnItemClickListener(this);

        // Without an entity or with empty attributes the bean stays unset, and initState then
        // changes nothing.
        if (deviceEntity != null) {
            String attr = deviceEntity.getAttributes();
            if (!TextUtils.isEmpty(attr)) {
                RedLineBean redLineBean = GsonFactory.getInstance().fromJson(attr, RedLineBean.class);
                viewModel.redLineBean.setValue(redLineBean);
            }
        }
        initState();
    }

    private void initState() {
        RedLineBean redLineBean = viewModel.redLineBean.getValue();
        if (redLineBean != null) {
            String snd = redLineBean.getSND();
            // Any SND other than 0x43 turns the dial on here.
            if (CheckUtils.checkNum(snd, 0) != 0x43) {
                binding.cirView.setState(true);
            }
            // 0x43 switches the dial off and 0x44 switches it on. Both are replaced with "63"
            // before decoding, so mode, speed and temperature come from that value. An off bean
            // keeps 0x43, so a later redraw shows it off again; only the 0x44 branch writes "63"
            // back and pushes the bean into the LiveData.
            if (CheckUtils.checkNum(snd, 0) == 0x43) {
                binding.cirView.setState(false);
                snd = "63";
            } else if (CheckUtils.checkNum(snd, 0) == 0x44) {
                binding.cirView.setState(true);
                snd = "63";
                redLineBean.setSND(snd);
                viewModel.redLineBean.setValue(redLineBean);
            }
            redLineModeState = RedLineRevertFactory.revertMode(CheckUtils.checkNum(snd, 0));
            redLineSpeedState = RedLineRevertFactory.revertSpeed(CheckUtils.checkNum(snd, 0));
            int temp = RedLineRevertFactory.revertTemp(CheckUtils.checkNum(snd, 0));
            // Percent of 29, for example temp 15 gives (int) 51.72 = 51; the dial itself is set
            // from TempUtils.tempData.
            int progress = (int) (temp / 29f * 100);
            Log.e("temp", temp + "success" + snd + progress);
            binding.cirView.setProgress(TempUtils.tempData(String.valueOf(temp)));
            // Setting these triggers the mode and speed observers that choose the icons.
            viewModel.mode.setValue(redLineModeState.getCode());
            viewModel.speed.setValue(redLineSpeedState.getCode());
        }
    }

    /**
     * Encodes the dial temperature with the current mode and speed through revertId; when the dial
     * is off the code becomes 0x43, so a later initState shows it off. The new bean replaces the
     * LiveData value and is serialised into the entity's attributes before DeviceInfoCache is
     * refreshed.
     */
    private void updateDeviceInfo() {
        boolean state = binding.cirView.getCurrentState();
        int temp = binding.cirView.getTemperature();
        int snd = RedLineRevertFactory.revertId(redLineModeState, redLineSpeedState, temp);
        if (!state) {
            snd = 0x43;
        }
        RedLineBean redLineBean = new RedLineBean(String.valueOf(snd));
        viewModel.redLineBean.setValue(redLineBean);
        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(redLineBean));
        DeviceInfoCache.updateCache(deviceEntity);
    }

    public class ClickProxy {
        /**
         * Both pickers refuse to open while the dial is off and show please_open_device instead.
         */
        public void speed() {
            if (!binding.cirView.getCurrentState()) {
                ToastUtils.showShort(getString(R.string.please_open_device));
                return;
            }
            speedChooseWindow.showBottom(RedLineActivity.this);
        }

        public void mode() {
            if (!binding.cirView.getCurrentState()) {
                ToastUtils.showShort(getString(R.string.please_open_device));
                return;
            }
            stateChooseWindow.showBottom(RedLineActivity.this);
        }
    }

    @Override
    public void onChange(int min, int max, int progress) {

    }

    @Override
    public void cancel() {
    }

    /**
     * Shared by both pickers: type 1 picks speed, any other type picks mode. Positions start at 1:
     * 1, 2 and 3 map to SMALL, MIDDLE and FAST, and 1 and 2 map to COOL and HOT; any other
     * position keeps the previous state.
     */
    @Override
    public void onClick(int position, int type) {
        // Both windows are dismissed because the callback does not say which one was shown.
        if (speedChooseWindow != null)
            speedChooseWindow.dismiss();
        if (stateChooseWindow != null)
            stateChooseWindow.dismiss();

        // Sets the window alpha back to fully opaque after the picker closes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1.0f;
        getWindow().setAttributes(params);

        if (type == 1) {
            if (position == 1) {
                redLineSpeedState = RedLineSpeedState.SMALL;
            } else if (position == 2) {
                redLineSpeedState = RedLineSpeedState.MIDDLE;
            } else if (position == 3) {
                redLineSpeedState = RedLineSpeedState.FAST;
            }
            viewModel.speed.setValue(redLineSpeedState.getCode());
        } else {
            if (position == 1) {
                redLineModeState = RedLineModeState.COOL;
            } else if (position == 2) {
                redLineModeState = RedLineModeState.HOT;
            }
            viewModel.mode.setValue(redLineModeState.getCode());
        }
        // The command joins the new choice with the dial's current temperature. The icons change
        // before the deviceEntity check, so without an entity the screen changes but nothing is
        // sent.
        int temp = binding.cirView.getTemperature();
        String content = RedLineRevertFactory.controlTemp(redLineModeState, redLineSpeedState, temp);
        if (deviceEntity == null) {
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, content, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    /**
     * Runs only when a drag ends, since onChange does nothing; the min, max and progress arguments
     * are ignored and the temperature is read from the dial.
     */
    @Override
    public void onChangeEnd(int min, int max, int progress) {
        String content = RedLineRevertFactory.controlTemp(redLineModeState, redLineSpeedState, binding.cirView.getTemperature());
        if (deviceEntity == null) {
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, content, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    @Override
    public void onChangeState(boolean open) {
        // Sends only the switch command; the on or off value stored in SND changes later, through
        // updateDeviceInfo, once the response is "true".
        String content;
        if (open) {
            content = RedLineRevertFactory.controlSwi(SwitchState.ON);
        } else {
            content = RedLineRevertFactory.controlSwi(SwitchState.OFF);
        }
        if (deviceEntity == null) {
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, content, String.valueOf(deviceEntity.getId()), deviceEntity);
    }
}
