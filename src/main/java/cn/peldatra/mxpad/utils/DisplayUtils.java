/*
 * Holds screen size and density values and converts between dp, sp and pixels. initScreen fills
 * the static fields once, from the first activity passed to it. isHorizontal reads those fields,
 * while the get methods and the conversions query the system on each call.
 */
package cn.peldatra.mxpad.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.peldatra.mxpad.app.App;

public class DisplayUtils {

    public static int screenWidth;
    public static int screenHeight;
    public static float density = 1.0f;
    public static float scaledDensity;

    public static int screenDpi;

    private static boolean isInitialize = false;

    public static void initScreen(Activity activity) {
        // Later calls keep the first values, even after the screen rotates.
        if (isInitialize) {
            return;
        }
        isInitialize = true;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Real metrics include the system bar areas, so these sizes can be larger than what
            // getScreenInfo reports.
            display.getRealMetrics(displayMetrics);
        } else {
            display.getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        screenDpi = displayMetrics.densityDpi;
        density = displayMetrics.density;
        scaledDensity = displayMetrics.scaledDensity;
    }

    public static int[] getScreenInfo(){
        int[] si = new int[2];
        WindowManager wm = (WindowManager) App.getApp().
                getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        si[0] = outMetrics.widthPixels;
        si[1] = outMetrics.heightPixels;
        return si;
    }

    public static int getScreenHeight() {
        return getScreenInfo()[1];
    }

    public static int getScreenWidth() {
        return getScreenInfo()[0];
    }

    public static int getStatusBarHeight(Activity activity) {
        Rect localRect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(localRect);
        // Top of the visible window frame, which matches the status bar height when the window
        // starts directly under the bar.
        return localRect.top;
    }

    public static boolean isHorizontal() {
        // Both fields are 0 before initScreen runs, which makes this false.
        return screenWidth > screenHeight;
    }

    //转换为像素
    public static int dp2px(float dpValue) {
        final float scale = App.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // which gives 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(float pxValue) {
        final float scale = App.getApp().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2sp(float pxValue) {
        // The sp conversions use scaledDensity, which follows the user's font size setting.
        final float scale = App.getApp().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float scale = App.getApp().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

}
