/*
 * Sets up everything in the constructor: the saved time from LocalRepository is split on the colon
 * to seed two NumberPickers, and then the buttons are wired. The callback is read only at the
 * click, so setCallback can follow construction.
 */
package cn.peldatra.mxpad.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.utils.CheckUtils;

import java.util.Locale;

/**
 * Picks the start (type 1) or end (type 2) time of night mode, opening at the saved one. The
 * left button hands the time to the callback as "H:mm" (e.g. "5:00", "21:30"), the form
 * MainTimeThread compares with, and closes; the right one only closes.
 */
public class TimePickerDialog extends Dialog {

    /**
     * Any type other than 1 opens on the end time.
     */
    private static final int TYPE_START = 1;

    private Callback callback;

    public TimePickerDialog(Context context, int type) {
        super(context, R.style.MyDialogStyle);
        setContentView(R.layout.time_picker_dialog_layout);

        TextView tvTitle = findViewById(R.id.tv_title);
        NumberPicker npHour = findViewById(R.id.np_hour);
        NumberPicker npMinute = findViewById(R.id.np_minute);

        String saved;
        if (type == TYPE_START) {
            tvTitle.setText(R.string.time_picker_start);
            saved = LocalRepository.getInstance().getStartTime();
        } else {
            tvTitle.setText(R.string.time_picker_end);
            saved = LocalRepository.getInstance().getEndTime();
        }
        // An empty saved value still splits into one part, so parts[0] is always there; "7" has no
        // minute part and opens at 7:00.
        String[] parts = CheckUtils.checkNull(saved).split(":");

        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        // A non-number hour falls back to 0, and anything above 23 is held at 23.
        npHour.setValue(Math.min(23, CheckUtils.checkNum(parts[0], 0)));
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        // Only the shown minute is padded, e.g. 5 shows as 05; the value stays an int.
        npMinute.setFormatter(value -> String.format(Locale.US, "%02d", value));
        npMinute.setValue(parts.length > 1 ? Math.min(59, CheckUtils.checkNum(parts[1], 0)) : 0);

        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (callback != null) {
                // Hour 9 and minute 5 give "9:05".
                callback.onTime(String.format(Locale.US, "%d:%02d", npHour.getValue(), npMinute.getValue()));
            }
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onTime(String time);
    }
}
