package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.entity.DeviceEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The every-board sticker (type 64, device 13: SWI 05, keys 玄关灯 and 吊灯 on, 过道灯 and 壁灯
 * off). SWI is the keys as bits in hex, key 1 the lowest bit.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryBoardActivityTest {

    private static final int[] LABELS = {R.id.tvRelaySwitch1, R.id.tvRelaySwitch3, R.id.tvRelaySwitch4, R.id.tvRelaySwitch6};

    @After
    public void tearDown() {
        DeviceScreens.BACKEND.reset();
    }

    /** The four keys' labels in key order, e.g. "ON OFF ON OFF". */
    private static String labels(EveryBoardActivity screen) {
        StringBuilder s = new StringBuilder();
        for (int id : LABELS) s.append(s.length() > 0 ? " " : "").append(((TextView) screen.findViewById(id)).getText());
        return s.toString();
    }

    @Test
    public void keysSwitchTheirRelayAndTheStateIsStoredAsBits() {
        EveryBoardActivity screen = DeviceScreens.open(EveryBoardActivity.class, DeviceScreens.load(13));
        assertEquals("ON OFF ON OFF", labels(screen));

        assertEquals("{\"SW2\":\"ON\"}", DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "过道灯")).toString());
        assertEquals("ON ON ON OFF", labels(screen));
        assertEquals("07", attributes(cached(13)).get("SWI").getAsString());
        assertEquals("{\"SW1\":\"OFF\"}", DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "玄关灯")).toString());
        assertEquals("{\"SW4\":\"ON\"}", DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "壁灯")).toString());
        assertEquals("OFF ON ON ON", labels(screen));
        assertEquals("0E", attributes(cached(13)).get("SWI").getAsString());
    }

    /** A refused command: the message is shown and the key's label goes back. */
    @Test
    public void refusedCommandRedrawsTheStoredState() {
        DeviceEntity board = DeviceScreens.unknown(DeviceScreens.load(13));
        EveryBoardActivity screen = DeviceScreens.open(EveryBoardActivity.class, board);

        DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "吊灯"));
        assertEquals("设备不存在: " + board.getMacid(), ShadowToast.getTextOfLatestToast());
        assertEquals("ON OFF ON OFF", labels(screen));
    }
}
