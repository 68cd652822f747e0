/*
 * Lets the user choose a light colour for one device, either from a colour-picker wheel or from a
 * row of preset buttons, and sends each choice as a device command. onCreate reads the "rgb" extra
 * for the brightness progress and the device. It then wires the title and click proxy and
 * subscribes to command replies and to picker changes. Picker colours and presets both end in
 * requestMode, which chooses the RGB or the preset command by whether progress is -1 and posts it
 * through the request view model. The last picked RGB triple is kept in colors so backClick can
 * hand it back to the caller.
 */
package cn.peldatra.mxpad.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.databinding.ActivityColorBinding;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factory.RgbCmdFactory;
import cn.peldatra.mxpad.factoryBean.RgbColorBean;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.state.NightModeViewModel;
import cn.peldatra.mxpad.utils.ColorUtils;
import cn.peldatra.mxpad.utils.HsvUtils;

import com.sollanor.module_base.utils.ToastUtils;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import top.defaults.colorpicker.ColorObserver;

public class ColorActivity extends BaseActivity {


    private HomeFragmentRequestViewModel requestViewModel;
    private ActivityColorBinding binding;
    private DeviceEntity deviceEntity;
    /**
     * Brightness level taken from the caller's RgbColorBean; it is sent along with every picker
     * hue.
     */
    private int progress;

    private LifecycleProvider lifecycleProvider;

    /**
     * Last picker colour as converted by ColorUtils; it stays null until the picker propagates a
     * colour, and backClick only returns it when it has 3 elements.
     */
    private int[] colors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ColorActivity.this, R.layout.activity_color);

        NightModeViewModel nightModeViewModel = new ViewModelProvider(this).get(NightModeViewModel.class);
        requestViewModel = new ViewModelProvider(this).get(HomeFragmentRequestViewModel.class);
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);

        titleViewModel.title.set(getString(R.string.color_choose));
        titleViewModel.showMenu.set(false);
        nightModeViewModel.titleView.setValue(titleViewModel);
        binding.setVariable(BR.click, new ColorActivity.ClickProxy());
        binding.setVm(nightModeViewModel);

        Intent intent = getIntent();
        if (intent != null) {
            RgbColorBean rgbColorBean = (RgbColorBean) intent.getSerializableExtra("rgb");
            progress = rgbColorBean.getProgress();
            deviceEntity = rgbColorBean.getDeviceEntity();
        }

        // Success needs the code "true"; "false" shows the server message, and any other code,
        // including null, shows a generic error.
        requestViewModel.getDeviceCmdResponseData().observe(ColorActivity.this, commonResult -> {
            if (commonResult == null) {
                return;
            }
            String s = commonResult.getCode();
            if ("false".equals(s)) {
                ToastUtils.showShort(commonResult.getMsg());
            } else if (!"true".equals(s)) {
                ToastUtils.showShort(getString(R.string.unknown_error));
            }
        });

        binding.colorPicker.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                // Only propagated colour changes send a command, and each one is stored in colors
                // before the request.
                if (shouldPropagate) {
                    Log.e("data", color + " success");
                    colors = ColorUtils.convertArgbToRgb(color);
                    requestMode(colors, progress, 0);
                }
            }
        });
    }

    public class ClickProxy {
        /**
         * Every preset passes progress -1 so requestMode takes the preset branch, with the third
         * argument as the preset index; grey sends 9 and black sends 8.
         */
        public void red() {
            requestMode(null, -1, 0);
        }

        public void orange() {
            requestMode(null, -1, 1);
        }

        public void yellow() {
            requestMode(null, -1, 2);
        }

        public void green() {
            requestMode(null, -1, 3);
        }

        public void lightGreen() {
            requestMode(null, -1, 4);
        }

        public void blue() {
            requestMode(null, -1, 5);
        }

        public void purple() {
            requestMode(null, -1, 6);
        }

        public void white() {
            requestMode(null, -1, 7);
        }

        public void grey() {
            requestMode(null, -1, 9);
        }

        public void black() {
            requestMode(null, -1, 8);
        }

    }

    /**
     * progress 为 -1 时发送 wch 指令，否则按 colors 的色相发送 RGB 指令
     *
     * @param colors
     * @param progress
     * @param wch
     */
    private void requestMode(int[] colors, int progress, int wch) {
        String cmd;

        if (progress == -1) {//白光，只传递色温
            cmd = RgbCmdFactory.controlWch(wch);
        } else {
            // The hue is scaled by 255/360 and rounded, so a hue of 180 becomes round(127.5) =
            // 128, then it is sent with the stored progress.
            int hue = Math.round(HsvUtils.rgbToHue(colors) * 255.0F / 360.0F);
            cmd = RgbCmdFactory.controlRgb(hue, progress);
        }
        // The device id and entity come from the "rgb" extra, so both branches rely on onCreate
        // having read it.
        requestViewModel.cmdDevice(lifecycleProvider, cmd, String.valueOf(deviceEntity.getId()), deviceEntity);
    }

    @Override
    public void backClick() {

        if (colors != null) {
            if (colors.length == 3) {
                Intent intent = new Intent();
                intent.putExtra("color", colors);
                // Result code 2 carries the int array under "color"; when nothing was picked the
                // activity finishes without setting a result.
                setResult(2, intent);
            }
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
