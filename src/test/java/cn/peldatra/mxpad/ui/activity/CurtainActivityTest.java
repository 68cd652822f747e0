package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;

import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.state.CurtainViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The curtain (types 5, 6, 17; device 9 is open, device 10 closed): open, close, pause. */
@RunWith(RobolectricTestRunner.class)
public class CurtainActivityTest {

    @After
    public void tearDown() {
        DeviceScreens.BACKEND.reset();
    }

    /**
     * The screen's state text (its view model's; the layout binds no text to it) and which of the
     * three buttons is selected, e.g. "CLOSE 关闭".
     */
    private static String shown(CurtainActivity screen) {
        String selected = "";
        for (String button : new String[]{"打开", "暂停", "关闭"}) {
            if (DeviceScreens.find(screen, button).isSelected()) selected += button;
        }
        return new ViewModelProvider(screen).get(CurtainViewModel.class).tvPercent.getValue() + " " + selected;
    }

    @Test
    public void buttonsCloseAndPauseTheCurtain() {
        CurtainActivity screen = DeviceScreens.open(CurtainActivity.class, DeviceScreens.load(9));
        assertEquals("OPEN 打开", shown(screen));

        assertEquals("{\"WIN\":\"CLOSE\"}", DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "关闭")).toString());
        assertEquals("CLOSE 关闭", shown(screen));
        assertEquals("CLOSE", attributes(cached(9)).get("WIN").getAsString());
        assertEquals("{\"WIN\":\"STOP\"}", DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "暂停")).toString());
        assertEquals("STOP 暂停", shown(screen));
        assertEquals("STOP", attributes(cached(9)).get("WIN").getAsString());
        assertEquals("STOP", DeviceScreens.stored(9).get("WIN").getAsString());
    }

    @Test
    public void withNoStoredStateTheCloseButtonIsSelected() {
        DeviceEntity curtain = DeviceScreens.load(11);
        curtain.setAttributes("");
        assertEquals("CLOSE 关闭", shown(DeviceScreens.open(CurtainActivity.class, curtain)));
    }

    /** A refused command: the message is shown and the buttons go back to the stored state. */
    @Test
    public void refusedCommandRedrawsTheStoredState() {
        DeviceEntity curtain = DeviceScreens.unknown(DeviceScreens.load(10));
        CurtainActivity screen = DeviceScreens.open(CurtainActivity.class, curtain);

        DeviceScreens.send(screen, () -> DeviceScreens.tap(screen, "打开"));
        assertEquals("设备不存在: " + curtain.getMacid(), ShadowToast.getTextOfLatestToast());
        assertEquals("CLOSE 关闭", shown(screen));
    }

    /** Opened with no device (onCreate allows it): the buttons select and send nothing. */
    @Test
    public void withoutADeviceTheButtonsSendNothing() {
        CurtainActivity screen = DeviceScreens.open(CurtainActivity.class, null);
        DeviceScreens.sendNothing(() -> {
            DeviceScreens.tap(screen, "打开");
            DeviceScreens.tap(screen, "暂停");
        });
        assertEquals("STOP 暂停", shown(screen));
    }
}
