package cn.peldatra.mxpad.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.factoryBean.SpeechBackBean;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules that turn heard text into a command, over the backend's device list. */
@RunWith(RobolectricTestRunner.class)
public class SpeechFactoryTest {

    @Before
    public void setUp() {
        Backend.get();
        Backend.loadDevices();
    }

    private static void assertCommand(String heard, int deviceId, String json) {
        SpeechBackBean bean = SpeechFactory.getSpeechCmd(heard);
        assertEquals(heard, deviceId, bean.getDevice().getId());
        assertEquals(heard, JsonParser.parseString(json), JsonParser.parseString(bean.getCmd()));
    }

    /** AIF "1012600": on, mode 0 (cool), speed 1 (low), 26 ℃, read as AirConditionIpActivity reads it. */
    @Test
    public void airConditionerWordsChangeOnlyTheirPartOfTheStoredState() {
        assertCommand("关闭客厅空调", 6, "{\"SWI\":\"OFF\",\"SSP\":\"LOW\",\"SMD\":\"COOL\",\"STP\":26}");
        assertCommand("客厅空调制热", 6, "{\"SWI\":\"ON\",\"SSP\":\"LOW\",\"SMD\":\"HOT\",\"STP\":26}");
        assertCommand("客厅空调大风", 6, "{\"SWI\":\"ON\",\"SSP\":\"HIGH\",\"SMD\":\"COOL\",\"STP\":26}");
        // The IR forwarder's SND 68 (on) reads as cool, fast, 26 ℃: a speed word keeps mode and temperature.
        assertCommand("卧室空调小风", 7, "{\"SND\":41}");

        // As the screen reads it, a temperature below 19 is raised to 19 and one above 30 is kept.
        DeviceEntity air = SpeechFactory.getSpeechCmd("打开客厅空调").getDevice();
        for (String[] aif : new String[][]{{"1011500", "19"}, {"1013200", "32"}}) {
            air.setAttributes("{\"AIF\":\"" + aif[0] + "\"}");
            DeviceInfoCache.updateCache(air);
            assertCommand("打开客厅空调", 6, "{\"SWI\":\"ON\",\"SSP\":\"LOW\",\"SMD\":\"COOL\",\"STP\":" + aif[1] + "}");
        }
    }

    @Test
    public void panelKeysAreFoundByChildNameInTheFirstPanelHoldingIt() {
        // 床头灯 is key 1 of the sticker (device 12) and key 2 of the bedroom panel (device 16).
        assertCommand("关闭床头灯", 12, "{\"SW1\":\"OFF\"}");
        // relay children number from 11: the relay command
        assertCommand("打开继电器二", 16, "{\"RL2\":\"ON\"}");
    }

    @Test
    public void withoutCachedDevicesNothingIsFound() {
        DeviceInfoCache.clearValueCache();
        SpeechBackBean bean = SpeechFactory.getSpeechCmd("打开客厅灯");
        assertEquals("", bean.getCmd());
        assertNull(bean.getDevice());
    }
}
