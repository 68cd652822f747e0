/*
 * Exercises the single-colour lamp screen on device 1. A centre tap on the dial toggles the switch
 * and a ring drag sets the level. Each accepted command is checked as sent JSON and in the cached
 * and stored attributes. Two more cases cover a level string too large for an int and a command
 * that the backend refuses because the device is unknown.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The single-colour lamp (type 42, device 1: on at 60): dial on/off and level. */
@RunWith(RobolectricTestRunner.class)
public class SmartLampActivityTest {

    @After
    public void tearDown() {
        DeviceScreens.BACKEND.reset();
    }

    @Test
    public void dialSwitchesAndDimsTheLamp() {
        SmartLampActivity screen = DeviceScreens.open(SmartLampActivity.class, DeviceScreens.load(1));
        CirqueProgressControlView dial = screen.findViewById(R.id.cirView);
        assertTrue(dial.getCurrentState());
        assertEquals(60, dial.getCurrentProgress());

        JsonObject sent = DeviceScreens.send(screen, () -> DeviceScreens.tapCentre(dial));
        // The lamp starts on, so the tap sends OFF and the dial then shows off.
        assertEquals("{\"SWI\":\"OFF\"}", sent.toString());
        assertFalse(dial.getCurrentState());
        assertEquals("OFF", attributes(cached(1)).get("SWI").getAsString());

        sent = DeviceScreens.send(screen, () -> DeviceScreens.dragRing(dial, 0.5));
        // Half the ring (0.5) gives level 50. It is sent as a number, while the cache keeps LEV as
        // a string.
        assertEquals("{\"LEV\":50}", sent.toString());
        assertEquals(50, dial.getCurrentProgress());
        JsonObject stored = attributes(cached(1));
        // A level change leaves the switch as it was: the lamp stays OFF after the drag.
        assertEquals("OFF", stored.get("SWI").getAsString());
        assertEquals("50", stored.get("LEV").getAsString());
        // Besides the cache, the new level also reaches what DeviceScreens.stored reads for device
        // 1.
        assertEquals("50", DeviceScreens.stored(1).get("LEV").getAsString());
    }

    /** A level past the int range shows as 0. */
    @Test
    public void aLevelPastTheIntRangeShowsAsZero() {
        DeviceEntity lamp = DeviceScreens.load(1);
        // 99999999999 is above Integer.MAX_VALUE (2147483647), so it cannot be read as an int and
        // the dial shows 0. The SWI part still reads as on.
        lamp.setAttributes("{\"SWI\":\"ON\",\"LEV\":\"99999999999\"}");
        CirqueProgressControlView dial = DeviceScreens.open(SmartLampActivity.class, lamp).findViewById(R.id.cirView);
        assertTrue(dial.getCurrentState());
        assertEquals(0, dial.getCurrentProgress());
    }

    /** A refused command: the message is shown and the dial goes back to the stored state. */
    @Test
    public void refusedCommandRedrawsTheStoredState() {
        DeviceEntity lamp = DeviceScreens.unknown(DeviceScreens.load(1));
        SmartLampActivity screen = DeviceScreens.open(SmartLampActivity.class, lamp);
        CirqueProgressControlView dial = screen.findViewById(R.id.cirView);

        DeviceScreens.send(screen, () -> DeviceScreens.dragRing(dial, 0.2));
        assertEquals("设备不存在: " + lamp.getMacid(), ShadowToast.getTextOfLatestToast());
        // The dragged level of 20 is dropped. The dial and the cache both keep the stored 60.
        assertEquals(60, dial.getCurrentProgress());
        assertEquals("60", attributes(cached(1)).get("LEV").getAsString());
    }
}
