package cn.peldatra.mxpad.utils;

import android.app.Activity;
import android.view.WindowManager;

import cn.peldatra.mxpad.factory.HandlerScreenLightFactory;

public class BrightnessTools {

    /**
     * 设置屏幕亮度. brightness is on the 0-255 scale (the app uses 0-200). It applies to this
     * activity's window and is saved as the system brightness, so it lasts beyond the screen.
     */
    public static void setBrightness(Activity activity, int brightness) {
        int b = Math.max(0, Math.min(255, brightness));
        HandlerScreenLightFactory.getInstance().saveScreenBrightness(b);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = b / 255f;
        activity.getWindow().setAttributes(params);
    }
}
