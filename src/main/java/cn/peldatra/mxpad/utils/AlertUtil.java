/*
 * Shows a prompt asking the user to log in again. Confirming clears the stored token and opens
 * LoginActivity as the only task.
 */
package cn.peldatra.mxpad.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.ui.activity.LoginActivity;

import com.sollanor.module_base.utils.SPUtils;

/**
 * Relogin prompt built on App.getContext(), the screen in front. The dialog is held in a static
 * field so only one shows at a time.
 */
public class AlertUtil {

    private static Dialog dialog = null;

    public static void AlertLogin() {
        final Context context = App.getContext();
        // Without a context no dialog can be built, so the call only logs.
        if (context == null) {
            Log.e("是否开启context", "null");
            return;
        }
        // A second call while the prompt is showing returns here instead of stacking another
        // dialog.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        try {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
            TextView tvContent = view.findViewById(R.id.tv_content);
            TextView tvOk = view.findViewById(R.id.tv_ok);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            View dividerView = view.findViewById(R.id.dividerView);
            View horizontalView = view.findViewById(R.id.horizontalView);

            //重新登陆提示
            tvContent.setText(context.getResources().getString(R.string.utils_relogin_content));
            tvOk.setText(context.getResources().getString(R.string.utils_relogin_confirm));
            tvCancel.setText(context.getResources().getString(R.string.utils_relogin_cancel));
            //修改显示效果
            dividerView.setVisibility(View.INVISIBLE);
            horizontalView.setVisibility(View.INVISIBLE);
            tvCancel.setVisibility(View.INVISIBLE);
            tvContent.setGravity(Gravity.LEFT);

            dialog = new Dialog(context, R.style.MyDialogStyle);
            dialog.setContentView(view);
            dialog.setCancelable(true);

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转登陆页面
                    SPUtils.getInstance().remove("token");
                    Intent intent = new Intent(context, LoginActivity.class);
                    // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK
                    // removes the old screens so that back does not return to them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });
            // Cancel is hidden above, so this handler runs only if the view is shown again; it
            // clears the token and exits the app.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //退出app
                    SPUtils.getInstance().remove("token");
                    App.getApp().exit();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
