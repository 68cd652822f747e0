/*
 * Opens LampMonitorActivity for device 5 through DeviceScreens and drives its
 * CirqueProgressControlView with touch events. A centre tap sends the switch command, a full drag
 * round the ring sends the level, and the device cache follows each reply. Opened with no device,
 * the same touches send no command.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lamp mirror (type 78, device 5: on at 50). */
@RunWith(RobolectricTestRunner.class)
public class LampMonitorActivityTest {

    @After
    public void tearDown() {
        // Commands change the backend's stored device, so its data is put back after each test.
        DeviceScreens.BACKEND.reset();
    }

    @Test
    public void dialSwitchesAndDimsTheMirror() {
        LampMonitorActivity screen = DeviceScreens.open(LampMonitorActivity.class, DeviceScreens.load(5));
        CirqueProgressControlView dial = screen.findViewById(R.id.cirView);
        assertTrue(dial.getCurrentState());
        assertEquals(50, dial.getCurrentProgress());

        // A centre tap flips the dial from on to off and sends SWI OFF.
        assertEquals("{\"SWI\":\"OFF\"}", DeviceScreens.send(screen, () -> DeviceScreens.tapCentre(dial)).toString());
        assertFalse(dial.getCurrentState());
        // Dragging round the whole ring (share 1.0) sets the level to 100.
        assertEquals("{\"LEV\":100}", DeviceScreens.send(screen, () -> DeviceScreens.dragRing(dial, 1.0)).toString());
        assertEquals(100, dial.getCurrentProgress());
        // The cache holds both changes once the replies have come back.
        JsonObject stored = attributes(cached(5));
        assertEquals("OFF", stored.get("SWI").getAsString());
        assertEquals(100, stored.get("LEV").getAsInt());
    }

    /** Opened with no device (onCreate allows it): the dial moves and sends nothing. */
    @Test
    public void withoutADeviceTheDialSendsNothing() {
        LampMonitorActivity screen = DeviceScreens.open(LampMonitorActivity.class, null);
        CirqueProgressControlView dial = screen.findViewById(R.id.cirView);
        DeviceScreens.sendNothing(() -> {
            DeviceScreens.tapCentre(dial);
            DeviceScreens.dragRing(dial, 0.5);
        });
        assertTrue(dial.getCurrentState());
    }
}
