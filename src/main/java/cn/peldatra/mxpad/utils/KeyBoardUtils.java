package cn.peldatra.mxpad.utils;

import android.app.Activity;
import android.content.res.Resources;

public class KeyBoardUtils {

    /**
     * 导航栏高度 in px, from the system dimension; 0 when the system defines none.
     */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
