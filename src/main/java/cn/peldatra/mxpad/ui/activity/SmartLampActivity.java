/*
 * Shows a single smart lamp whose one circular control carries both on/off and level. The device's
 * attributes JSON is parsed into the view model's lampBean and copied onto the control by
 * initState. Switching, or finishing a drag, sends one command through the request view model. The
 * response observer then either stores the control's current values in the device entity and
 * DeviceInfoCache on "true", or re-applies the stored bean on "false".
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivitySmartLampBinding;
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
 * 智能云灯界面
 */
public class SmartLampActivity extends BaseActivity implements CirqueProgressControlView.OnCirqueProgressChangeListener {

    private ActivitySmartLampBinding binding;

    private LifecycleProvider lifecycleProvider;

    private SmartLampViewModel viewModel;

    private HomeFragmentRequestViewModel requestViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_lamp);
        viewModel = new ViewModelProvider(this).get(SmartLampViewModel.class);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        loadAnimation(requestViewModel);

        // Without an inherited deviceEntity the generic lamp title is used, and loadData leaves
        // lampBean unset, so the control keeps its layout defaults.
        if (deviceEntity != null) {
            viewModel.deviceInfo.setValue(deviceEntity);
            titleViewModel.title.set(CheckUtils.checkNull(deviceEntity.getName()));
        } else {
            titleViewModel.title.set(getString(R.string.smart_lamp));
        }

        titleViewModel.showMenu.set(false);
        viewModel.titleView.setValue(this.titleViewModel);
        binding.setVm(viewModel);

        //provider 生命周期处理
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        binding.setVariable(BR.click, new ClickProxy());

        // loadData runs before cirView's listener is set, so the setState and setProgress calls in
        // initState happen before this activity is listening.
        loadData();
        binding.cirView.setOnTextFinishListener(this);

        loadObserver();

    }


    private void loadObserver() {
        // A "false" code discards the user's change by re-applying the last confirmed bean: a
        // stored level of "20" with a drag to 80 snaps back to 20. Codes other than "true" and
        // "false", including null, only show the unknown-error toast.
        requestViewModel.getDeviceCmdResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }

            String code = responseEntity.getCode();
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

    private void loadData() {
        if (deviceEntity != null) {
            String attributes = deviceEntity.getAttributes();

            // Null or empty attributes skip parsing, so lampBean stays as it was.
            if (!TextUtils.isEmpty(attributes)) {
                LampBean lampBean = GsonFactory.getInstance().fromJson(attributes, LampBean.class);
                viewModel.lampBean.setValue(lampBean);
            }

        }
        initState();

    }


    private void initState() {

        LampBean lampBean = viewModel.lampBean.getValue();
        if (lampBean !=null){
            String swi = lampBean.getSWI();

            // Only an exact match with the ON code turns the control on; a null or unknown switch
            // value shows it off.
            if (SwitchState.ON.getCode().equals(swi)) {
                binding.cirView.setState(true);
            } else {
                binding.cirView.setState(false);
            }
            binding.cirView.setProgress(CheckUtils.checkNum(lampBean.getLEV(), 0));
        }
    }


    /**
     * Reads the control rather than the response, so the saved state is what the control shows
     * when "true" arrives: on at level 80 becomes LampBean(ON code, "80", "", 0). This screen has
     * no CTM control, so that value is always 0 here.
     */
    private void updateDeviceInfo() {
        int progress = binding.cirView.getCurrentProgress();
        Log.i("lightProgress",progress+" success");
        SwitchState switchState = binding.cirView.getCurrentState() ? SwitchState.ON : SwitchState.OFF;

        LampBean bean = new LampBean(switchState.getCode(), String.valueOf(progress), "",0);
        viewModel.lampBean.setValue(bean);

        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(bean));

        DeviceInfoCache.updateCache(deviceEntity);

    }

    @Override
    public void onChange(int min, int max, int progress) {

    }

    /**
     * Only the final value of a drag is sent, using progress as the level.
     */
    @Override
    public void onChangeEnd(int min, int max, int progress) {
        String cmd = SmartCmdFactory.controlLev(progress);
        requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    @Override
    public void onChangeState(boolean state) {
        // Sent without waiting: the control already shows the new state and is corrected only if a
        // "false" response triggers initState.
        String cmd = state ? SmartCmdFactory.controlSwi(SwitchState.ON) : SmartCmdFactory.controlSwi(SwitchState.OFF);
        requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    public class ClickProxy {

    }

}
