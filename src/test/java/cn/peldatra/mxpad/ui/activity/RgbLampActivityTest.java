/*
 * Drives the RGB strip screen on device 3 through DeviceScreens: the brightness dial, the
 * saturation bar and the mode popup each send one attribute object, which the test captures and
 * then expects to find merged into the cached device's attributes. tearDown resets the shared
 * backend stub between tests.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.SeekBar;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The RGB strip (type 62, device 3: on at 80, saturation 60, hue 120, mode 1). */
@RunWith(RobolectricTestRunner.class)
public class RgbLampActivityTest {

    @After
    public void tearDown() {
        DeviceScreens.BACKEND.reset();
    }

    @Test
    public void dialSaturationBarAndModePopupCommandTheStrip() {
        RgbLampActivity screen = DeviceScreens.open(RgbLampActivity.class, DeviceScreens.load(3));
        CirqueProgressControlView dial = screen.findViewById(R.id.cirView);
        SeekBar bar = screen.findViewById(R.id.lightSeekBar);
        ImageView mode = (ImageView) DeviceScreens.find(screen, "模式");
        // The dial starts at the stored level 80 and the bar at the stored saturation 60.
        assertEquals(80, dial.getCurrentProgress());
        assertEquals(60, bar.getProgress());

        // Dragging to half of the ring sends LEV 50 and nothing else.
        assertEquals("{\"LEV\":50}", DeviceScreens.send(screen, () -> DeviceScreens.dragRing(dial, 0.5)).toString());
        // Dragging the bar to its end sends saturation 100 together with the unchanged hue 120.
        JsonObject sent = DeviceScreens.send(screen, () -> DeviceScreens.dragBar(bar, 1.0));
        assertEquals(120, sent.get("VHU").getAsInt());
        assertEquals(100, sent.get("VSA").getAsInt());

        mode.performClick();
        sent = DeviceScreens.send(screen, () -> DeviceScreens.choose("动感模式"));
        assertEquals("{\"CHG\":3}", sent.toString());
        // The mode icon switches to the drawable for the chosen mode.
        assertEquals(R.drawable.bfq_donggan_n, shadowOf(mode.getDrawable()).getCreatedFromResId());

        // The cache still has the switch on and holds each sent value: LEV 50, VSA 100, VHU 120
        // and CHG 3.
        JsonObject stored = attributes(cached(3));
        assertEquals("ON", stored.get("SWI").getAsString());
        assertEquals("50", stored.get("LEV").getAsString());
        assertEquals("100", stored.get("VSA").getAsString());
        assertEquals(120, stored.get("VHU").getAsInt());
        assertEquals(3, stored.get("CHG").getAsInt());
    }

    /** Opened with no device (onCreate allows it): dial, bar, mode popup and colour send nothing. */
    @Test
    public void withoutADeviceTheControlsSendNothing() {
        RgbLampActivity screen = DeviceScreens.open(RgbLampActivity.class, null);
        CirqueProgressControlView dial = screen.findViewById(R.id.cirView);
        DeviceScreens.sendNothing(() -> {
            DeviceScreens.tapCentre(dial);
            DeviceScreens.dragRing(dial, 0.5);
            DeviceScreens.dragBar(screen.findViewById(R.id.lightSeekBar), 0.5);
            DeviceScreens.find(screen, "模式").performClick();
            DeviceScreens.choose("动感模式");
            DeviceScreens.find(screen, "颜色").performClick();
        });
        // Tapping the colour control starts no activity either.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
