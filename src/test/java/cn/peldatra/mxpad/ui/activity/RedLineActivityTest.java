/*
 * Drives the IR forwarder screen through the DeviceScreens helpers. It opens RedLineActivity on
 * device 7, taps popups, drags or taps the dial, captures the single attribute object each action
 * sends, and then reads the cached device back. Expected SND values follow the formula in the
 * class comment, and tearDown resets the shared backend stub so that refused commands and cached
 * changes do not carry over to the next test.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.widget.CirqueProgressControlRedLieView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The IR forwarder (type 12, device 7: SND 68, on, shown as the default code 63: cooling, fast,
 * 26 degrees). Every state is one SND code: 1 + mode (hot 0, cool 1) * 33 + speed (small 0,
 * middle 1, fast 2) * 11 + (temperature - 19); 67 is off.
 */
@RunWith(RobolectricTestRunner.class)
public class RedLineActivityTest {

    @After
    public void tearDown() {
        DeviceScreens.BACKEND.reset();
    }

    private static int icon(ImageView view) {
        // The drawable resource the icon was created from shows which mode or speed the screen
        // draws.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int snd() {
        // The SND attribute of cached device 7, read as an integer.
        return attributes(cached(7)).get("SND").getAsInt();
    }

    @Test
    public void popupsAndDialSendOneCodeInDegreesAndTheScreenReadsItBack() {
        RedLineActivity screen = DeviceScreens.open(RedLineActivity.class, DeviceScreens.load(7));
        CirqueProgressControlRedLieView dial = screen.findViewById(R.id.cirView);
        // The default code 63 decodes to 26 degrees: 63 - 1 - 1 * 33 - 2 * 11 = 7, and 7 + 19 =
        // 26.
        assertEquals(26, dial.getTemperature());

        DeviceScreens.tap(screen, "模式");
        // Heat mode at fast speed and 26 degrees: 1 + 0 * 33 + 2 * 11 + 7 = 30.
        assertEquals(30, DeviceScreens.send(screen, () -> DeviceScreens.choose("制热模式")).get("SND").getAsInt());
        assertEquals(30, snd());
        DeviceScreens.tap(screen, "风速");
        // Switching to small speed keeps heat mode and 26 degrees: 1 + 0 + 0 + 7 = 8.
        assertEquals(8, DeviceScreens.send(screen, () -> DeviceScreens.choose("低风")).get("SND").getAsInt());
        // Dragging the ring to its full end sends 11, which is 1 + 0 + 0 + 10, so 29 degrees, as
        // the reopened screen shows.
        assertEquals(11, DeviceScreens.send(screen, () -> DeviceScreens.dragRing(dial, 1.0)).get("SND").getAsInt());
        assertEquals(11, snd());

        // A second screen opened from the cache must decode 11 back into heat mode, small speed
        // and 29 degrees.
        RedLineActivity again = DeviceScreens.open(RedLineActivity.class, cached(7));
        assertEquals(29, ((CirqueProgressControlRedLieView) again.findViewById(R.id.cirView)).getTemperature());
        assertEquals(R.drawable.icon_zhire_n, icon((ImageView) DeviceScreens.find(again, "模式")));
        assertEquals(R.drawable.icon_feng_1, icon((ImageView) DeviceScreens.find(again, "风速")));

        // Tapping the dial centre turns the device off, which is code 67.
        assertEquals(67, DeviceScreens.send(screen, () -> DeviceScreens.tapCentre(dial)).get("SND").getAsInt());
        assertEquals(67, snd());
    }

    /** A refused command: the message is shown and the screen goes back to the last accepted state. */
    @Test
    public void refusedCommandRedrawsTheLastAcceptedState() {
        RedLineActivity screen = DeviceScreens.open(RedLineActivity.class, DeviceScreens.load(7));
        DeviceScreens.tap(screen, "模式");
        DeviceScreens.send(screen, () -> DeviceScreens.choose("制热模式"));

        // From here on every command is refused, so the speed change is rejected and both the mode
        // icon and the cached SND stay at the heat code 30.
        DeviceScreens.refuseCommands(screen);
        DeviceScreens.tap(screen, "风速");
        DeviceScreens.send(screen, () -> DeviceScreens.choose("低风"));
        assertEquals("设备不存在: 00158D00FFFFFFFF", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_zhire_n, icon((ImageView) DeviceScreens.find(screen, "模式")));
        assertEquals(30, snd());
    }

    /** An off device (SND 67) whose command is refused is drawn off again, however often. */
    @Test
    public void refusedCommandKeepsAnOffDeviceOff() {
        DeviceEntity off = DeviceScreens.unknown(DeviceScreens.load(7));
        off.setAttributes("{\"SND\":\"67\"}");
        RedLineActivity screen = DeviceScreens.open(RedLineActivity.class, off);
        CirqueProgressControlRedLieView dial = screen.findViewById(R.id.cirView);
        // The dial is tapped twice to show that the off state is kept on each refusal, not only
        // the first.
        for (int i = 0; i < 2; i++) {
            DeviceScreens.send(screen, () -> DeviceScreens.tapCentre(dial));
            assertFalse(dial.getCurrentState());
        }
    }

    /** Opened with no device (onCreate allows it): the dial and the popups send nothing. */
    @Test
    public void withoutADeviceTheControlsSendNothing() {
        RedLineActivity screen = DeviceScreens.open(RedLineActivity.class, null);
        CirqueProgressControlRedLieView dial = screen.findViewById(R.id.cirView);
        DeviceScreens.sendNothing(() -> {
            DeviceScreens.tapCentre(dial);
            DeviceScreens.dragRing(dial, 0.5);
            DeviceScreens.tap(screen, "模式");
            DeviceScreens.choose("制热模式");
        });
        // The mode icon still changes to heat on screen, even though nothing is sent.
        assertEquals(R.drawable.icon_zhire_n, icon((ImageView) DeviceScreens.find(screen, "模式")));
    }
}
