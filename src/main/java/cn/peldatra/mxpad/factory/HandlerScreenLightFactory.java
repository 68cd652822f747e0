/*
 * Reads and writes the system screen brightness settings through the application's
 * ContentResolver, behind an eagerly created singleton. The readers swallow any exception and
 * return a fixed default. The writers print the stack trace and return normally, so callers get no
 * failure signal. Writing Settings.System values needs the platform's write-settings permission; a
 * refusal ends up in these catch blocks.
 */
package cn.peldatra.mxpad.factory;

import android.content.ContentResolver;
import android.provider.Settings;

import cn.peldatra.mxpad.app.App;

public class HandlerScreenLightFactory {

    /**
     * Created when the class loads, so getInstance() always returns the same object.
     */
    private final static HandlerScreenLightFactory factory = new HandlerScreenLightFactory();

    public static HandlerScreenLightFactory getInstance() {
        return factory;
    }

    /**
     * 功    能：获取当前屏幕亮度模式
     *
     * @return 0, 1
     */
    private int getScreenMode() {
        // Stays 0 when the read fails, for example because the setting is missing.
        int screenMode = 0;
        try {
            ContentResolver resolver = App.getApp().getContentResolver();
            screenMode = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
        }
        return screenMode;
    }

    /**
     * 功    能：获取当前屏幕亮度值
     *
     * @return 0 ~ 255
     */
    private int getScreenBrightness() {
        // Stays 255 when the read fails, so a failed read reports full brightness.
        int screenBrightness = 255;
        try {
            ContentResolver resolver = App.getApp().getContentResolver();
            screenBrightness = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {

        }
        return screenBrightness;
    }

    /**
     * 功    能：设置亮度模式
     *
     * @param mode 亮度模式
     */
    private void setScreenMode(int mode) {
        try {
            ContentResolver resolver = App.getApp().getContentResolver();
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE, mode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 功    能：保存当前设置的屏幕亮度值
     *
     * @param brightness 亮度值
     */
    public void saveScreenBrightness(int brightness) {
        try {
            ContentResolver resolver = App.getApp().getContentResolver();
            // The value is stored as given, without clamping to the 0–255 range that the reader
            // documents.
            Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
