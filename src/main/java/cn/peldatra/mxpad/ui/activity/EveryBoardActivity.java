/*
 * Shows one multi-key switch board, the device in deviceEntity, as up to four keys with names and
 * on/off labels, and sends a toggle command when a key is tapped. keyCount drives redrawing: each
 * value of 0 or more hides unused key panels and reads the device's stored attributes back into
 * the labels. A tap flips its label at once and sends the command. On a "true" reply the four
 * labels are packed into a bit string, written to the device attributes and cache, and keyCount is
 * set again; on "false" keyCount is reset so the labels are redrawn from the unchanged attributes.
 * Keys 1 to 4 are the top-left, top-right, bottom-left and bottom-right panels.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityEveryBoardBinding;
import cn.peldatra.mxpad.entity.ChildrenDeviceEntity;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.entity.ResponseEntity;
import cn.peldatra.mxpad.factory.EveryBoardCmdFactory;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factory.SwitchBoardCmdFactory;
import cn.peldatra.mxpad.factoryBean.EveryBoardBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.EveryBoardViewModel;
import cn.peldatra.mxpad.utils.IntegerUtils;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

public class EveryBoardActivity extends BaseActivity {
    /**
     * Sends the toggle commands and publishes their replies, which loadData observes.
     */
    private HomeFragmentRequestViewModel requestViewModel;
    private LifecycleProvider lifecycleProvider;

    /**
     * Holds keyCount, whose values of 0 or more redraw the keys, plus the device info and title
     * the layout shows.
     */
    private EveryBoardViewModel viewModel;
    private ActivityEveryBoardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_every_board);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        loadAnimation(requestViewModel);
        viewModel = new ViewModelProvider(this).get(EveryBoardViewModel.class);
        // The title menu stays hidden, and menu() here only calls the base handler.
        titleViewModel.showMenu.set(false);
        // With no device, only the generic title is set and loadData sets no keyCount, so nothing
        // is drawn from device data.
        if (deviceEntity == null) {
            titleViewModel.title.set(getString(R.string.every_board));
        } else {
            viewModel.deviceInfo.setValue(deviceEntity);
            titleViewModel.title.set(deviceEntity.getName());
        }
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        viewModel.titleView.setValue(titleViewModel);
        binding.setVariable(BR.click, new ClickProxy());
        binding.setVm(viewModel);
        loadData();
        // Fires on every keyCount set, even a repeated value, and skips negative counts. initData
        // reads deviceEntity, so keyCount must only be set while a device is present, as loadData
        // and the reply handler do.
        viewModel.keyCount.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer < 0) {
                    return;
                }
                showViewCount(integer);
                initData(deviceEntity);
            }
        });
    }

    private void loadData() {
        // The key count comes from the device type. A value set before the observer is registered
        // still reaches it, because LiveData hands its latest value to an observer once the
        // activity becomes active.
        if (deviceEntity != null) {
            viewModel.keyCount.setValue(SwitchBoardCmdFactory.getEveryCount(deviceEntity.getType()));
            initBackGround(SwitchBoardCmdFactory.getEveryCount(deviceEntity.getType()));
        }
        // Replies to ClickProxy's commands. On "false" the reply's message is shown and keyCount
        // is set again, so initData redraws from the unchanged attributes and undoes the label
        // flipped at tap time. On "true" the flipped labels are saved as the new state.
        requestViewModel.getDeviceCmdResponseData().observe(this, new Observer<ResponseEntity>() {
            @Override
            public void onChanged(ResponseEntity responseEntity) {
                if (responseEntity == null) {
                    return;
                }

                String code = responseEntity.getCode();
                if ("false".equals(code)) {
                    ToastUtils.showShort(responseEntity.getMsg());
                    viewModel.keyCount.setValue(SwitchBoardCmdFactory.getEveryCount(deviceEntity.getType()));
                } else if ("true".equals(code)) {
                    updateDeviceInfo();
                } else {
                    ToastUtils.showShort(getString(R.string.unknown_error));
                }
            }
        });
    }

    /**
     * 初始化按键
     */
    private void initBackGround(int everyCount) {
        // One- and two-key boards keep the layout's own backgrounds; larger boards give the top
        // pair one selector and the bottom pair another.
        if (everyCount <= 2) {
            return;
        }
        binding.rlRelayTopLeftLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector2));
        binding.rlRelayTopRightLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector2));
        binding.rlRelayBottomLeftLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector3));
        binding.rlRelayBottomRightLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector3));
    }

    /**
     * 更新设备信息
     */
    private void updateDeviceInfo() {
        // Runs after a successful command, when the tapped key's label already shows its new
        // state, so reading all four labels gives the board's state. Each key adds one character
        // on the left, making key 4 leftmost and key 1 rightmost: keys 1 and 3 on give "0101".
        // That string becomes the hex value stored in the attributes and cache, and keyCount is
        // then set to redraw from it.
        String topLeft = "0";
        String topRight = "0";
        String bottomLeft = "0";
        String bottomRight = "0";
        String binCode;
        if (SwitchState.ON.getCode().equals(binding.tvRelaySwitch1.getText().toString().trim())) { // 一路按钮状态
            topLeft = "1";
        }
        binCode = topLeft;
        if (SwitchState.ON.getCode().equals(binding.tvRelaySwitch3.getText().toString().trim())) { // 二路按钮状态
            topRight = "1";
        }
        binCode = topRight + binCode;

        if (SwitchState.ON.getCode().equals(binding.tvRelaySwitch4.getText().toString().trim())) { // 三路按钮状态
            bottomLeft = "1";
        }
        binCode = bottomLeft + binCode;
        if (SwitchState.ON.getCode().equals(binding.tvRelaySwitch6.getText().toString().trim())) { // 四路按钮状态
            bottomRight = "1";
        }
        binCode = bottomRight + binCode;
        String hex = IntegerUtils.getHex(binCode);
        Log.e("switchBoard", hex + "  revertResult");
        EveryBoardBean everyBoardBean = new EveryBoardBean(hex);
        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(everyBoardBean));
        DeviceInfoCache.updateCache(deviceEntity);
        viewModel.keyCount.setValue(SwitchBoardCmdFactory.getEveryCount(deviceEntity.getType()));
    }

    /**
     * 初始化数据
     *
     * @param deviceEntity 设备信息
     */
    private void initData(DeviceEntity deviceEntity) {
        // 解析开关状态属性集
        String attributesStr = deviceEntity.getAttributes();
        // The four substrings below read indexes 0 to 3, so getEveryBinary must return at least
        // four characters. The order mirrors updateDeviceInfo: index 3 is key 1, index 2 is key 2,
        // index 1 is key 3 and index 0 is key 4, so "0101" shows keys 1 and 3 on.
        EveryBoardBean everyBoardBean = GsonFactory.getInstance().fromJson(attributesStr, EveryBoardBean.class);
        String defaultResult = IntegerUtils.getEveryBinary(everyBoardBean.getSWI());
        // 查询一路按钮数据
        String oneKey = queryList(deviceEntity.getChildren(), 1);
        // A child with this key number supplies the name; an empty or null result falls back to
        // the default key label.
        if (!TextUtils.isEmpty(oneKey)) {
            binding.tvRelayDeviceName1.setText(oneKey);
        } else {
            binding.tvRelayDeviceName1.setText(getString(R.string.one_key));
        }
        // 一路按钮状态
        if ("1".equals(defaultResult.substring(3, 4))) {
            binding.tvRelaySwitch1.setText(getString(R.string.on_str));
            // The enabled flag follows the on state. ClickProxy and updateDeviceInfo later compare
            // the label text with SwitchState.ON's code.
            binding.tvRelaySwitch1.setEnabled(true);
        } else {
            binding.tvRelaySwitch1.setText(getString(R.string.off_str));
            binding.tvRelaySwitch1.setEnabled(false);
        }
        // 查询二路按钮数据
        String twoKey = queryList(deviceEntity.getChildren(), 2);
        if (!TextUtils.isEmpty(twoKey)) {
            binding.tvRelayDeviceName3.setText(twoKey);
        } else {
            binding.tvRelayDeviceName3.setText(getString(R.string.two_key));
        }
        // 二路按钮状态
        if ("1".equals(defaultResult.substring(2, 3))) {
            binding.tvRelaySwitch3.setText(getString(R.string.on_str));
            binding.tvRelaySwitch3.setEnabled(true);
        } else {
            binding.tvRelaySwitch3.setText(getString(R.string.off_str));
            binding.tvRelaySwitch3.setEnabled(false);
        }
        // 查询三路按钮数据
        String threeKey = queryList(deviceEntity.getChildren(), 3);
        if (!TextUtils.isEmpty(threeKey)) {
            binding.tvRelayDeviceName4.setText(threeKey);
        } else {
            binding.tvRelayDeviceName4.setText(getString(R.string.three_key));
        }
        // 三路按钮状态
        if ("1".equals(defaultResult.substring(1, 2))) {
            binding.tvRelaySwitch4.setText(getString(R.string.on_str));
            binding.tvRelaySwitch4.setEnabled(true);
        } else {
            binding.tvRelaySwitch4.setText(getString(R.string.off_str));
            binding.tvRelaySwitch4.setEnabled(false);
        }
        // 查询四路按钮数据
        String fourKey = queryList(deviceEntity.getChildren(), 4);
        if (!TextUtils.isEmpty(fourKey)) {
            binding.tvRelayDeviceName6.setText(fourKey);
        } else {
            binding.tvRelayDeviceName6.setText(getString(R.string.four_key));
        }
        // 四路按钮状态
        if ("1".equals(defaultResult.substring(0, 1))) {
            binding.tvRelaySwitch6.setText(getString(R.string.on_str));
            binding.tvRelaySwitch6.setEnabled(true);
        } else {
            binding.tvRelaySwitch6.setText(getString(R.string.off_str));
            binding.tvRelaySwitch6.setEnabled(false);
        }
    }

    /**
     * 查询修改后的名称
     */
    private String queryList(List<ChildrenDeviceEntity> list, int num) {
        // Returns the name of the first child whose number equals num, so the earlier of two
        // duplicates wins. A null or empty list, or no match, gives "".
        if (list == null || list.size() == 0) {
            return "";
        }

        for (ChildrenDeviceEntity deviceEntity : list) {
            if (num == deviceEntity.getNum()) {
                return deviceEntity.getName();
            }
        }
        return "";
    }

    /**
     * 按键数量
     */
    private void showViewCount(int everyCount) {
        // Hides panels beyond the count: 1 leaves only top left, 2 the top row, and 3 all but
        // bottom right. 4 or any other value hides nothing, and no code in this class shows a
        // hidden panel again.
        switch (everyCount) {
            case 1:
                binding.llRelayBottomLayout.setVisibility(View.GONE);
                binding.rlRelayTopRightLayout.setVisibility(View.GONE);
                binding.rlRelayBottomLeftLayout.setVisibility(View.GONE);
                binding.rlRelayBottomRightLayout.setVisibility(View.GONE);
                break;
            case 2:
                binding.llRelayBottomLayout.setVisibility(View.GONE);
                binding.rlRelayBottomLeftLayout.setVisibility(View.GONE);
                binding.rlRelayBottomRightLayout.setVisibility(View.GONE);
                break;
            case 3:
                binding.rlRelayBottomRightLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public void menu() {
        super.menu();
    }

    /**
     * Bound as the layout's click variable; each method toggles one key.
     */
    public class ClickProxy {


        public void topLeftRelay() {
            // The label is the only state read: if it matches SwitchState.ON's code the key is
            // switched off, otherwise on. The label changes before the reply, which either keeps
            // it or redraws from the stored attributes.
            String oneText = binding.tvRelaySwitch1.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(oneText)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvRelaySwitch1.setText(switchState.getCode());
            // controlSwi builds the command for key 1 and its new state, and cmdDevice sends it
            // with the device id; the reply comes back through the observer set in loadData.
            String cmd = EveryBoardCmdFactory.controlSwi(switchState, 1);
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        /**
         * Works as topLeftRelay does, for key 2 and tvRelaySwitch3.
         */
        public void topRightRelay() {
            String twoText = binding.tvRelaySwitch3.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(twoText)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvRelaySwitch3.setText(switchState.getCode());
            String cmd = EveryBoardCmdFactory.controlSwi(switchState, 2);
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        /**
         * Works as topLeftRelay does, for key 3 and tvRelaySwitch4.
         */
        public void bottomLeftRelay() {
            String threeText = binding.tvRelaySwitch4.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(threeText)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvRelaySwitch4.setText(switchState.getCode());
            String cmd = EveryBoardCmdFactory.controlSwi(switchState, 3);
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        /**
         * Works as topLeftRelay does, for key 4 and tvRelaySwitch6.
         */
        public void bottomRightRelay() {
            String fourText = binding.tvRelaySwitch6.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(fourText)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvRelaySwitch6.setText(switchState.getCode());
            String cmd = EveryBoardCmdFactory.controlSwi(switchState, 4);
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }
    }
}
