/*
 * Shows and controls the third route of a three-route light device on a circular dial.
 * initRootView must run first, because it sets up the binding, the view model and the lifecycle
 * provider that every other method uses. refreshData takes the device from ThreeRouteActivity,
 * parses its attributes JSON into threeRouteBean and puts SW3 and LE3 on the dial. Moving the dial
 * sends a switch or level command through cmdDevice. loadData observes the replies: on "true" it
 * writes the dial's values back into the device, the activity and DeviceInfoCache, and on "false"
 * it restores the dial from the stored attributes.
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
import cn.peldatra.mxpad.databinding.ThirdRouteFragmentLayoutBinding;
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

public class ThirdRoute extends BaseLazyFragment implements CirqueProgressControlView.OnCirqueProgressChangeListener {

    private LifecycleProvider lifecycleProvider;
    private ThirdRouteFragmentLayoutBinding binding;
    private HomeFragmentRequestViewModel homeFragmentRequestViewModel;
    private DeviceEntity deviceEntity;
    //灯光
    // A device with no stored attributes reads as every route off at level 0.
    private ThreeRouteBean threeRouteBean = new ThreeRouteBean("OFF", 0, "OFF", 0, "OFF", 0, "OFF", 0);



    /**
     * Keeps the device the caller gives; refreshData replaces it with the activity's device
     * whenever an activity is attached.
     */
    public ThirdRoute(DeviceEntity deviceEntity) {
        this.deviceEntity = deviceEntity;
    }

    /**
     * The system rebuilds the page with this when it recreates the activity; loadData then takes
     * the device from the activity.
     */
    public ThirdRoute() {
    }

    @Override
    public void loadData() {
        // With the activity's device: a rebuilt page has no other.
        refreshData();
        // The fragment is the lifecycle owner here, so replies stop being delivered once the
        // fragment is destroyed.
        homeFragmentRequestViewModel.getDeviceCmdResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }
            String code = responseEntity.getCode();
            // A rejected command leaves the stored attributes unchanged, so initStates moves the
            // dial back to the last confirmed switch state and level.
            if ("false".equals(code)) {
                ToastUtils.showShort(responseEntity.getMsg());
                initStates();
            } else if ("true".equals(code)) {
                // Accepted, so the dial's current position becomes the new stored state.
                updateDeviceInfo();
            } else {
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });

    }

    @Override
    public void onChange(int min, int max, int progress) {
        //数字改变

    }

    /**
     * Runs when a drag ends, so one level command goes out per gesture rather than one per step;
     * the 3 selects the third route.
     */
    @Override
    public void onChangeEnd(int min, int max, int progress) {
        //调整进度
        String cmd = ThreeRouteCmdFactory.controlLev(progress,3);
        // Without a device there is no id to address, so the built command is dropped.
        if (deviceEntity == null) {
            return;
        }
        homeFragmentRequestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    @Override
    public void onChangeState(boolean currentState) {
        //开关
        String cmd;
        if (currentState){
            cmd = ThreeRouteCmdFactory.controlSwi(ThreeRouteState.ON,3);
        }else {
            cmd = ThreeRouteCmdFactory.controlSwi(ThreeRouteState.OFF,3);
        }
        if (deviceEntity == null) {
            return;
        }
        homeFragmentRequestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    @Override
    public void backClick() {
        //点击中央
    }

    /**
     * 更新设备信息
     */
    private void updateDeviceInfo() {
        // The values come from the dial, not from the reply, since loadData checks only the
        // reply's code.
        int progress = binding.cirView.getCurrentProgress();
        boolean currentState = binding.cirView.getCurrentState();
        ThreeRouteState state = ThreeRouteState.OFF;
        if (currentState) {
            state = ThreeRouteState.ON;
        }
        // Only SW3 and LE3 change. The other routes keep what the last parse of the attributes
        // gave, so their stored values survive the rewrite.
        threeRouteBean.setSW3(state.getCode());
        threeRouteBean.setLE3(progress);
        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(threeRouteBean));
        ((ThreeRouteActivity)getActivity()).refreshData(deviceEntity);
        DeviceInfoCache.updateCache(deviceEntity);
    }

    private void initStates() {
        if (deviceEntity != null) {
            String attributes = deviceEntity.getAttributes();
            if (!TextUtils.isEmpty(attributes)) {
                // Replaces the whole bean, so all four routes come from the stored JSON. When the
                // attributes are empty, the previous bean stays.
                threeRouteBean = GsonFactory.getInstance().fromJson(attributes, ThreeRouteBean.class);
            }
        }

        // Guards against the parse giving no bean. The level goes through checkNum, so a negative
        // LE3 such as -5 fails its digit pattern and shows as 0.
        if (null != threeRouteBean) {
            // Any SW3 other than the ON code, including a missing one, shows the dial as off.
            String sw = threeRouteBean.getSW3();

            //开关
            if (SwitchState.ON.getCode().equals(sw)) {
                binding.cirView.setState(true);
            } else {
                binding.cirView.setState(false);
            }
            //亮度
            binding.cirView.setProgress(CheckUtils.checkNum(String.valueOf(threeRouteBean.getLE3()), 0));

        }
    }

    @Override
    public void refreshData() {
        Log.i("routeData","refresh");
        // getActivity gives null while the fragment is detached; the current deviceEntity is then
        // kept.
        ThreeRouteActivity activity = (ThreeRouteActivity)getActivity();
        if(null != activity){
            deviceEntity = activity.getData();
        }
        initStates();
    }

    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every field the other methods rely on is set here, and the dial reports its changes back
        // to this fragment through the listener.
        binding = DataBindingUtil.inflate(inflater, R.layout.third_route_fragment_layout, container, false);
        homeFragmentRequestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        binding.cirView.setOnTextFinishListener(this);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return binding.getRoot();
    }


}
