/*
 * Drives the first route of a three-route device from a circular dial and keeps the device's
 * stored attributes in step with it. initRootView must run before loadData, since loadData reads
 * the binding and the view model that initRootView sets up. loadData takes the device from the
 * host activity, puts its SW1 and LE1 values on the dial, then watches command replies. Releasing
 * the dial or flipping its switch sends a route-1 command through the view model. A "true" reply
 * writes the dial's state back into the device JSON, the activity and DeviceInfoCache, while a
 * "false" reply shows the message and resets the dial from the stored JSON.
 */
package cn.peldatra.mxpad.ui.fragment.threeRoute;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseLazyFragment;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.ThreeRouteState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.FirstRouteFragmentLayoutBinding;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factory.ThreeRouteCmdFactory;
import cn.peldatra.mxpad.factoryBean.ThreeRouteBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.ui.activity.ThreeRouteActivity;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

public class FirstRoute extends BaseLazyFragment implements CirqueProgressControlView.OnCirqueProgressChangeListener {

    private FirstRouteFragmentLayoutBinding binding;
    private HomeFragmentRequestViewModel homeFragmentRequestViewModel;
    /**
     * Created in initRootView and handed to every cmdDevice call along with the command.
     */
    private LifecycleProvider lifecycleProvider;
    // A device with no stored attributes reads as every route off at level 0.
    private ThreeRouteBean threeRouteBean = new ThreeRouteBean("OFF", 0, "OFF", 0, "OFF", 0, "OFF", 0);
    /**
     * Replaced by the host activity's device on each refreshData; while it is null, the dial
     * callbacks send nothing.
     */
    private DeviceEntity deviceEntity;

    public FirstRoute(DeviceEntity entity) {
        this.deviceEntity = entity;
    }

    /**
     * The system rebuilds the page with this when it recreates the activity; loadData then takes
     * the device from the activity.
     */
    public FirstRoute() {
    }

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.first_route_fragment_layout, container, false);

        // Scoped to this fragment rather than the activity, so each route page gets its own view
        // model instance.
        homeFragmentRequestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        // Makes this fragment receive the dial's drag, release and on/off callbacks.
        binding.cirView.setOnTextFinishListener(this);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

        return binding.getRoot();
    }

    @Override
    public void loadData() {
        //初始化状态
        // With the activity's device: a rebuilt page has no other.
        refreshData();
        homeFragmentRequestViewModel.getDeviceCmdResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }
            String code = responseEntity.getCode();
            // The code is matched as a string; a null or any other code lands in the unknown-error
            // branch and leaves the dial as the user set it.
            if ("false".equals(code)) {
                ToastUtils.showShort(responseEntity.getMsg());
                //同步失败刷新状态
                initStates();
            } else if ("true".equals(code)) {
                updateDeviceInfo();
            } else {
                //未知的错误代码
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });
    }

    /**
     * 请求成功之后更新设备缓存信息
     */
    private void updateDeviceInfo() {
        // The stored values come from the dial, not from the response. threeRouteBean holds what
        // initStates parsed last, or every route off for a device with no stored state.
        int currentProgress = binding.cirView.getCurrentProgress();
        boolean currentState = binding.cirView.getCurrentState();
        //开关
        ThreeRouteState stateTemp = ThreeRouteState.OFF;
        if (currentState) {
            stateTemp = ThreeRouteState.ON;
        }
        threeRouteBean.setSW1(stateTemp.getCode());
        //值
        threeRouteBean.setLE1(currentProgress);

        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(threeRouteBean));
        ((ThreeRouteActivity) getActivity()).refreshData(deviceEntity);
        //更新缓存
        DeviceInfoCache.updateCache(deviceEntity);
    }

    private void initStates() {
        if (deviceEntity != null) {
            String attributes = deviceEntity.getAttributes();
            if (!TextUtils.isEmpty(attributes)) {
                // Gson gives null for the JSON literal null, which the check below skips. Empty or
                // missing attributes keep the bean from the previous call or the all-off default.
                threeRouteBean = GsonFactory.getInstance().fromJson(attributes, ThreeRouteBean.class);
            }
        }
        if (threeRouteBean != null) {
            String sw1 = threeRouteBean.getSW1();
            // Any SW1 other than SwitchState.ON's code, null included, shows the dial as off.
            if (SwitchState.ON.getCode().equals(sw1)) {
                binding.cirView.setState(true);
            } else {
                binding.cirView.setState(false);
            }
            binding.cirView.setProgress(CheckUtils.checkNum(String.valueOf(threeRouteBean.getLE1()), 0));
        }
    }

    @Override
    public void refreshData() {
        Log.i("routeData", "refresh");
        // getActivity is null once the fragment is detached; the old device is then kept and only
        // the dial is redrawn from it.
        ThreeRouteActivity activity = (ThreeRouteActivity) getActivity();
        if (activity != null) {
            deviceEntity = activity.getData();
        }
        initStates();
    }

    @Override
    public void backClick() {

    }


    /**
     * Dragging sends nothing; only onChangeEnd sends a level command.
     */
    @Override
    public void onChange(int min, int max, int progress) {

    }

    @Override
    public void onChangeEnd(int min, int max, int progress) {
        //请求网络数据
        String cmd = ThreeRouteCmdFactory.controlLev(progress, 1);
        if (deviceEntity == null) {
            return;
        }
        homeFragmentRequestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    @Override
    public void onChangeState(boolean state) {
        //请求网络数据
        String cmd;

        // Example: flipping the dial on sends controlSwi(ON, 1); a "true" reply then stores SW1 as
        // ON and LE1 as the dial's current level.
        if (state) {
            cmd = ThreeRouteCmdFactory.controlSwi(ThreeRouteState.ON, 1);
        } else {
            cmd = ThreeRouteCmdFactory.controlSwi(ThreeRouteState.OFF, 1);
        }

        if (deviceEntity == null) {
            return;
        }
        homeFragmentRequestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }
}
