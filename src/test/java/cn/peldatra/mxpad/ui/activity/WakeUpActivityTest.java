/*
 * Builds the wake-up screen through its full lifecycle, clicks its btSearch button and checks that
 * the next activity the screen asked to start is MainActivity.
 */
package cn.peldatra.mxpad.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import cn.peldatra.mxpad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WakeUpActivityTest {

    @Test
    public void buttonOpensTheMainScreen() {
        WakeUpActivity screen = Robolectric.buildActivity(WakeUpActivity.class).setup().get();
        screen.findViewById(R.id.btSearch).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
