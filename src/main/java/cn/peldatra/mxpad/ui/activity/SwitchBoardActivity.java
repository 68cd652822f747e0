/*
 * Shows and controls a multi-key wall switch panel of up to six key switches and up to four relay
 * switches, for the device entity inherited from the base activity. The key count derived from the
 * device type drives the screen: each value posted to keyCount hides the unused tiles, then
 * redraws labels and on/off texts from the device's stored JSON attributes. A tap in ClickProxy
 * flips that tile's text at once and sends a command. On success the response handler saves every
 * tile's text as the device's new attributes and cache entry. On failure it re-posts keyCount, so
 * the screen is redrawn from the unchanged attributes. Between redraws, the text views themselves
 * hold the current switch state.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.SwitchState;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivitySwitchBoardBinding;
import cn.peldatra.mxpad.entity.ChildrenDeviceEntity;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factory.GsonFactory;
import cn.peldatra.mxpad.factory.SwitchBoardCmdFactory;
import cn.peldatra.mxpad.factoryBean.SwitchBoardBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.SwitchBoardViewModel;
import cn.peldatra.mxpad.utils.CheckUtils;
import cn.peldatra.mxpad.utils.IntegerUtils;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/**
 * Relies on deviceEntity and titleViewModel inherited from BaseActivity; deviceEntity may be null,
 * in which case the title falls back to a generic label and no command is ever sent.
 */
public class SwitchBoardActivity extends BaseActivity {

