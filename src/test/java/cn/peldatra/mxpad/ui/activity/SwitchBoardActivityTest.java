package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.entity.DeviceEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The switch panels: device 14 (type 55, three keys, SWI 05: 玄关灯 and 走廊灯 on) and the KY
 * panel 16 (type 73, four decoupled keys, SWI 03: 顶灯 and 床头灯 on; RLT 2002: relays one and
 * four on). SWI is the keys as bits in hex, key 1 the lowest; RLT one character a relay, "0" off.
 */
@RunWith(RobolectricTestRunner.class)
public class SwitchBoardActivityTest {

    @After
    public void tearDown() {
        DeviceScreens.BACKEND.reset();
    }

    private static String label(SwitchBoardActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void kyPanelKeysAndTheMenuThatUncoversItsRelays() {
        SwitchBoardActivity screen = DeviceScreens.open(SwitchBoardActivity.class, DeviceScreens.load(16));
        assertEquals("ON", label(screen, R.id.tvSwitch1));
        assertEquals("{\"KY1\":\"OFF\"}", DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "顶灯")).toString());
        assertEquals("OFF", label(screen, R.id.tvSwitch1));
        assertEquals("02", attributes(cached(16)).get("SWI").getAsString());

        DeviceScreens.tap(screen, "菜单");
        assertEquals(View.GONE, screen.findViewById(R.id.llNormalLayout).getVisibility());
        assertEquals("OFF", label(screen, R.id.tvRelaySwitch3));
        assertEquals("{\"RL2\":\"ON\"}", DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "继电器二")).toString());
        assertEquals("ON", label(screen, R.id.tvRelaySwitch3));
        assertEquals("2202", attributes(cached(16)).get("RLT").getAsString());
    }

    @Test
    public void plainPanelKeySendsItsSwitchCommand() {
        SwitchBoardActivity screen = DeviceScreens.open(SwitchBoardActivity.class, DeviceScreens.load(14));
        assertEquals("{\"SW2\":\"ON\"}", DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "鞋柜灯")).toString());
        assertEquals("ON", label(screen, R.id.tvSwitch2));
        assertEquals("07", attributes(cached(14)).get("SWI").getAsString());
    }

    /** A three-key KY panel stores three relay characters, and opens again from them. */
    @Test
    public void threeKeyKyPanelRedrawsItsThreeRelays() {
        DeviceEntity d = DeviceScreens.load(16);
        DeviceEntity threeKeys = new DeviceEntity(d.getId(), d.getName(), 72, d.getAlias(), d.getAttributes(),
                d.getDdcId(), d.getMacid(), d.getDdcmac(), d.getDdcname(), d.getUserid(), d.getDicon(), d.getLink(),
                d.getTyp(), d.getChildren());
        SwitchBoardActivity screen = DeviceScreens.open(SwitchBoardActivity.class, threeKeys);
        DeviceScreens.tap(screen, "菜单");

        assertEquals("{\"RL3\":\"ON\"}", DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "继电器三")).toString());
        assertEquals("202", attributes(cached(16)).get("RLT").getAsString());
        SwitchBoardActivity again = DeviceScreens.open(SwitchBoardActivity.class, cached(16));
        assertEquals("ON", label(again, R.id.tvRelaySwitchThree));
        assertEquals("OFF", label(again, R.id.tvRelaySwitch3));
    }

    /** Opened with no device (onCreate allows it): the screen shows, and a key flips and sends nothing. */
    @Test
    public void withoutADeviceAKeySendsNothing() {
        SwitchBoardActivity screen = DeviceScreens.open(SwitchBoardActivity.class, null);
        DeviceScreens.sendNothing(() -> ((View) screen.findViewById(R.id.tvSwitch1).getParent()).performClick());
        assertEquals("ON", label(screen, R.id.tvSwitch1));
    }
}
