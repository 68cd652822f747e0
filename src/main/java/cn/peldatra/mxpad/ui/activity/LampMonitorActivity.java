/*
 * Shows one street lamp's on/off switch and brightness on a circular control, and sends a device
 * command whenever the user changes either one. onCreate parses the device's attribute JSON into a
 * LampMonitorBean held by the view model, and initState copies that bean onto the control. The
 * listener callbacks build a command and send it through the request view model. The response
 * observer then either saves the control's current values as the new bean and device cache entry,
 * or on failure rolls the control back to the bean, so the bean always holds the last confirmed
 * state.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.LampMonitorState;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityLampMonitorBinding;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factory.LampMonitorCmdFactory;
import cn.peldatra.mxpad.factory.SmartCmdFactory;
import cn.peldatra.mxpad.factoryBean.LampMonitorBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.SmartLampViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * <pre>
 *     desc   : 智慧路灯监控界面
 * </pre>
 */

public class LampMonitorActivity extends BaseActivity implements CirqueProgressControlView.OnCirqueProgressChangeListener {
    private ActivityLampMonitorBinding binding;
    private HomeFragmentRequestViewModel requestViewModel;
    private SmartLampViewModel viewModel;
    /**
     * Passed with every cmdDevice call so each request carries this activity's lifecycle.
     */
    private LifecycleProvider lifecycleProvider;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_lamp_monitor);
        viewModel = new ViewModelProvider(this).get(SmartLampViewModel.class);
        //网络请求
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        loadAnimation(requestViewModel);
        // deviceEntity is not declared here, so it comes from the base class; when it is null the
        // generic title is used, loadData leaves the bean unset and initState changes nothing on
        // the control.
        if (deviceEntity != null) {
            viewModel.deviceInfo.setValue(deviceEntity);
            titleViewModel.title.set(CheckUtils.checkNull(deviceEntity.getName()));
        } else {
            titleViewModel.title.set(getString(R.string.smart_lamp));
        }
        titleViewModel.showMenu.set(false);
        viewModel.titleView.setValue(titleViewModel);
        // The bean is loaded and shown by loadData before the control's listener and the response
        // observer are attached below.
        binding.setVm(viewModel);
        //初始化rxLifecycle
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        //加载数据
        loadData();
        //设置CirqueProgressControlView的进度变化监听
        binding.cirView.setOnTextFinishListener(this);
        //加载数据观察者
        loadObserver();
    }

    /**
     * 加载数据观察者
     */
    private void loadObserver() {
        //网络请求
        requestViewModel.getDeviceCmdResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }
            // The response code is a string: "false" rolls back, "true" commits, and anything
            // else, including null, only shows a toast and leaves the control showing the user's
            // unconfirmed change.
            String code = responseEntity.getCode();
            if ("false".equals(code)) {
                //失败
                ToastUtils.showShort(responseEntity.getMsg());
                //恢复初始状态
                initState();
            } else if ("true".equals(code)) {
                // Success means the control's current values are now the device's real state, so
                // they are persisted.
                updateDeviceInfo();
            } else {
                //未知错误
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        if (deviceEntity != null) {
            String attributes = deviceEntity.getAttributes();
            // An empty or missing attribute string leaves the bean null, and initState then keeps
            // the control's defaults.
            if (!TextUtils.isEmpty(attributes)) {
                LampMonitorBean lampMonitorBean = GsonFactory.getInstance().fromJson(attributes, LampMonitorBean.class);
                viewModel.lampMonitorBean.setValue(lampMonitorBean);
            }
        }
        //刷新当前界面
        initState();
    }

    /**
     * 初始化状态
     */
    private void initState() {
        // Reads the last confirmed state, so after a failed command this resets the control to
        // what it showed before the user's change.
        LampMonitorBean lampMonitorBean = viewModel.lampMonitorBean.getValue();
        if (lampMonitorBean != null) {
            String switchState = lampMonitorBean.getSWI();
            // Comparing from the constant side means a null SWI value shows "off" rather than
            // throwing.
            if (SwitchState.ON.getCode().equals(switchState)) {
                binding.cirView.setState(true);
            } else {
                binding.cirView.setState(false);
            }
            // LEV goes through String.valueOf and CheckUtils.checkNum with 0 as the fallback value
            // before it becomes the control's progress.
            binding.cirView.setProgress(CheckUtils.checkNum(String.valueOf(lampMonitorBean.getLEV()), 0));
        }
    }

    /**
     * 更新设备信息
     */
    private void updateDeviceInfo() {
        //构建新的对象
        int progress = binding.cirView.getCurrentProgress();
        // Both fields are rebuilt from the control, so a successful brightness command also saves
        // the switch state shown at that moment, and vice versa.
        SwitchState switchState = binding.cirView.getCurrentState() ? SwitchState.ON : SwitchState.OFF;
        LampMonitorBean lampMonitorBean = new LampMonitorBean(switchState.getCode(), progress);
        viewModel.lampMonitorBean.setValue(lampMonitorBean);
        //数据更新到本地缓存
        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(lampMonitorBean));
        DeviceInfoCache.updateCache(deviceEntity);
    }

    /**
     * Only the end of a drag sends a brightness command; onChange below is empty, so intermediate
     * progress values are never sent.
     */
    @Override
    public void onChangeEnd(int min, int max, int progress) {
        //亮度控制
        String cmd = SmartCmdFactory.controlLev(progress);
        if (deviceEntity == null) {
            return;
        }
        // The device id is sent as a string, and the entity itself is passed along with it.
        requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    @Override
    public void onChange(int min, int max, int progress) {

    }

    /**
     * Switch commands come from LampMonitorCmdFactory, while brightness commands come from
     * SmartCmdFactory.
     */
    @Override
    public void onChangeState(boolean isOpen) {
        //推扭开关控制
        String cmd;
        if (isOpen) {
            //开
            cmd = LampMonitorCmdFactory.controlSwi(LampMonitorState.ON);
        } else {
            //关
            cmd = LampMonitorCmdFactory.controlSwi(LampMonitorState.OFF);
        }
        //下发命令
        if (deviceEntity == null) {
            return;
        }
        requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    public class ClickProxy {

    }
}
