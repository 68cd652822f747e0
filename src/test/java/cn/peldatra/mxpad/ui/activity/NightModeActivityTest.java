/*
 * Checks the night mode screen's switch, its start and end time pickers, and the brightness flags
 * that one tick of MainTimeThread posts on the EventBus. Each test opens a fresh screen after
 * forgetEarlierTests and registers a Listener that keeps the last MainEventBusBean it receives.
 * minuteTick invokes the thread's private postFunction directly and returns that bean, so its
 * result depends on the wall-clock minute at the moment of the call.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.UiSteps.forgetEarlierTests;
import static cn.peldatra.mxpad.ui.UiSteps.press;
import static cn.peldatra.mxpad.ui.UiSteps.shownDialog;
import static cn.peldatra.mxpad.ui.UiSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.databinding.ActivityNightModeBinding;
import cn.peldatra.mxpad.factoryBean.MainEventBusBean;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.socket.thread.MainTimeThread;
import cn.peldatra.mxpad.widget.TimePickerDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Locale;

/** Night mode: its switch and times, and the flags the minute tick sets at those times. */
@RunWith(RobolectricTestRunner.class)
public class NightModeActivityTest {
    private ActivityNightModeBinding page;
    /**
     * Set by Listener to the last bean posted; null until something is posted.
     */
    private MainEventBusBean ticked;

    /** Listens on the EventBus as the tick's consumers do. */
    public class Listener {
        /**
         * EventBus calls a public method annotated with Subscribe whose parameter type matches the
         * posted event; with the default thread mode the call happens on the posting thread, so
         * ticked is set before postFunction returns.
         */
        @Subscribe
        public void onEvent(MainEventBusBean bean) {
            ticked = bean;
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void open() {
        forgetEarlierTests();
        NightModeActivity screen = Robolectric.buildActivity(NightModeActivity.class).setup().get();
        page = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // Registered after the screen is built and removed in close, so a listener from one test
        // cannot receive events posted in the next.
        EventBus.getDefault().register(listener);
    }

    @After
    public void close() {
        EventBus.getDefault().unregister(listener);
    }

    /** One tick of the minute thread MainService runs, at the current time. */
    private MainEventBusBean minuteTick() throws Exception {
        // postFunction is private, so reflection invokes it on a new MainTimeThread without
        // starting that thread.
        Method tick = MainTimeThread.class.getDeclaredMethod("postFunction");
        tick.setAccessible(true);
        tick.invoke(new MainTimeThread());
        return ticked;
    }

    /** Picks hour:minute in the time picker the view opens. */
    private static void pick(android.view.View time, int hour, int minute) {
        tap(time);
        // The view's tap must have shown a TimePickerDialog; its hour and minute NumberPickers are
        // set before tv_ok is tapped.
        TimePickerDialog picker = shownDialog(TimePickerDialog.class);
        ((NumberPicker) picker.findViewById(R.id.np_hour)).setValue(hour);
        ((NumberPicker) picker.findViewById(R.id.np_minute)).setValue(minute);
        tap(picker.findViewById(R.id.tv_ok));
    }

    @Test
    public void switchAndTimesAreStoredAndTheTickDimsAndBrightensAtThem() throws Exception {
        press(page.nightSlide);
        assertTrue(LocalRepository.getInstance().getNightMode());
        assertEquals(App.getApp().getString(R.string.open_str), page.tvNightState.getText().toString());

        // The start is set to the current minute, the end an hour later; then the end to now.
        Calendar now;
        MainEventBusBean bean;
        // The round is repeated if the wall-clock minute changed while picking and ticking,
        // because the chosen times would then no longer match the moment of the tick.
        do {
            now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY), minute = now.get(Calendar.MINUTE);
            pick(page.startTime, hour, minute);
            // The end time is one hour later and wraps past midnight: hour 23 gives 0.
            pick(page.endTime, (hour + 1) % 24, minute);
            bean = minuteTick();
        } while (Calendar.getInstance().get(Calendar.MINUTE) != now.get(Calendar.MINUTE));
        // Times are stored and shown with an unpadded hour and a two-digit minute, for example
        // 7:05.
        String start = String.format(Locale.US, "%d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        assertEquals(start, LocalRepository.getInstance().getStartTime());
        assertEquals(start, page.startTime.getText().toString());
        // At the start minute, with night mode on, the tick asks to dim and not to brighten.
        assertTrue(bean.isMakeDownLight());
        assertFalse(bean.isMakeUpLight());

        do {
            now = Calendar.getInstance();
            // Moving the end time to the current minute makes the tick ask to brighten.
            pick(page.endTime, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
            bean = minuteTick();
        } while (Calendar.getInstance().get(Calendar.MINUTE) != now.get(Calendar.MINUTE));
        assertTrue(bean.isMakeUpLight());
    }

    @Test
    public void whileOffThePickersRefuseAndTheTickSetsNoFlags() throws Exception {
        // While night mode is off, tapping the start time shows a toast and no picker.
        tap(page.startTime);
        assertEquals(App.getApp().getString(R.string.please_open_night_mode), ShadowToast.getTextOfLatestToast());
        assertNull(shownDialog(TimePickerDialog.class));

        Calendar now = Calendar.getInstance();
        // Saving a start time equal to now bypasses the refused picker; the tick still sets no dim
        // flag while the switch is off.
        LocalRepository.getInstance().saveStartTime(String.format(Locale.US, "%d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
        assertFalse(minuteTick().isMakeDownLight());
    }
}
