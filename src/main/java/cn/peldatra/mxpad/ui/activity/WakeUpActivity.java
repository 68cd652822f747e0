/*
 * Shows the wake-up layout and opens MainActivity when the btSearch view is clicked.
 */
package cn.peldatra.mxpad.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.base.BaseActivity;

import com.baidu.aip.asrwakeup3.core.recog.IStatus;
import com.baidu.aip.asrwakeup3.core.wakeup.MyWakeup;

public class WakeUpActivity extends BaseActivity implements IStatus {

    private static final String TAG = "ActivityWakeUp";

    // 语音唤醒对象
    protected MyWakeup myWakeup;
    private int status = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wake_up);
        findViewById(R.id.btSearch).setOnClickListener(view -> {
            // The intent is built with the application context from App, not with this activity.
            startActivity(new Intent(App.getContext(), MainActivity.class));
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void start() {
    }

    protected void stop() {
    }

}
