/*
 * Launches the app under Robolectric the way a launcher would, then prints what each screen shows.
 * It starts from the manifest's launch intent and builds each activity from the intent that the
 * previous screen started, for at most five screens. Between screens it grants every permission
 * asked and fills in the login form when one appears. On MainActivity it swipes the pager to two
 * pages and stops there. The requests and toasts counters record what has already been printed, so
 * each call to events() prints only what happened since the previous call.
 */
package cn.peldatra.mxpad;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import cn.peldatra.mxpad.stub.BackendServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (start.sh): launches the app in Robolectric as a device does, against the
 * stand-in backend, and prints what each screen shows. Not a test; surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * Backend.get() starts the shared server on first use and points the app's base URL setting at
     * it. Because this runs as a field initializer, that happens before start() makes the app send
     * any request.
     */
    private final BackendServer backend = Backend.get();
    /**
     * Number of backend requests already printed; events() prints only the requests after this
     * index.
     */
    private int requests;
    /**
     * Toast count at the last look, so a toast is reported only once.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("backend (stand-in): " + backend.baseUrl());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        say("launcher (from the manifest): " + intent.getComponent().getClassName());
        // Stops when a screen starts nothing (intent becomes null) or after five screens; reaching
        // MainActivity returns from inside the loop.
        for (int step = 0; intent != null && step < 5; step++) {
            // setup() drives the activity through create, start and resume, so it is visible
            // before any views are read.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Each Backend.idle() sleeps about 20 ms between two drains of the main looper.
            // Twenty-five of them give the screen's first requests roughly half a second to answer
            // before anything is printed.
            for (int i = 0; i < 25; i++) Backend.idle();
            say("\n== " + screen.getClass().getSimpleName() + " ==");
            events();
            show(screen.getWindow().getDecorView());
            String[] asked = Device.answerPermissions(screen, true);
            if (asked.length > 0) say("  asks for " + String.join(", ", asked).replace("android.permission.", "") + ": allowed");
            // These credentials match the account the backend accepts. The button is found by its
            // exact visible text, not by an id.
            if (screen.getClass().getSimpleName().equals("LoginActivity")) {
                ((EditText) screen.findViewById(R.id.etAccount)).setText("mxuser");
                ((EditText) screen.findViewById(R.id.etPassword)).setText("mx123456");
                say("  types mxuser / mx123456 and taps 登录");
                find(screen.getWindow().getDecorView(), "登录").performClick();
            }
            // MainActivity is treated as the last screen: after its pages are printed, the run
            // ends.
            if (screen.getClass().getSimpleName().equals("MainActivity")) {
                pages((FragmentActivity) screen);
                return;
            }
            // Waits up to 10 s for the next started screen and skips permission-request intents.
            // Calling events() afterwards prints the calls the login tap caused.
            intent = Device.nextStarted(screen);
            events();
        }
    }

    /** Swipes the main screen's pager to each page, as a finger does, and prints the page. */
    private void pages(FragmentActivity screen) {
        // Uses the first ViewPager2 found in a depth-first walk of the window.
        ViewPager2 pager = find(screen.getWindow().getDecorView(), ViewPager2.class);
        String[] names = {"scene", "home", "device"};
        // Visits only positions 0 and 2, in that order; names maps a position to its printed
        // label.
        for (int position : new int[]{0, 2}) {
            // Up to three drags per target, in case one drag does not settle on the wanted page.
            for (int tries = 0; pager.getCurrentItem() != position && tries < 3; tries++) {
                // The step's sign comes from current minus target, and its size is a tenth of the
                // pager width. Example: width 1080, current 1, target 0 gives +108 px, so ten
                // steps drag a full page width toward the previous page.
                float step = Math.signum(pager.getCurrentItem() - position) * pager.getWidth() / 10f;
                pager.beginFakeDrag();
                for (int i = 0; i < 10; i++) pager.fakeDragBy(step);
                pager.endFakeDrag();
                // Advances the main looper clock by one second so the settle animation finishes
                // before getCurrentItem is checked again.
                ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
            }
            for (int i = 0; i < 25; i++) Backend.idle();
            say("  -- page " + position + " (" + names[position] + ") --");
            events();
            // FragmentStateAdapter tags each fragment "f" plus its item id, and with default ids
            // that id equals the position.
            show(screen.getSupportFragmentManager().findFragmentByTag("f" + position).getView());
        }
    }

    /** Prints the backend calls, toasts and dialog since the last look. */
    private void events() {
        // The request list grows for the whole run. subList(requests, size) selects only the
        // entries that are new, and each entry's "pn" field names the call.
        List<JsonObject> all = backend.requests();
        List<String> calls = new ArrayList<>();
        for (JsonObject r : all.subList(requests, all.size())) calls.add(r.get("pn").getAsString());
        requests = all.size();
        if (!calls.isEmpty()) say("  backend calls: " + String.join(", ", calls));
        // Only the newest toast's text is printed, even if several appeared since the last look.
        if (ShadowToast.shownToastCount() > toasts) say("  toast: " + ShadowToast.getTextOfLatestToast());
        toasts = ShadowToast.shownToastCount();
        // A dialog is printed only while it is still showing, so one that was already dismissed is
        // skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            say("  dialog:");
            show(dialog.getWindow().getDecorView());
        }
    }

    /** Prints the texts of the shown TextViews (EditTexts: their text or hint) under the view. */
    private static void show(View view) {
        // isShown() is false when this view or any ancestor is hidden, so whole hidden subtrees
        // are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint in brackets; any other TextView prints its text as
            // it is.
            CharSequence s = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : "[" + text.getHint() + "]";
            // Blank texts are dropped, and newlines become spaces so each view prints on one line.
            if (s != null && s.toString().trim().length() > 0) say("  | " + s.toString().trim().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) show(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly;
     * returns null if there is none.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the root itself if it matches, otherwise the first match in depth-first order, or
     * null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void say(String line) {
        System.out.println(line);
    }
}
