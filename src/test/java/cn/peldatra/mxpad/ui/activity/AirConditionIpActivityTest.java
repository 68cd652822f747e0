/*
 * Tests the air-conditioner screen against DeviceScreens' backend: the mode and speed popups and
 * the dial's ring and centre each send the whole state (SWI, SSP, SMD, STP), and the cached AIF
 * string is updated after each accepted command. Further cases cover a refused command, which must
 * leave the icons and AIF as they were, a missing or malformed AIF, and a screen opened with no
 * device. AIF is read back through DeviceScreens.cached, so assertions check what was stored, not
 * only what was sent.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.widget.CirqueProgressControlAirView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The air conditioner (type 79, device 6: AIF "1012600", on, cooling, low fan, 26 degrees). */
@RunWith(RobolectricTestRunner.class)
public class AirConditionIpActivityTest {

    @After
    public void tearDown() {
        // The backend is static and shared, so it is reset after each test and no test sees device
        // state left by another.
        DeviceScreens.BACKEND.reset();
    }

    private static int icon(ImageView view) {
        // Gives the drawable resource id the ImageView was set from, so icons can be compared with
        // R.drawable constants.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String aif() {
        // Device 6's AIF as it stands in the cache after the last accepted command.
        return attributes(cached(6)).get("AIF").getAsString();
    }

    @Test
    public void popupsDialAndPowerSendTheWholeStateAndStoreIt() {
        AirConditionIpActivity screen = DeviceScreens.open(AirConditionIpActivity.class, DeviceScreens.load(6));
        CirqueProgressControlAirView dial = screen.findViewById(R.id.cirView);
        ImageView mode = (ImageView) DeviceScreens.find(screen, "模式");
        ImageView speed = (ImageView) DeviceScreens.find(screen, "风速");
        assertEquals(26, dial.getTemperature());
        assertEquals(R.drawable.icon_zhilen_n, icon(mode));

        mode.performClick();
        // Choosing heat mode sends all four fields, keeping the current power, low fan and 26
        // degrees beside the new mode.
        assertEquals(json("{\"SWI\":\"ON\",\"SSP\":\"LOW\",\"SMD\":\"HOT\",\"STP\":26}"),
                DeviceScreens.send(screen, () -> DeviceScreens.choose("制热模式")));
        assertEquals(R.drawable.icon_zhire_n, icon(mode));
        // Traced across this test: cool to heat turns 1012600 into 1112600, high fan with 30
        // degrees gives 1133000, and power off gives 0133000, so the first three characters follow
        // power, mode and speed and the next two the temperature.
        assertEquals("1112600", aif());

        speed.performClick();
        assertEquals(json("{\"SWI\":\"ON\",\"SSP\":\"HIGH\",\"SMD\":\"HOT\",\"STP\":26}"),
                DeviceScreens.send(screen, () -> DeviceScreens.choose("高风")));
        assertEquals(R.drawable.icon_feng_3, icon(speed));

        // Dragging the ring to its far end (1.0) must set 30 degrees.
        assertEquals(30, DeviceScreens.send(screen, () -> DeviceScreens.dragRing(dial, 1.0)).get("STP").getAsInt());
        assertEquals("1133000", aif());
        // A tap on the dial's centre toggles power; here the unit was on, so it goes off.
        assertEquals("OFF", DeviceScreens.send(screen, () -> DeviceScreens.tapCentre(dial)).get("SWI").getAsString());
        assertEquals("0133000", aif());

        mode.performClick();
        // Idling lets the toast be posted; with the unit off, tapping the mode control must show
        // 请先打开设备.
        Backend.idle();
        assertEquals("请先打开设备", ShadowToast.getTextOfLatestToast());
    }

    /** A refused command: the message is shown and the screen goes back to the last accepted state. */
    @Test
    public void refusedCommandRedrawsTheLastAcceptedState() {
        AirConditionIpActivity screen = DeviceScreens.open(AirConditionIpActivity.class, DeviceScreens.load(6));
        ImageView mode = (ImageView) DeviceScreens.find(screen, "模式");
        ImageView speed = (ImageView) DeviceScreens.find(screen, "风速");
        mode.performClick();
        DeviceScreens.send(screen, () -> DeviceScreens.choose("制热模式"));

        // From here on commands for this device are refused, with the 设备不存在 message checked below.
        DeviceScreens.refuseCommands(screen);
        speed.performClick();
        DeviceScreens.send(screen, () -> DeviceScreens.choose("高风"));
        assertEquals("设备不存在: 00158D00FFFFFFFF", ShadowToast.getTextOfLatestToast());
        // The icons return to heating and low fan, the last accepted state, even though high fan
        // was chosen.
        assertEquals(R.drawable.icon_zhire_n, icon(mode));
        assertEquals(R.drawable.icon_feng_1, icon(speed));
        assertEquals("1112600", aif());
    }

    /** A device with no AIF or a bad one still switches, in the mode and speed a missing value reads as. */
    @Test
    public void deviceWithNoOrABadAifSwitches() {
        // Runs once with empty attributes and once with an AIF too short to hold every field; both
        // must switch on as cool with low fan.
        for (String attributes : new String[]{"", "{\"AIF\":\"12\"}"}) {
            DeviceEntity air = DeviceScreens.load(6);
            air.setAttributes(attributes);
            AirConditionIpActivity screen = DeviceScreens.open(AirConditionIpActivity.class, air);
            CirqueProgressControlAirView dial = screen.findViewById(R.id.cirView);
            JsonObject sent = DeviceScreens.send(screen, () -> DeviceScreens.tapCentre(dial));
            assertEquals("ON", sent.get("SWI").getAsString());
            assertEquals("COOL", sent.get("SMD").getAsString());
            assertEquals("LOW", sent.get("SSP").getAsString());
            // Only the first three characters are checked (on, cool, low); the temperature part is
            // not asserted for these inputs.
            assertTrue(aif().startsWith("101"));
        }
    }

    /** Opened with no device (onCreate allows it): the dial and the popups send nothing. */
    @Test
    public void withoutADeviceTheControlsSendNothing() {
        AirConditionIpActivity screen = DeviceScreens.open(AirConditionIpActivity.class, null);
        CirqueProgressControlAirView dial = screen.findViewById(R.id.cirView);
        ImageView speed = (ImageView) DeviceScreens.find(screen, "风速");
        DeviceScreens.sendNothing(() -> {
            DeviceScreens.tapCentre(dial);
            DeviceScreens.dragRing(dial, 0.5);
            speed.performClick();
            DeviceScreens.choose("高风");
        });
        // With no device the popup choice still changes the speed icon to high fan, although
        // nothing was sent.
        assertEquals(R.drawable.icon_feng_3, icon(speed));
    }
}