    private ActivitySwitchBoardBinding binding;
    /**
     * Holds keyCount, a LiveData whose every post triggers a full redraw, and isKyFlag, which
     * selects the command family and enables relay saving and the menu.
     */
    private SwitchBoardViewModel viewModel;
    /**
     * Sends device commands and publishes their responses, which loadData observes.
     */
    private HomeFragmentRequestViewModel requestViewModel;
    /**
     * Passed to every cmdDevice call so each request can be tied to this activity's RxLifecycle
     * lifecycle.
     */
    private LifecycleProvider lifecycleProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any later step touches views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_board);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);

        loadAnimation(requestViewModel);

        viewModel = new ViewModelProvider(this).get(SwitchBoardViewModel.class);
        // Turned on first so that loadData can turn it back off for non-KY boards; reversing the
        // order would leave the menu shown for them.
        titleViewModel.showMenu.set(true);

        if (deviceEntity == null) {
            titleViewModel.title.set(getString(R.string.switch_board));
        } else {
            viewModel.deviceInfo.setValue(deviceEntity);
            titleViewModel.title.set(deviceEntity.getName());
        }
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        viewModel.titleView.setValue(titleViewModel);

        //布局中点击代理变量的 BR id
        binding.setVariable(BR.click, new ClickProxy());
        binding.setVm(viewModel);
        // Runs before the keyCount observer is registered; LiveData still hands the latest value
        // to the observer once the activity starts, so the first draw is not lost.
        loadData();

        //观察观察数据是否发生变化
        viewModel.keyCount.observe(this, integer -> {
            // 0 is the start value, left while no device is loaded; -1 an unknown type.
            if (integer <= 0) {
                return;
            }
            // Tiles are hidden before texts are filled; showViewCount only ever hides, so the
            // order only matters for what is briefly visible.
            showViewCount(integer);
            // keyCount is only given positive values from deviceEntity.getType(), so deviceEntity
            // is set whenever this runs.
            initData(deviceEntity, integer);
        });
    }

    //初始化数据
    private void loadData() {
        // Without a device nothing is posted, keyCount stays at its start value and the panel is
        // never filled; the response observer is still registered.
        if (deviceEntity != null) {
            viewModel.keyCount.setValue(SwitchBoardCmdFactory.getKeySwitch(deviceEntity.getType()));
            String typ = CheckUtils.checkNull(deviceEntity.getTyp());
            // Boards whose typ contains "KY" use controlKy key commands, have their relay states
            // saved on success and may use the menu; all others use controlSwi.
            viewModel.isKyFlag.set(typ.contains("KY"));
            if (!viewModel.isKyFlag.get()) {
                titleViewModel.showMenu.set(false);
            }
            // The key count is computed again here instead of read back from keyCount.
            initBackGround(SwitchBoardCmdFactory.getKeySwitch(deviceEntity.getType()));
        }
        // The response code is compared as a string, giving three outcomes: "false", "true" or
        // anything else, including a null code.
        requestViewModel.getDeviceCmdResponseData().observe(this, entity -> {
            if (entity == null) {
                return;
            }
            String code = entity.getCode();
            // Re-posting the same count still fires the observer, because LiveData.setValue always
            // dispatches; initData then redraws from the stored attributes, which undoes the text
            // that ClickProxy flipped before sending.
            if ("false".equals(code)) {
                ToastUtils.showShort(entity.getMsg());
                viewModel.keyCount.setValue(SwitchBoardCmdFactory.getKeySwitch(deviceEntity.getType()));
            } else if ("true".equals(code)) {
                // Success keeps the flipped text and writes it back as the device's new state.
                updateDeviceInfo();
            } else {
                // The flipped text is left as it is until the next redraw.
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });
    }

    private void initBackGround(int keyCount) {
        // Only boards with more than three keys get these selectors: selector2 for top-row key and
        // relay tiles, selector3 for bottom-row ones; smaller boards keep the layout's own
        // backgrounds.
        if (keyCount > 3) {
            binding.rlTopLeftLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector2));
            binding.rlTopCenterLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector2));
            binding.rlTopRightLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector2));
            binding.rlBottomLeftLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector3));
            binding.rlBottomCenterLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector3));
            binding.rlBottomRightLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector3));
            binding.rlRelayTopLeftLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector2));
            binding.rlRelayTopRightLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector2));
            binding.rlRelayBottomLeftLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector3));
            binding.rlRelayBottomRightLayout.setBackground(getResources().getDrawable(R.drawable.keyboard_enable_selector3));

        }
    }

    //更新设备信息
    private void updateDeviceInfo() {
        // The bit string from revertSwitch is converted by IntegerUtils.getHex into the SWI form
        // that initData later turns back into bits with IntegerUtils.getBinary.
        String s = revertSwitch();
        Log.e("switchBoard", s);
        String revertResult = IntegerUtils.getHex(s);
        Log.e("switchBoard", revertResult + "  revertResult");
        String relay = "";
        // Non-KY boards save an empty relay string, which initData treats as every relay on.
        if (viewModel.isKyFlag.get()) {
            // Relays are written left to right starting with tvRelaySwitch1, using '2' for on and
            // '0' for off; initData counts any character other than '0' as on. Example with four
            // relays (1 on, 3 off, 4 on, 6 off): "2" then "20", "202", "2020".
            String content = SwitchState.ON.getCode().equals(binding.tvRelaySwitch1.getText().toString().trim()) ? "2" : "0";
            content = SwitchState.ON.getCode().equals(binding.tvRelaySwitch3.getText().toString().trim()) ? content + "2" : content + "0";
            // A three-key board writes three characters, taking its third from tvRelaySwitchThree;
            // other counts write four, from tvRelaySwitch4 and tvRelaySwitch6.
            if (viewModel.keyCount.getValue() == 3) {
                content = SwitchState.ON.getCode().equals(binding.tvRelaySwitchThree.getText().toString().trim()) ? content + "2" : content + "0";
            } else {
                content = SwitchState.ON.getCode().equals(binding.tvRelaySwitch4.getText().toString().trim()) ? content + "2" : content + "0";
                content = SwitchState.ON.getCode().equals(binding.tvRelaySwitch6.getText().toString().trim()) ? content + "2" : content + "0";
            }
            relay = content;
        }

        Log.i("switchBoard", revertResult + "\n" + relay);
        SwitchBoardBean bean = new SwitchBoardBean(revertResult, relay);
        // The entity is changed in place, so the following cache update and the redraw both see
        // the new attributes.
        deviceEntity.setAttributes(GsonFactory.getInstance().toJson(bean));

        DeviceInfoCache.updateCache(deviceEntity);
        // Re-posting the count redraws from the attributes just written, which also brings each
        // tile's enabled flag back in line with its text.
        viewModel.keyCount.setValue(SwitchBoardCmdFactory.getKeySwitch(deviceEntity.getType()));
    }

    //开关
    private String revertSwitch() {
        // Key 1 becomes the rightmost character, and each later key is put in front, so position 5
        // from the left is key 1, matching how initData reads it.
        String newContent = SwitchState.ON.getCode().equals(binding.tvSwitch1.getText().toString().trim()) ? "1" : "0";
        newContent = SwitchState.ON.getCode().equals(binding.tvSwitch2.getText().toString().trim()) ? "1" + newContent : "0" + newContent;
        //四键
        if (viewModel.keyCount.getValue() == 4) {
            newContent = SwitchState.ON.getCode().equals(binding.tvSwitch4.getText().toString().trim()) ? "1" + newContent : "0" + newContent;
            newContent = SwitchState.ON.getCode().equals(binding.tvSwitch5.getText().toString().trim()) ? "1" + newContent : "0" + newContent;
            //其他键数
        } else {
            // Every count other than four yields six characters, even on boards with fewer keys,
            // where hidden tiles add whatever text they hold. Example: keys 1 and 6 on, the rest
            // off, gives "100001".
            newContent = SwitchState.ON.getCode().equals(binding.tvSwitch3.getText().toString().trim()) ? "1" + newContent : "0" + newContent;
            newContent = SwitchState.ON.getCode().equals(binding.tvSwitch4.getText().toString().trim()) ? "1" + newContent : "0" + newContent;
            newContent = SwitchState.ON.getCode().equals(binding.tvSwitch5.getText().toString().trim()) ? "1" + newContent : "0" + newContent;
            newContent = SwitchState.ON.getCode().equals(binding.tvSwitch6.getText().toString().trim()) ? "1" + newContent : "0" + newContent;
        }

        return newContent;
    }

    /**
     * 初始化数据
     */
    private void initData(DeviceEntity deviceEntity, final int keyCount) {
        String attributes = deviceEntity.getAttributes();
        // SWI holds the key bits and RLT the relay characters, in the forms written by
        // updateDeviceInfo.
        SwitchBoardBean switchBoardBean = GsonFactory.getInstance().fromJson(attributes, SwitchBoardBean.class);
        String swi = switchBoardBean.getSWI();
        // Read by position from the left: index 5 is key 1, index 4 key 2, and so on down to index
        // 0 for key 6, so the string must be at least six characters long. Example: "100001" turns
        // on keys 1 and 6 only.
        String swiResult = IntegerUtils.getBinary(swi);
        String rlt = switchBoardBean.getRLT();
        // Labels come from child entries with num 1 to 6 for keys and 11 to 14 for relays; when no
        // child matches, the built-in key label is used.
        String key1Name = queryList(deviceEntity.getChildren(), 1);
        if (!TextUtils.isEmpty(key1Name)) {
            binding.tvDeviceName1.setText(key1Name);
        } else {
            binding.tvDeviceName1.setText(getString(R.string.one_key));
        }

        String relay = queryList(deviceEntity.getChildren(), 11);
        if (!TextUtils.isEmpty(relay)) {
            binding.tvRelayDeviceName1.setText(relay);
        } else {
            binding.tvRelayDeviceName1.setText(getString(R.string.one_key));
        }

        // The enabled flag is set along with the text, so on tiles are enabled and off tiles
        // disabled until the next redraw.
        if ("1".equals(swiResult.substring(5, 6))) {
            binding.tvSwitch1.setText(getString(R.string.on_str));
            binding.tvSwitch1.setEnabled(true);
        } else {
            binding.tvSwitch1.setText(getString(R.string.off_str));
            binding.tvSwitch1.setEnabled(false);
        }

        String key2Name = queryList(deviceEntity.getChildren(), 2);
        if (!TextUtils.isEmpty(key2Name)) {
            binding.tvDeviceName2.setText(key2Name);
            binding.tvRelayDeviceName3.setText(key2Name);
        } else {
            binding.tvDeviceName2.setText(getString(R.string.two_key));
            binding.tvRelayDeviceName3.setText(getString(R.string.two_key));
        }

        // This write replaces the key-2 name set just above, so tvRelayDeviceName3 ends up showing
        // relay child 12 or the two-key default.
        relay = queryList(deviceEntity.getChildren(), 12);
        if (!TextUtils.isEmpty(relay)) {
            binding.tvRelayDeviceName3.setText(relay);
        } else {
            binding.tvRelayDeviceName3.setText(getString(R.string.two_key));
        }

        if ("1".equals(swiResult.substring(4, 5))) {
            binding.tvSwitch2.setText(getString(R.string.on_str));
            binding.tvSwitch2.setEnabled(true);
        } else {
            binding.tvSwitch2.setText(getString(R.string.off_str));
            binding.tvSwitch2.setEnabled(false);
        }

        // On a four-key board keys 3 and 4 sit on the bottom-left and bottom-center tiles
        // (tvSwitch4 and tvSwitch5) and read bits at index 3 and 2, matching the indexes sent by
        // bottomLeftClick and bottomCenterClick.
        if (keyCount == 4) {
            String key3Name = queryList(deviceEntity.getChildren(), 3);
            if (!TextUtils.isEmpty(key3Name)) {
                binding.tvDeviceName4.setText(key3Name);
            } else {
                binding.tvDeviceName4.setText(getString(R.string.three_key));
            }

            relay = queryList(deviceEntity.getChildren(), 13);
            if (!TextUtils.isEmpty(relay)) {
                binding.tvRelayDeviceName4.setText(relay);
            } else {
                binding.tvRelayDeviceName4.setText(getString(R.string.three_key));
            }

            if ("1".equals(swiResult.substring(3, 4))) {
                binding.tvSwitch4.setText(getString(R.string.on_str));
                binding.tvSwitch4.setEnabled(true);
            } else {
                binding.tvSwitch4.setText(getString(R.string.off_str));
                binding.tvSwitch4.setEnabled(false);
            }

            String key4Name = queryList(deviceEntity.getChildren(), 4);
            if (!TextUtils.isEmpty(key4Name)) {
                binding.tvDeviceName5.setText(key4Name);
            } else {
                binding.tvDeviceName5.setText(getString(R.string.four_key));
            }

            relay = queryList(deviceEntity.getChildren(), 14);
            if (!TextUtils.isEmpty(relay)) {
                binding.tvRelayDeviceName6.setText(relay);
            } else {
                binding.tvRelayDeviceName6.setText(getString(R.string.four_key));
            }

            if ("1".equals(swiResult.substring(2, 3))) {
                binding.tvSwitch5.setText(getString(R.string.on_str));
                binding.tvSwitch5.setEnabled(true);
            } else {
                binding.tvSwitch5.setText(getString(R.string.off_str));
                binding.tvSwitch5.setEnabled(false);
            }
        } else {
            // For every other count, keys 3, 4 and 5 sit on tvSwitch3, tvSwitch4 and tvSwitch5 and
            // read bits at index 3, 2 and 1.
            String key3Name = queryList(deviceEntity.getChildren(), 3);
            if (!TextUtils.isEmpty(key3Name)) {
                binding.tvDeviceName3.setText(key3Name);
            } else {
                binding.tvDeviceName3.setText(getString(R.string.three_key));
            }

            relay = queryList(deviceEntity.getChildren(), 13);
            if (!TextUtils.isEmpty(relay)) {
                // On a three-key board the third relay is shown on the separate Three tile, the
                // only third relay tile that showViewCount leaves visible for that count.
                if (keyCount == 3) {
                    binding.tvRelayDeviceNameThree.setText(relay);
                } else {
                    binding.tvRelayDeviceName4.setText(relay);
                }
            } else {
                if (keyCount == 3) {
                    binding.tvRelayDeviceNameThree.setText(getString(R.string.three_key));
                } else {
                    binding.tvRelayDeviceName4.setText(getString(R.string.three_key));
                }
            }

            if ("1".equals(swiResult.substring(3, 4))) {
                binding.tvSwitch3.setText(getString(R.string.on_str));
                binding.tvSwitch3.setEnabled(true);
            } else {
                binding.tvSwitch3.setText(getString(R.string.off_str));
                binding.tvSwitch3.setEnabled(false);
            }

            String key4Name = queryList(deviceEntity.getChildren(), 4);
            if (!TextUtils.isEmpty(key4Name)) {
                binding.tvDeviceName4.setText(key4Name);
            } else {
                binding.tvDeviceName4.setText(getString(R.string.four_key));
            }

            relay = queryList(deviceEntity.getChildren(), 14);
            if (!TextUtils.isEmpty(relay)) {
                binding.tvRelayDeviceName6.setText(relay);
            } else {
                binding.tvRelayDeviceName6.setText(getString(R.string.four_key));
            }

            if ("1".equals(swiResult.substring(2, 3))) {
                binding.tvSwitch4.setText(getString(R.string.on_str));
                binding.tvSwitch4.setEnabled(true);
            } else {
                binding.tvSwitch4.setText(getString(R.string.off_str));
                binding.tvSwitch4.setEnabled(false);
            }

            String key5Name = queryList(deviceEntity.getChildren(), 5);
            if (!TextUtils.isEmpty(key5Name)) {
                binding.tvDeviceName5.setText(key5Name);
            } else {
                binding.tvDeviceName5.setText(getString(R.string.five_key));
            }

            if ("1".equals(swiResult.substring(1, 2))) {
                binding.tvSwitch5.setText(getString(R.string.on_str));
                binding.tvSwitch5.setEnabled(true);
            } else {
                binding.tvSwitch5.setText(getString(R.string.off_str));
                binding.tvSwitch5.setEnabled(false);
            }
        }

        // Key 6 is filled for every count; showViewCount decides whether its tile is seen.
        String key6Name = queryList(deviceEntity.getChildren(), 6);
        if (!TextUtils.isEmpty(key6Name)) {
            binding.tvDeviceName6.setText(key6Name);
        } else {
            binding.tvDeviceName6.setText(getString(R.string.six_key));
        }

        if ("1".equals(swiResult.substring(0, 1))) {
            binding.tvSwitch6.setText(getString(R.string.on_str));
            binding.tvSwitch6.setEnabled(true);
        } else {
            binding.tvSwitch6.setText(getString(R.string.off_str));
            binding.tvSwitch6.setEnabled(false);
        }

        // An absent relay string shows every relay as on. The checks below read positions 0 to 3;
        // a three-key board stores three, and its missing fourth (a hidden relay) reads as on.
        if (TextUtils.isEmpty(rlt)) {
            rlt = "1111";
        }
        if (!TextUtils.isEmpty(rlt)) {
            // Relay positions map 0 to tvRelaySwitch1 and 1 to tvRelaySwitch3; only the character
            // '0' means off.
            if ("0".equals(rlt.substring(0, 1))) {
                binding.tvRelaySwitch1.setText(getString(R.string.off_str));
                binding.tvRelaySwitch1.setEnabled(false);
            } else {
                binding.tvRelaySwitch1.setText(getString(R.string.on_str));
                binding.tvRelaySwitch1.setEnabled(true);
            }

            if ("0".equals(rlt.substring(1, 2))) {
                binding.tvRelaySwitch3.setText(getString(R.string.off_str));
                binding.tvRelaySwitch3.setEnabled(false);
            } else {
                binding.tvRelaySwitch3.setText(getString(R.string.on_str));
                binding.tvRelaySwitch3.setEnabled(true);
            }

            // Position 2 goes to the Three tile on three-key boards and to tvRelaySwitch4
            // otherwise, the same split that updateDeviceInfo uses when writing.
            if ("0".equals(rlt.substring(2, 3))) {
                if (keyCount == 3) {
                    binding.tvRelaySwitchThree.setText(getString(R.string.off_str));
                    binding.tvRelaySwitchThree.setEnabled(false);
                } else {
                    binding.tvRelaySwitch4.setText(getString(R.string.off_str));
                    binding.tvRelaySwitch4.setEnabled(false);
                }
            } else {
                if (keyCount == 3) {
                    binding.tvRelaySwitchThree.setText(getString(R.string.on_str));
                    binding.tvRelaySwitchThree.setEnabled(true);
                } else {
                    binding.tvRelaySwitch4.setText(getString(R.string.on_str));
                    binding.tvRelaySwitch4.setEnabled(true);
                }
            }

            // startsWith with an offset returns false rather than throwing when rlt has only three
            // characters.
            if (rlt.startsWith("0", 3)) {
                binding.tvRelaySwitch6.setText(getString(R.string.off_str));
                binding.tvRelaySwitch6.setEnabled(false);
            } else {
                binding.tvRelaySwitch6.setText(getString(R.string.on_str));
                binding.tvRelaySwitch6.setEnabled(true);
            }
        }

    }

    private String queryList(List<ChildrenDeviceEntity> list, int num) {
        // Returns the name of the first child whose num matches; a null or empty list, or no
        // match, gives "", which callers replace with a default label.
        if (list == null || list.size() == 0) {
            return "";
        }

        for (ChildrenDeviceEntity entity : list) {
            if (num == entity.getNum()) {
                return entity.getName();
            }
        }
        return "";
    }

    /**
     * 按键显示的数量
     */
    private void showViewCount(int count) {
        // Only ever sets tiles to GONE and never back to VISIBLE; a count outside 1 to 6 hides
        // nothing. Repeated calls are harmless because every post here uses the same device type.
        switch (count) {
            // One key: only the top-left key tile and top-left relay tile stay.
            case 1:
                binding.rlTopCenterLayout.setVisibility(View.GONE);
                binding.rlTopRightLayout.setVisibility(View.GONE);
                binding.rlBottomLeftLayout.setVisibility(View.GONE);
                binding.rlBottomCenterLayout.setVisibility(View.GONE);
                binding.rlBottomRightLayout.setVisibility(View.GONE);
                binding.llBottomLayout.setVisibility(View.GONE);

                binding.rlRelayThreeLayout.setVisibility(View.GONE);
                binding.rlRelayTopRightLayout.setVisibility(View.GONE);
                binding.rlRelayBottomLeftLayout.setVisibility(View.GONE);
                binding.rlRelayBottomRightLayout.setVisibility(View.GONE);
                binding.llRelayBottomLayout.setVisibility(View.GONE);
                break;
            // Two keys: top-left and top-center keys stay, with the top-left and top-right relays.
            case 2:
                binding.rlTopRightLayout.setVisibility(View.GONE);
                binding.rlBottomLeftLayout.setVisibility(View.GONE);
                binding.rlBottomCenterLayout.setVisibility(View.GONE);
                binding.rlBottomRightLayout.setVisibility(View.GONE);
                binding.llBottomLayout.setVisibility(View.GONE);

                binding.rlRelayThreeLayout.setVisibility(View.GONE);
                binding.rlRelayBottomLeftLayout.setVisibility(View.GONE);
                binding.rlRelayBottomRightLayout.setVisibility(View.GONE);
                binding.llRelayBottomLayout.setVisibility(View.GONE);
                break;
            // Three keys: the whole top row stays, with the top two relays and the Three relay
            // tile.
            case 3:
                binding.rlBottomLeftLayout.setVisibility(View.GONE);
                binding.rlBottomCenterLayout.setVisibility(View.GONE);
                binding.rlBottomRightLayout.setVisibility(View.GONE);
                binding.llBottomLayout.setVisibility(View.GONE);

                binding.rlRelayBottomLeftLayout.setVisibility(View.GONE);
                binding.rlRelayBottomRightLayout.setVisibility(View.GONE);
                binding.llRelayBottomLayout.setVisibility(View.GONE);
                break;
            // Four keys form a two-by-two grid (top left, top center, bottom left, bottom center);
            // four relays stay and the Three tile goes.
            case 4:
                binding.rlTopRightLayout.setVisibility(View.GONE);
                binding.rlBottomRightLayout.setVisibility(View.GONE);

                binding.rlRelayThreeLayout.setVisibility(View.GONE);
                break;
            // Five keys: only the bottom-right key tile is hidden.
            case 5:
                binding.rlBottomRightLayout.setVisibility(View.GONE);

                binding.rlRelayThreeLayout.setVisibility(View.GONE);
                break;
            // Six keys: every key tile and four relay tiles stay.
            case 6:
                binding.rlRelayThreeLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Bound to the layout as BR.click. Each handler reads its tile's text, writes the opposite
     * state to it at once, then builds a command and sends it only when a device is loaded, so
     * without a device the text still flips. The response observer in loadData either keeps the
     * new text or redraws it away.
     */
    public class ClickProxy {

        public void topLeftClick() {
            String tvStatus = binding.tvSwitch1.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(tvStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvSwitch1.setText(switchState.getCode());

            // Key handlers send controlKy for KY boards and controlSwi otherwise, with the key
            // number as index.
            String cmd = viewModel.isKyFlag.get() ? SwitchBoardCmdFactory.controlKy(switchState, 1) : SwitchBoardCmdFactory.controlSwi(switchState, 1);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void topCenterClick() {
            String tvStatus = binding.tvSwitch2.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(tvStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvSwitch2.setText(switchState.getCode());
            String cmd = viewModel.isKyFlag.get() ? SwitchBoardCmdFactory.controlKy(switchState, 2) : SwitchBoardCmdFactory.controlSwi(switchState, 2);

            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void topRightClick() {
            String tvStatus = binding.tvSwitch3.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(tvStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvSwitch3.setText(switchState.getCode());
            String cmd = viewModel.isKyFlag.get() ? SwitchBoardCmdFactory.controlKy(switchState, 3) : SwitchBoardCmdFactory.controlSwi(switchState, 3);

            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void bottomLeftClick() {
            String tvStatus = binding.tvSwitch4.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(tvStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvSwitch4.setText(switchState.getCode());
            // On a four-key board the bottom-left tile is key 3; for other counts it is key 4.
            String cmd = viewModel.isKyFlag.get() ? viewModel.keyCount.getValue() == 4 ? SwitchBoardCmdFactory.controlKy(switchState, 3) :
                    SwitchBoardCmdFactory.controlKy(switchState, 4) :
                    viewModel.keyCount.getValue() == 4 ? SwitchBoardCmdFactory.controlSwi(switchState, 3) : SwitchBoardCmdFactory.controlSwi(switchState, 4);

            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void bottomCenterClick() {
            String tvStatus = binding.tvSwitch5.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(tvStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvSwitch5.setText(switchState.getCode());
            // The bottom-center tile is key 4 on a four-key board and key 5 otherwise.
            String cmd = viewModel.isKyFlag.get() ? viewModel.keyCount.getValue() == 4 ? SwitchBoardCmdFactory.controlKy(switchState, 4) : SwitchBoardCmdFactory.controlKy(switchState, 5) :
                    viewModel.keyCount.getValue() == 4 ? SwitchBoardCmdFactory.controlSwi(switchState, 4) : SwitchBoardCmdFactory.controlSwi(switchState, 5);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void bottomRightClick() {
            String tvStatus = binding.tvSwitch6.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(tvStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvSwitch6.setText(switchState.getCode());
            String cmd = viewModel.isKyFlag.get() ? SwitchBoardCmdFactory.controlKy(switchState, 6) : SwitchBoardCmdFactory.controlSwi(switchState, 6);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void topLeftRelay() {
            String switchStatus = binding.tvRelaySwitch1.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(switchStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvRelaySwitch1.setText(switchState.getCode());
            // Relay handlers send controlRl for every board type, with relay indexes 1 to 4.
            String cmd = SwitchBoardCmdFactory.controlRl(switchState, 1);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void topRightRelay() {
            String switchStatus = binding.tvRelaySwitch3.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(switchStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvRelaySwitch3.setText(switchState.getCode());
            String cmd = SwitchBoardCmdFactory.controlRl(switchState, 2);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void topThreeRelay() {
            String switchStatus = binding.tvRelaySwitchThree.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(switchStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvRelaySwitchThree.setText(switchState.getCode());
            // Both this and bottomLeftRelay send relay 3; showViewCount leaves at most one of
            // their tiles visible (Three on three-key boards, bottom left on boards with four or
            // more keys).
            String cmd = SwitchBoardCmdFactory.controlRl(switchState, 3);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void bottomLeftRelay() {
            String switchStatus = binding.tvRelaySwitch4.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(switchStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvRelaySwitch4.setText(switchState.getCode());
            String cmd = SwitchBoardCmdFactory.controlRl(switchState, 3);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }

        public void bottomRightRelay() {
            String switchStatus = binding.tvRelaySwitch6.getText().toString().trim();
            SwitchState switchState;
            if (SwitchState.ON.getCode().equals(switchStatus)) {
                switchState = SwitchState.OFF;
            } else {
                switchState = SwitchState.ON;
            }
            binding.tvRelaySwitch6.setText(switchState.getCode());
            // Relay 4 matches position 3 of the relay string read by initData.
            String cmd = SwitchBoardCmdFactory.controlRl(switchState, 4);
            if (deviceEntity == null) {
                return;
            }
            requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
        }
    }

    @Override
    public void menu() {
        super.menu();
        // Boards without the KY flag only get a toast; for them the menu was already hidden in
        // loadData.
        if (!viewModel.isKyFlag.get()) {
            ToastUtils.showShort(getString(R.string.no_bo_li_mode));
            return;
        }
        // Each menu press toggles the normal layout between shown and gone.
        if (binding.llNormalLayout.getVisibility() == View.VISIBLE) {
            binding.llNormalLayout.setVisibility(View.GONE);
        } else {
            binding.llNormalLayout.setVisibility(View.VISIBLE);
        }
    }
}
