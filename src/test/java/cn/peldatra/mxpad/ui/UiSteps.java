package cn.peldatra.mxpad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.utils.AlertUtil;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What a user does on a screen: find a view by its text or description, tap it, swipe a page, wait. */
public final class UiSteps {

    /**
     * Forgets what earlier tests in this run left in static fields, where on a device it goes with the
     * app's process: AlertUtil's prompt (one at a time) and FileProvider's storage roots (each test has its
     * own storage).
     */
    public static void forgetEarlierTests() {
        try {
            Field dialog = AlertUtil.class.getDeclaredField("dialog");
            dialog.setAccessible(true);
            dialog.set(null, null);
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the main screen's pages off the app-wide EventBus: the home page leaves it only when destroyed, which a test's screen is not. */
    public static void leaveEventBus(FragmentActivity main) {
        if (main == null) return;
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (EventBus.getDefault().isRegistered(page)) EventBus.getDefault().unregister(page);
        }
    }

    /** The one view under root showing this text or described so (a button without text). */
    public static View view(View root, String textOrDescription) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, textOrDescription, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.removeIf(v -> !(v instanceof TextView && textOrDescription.contentEquals(((TextView) v).getText()))
                && !textOrDescription.contentEquals(String.valueOf(v.getContentDescription())));
        assertEquals("views showing " + textOrDescription, 1, found.size());
        return found.get(0);
    }

    /** Taps the view: the touch lands on it or, as on a device, on its nearest clickable parent. */
    public static void tap(View view) {
        assertTrue("tapped view is not shown", view.isShown());
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down on the view and lifted on the same spot (a switch's tap). */
    public static void press(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the bar's thumb to progress and lets go. */
    public static void drag(SeekBar bar, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(progress);
        listener.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the main screen's pager one page to the left (previous page) or right (next page). */
    public static void swipe(Activity main, boolean toPrevious) {
        ViewPager2 pager = main.findViewById(R.id.viewPage2);
        pager.beginFakeDrag();
        for (int i = 0; i < 4; i++) pager.fakeDragBy(toPrevious ? 60 : -60);
        pager.endFakeDrag();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and lets background requests finish until the condition holds (10 s at most). */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("waited in vain for: " + what, System.currentTimeMillis() < end);
            Backend.idle();
        }
    }

    /** The requests the backend received after the first `from` ones, with this pn. */
    public static List<JsonObject> requests(int from, String pn) {
        List<JsonObject> all = Backend.get().requests();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all.subList(Math.min(from, all.size()), all.size())) {
            if (r.has("pn") && pn.equals(r.get("pn").getAsString())) out.add(r);
        }
        return out;
    }

    /** The shown dialog of this class that was shown last, or null. */
    public static <T extends Dialog> T shownDialog(Class<T> type) {
        T last = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) last = type.cast(d);
        }
        return last;
    }
}
