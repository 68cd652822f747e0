/*
 * Checks the re-login prompt that appears when the backend answers 1099 for an unknown user.
 * Before each test a token and user 9999 are stored and MainActivity is built; swiping to a page
 * makes that page load data and so triggers the prompt. prompts() finds showing dialogs whose
 * tv_content holds the re-login text. One test taps OK and expects the login screen in a fresh
 * task with the token cleared. The other causes a second failing load and checks that only one
 * prompt shows, that cancel is hidden, and that back closes the prompt without leaving the screen.
 */
package cn.peldatra.mxpad.utils;

import static cn.peldatra.mxpad.ui.UiSteps.leaveEventBus;
import static cn.peldatra.mxpad.ui.UiSteps.forgetEarlierTests;
import static cn.peldatra.mxpad.ui.UiSteps.swipe;
import static cn.peldatra.mxpad.ui.UiSteps.tap;
import static cn.peldatra.mxpad.ui.UiSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;


import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.ui.activity.LoginActivity;
import cn.peldatra.mxpad.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The re-login prompt the app shows when the backend answers "1099" (an unknown user). */
@RunWith(RobolectricTestRunner.class)
public class AlertUtilTest {
    private MainActivity main;

    @Before
    public void unknownUser() {
        Backend.get();
        forgetEarlierTests();
        // A non-empty token is saved so the OK test can see it cleared to "".
        LocalRepository.getInstance().saveToken("mxuser");
        LocalRepository.getInstance().saveUserId("9999");
        LocalRepository.getInstance().saveParentId("1000");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        leaveEventBus(main);
    }

    /** The re-login prompts now showing. */
    private static List<Dialog> prompts() {
        List<Dialog> found = new ArrayList<>();
        String content = App.getApp().getString(R.string.utils_relogin_content);
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(R.id.tv_content);
            // Only dialogs that are still showing and whose tv_content equals the re-login text
            // count; other dialogs and closed prompts are skipped.
            if (d.isShowing() && text != null && content.contentEquals(text.getText())) found.add(d);
        }
        return found;
    }

    @Test
    public void okOpensTheLoginScreen() {
        swipe(main, true);
        until("prompt shown", () -> !prompts().isEmpty());
        Dialog prompt = prompts().get(0);

        tap(prompt.findViewById(R.id.tv_ok));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Both flags together start login in a new task and clear the old one, so back cannot
        // return to the main screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertFalse(prompt.isShowing());
        assertEquals("", LocalRepository.getInstance().getToken());
    }

    @Test
    public void onePromptAtATimeWithOnlyOkToTap() {
        swipe(main, true);
        until("prompt shown", () -> !prompts().isEmpty());
        // Two swipes right move past the middle page to the device page, whose load also gets the
        // unknown-user answer.
        swipe(main, false);
        swipe(main, false);
        // The device page's empty view showing means its answer was handled, so any second prompt
        // would already be showing.
        until("device list answered", () -> main.getSupportFragmentManager().findFragmentByTag("f2") != null
                && main.getSupportFragmentManager().findFragmentByTag("f2").requireView().findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        // Only one prompt shows despite two failing loads.
        assertEquals(1, prompts().size());

        Dialog prompt = prompts().get(0);
        // Cancel is hidden, leaving OK as the only button.
        assertEquals(View.INVISIBLE, prompt.findViewById(R.id.tv_cancel).getVisibility());
        // Back is sent as a full down/up pair and the looper is idled. The prompt closes, the
        // activity is not finishing and nothing was started, so back neither exits nor opens
        // login.
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        prompt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
