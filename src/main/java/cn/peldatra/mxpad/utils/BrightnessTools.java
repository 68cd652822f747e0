package cn.peldatra.mxpad.utils;

import android.app.Activity;
import android.view.WindowManager;

public class BrightnessTools {

    /**
     * 设置当前窗口亮度. brightness is on the 0-255 scale (the app uses 0-200) and applies to this
     * activity's window only; the system setting is left alone.
     */
    public static void setBrightness(Activity activity, int brightness) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        int b = Math.max(0, Math.min(255, brightness));
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = b / 255f;
        activity.getWindow().setAttributes(params);
    }
}
