package cn.peldatra.mxpad.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The dial rules the device screens rest on: a drag ends with onChangeEnd carrying the level, a
 * tap in the centre reports the new state, and setState/setProgress from code call no listener
 * (the screens restore state with them after a refused command; a call would resend it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CirqueProgressControlViewTest {

    private CirqueProgressControlView dial;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        dial = new CirqueProgressControlView(RuntimeEnvironment.getApplication());
        dial.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        dial.layout(0, 0, 400, 400);
        dial.setOnTextFinishListener(new CirqueProgressControlView.OnCirqueProgressChangeListener() {
            @Override
            public void onChange(int min, int max, int progress) {
                calls.add("change " + progress);
            }

            @Override
            public void onChangeEnd(int min, int max, int progress) {
                calls.add("end " + progress);
            }

            @Override
            public void onChangeState(boolean open) {
                calls.add("state " + open);
            }
        });
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        dial.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dragReportsChangeEndWithLevelAndTapReportsState() {
        // The ring runs clockwise from the lower left (0) over the top (50) to the lower right (100).
        touch(MotionEvent.ACTION_DOWN, 30, 370);
        touch(MotionEvent.ACTION_MOVE, 200, 20);
        touch(MotionEvent.ACTION_UP, 200, 20);
        assertEquals(50, dial.getCurrentProgress());
        assertEquals("end 50", calls.get(calls.size() - 1));
        assertEquals(1, calls.stream().filter(c -> c.startsWith("end")).count());

        calls.clear();
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_UP, 200, 200);
        assertTrue(dial.getCurrentState());
        assertEquals(List.of("state true"), calls);
    }

    @Test
    public void stateAndProgressFromCodeCallNoListener() {
        dial.setState(true);
        dial.setProgress(70);
        dial.setState(false);
        dial.setProgress(150);
        assertFalse(dial.getCurrentState());
        assertEquals(100, dial.getCurrentProgress());
        assertTrue(calls.isEmpty());
    }
}
