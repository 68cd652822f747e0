/*
 * Drives the dual-colour lamp screen under Robolectric. It opens the screen on stored device 2,
 * taps the dial and drags the bar, then checks each JSON command sent and the attributes cached
 * afterwards. Resetting the shared backend in tearDown stops one test's cached state from reaching
 * the next.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dual-colour lamp (type 1, device 2: off at 40, colour temperature 50). */
@RunWith(RobolectricTestRunner.class)
public class SmartDoubleLampActivityTest {

    @After
    public void tearDown() {
        DeviceScreens.BACKEND.reset();
    }

    @Test
    public void dialSwitchesOnAndTheBarSetsTheColourTemperature() {
        SmartDoubleLampActivity screen = DeviceScreens.open(SmartDoubleLampActivity.class, DeviceScreens.load(2));
        CirqueProgressControlView dial = screen.findViewById(R.id.cirView);
        SeekBar bar = screen.findViewById(R.id.lightSeekBar);
        // The lamp starts off, so the colour bar is disabled until the dial tap switches the lamp
        // on.
        assertFalse(dial.getCurrentState());
        assertEquals(40, dial.getCurrentProgress());
        assertEquals(50, bar.getProgress());
        assertFalse(bar.isEnabled());

        JsonObject sent = DeviceScreens.send(screen, () -> DeviceScreens.tapCentre(dial));
        assertEquals("{\"SWI\":\"ON\"}", sent.toString());
        assertTrue(bar.isEnabled());

        sent = DeviceScreens.send(screen, () -> DeviceScreens.dragBar(bar, 1.0));
        // A full drag (1.0) puts the bar at its top, 100, and the command carries only CTM.
        assertEquals("{\"CTM\":100}", sent.toString());
        assertEquals(100, bar.getProgress());
        JsonObject stored = attributes(cached(2));
        assertEquals("ON", stored.get("SWI").getAsString());
        // LEV stays the string "40" from the stored state, because only SWI and CTM were sent.
        assertEquals("40", stored.get("LEV").getAsString());
        assertEquals(100, stored.get("CTM").getAsInt());
    }
}
