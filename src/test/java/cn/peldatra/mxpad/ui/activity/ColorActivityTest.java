/*
 * Tests the colour picker reached from the RGB strip screen: the strip screen starts ColorActivity
 * for a result, a tap on the wheel sends a hue with the strip's saturation, a preset sends a WCH
 * value, and the back button finishes with a result that is handed to the strip screen. A second
 * strip screen, opened from the cached device, then sends and stores the picked hue.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The colour picker opened from the RGB strip (device 3: saturation 60, hue 120); the picked hue stays when the strip is opened again. */
@RunWith(RobolectricTestRunner.class)
public class ColorActivityTest {

    @After
    public void tearDown() {
        DeviceScreens.BACKEND.reset();
    }

    @Test
    public void wheelAndPresetsCommandTheStripAndThePickedHueReturnsToIt() {
        RgbLampActivity lamp = DeviceScreens.open(RgbLampActivity.class, DeviceScreens.load(3));
        DeviceScreens.tap(lamp, "颜色");
        // The strip screen must start the picker for a result; this request's intent is used both
        // to build the picker and to deliver its result.
        ShadowActivity.IntentForResult request = shadowOf(lamp).getNextStartedActivityForResult();
        assertEquals(ColorActivity.class.getName(), request.intent.getComponent().getClassName());
        ColorActivity picker = Robolectric.buildActivity(ColorActivity.class, request.intent).setup().get();
        Backend.idle();

        // Blue lies at 240 degrees on the wheel: hue 240 of 360 is sent as 170 of 255.
        View wheel = picker.findViewById(R.id.colorPicker);
        // The tap lands on the wheel's rim: the radius is half the smaller side, and 240 degrees
        // is measured from the positive x axis with y growing downward.
        float r = Math.min(wheel.getWidth(), wheel.getHeight()) / 2f;
        float x = wheel.getWidth() / 2f + r * (float) Math.cos(Math.toRadians(240));
        float y = wheel.getHeight() / 2f + r * (float) Math.sin(Math.toRadians(240));
        JsonObject sent = DeviceScreens.send(picker, () -> DeviceScreens.tap(wheel, x, y));
        assertEquals(170, sent.get("VHU").getAsInt());
        // The wheel tap leaves saturation alone; it keeps device 3's 60.
        assertEquals(60, sent.get("VSA").getAsInt());
        // The 绿 preset sends WCH alone, with 3.
        assertEquals("{\"WCH\":3}", DeviceScreens.send(picker, () -> DeviceScreens.tap(picker, "绿")).toString());

        DeviceScreens.tap(picker, "返回");
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // Robolectric does not pass an activity result back by itself, so the shadow delivers the
        // picker's code and intent to the strip screen.
        shadowOf(lamp).receiveResult(request.intent, shadowOf(picker).getResultCode(), result);

        // The first strip screen is finished and a new one is built from the cached device, so the
        // hue it sends must come from what was stored.
        lamp.finish();
        RgbLampActivity again = DeviceScreens.open(RgbLampActivity.class, cached(3));
        // Dragging the brightness bar to its end sends the state; VHU must still be 170, the cache
        // keeps 170 and the bar shows 100.
        sent = DeviceScreens.send(again, () -> DeviceScreens.dragBar(again.findViewById(R.id.lightSeekBar), 1.0));
        assertEquals(170, sent.get("VHU").getAsInt());
        assertEquals(170, attributes(cached(3)).get("VHU").getAsInt());
        assertEquals(100, ((SeekBar) again.findViewById(R.id.lightSeekBar)).getProgress());
    }
}
