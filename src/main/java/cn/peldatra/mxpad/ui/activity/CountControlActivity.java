/*
 * Shows and toggles one counting device whose state is kept as a JSON string in the device
 * entity's attributes. loadData parses that JSON into a CountControlBean in the view model, and
 * initState paints the switch, the total and two readings cut from the KEY field. The slide switch
 * sends an on or off command. A "true" reply rebuilds the bean from what the screen shows and
 * writes it back to the entity and DeviceInfoCache. A "false" reply repaints the screen from the
 * last stored bean. initState and updateDeviceInfo share key, so the stored KEY survives each
 * rebuild.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityCountControlBinding;
import cn.peldatra.mxpad.factory.CountControlCmdFactory;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factoryBean.CountControlBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.CountControlViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

public class CountControlActivity extends BaseActivity {

    private ActivityCountControlBinding binding;
    private CountControlViewModel viewModel;
    private HomeFragmentRequestViewModel requestViewModel;

    private LifecycleProvider lifecycleProvider;

    /**
     * KEY from the last painted bean; updateDeviceInfo reuses it unchanged because the screen only
     * shows it split in two.
     */
    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(CountControlActivity.this, R.layout.activity_count_control);

        viewModel = new ViewModelProvider(this).get(CountControlViewModel.class);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);

        loadAnimation(requestViewModel);

        // When deviceEntity is null the title falls back to a fixed string and the slide switch
        // can send nothing.
        if (deviceEntity != null) {
            viewModel.deviceInfo.setValue(deviceEntity);
            titleViewModel.title.set(CheckUtils.checkNull(deviceEntity.getName()));
        } else {
            titleViewModel.title.set(getString(R.string.count_control));
        }
        titleViewModel.showMenu.set(false);
        viewModel.titleView.setValue(titleViewModel);
        binding.setVm(viewModel);

        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

        // loadData must run after setContentView, since initState writes straight into binding
        // views.
        loadData();

        loadObserver();

        binding.nightSlide.setOnSlideListener((slideSwitch, isOpen) -> {
            // The switch already shows the new position here; if the device rejects it, the
            // "false" branch in loadObserver puts it back through initState.
            String cmd = CountControlCmdFactory.controlSwi(isOpen ? SwitchState.ON : SwitchState.OFF);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        });

    }

    private void loadObserver() {
        requestViewModel.getDeviceCmdResponseData().observe(CountControlActivity.this, commonResult -> {
            if (commonResult == null) {
                return;
            }
            String s = commonResult.getCode();

            if ("false".equals(s)) {
                ToastUtils.showShort(commonResult.getMsg());
                // Undoes the slider change by repainting from the bean that was last confirmed.
                initState();
            } else if ("true".equals(s)) {
                // The only path that saves state: the screen as it now stands becomes the stored
                // attributes.
                updateDeviceInfo();
            } else {
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });
    }


    private void loadData() {
        if (deviceEntity != null) {
            String attributesStr = deviceEntity.getAttributes();
            // Empty or missing attributes leave controlBean unset, and initState then changes
            // nothing on screen.
            if (!TextUtils.isEmpty(attributesStr)) {
                CountControlBean countControlBean = GsonFactory.getInstance().fromJson(attributesStr, CountControlBean.class);
                viewModel.controlBean.setValue(countControlBean);
            }
        }
        initState();
    }

    private void initState() {
        CountControlBean controlBean = viewModel.controlBean.getValue();
        if (controlBean != null) {
            String state = controlBean.getSWI();

            if (SwitchState.ON.getCode().equals(state)) {
                binding.nightSlide.setOnlyState(true);
            } else {
                binding.nightSlide.setOnlyState(false);
            }

//网关和安培
            binding.tvTotal.setText(CheckUtils.checkNull(controlBean.getTEC()).equals("") ? "0" : CheckUtils.checkNull(controlBean.getTEC()));

            key = controlBean.getKEY();
            // Only a KEY longer than five characters is split: the last five go to tvGate, the
            // rest to tvAnPei, so "1200220" shows 22.0 and 12. A null KEY, or one of five or fewer
            // characters, shows 0 in both.
            if (key != null && key.length() > 5) {
                String gate = key.substring(key.length() - 5);

                // Leading zeros go, but the units digit stays: 00220 reads 22.0, 00000 reads 0.0.
                gate = gate.replaceAll("^0+(?=\\d\\d)", "");
                StringBuilder sb = new StringBuilder(gate);
                // The decimal point goes before the last digit, so "220" becomes "22.0".
                sb.insert(gate.length() - 1, ".");
                gate = sb.toString();
                binding.tvGate.setText(gate);

                String ap = key.substring(0, key.length() - 5);
                binding.tvAnPei.setText(ap);
            } else {
                binding.tvGate.setText(0 + "");
                binding.tvAnPei.setText(0 + "");
            }


        }

    }


    private void updateDeviceInfo() {

        // The bean is rebuilt from the screen, not from the reply, so the switch position and
        // total text on screen become the stored state.
        SwitchState swi = binding.nightSlide.isOpen() ? SwitchState.ON : SwitchState.OFF;
        CountControlBean controlBean = new CountControlBean(swi.getCode(), binding.tvTotal.getText().toString().trim(),
                key);
        viewModel.controlBean.setValue(controlBean);
        // deviceEntity is dereferenced without a check; the slide listener sends a command only
        // when it is non-null.
        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(controlBean));
        DeviceInfoCache.updateCache(deviceEntity);
    }

}
