/*
 * Tests the metering controller screen: it shows the total, the gate reading and the amps from
 * device 8's attributes, and its slide switch sends SWI alone while the cached attributes keep TEC
 * and KEY. A refused command must put the slide back to the stored state, and a screen opened
 * without a device lets the slide be tapped without sending anything.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.widget.SlideSwitch;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The metering controller (type 26, device 8: on, total 128.5, KEY 1600220). KEY's last five
 * digits are the gate reading with one decimal (00220: 22.0), the digits before them the amps.
 */
@RunWith(RobolectricTestRunner.class)
public class CountControlActivityTest {

    @After
    public void tearDown() {
        // The backend is static and shared, so it is reset and each test starts from the loaded
        // devices.
        DeviceScreens.BACKEND.reset();
    }

    private static String text(CountControlActivity screen, int id) {
        // The text of the TextView with this id, for comparing the readings shown.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheReadingsAndTheSlideSwitchesTheController() {
        CountControlActivity screen = DeviceScreens.open(CountControlActivity.class, DeviceScreens.load(8));
        SlideSwitch slide = screen.findViewById(R.id.nightSlide);
        assertTrue(slide.isOpen());
        assertEquals("128.5", text(screen, R.id.tvTotal));
        assertEquals("22.0", text(screen, R.id.tvGate));
        // The digits before the gate part of 1600220 are 16 and are shown as they are, with no
        // decimal.
        assertEquals("16", text(screen, R.id.tvAnPei));

        // The tap lands in the slide's middle; since the controller is on, it must turn it off and
        // send only SWI.
        JsonObject sent = DeviceScreens.send(screen, () -> DeviceScreens.tap(slide, slide.getWidth() / 2f, slide.getHeight() / 2f));
        assertEquals("{\"SWI\":\"OFF\"}", sent.toString());
        assertFalse(slide.isOpen());
        // TEC and KEY stay in the cache beside the new SWI, so the command's fields are merged
        // into what was stored rather than replacing it.
        JsonObject stored = attributes(cached(8));
        assertEquals("OFF", stored.get("SWI").getAsString());
        assertEquals("128.5", stored.get("TEC").getAsString());
        assertEquals("1600220", stored.get("KEY").getAsString());
    }

    @Test
    public void aZeroGateReadingShowsAsZero() {
        DeviceEntity meter = DeviceScreens.load(8);
        // With KEY 1600000 the gate part is 00000, which must be shown with its decimal as 0.0,
        // while the amps still read 16.
        meter.setAttributes("{\"SWI\":\"ON\",\"TEC\":\"0\",\"KEY\":\"1600000\"}");
        CountControlActivity screen = DeviceScreens.open(CountControlActivity.class, meter);
        assertEquals("0.0", text(screen, R.id.tvGate));
        assertEquals("16", text(screen, R.id.tvAnPei));
    }

    /** A refused command: the message is shown and the slide goes back to the stored state. */
    @Test
    public void refusedCommandRedrawsTheStoredState() {
        // The device comes from DeviceScreens.unknown; the toast check below expects the refusal
        // to name its MAC.
        DeviceEntity meter = DeviceScreens.unknown(DeviceScreens.load(8));
        CountControlActivity screen = DeviceScreens.open(CountControlActivity.class, meter);
        SlideSwitch slide = screen.findViewById(R.id.nightSlide);

        DeviceScreens.send(screen, () -> DeviceScreens.tap(slide, slide.getWidth() / 2f, slide.getHeight() / 2f));
        assertEquals("设备不存在: " + meter.getMacid(), ShadowToast.getTextOfLatestToast());
        // The slide is open again because the stored state is on and the refused switch-off was
        // not kept.
        assertTrue(slide.isOpen());
    }

    /** Opened with no device (onCreate allows it): the slide moves and sends nothing. */
    @Test
    public void withoutADeviceTheSlideSendsNothing() {
        CountControlActivity screen = DeviceScreens.open(CountControlActivity.class, null);
        SlideSwitch slide = screen.findViewById(R.id.nightSlide);
        DeviceScreens.sendNothing(() -> DeviceScreens.tap(slide, slide.getWidth() / 2f, slide.getHeight() / 2f));
        assertTrue(slide.isOpen());
    }
}
