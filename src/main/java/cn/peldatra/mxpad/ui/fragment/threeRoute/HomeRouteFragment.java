/*
 * Controls all three routes of a device at once from one circular dial, shows the route names, and
 * opens a single route's page when its lamp is tapped. initRootView sets up the binding, view
 * model, dial listener and click proxy, and must run before loadData. loadData takes the device
 * and names from the host activity, puts SWI and LEV on the dial and watches command replies.
 * Releasing the dial or flipping its switch sends a route-0 command. A "true" reply writes the
 * dial's state to the master and per-route fields of the device JSON, the activity and
 * DeviceInfoCache; a "false" reply shows the message and resets the dial from the stored JSON.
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

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseLazyFragment;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.ThreeRouteState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.HomeRouteFragmentLayoutBinding;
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

import java.util.List;

public class HomeRouteFragment extends BaseLazyFragment implements CirqueProgressControlView.OnCirqueProgressChangeListener {

    private HomeRouteFragmentLayoutBinding binding;
    private HomeFragmentRequestViewModel homeFragmentRequestViewModel;
    private LifecycleProvider lifecycleProvider;
    private DeviceEntity deviceEntity;
    private List<String> listName;
    /**
     * Set by onChangeState and cleared after each non-null reply; it tells updateDeviceInfo
     * whether the reply answers a switch flip or a level change.
     */
    private boolean changeSwitch;
    // A device with no stored attributes reads as every route off at level 0.
    private ThreeRouteBean threeRouteBean = new ThreeRouteBean("OFF", 0, "OFF", 0, "OFF", 0, "OFF", 0);

    public HomeRouteFragment(DeviceEntity deviceEntity, List<String> listName) {
        this.deviceEntity = deviceEntity;
        this.listName = listName;
    }

    /**
     * The system rebuilds the page with this when it recreates the activity; loadData then takes
     * the device and the route names from the activity.
     */
    public HomeRouteFragment() {
    }


    @Override
    public View initRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_route_fragment_layout, container, false);
        homeFragmentRequestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        binding.cirView.setOnTextFinishListener(this);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        //绑定点击代理
        binding.setVariable(BR.click, new ClickProxy());
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        // With the activity's device and names: a rebuilt page has no others.
        refreshData();
        // The activity's list replaces the one given to the constructor.
        listName = ((ThreeRouteActivity) requireActivity()).getListName();

        // A non-empty list must hold at least three names, since indexes 0 to 2 are read.
        if (listName != null && listName.size() > 0) {
            binding.tvLamp1.setText(listName.get(0));
            binding.tvLamp2.setText(listName.get(1));
            binding.tvLamp3.setText(listName.get(2));
        }

        homeFragmentRequestViewModel.getDeviceCmdResponseData().observe(this, responseEntity -> {
            if (responseEntity == null) {
                return;
            }
            String code = responseEntity.getCode();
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

            // A null reply returns above before reaching this line, so in that case the flag stays
            // as it was.
            changeSwitch = false;
        });
    }

    /**
     * 请求成功之后更新设备缓存信息
     */
    private void updateDeviceInfo() {
        int currentProgress = binding.cirView.getCurrentProgress();
        boolean currentState = binding.cirView.getCurrentState();
        //开关
        ThreeRouteState stateTemp = ThreeRouteState.OFF;
        if (currentState) {
            stateTemp = ThreeRouteState.ON;
            // Example: releasing the dial at 40 while on sets LE1 to LE3 and LEV to 40 and every
            // switch to ON. Flipping on at 70 keeps each route's own level, and only LEV becomes
            // 70.
            if (!changeSwitch) {
                //值
                threeRouteBean.setLE2(currentProgress);
                threeRouteBean.setLE1(currentProgress);
                threeRouteBean.setLE3(currentProgress);
            }
        }
        // Whether the dial is off or on, SWI and all three route switches take the dial's state,
        // and LEV takes the dial's level.
        threeRouteBean.setSWI(stateTemp.getCode());

        threeRouteBean.setLEV(currentProgress);
        threeRouteBean.setSW1(stateTemp.getCode());
        threeRouteBean.setSW2(stateTemp.getCode());
        threeRouteBean.setSW3(stateTemp.getCode());

        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(threeRouteBean));
        ((ThreeRouteActivity) getActivity()).refreshData(deviceEntity);
        //更新缓存
        DeviceInfoCache.updateCache(deviceEntity);
    }

    private void initStates() {
        if (deviceEntity != null) {
            String attributes = deviceEntity.getAttributes();
            if (!TextUtils.isEmpty(attributes)) {
                // Empty or missing attributes keep the bean from the previous call or the all-off
                // default; Gson gives null for the JSON literal null, which the check below skips.
                threeRouteBean = GsonFactory.getInstance().fromJson(attributes, ThreeRouteBean.class);
            }
        }

        if (threeRouteBean != null) {
            String swi = threeRouteBean.getSWI();
            // Any SWI other than SwitchState.ON's code, null included, shows the dial as off.
            if (SwitchState.ON.getCode().equals(swi)) {
                binding.cirView.setState(true);
            } else {
                binding.cirView.setState(false);
            }
            binding.cirView.setProgress(CheckUtils.checkNum(String.valueOf(threeRouteBean.getLEV()), 0));
        }
    }

    @Override
    public void refreshData() {
        Log.i("routeData", "refresh");

        // With no activity, as after detaching, the device from before is kept and the dial is
        // redrawn from it.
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
     * Dragging sends nothing; only the release does.
     */
    @Override
    public void onChange(int min, int max, int progress) {

    }

    @Override
    public void onChangeEnd(int min, int max, int progress) {
        //请求网络数据
        String cmd = ThreeRouteCmdFactory.controlLev(progress, 0);

        if (deviceEntity == null) {
            return;
        }
        homeFragmentRequestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    @Override
    public void onChangeState(boolean state) {
        //请求网络数据
        String cmd;

        if (state) {
            // controlSwi takes no route index here, unlike on the single-route pages.
            cmd = ThreeRouteCmdFactory.controlSwi(ThreeRouteState.ON);
        } else {
            cmd = ThreeRouteCmdFactory.controlSwi(ThreeRouteState.OFF);
        }
        // Set before the null check, so it is true even when no command goes out.
        changeSwitch = true;
        if (deviceEntity == null) {
            return;
        }
        homeFragmentRequestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);

    }

    /**
     * Each lamp opens a route's page by passing its number, 1 to 3, to the activity's changePage.
     */
    public class ClickProxy {

        public void lamp1() {
            ((ThreeRouteActivity) requireActivity()).changePage(1);
        }

        public void lamp2() {
            ((ThreeRouteActivity) requireActivity()).changePage(2);
        }

        public void lamp3() {
            ((ThreeRouteActivity) requireActivity()).changePage(3);
        }

    }
}
