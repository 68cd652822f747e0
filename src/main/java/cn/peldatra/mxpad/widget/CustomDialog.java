package cn.peldatra.mxpad.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.listener.OnDialogClickListener;

/**
 * A two-button dialog that shows itself when built. The left button calls onPositiveClick with the
 * typed text ("" when there is no field) and the right one onNegativeClick; neither dismisses, so
 * a caller can keep the dialog open, e.g. on a short password. The boolean of the constructors is
 * whether back or a touch outside may cancel it.
 */
public class CustomDialog extends Dialog {

    private final OnDialogClickListener listener;
    private EditText etInput;

    /**
     * Title and message, e.g. the version update question.
     */
    public CustomDialog(Context context, boolean cancelable, String title, String content, OnDialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.listener = listener;
        init(title, content, false, cancelable);
    }

    /**
     * Title and a password field, e.g. the Wi-Fi name.
     */
    public CustomDialog(Context context, String title, OnDialogClickListener listener, boolean cancelable) {
        super(context, R.style.MyDialogStyle);
        this.listener = listener;
        init(title, null, true, cancelable);
    }

    /**
     * A message alone, e.g. "确认连接<ssid>"; cancelable.
     */
    public CustomDialog(Context context, String content, OnDialogClickListener listener) {
        super(context, R.style.MyDialogStyle);
        this.listener = listener;
        init(null, content, false, true);
    }

    private void init(String title, String content, boolean input, boolean cancelable) {
        setContentView(R.layout.custom_dialog_layout);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        etInput = findViewById(R.id.et_input);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        etInput.setVisibility(input ? View.VISIBLE : View.GONE);

        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            if (listener != null) {
                String text = input ? etInput.getText().toString() : "";
                listener.onPositiveClick(CustomDialog.this, text);
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onNegativeClick(CustomDialog.this);
            }
        });
        show();
    }
}
