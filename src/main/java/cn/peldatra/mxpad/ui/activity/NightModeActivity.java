/*
 * Shows and edits the night-mode setting, persisting each change through the LocalRepository
 * singleton. On create, the slide switch, its open or closed label and the start and end time
 * texts are filled from stored values. Toggling the switch rewrites the label and saves the flag.
 * The two time pickers open only while the switch is on, and each picked string is shown and
 * saved. Leaving through the title back button sets result code 1 for the caller.
 */
package cn.peldatra.mxpad.ui.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.BR;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.databinding.ActivityNightModeBinding;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.state.NightModeViewModel;
import cn.peldatra.mxpad.widget.TimePickerDialog;

import com.sollanor.module_base.utils.ToastUtils;

public class NightModeActivity extends BaseActivity {

    private ActivityNightModeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_night_mode);
        NightModeViewModel viewModel = new ViewModelProvider(this).get(NightModeViewModel.class);

        titleViewModel.showMenu.set(false);
        titleViewModel.title.set(getString(R.string.night_mode));
        viewModel.titleView.setValue(titleViewModel);
        binding.setVm(viewModel);
        binding.setVariable(BR.click, new ClickProxy());
        loadData();
    }

    private void loadData() {
        // The stored state is restored before the slide listener is attached, so restoring it
        // cannot trigger the save in that listener.
        binding.nightSlide.setOnlyState(LocalRepository.getInstance().getNightMode());
        if (binding.nightSlide.isOpen()) {
            binding.tvNightState.setText(getString(R.string.open_str));
        } else {
            binding.tvNightState.setText(getString(R.string.close_str));
        }
        // The label and the stored flag are updated together on every slide.
        binding.nightSlide.setOnSlideListener((slideSwitch, isOpen) -> {
            if (isOpen) {
                binding.tvNightState.setText(getString(R.string.open_str));
            } else {
                binding.tvNightState.setText(getString(R.string.close_str));
            }
            LocalRepository.getInstance().saveNightMode(isOpen);
        });
        binding.startTime.setText(LocalRepository.getInstance().getStartTime());
        binding.endTime.setText(LocalRepository.getInstance().getEndTime());
    }

    public class ClickProxy {
        /**
         * Edits the start time with a dialog built with 1, while minSet builds one with 2 for the
         * end time.
         */
        public void hourSet() {
            if (!binding.nightSlide.isOpen()) {
                ToastUtils.showShort(getString(R.string.please_open_night_mode));
                return;
            }
            TimePickerDialog dialog = new TimePickerDialog(NightModeActivity.this, 1);
            // The callback string is shown and stored exactly as the dialog returns it, with no
            // parsing.
            dialog.setCallback(str -> {
                Log.i("callback", str);
                binding.startTime.setText(str);
                LocalRepository.getInstance().saveStartTime(str);
            });
            dialog.show();
        }

        /**
         * Edits the end time and refuses, like hourSet, while the night-mode switch is off.
         */
        public void minSet() {
            if (!binding.nightSlide.isOpen()) {
                ToastUtils.showShort(getString(R.string.please_open_night_mode));
                return;
            }
            TimePickerDialog dialog = new TimePickerDialog(NightModeActivity.this, 2);
            dialog.setCallback(str -> {
                Log.i("callback", str);
                binding.endTime.setText(str);
                LocalRepository.getInstance().saveEndTime(str);
            });
            dialog.show();
        }
    }

    /**
     * The result is set before the base back handling runs, so the calling activity receives code
     * 1.
     */
    @Override
    public void backClick() {
        setResult(1);
        super.backClick();
    }
}
