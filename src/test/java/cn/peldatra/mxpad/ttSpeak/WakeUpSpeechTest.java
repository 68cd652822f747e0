/*
 * Drives the wake-word path end to end: the main screen plus a YzsSpeechThread put the
 * understander into wakeup mode, and a heard wake word then either starts SpeechActivity or,
 * without network, shows a toast and starts nothing. Network state is faked through the
 * ConnectivityManager shadow and announced with a connectivity broadcast. The second test also
 * checks that once SpeechActivity is showing, an unrelated sentence brings back wakeup mode, a
 * fresh wake word starts no second activity, and a lamp sentence reaches the backend as a cmd
 * request.
 */
package cn.peldatra.mxpad.ttSpeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.socket.thread.YzsSpeechThread;
import cn.peldatra.mxpad.ui.activity.MainActivity;
import cn.peldatra.mxpad.ui.UiSteps;
import cn.peldatra.mxpad.ui.activity.SpeechActivity;

import com.altemex.client.SpeechUnderstander;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

/** The wake word, armed when the app starts, opens the speech screen. */
@RunWith(RobolectricTestRunner.class)
public class WakeUpSpeechTest {
    /**
     * The one Application whose shadow records started activities and holds the faked network
     * state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.get();
        SpeechUnderstander.reset();
        // App.SpeechShow is static, so it is set to false before each test and never carries a
        // value over from an earlier one.
        App.SpeechShow = false;
        // No understanding engine until the app sets one up.
        Field engine = UnderStandSpeech.class.getDeclaredField("mUnderstander");
        engine.setAccessible(true);
        engine.set(null, null);
    }

    /** The home screen shows and the speech thread MainService runs (started here on its own,
     *  without the serial port and gateway link MainService also opens) arms the wake word. */
    private ActivityController<MainActivity> startApp() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The thread is started on its own; the loop below gives it at most 200 rounds of
        // Backend.idle to put the understander into wakeup mode.
        new YzsSpeechThread().start();
        for (int i = 0; i < 200 && !"wakeup".equals(SpeechUnderstander.listening()); i++) {
            Backend.idle();
        }
        // Fails here if all 200 rounds passed without reaching wakeup mode.
        assertEquals("wakeup", SpeechUnderstander.listening());
        // Clearing the queue means later getNextStartedActivity calls see only activities started
        // after the app is up, not the main screen itself.
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    private void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi NetworkInfo when connected is true, otherwise null for no active
        // network.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
        // The broadcast tells registered receivers that connectivity changed; idling the main
        // looper delivers it before the test goes on.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wakeWordOpensTheSpeechScreenWithNoScreenOfTheAppInFront() {
        // Pausing the main screen leaves no screen of the app resumed, which is the case this test
        // names.
        startApp().pause();
        network(true);
        assertEquals(Collections.singletonList("小茂小茂"), SpeechUnderstander.wakeupWords());

        SpeechUnderstander.hear("小茂小茂");
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SpeechActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("唤醒成功", ShadowToast.getTextOfLatestToast());
        // The speech screen is built from the very intent that was started, and after that the
        // understander must have moved from wakeup to understand mode.
        Robolectric.buildActivity(SpeechActivity.class, next).setup();
        assertEquals("understand", SpeechUnderstander.listening());
    }

    @Test
    public void withoutNetworkNothingOpensAndWhileTheScreenShowsItListensAgain() {
        startApp();
        network(false);
        SpeechUnderstander.hear("小茂小茂");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请连接网络再进行语音下发指令！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        // The speech screen shows and hears a sentence naming nothing: the wake word is armed
        // again, and waking now makes the screen listen instead of opening another.
        network(true);
        // Devices are loaded before the speech screen is built; the lamp command awaited at the
        // end depends on them.
        Backend.loadDevices();
        Robolectric.buildActivity(SpeechActivity.class).setup();
        SpeechUnderstander.hear("今天天气怎么样");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("wakeup", SpeechUnderstander.listening());
        SpeechUnderstander.hear("小茂小茂");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The request count before the lamp sentence, so requests(before, "cmd") only looks at
        // requests made after it.
        int before = Backend.get().requests().size();
        SpeechUnderstander.hear("打开客厅灯");
        // Waits up to ten seconds, idling the backend each round, until at least one cmd request
        // appears.
        UiSteps.until("the lamp command sent", () -> !UiSteps.requests(before, "cmd").isEmpty());
    }
}
