/*
 * Shows the device's ZigBee network details and lets the user leave the network. onCreate binds
 * the layout to DeviceInfoViewModel and the title bar, registers with EventBus and sends a
 * read-network-state frame over the serial port. ZigBeeEntity posts arrive in onEvent on the main
 * thread, which updates the display fields and reBack's visibility and reports the state through
 * sendZigBeeInfo. ClickProxy.reset sends the leave-network frame.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.cache.SceneIndexCache;
import cn.peldatra.mxpad.databinding.ActivityDeviceInfoBinding;
import cn.peldatra.mxpad.entity.ZigBeeEntity;
import cn.peldatra.mxpad.factory.ZigBeeFactory;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.serialport.MyFunc;
import cn.peldatra.mxpad.serialport.SerialPortFactory;
import cn.peldatra.mxpad.state.DeviceInfoViewModel;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：设备信息详情
 */
public class DeviceInfoActivity extends BaseActivity {

    private DeviceInfoViewModel viewModel;
    private ActivityDeviceInfoBinding binding;
    private HomeFragmentRequestViewModel homeFragmentRequestViewModel;

    private LifecycleProvider lifecycleProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_info);
        viewModel = new ViewModelProvider(this).get(DeviceInfoViewModel.class);
        homeFragmentRequestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        // titleViewModel is inherited; the menu is hidden and the title set before it is published
        // through the view model's titleView.
        titleViewModel.showMenu.set(false);
        titleViewModel.title.set(getString(R.string.device_info));
        viewModel.titleView.setValue(titleViewModel);
        // 绑定点击事件代理
        binding.setVariable(BR.click, new ClickProxy());
        binding.setVm(viewModel);
        //用于将请求与Activity的生命周期绑定
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        loadAnimation(homeFragmentRequestViewModel);
        // Registration comes before loadData so that a ZigBeeEntity posted after the read request
        // can be received; onDestroy unregisters.
        EventBus.getDefault().register(this);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 网络配置Event返回
     *
     * @param entity 返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZigBeeEntity entity) {
        // Both cache entries are reset on every event before any branch, so a timeout or an error
        // also clears them.
        SceneIndexCache.setTimeDataCache("waitTime", 0);
        SceneIndexCache.setIndexDataCache("sendTag", false);
        // Result state "-1" is checked first and ends handling with a timeout toast, whatever the
        // type.
        if ("-1".equals(entity.getResultState())) {
            ToastUtils.showShort(getResources().getString(R.string.time_out));
            return;
        }
        if ("06".equals(entity.getTypeData())) {//退网
            // For the leave-network type only result "01" changes the screen: the fields go back
            // to the placeholders the view model starts with and reBack is hidden, while "00",
            // "02" and any other value show the error toast.
            if (entity.getResultState().equals("00")) {
                ToastUtils.showShort(getResources().getString(R.string.wrong_message));
            } else if ("01".equals(entity.getResultState())) {
                viewModel.device.set(getString(R.string.no_account));
                viewModel.panId.set(getString(R.string.no_account));
                viewModel.route.set(getString(R.string.no_account));
                viewModel.state.set(getString(R.string.no_net));
                binding.reBack.setVisibility(View.GONE);
            } else if ("02".equals(entity.getResultState())) {
                ToastUtils.showShort(getResources().getString(R.string.wrong_message));
            } else {
                ToastUtils.showShort(getResources().getString(R.string.wrong_message));
            }
            return;
        }
        Log.i("zigBee", entity.toString());
        // The save state picks the last argument to sendZigBeeInfo: "00" sends "0" and only hides
        // reBack, leaving the fields as they are; "01" and "02" fill the fields, show reBack and
        // send "1" or "2", differing only in the state text; any other value sends nothing.
        if (entity.getSaveState().equals("00")) {
            binding.reBack.setVisibility(View.GONE);
            homeFragmentRequestViewModel.sendZigBeeInfo(lifecycleProvider, entity.getPanId(), entity.getMacData(), entity.getChannel(), "0");
        } else if ("01".equals(entity.getSaveState())) {
            viewModel.state.set(getResources().getString(R.string.have_net));
            viewModel.device.set(entity.getMacData());
            viewModel.panId.set(entity.getPanId());
            // The channel is shown as the decimal text of MyFunc.HexToInt's result, while
            // sendZigBeeInfo receives the raw channel string.
            viewModel.route.set(String.valueOf(MyFunc.HexToInt(entity.getChannel())));
            binding.reBack.setVisibility(View.VISIBLE);
            homeFragmentRequestViewModel.sendZigBeeInfo(lifecycleProvider, entity.getPanId(), entity.getMacData(), entity.getChannel(), "1");
        } else if ("02".equals(entity.getSaveState())) {
            viewModel.state.set(getResources().getString(R.string.net));
            viewModel.device.set(entity.getMacData());
            viewModel.panId.set(entity.getPanId());
            viewModel.route.set(String.valueOf(MyFunc.HexToInt(entity.getChannel())));
            binding.reBack.setVisibility(View.VISIBLE);
            homeFragmentRequestViewModel.sendZigBeeInfo(lifecycleProvider, entity.getPanId(), entity.getMacData(), entity.getChannel(), "2");
        } else {
            ToastUtils.showShort(getResources().getString(R.string.wrong_message));
        }
    }

    /**
     * 菜单结果返回
     */
    @Override
    public void backClick() {
        super.backClick();
        // Result code 5 is set after the base back handling, for the caller to read.
        setResult(5);
    }

    private void loadData() {
        // This only sends the read request; the display fields change when onEvent handles a
        // ZigBeeEntity.
        SerialPortFactory.getInstance().sendData(
                ZigBeeFactory.getInstance().readNetState());

        homeFragmentRequestViewModel.getInfoResponseData().observe(this, responseEntity -> {

        });
    }

    /**
     * Its methods are called from the layout through the click variable set in onCreate.
     */
    public class ClickProxy {
        /**
         * 发送退网指令
         */
        public void reset() {
            Log.i("gaoQl", "发送指令退网");
            // This only sends the frame; an entity of type "06" with result "01" then resets the
            // screen in onEvent.
            SerialPortFactory.getInstance().sendData(
                    ZigBeeFactory.getInstance().closeNet());
        }
    }
}
