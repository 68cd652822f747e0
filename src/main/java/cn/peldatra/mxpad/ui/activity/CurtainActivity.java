/*
 * Drives a curtain with open, close and stop buttons and keeps the device's stored curtain state
 * in step with the screen. Each button first shows its state code and selects its own icon, then
 * sends the matching command when a device is present. loadData registers the reply observer,
 * parses the entity's attributes JSON into a CurtainBean and calls initState to paint the saved
 * state. A "true" reply saves the shown state back into the entity and DeviceInfoCache through
 * updateDeviceInfo. A "false" reply shows the message and repaints from the last saved bean,
 * undoing the button's change.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.CurtainState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityCurtainBinding;
import cn.peldatra.mxpad.factory.CurtainCmdFactory;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factoryBean.CurtainBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.CurtainViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

public class CurtainActivity extends BaseActivity {

    private ActivityCurtainBinding binding;
    private CurtainViewModel viewModel;
    private HomeFragmentRequestViewModel requestViewModel;


    private LifecycleProvider lifecycleProvider;

    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(CurtainActivity.this, R.layout.activity_curtain);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        loadAnimation(requestViewModel);

        viewModel = new ViewModelProvider(this).get(CurtainViewModel.class);

        titleViewModel.showMenu.set(false);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

        // Without a device the screen still works and the buttons update the display, but no
        // command is sent.
        if (deviceEntity != null) {
            viewModel.deviceInfo.setValue(deviceEntity);
            titleViewModel.title.set(CheckUtils.checkNull(deviceEntity.getName()));
        } else {
            titleViewModel.title.set(getString(R.string.curtain));
        }
        viewModel.titleView.setValue(titleViewModel);
        binding.setVm(viewModel);
        binding.setVariable(BR.click, new ClickProxy());
        loadData();

    }


    public class ClickProxy {
        public void open() {
            // The display and selected icon change before the request, so the screen shows the new
            // state until a "false" reply repaints it.
            String cmd = CurtainCmdFactory.controlSwi(CurtainState.OPEN);
            viewModel.tvPercent.setValue(CurtainState.OPEN.getCode());
            binding.ivOpen.setSelected(true);
            binding.ivClose.setSelected(false);
            binding.ivPause.setSelected(false);
            // With no device the button only changes the display.
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void close() {
            String cmd = CurtainCmdFactory.controlSwi(CurtainState.CLOSE);
            viewModel.tvPercent.setValue(CurtainState.CLOSE.getCode());
            binding.ivOpen.setSelected(false);
            binding.ivClose.setSelected(true);
            binding.ivPause.setSelected(false);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void pauseOrStart() {
            // Always sends STOP and selects the pause icon; there is no branch that starts
            // movement.
            String cmd = CurtainCmdFactory.controlSwi(CurtainState.STOP);
            viewModel.tvPercent.setValue(CurtainState.STOP.getCode());
            binding.ivOpen.setSelected(false);
            binding.ivClose.setSelected(false);
            binding.ivPause.setSelected(true);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }
    }

    private void loadData() {

        // The observer is registered before initState, so a reply can only arrive once the saved
        // state has been painted.
        requestViewModel.getDeviceCmdResponseData().observe(CurtainActivity.this, commonResult -> {
            if (commonResult == null) {
                return;
            }
            String s = commonResult.getCode();

            if ("false".equals(s)) {
                ToastUtils.showShort(commonResult.getMsg());
                initState();
            } else if ("true".equals(s)) {
                updateDeviceInfo();
            } else {
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });

        if (deviceEntity != null) {
            String attributesStr = deviceEntity.getAttributes();
            // Missing or empty attributes leave curtainBean unset, so initState shows the closed
            // default.
            if (!TextUtils.isEmpty(attributesStr)) {
                CurtainBean curtainBean = GsonFactory.getInstance().fromJson(attributesStr, CurtainBean.class);
                viewModel.curtainBean.setValue(curtainBean);
            }
        }


        initState();
    }

    private void initState() {
        CurtainBean curtainBean = viewModel.curtainBean.getValue();
        if (curtainBean != null) {
            String state = curtainBean.getWIN();
            // The raw WIN code goes to the display unchanged; setBackground only decides which
            // icon is selected.
            viewModel.tvPercent.setValue(state);
            setBackground(state);
        } else {
            // With no saved bean the display shows "CLOSE" and the close icon is selected.
            viewModel.tvPercent.setValue("CLOSE");
            binding.ivOpen.setSelected(false);
            binding.ivClose.setSelected(true);
            binding.ivPause.setSelected(false);
        }
    }

    /**
     * Exactly one of the three icons ends up selected; a null or unknown state selects close, the
     * same as CLOSE.
     */
    private void setBackground(String state) {
        if (CurtainState.OPEN.getCode().equals(state)) {
            binding.ivOpen.setSelected(true);
            binding.ivClose.setSelected(false);
            binding.ivPause.setSelected(false);
        } else if (CurtainState.STOP.getCode().equals(state)) {
            binding.ivOpen.setSelected(false);
            binding.ivClose.setSelected(false);
            binding.ivPause.setSelected(true);
        } else if (CurtainState.CLOSE.getCode().equals(state)) {
            binding.ivOpen.setSelected(false);
            binding.ivClose.setSelected(true);
            binding.ivPause.setSelected(false);
        } else {
            binding.ivOpen.setSelected(false);
            binding.ivClose.setSelected(true);
            binding.ivPause.setSelected(false);
        }
    }

    /**
     * 远程命令回调后同步本地信息
     */
    private void updateDeviceInfo() {
        // The bean takes the view model's state code as its first field and the trimmed on-screen
        // text of tvPercent as its second.
        String s = binding.tvPercent.getText().toString().trim();
        String openLevel = viewModel.tvPercent.getValue();
        CurtainBean curtainBean = new CurtainBean(openLevel, s);
        viewModel.curtainBean.setValue(curtainBean);
        // deviceEntity is used without a null check; the buttons only send commands when it is
        // non-null.
        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(curtainBean));
        DeviceInfoCache.updateCache(deviceEntity);
    }

}
