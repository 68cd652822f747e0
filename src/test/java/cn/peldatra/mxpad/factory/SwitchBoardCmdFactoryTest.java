/*
 * Checks the JSON commands built for a switch board's channels, and the lookup from a device type
 * to its key count. Switch, key and relay commands name their channel in the property, such as
 * SW3, KY6 or RL2. A switch command on a channel from 11 to 14 becomes a relay command instead.
 */
package cn.peldatra.mxpad.factory;

import static org.junit.Assert.assertEquals;

import cn.peldatra.mxpad.constant.SwitchState;

import org.junit.Test;

public class SwitchBoardCmdFactoryTest {

    @Test
    public void commandsNameTheirChannel() {
        assertEquals("{\"SW3\":\"ON\"}", SwitchBoardCmdFactory.controlSwi(SwitchState.ON, 3));
        // The switch-board command equals the one EveryBoardCmdFactory builds for the same state
        // and channel.
        assertEquals(EveryBoardCmdFactory.controlSwi(SwitchState.OFF, 4), SwitchBoardCmdFactory.controlSwi(SwitchState.OFF, 4));
        assertEquals("{\"KY6\":\"OFF\"}", SwitchBoardCmdFactory.controlKy(SwitchState.OFF, 6));
        assertEquals("{\"RL2\":\"ON\"}", SwitchBoardCmdFactory.controlRl(SwitchState.ON, 2));
        // A relay child (numbers 11 to 14, as the voice path passes them) drives that relay.
        assertEquals("{\"RL1\":\"OFF\"}", SwitchBoardCmdFactory.controlSwi(SwitchState.OFF, 11));
        // Channel 11 maps to RL1 and 14 to RL4, so the relay number is the channel minus 10.
        assertEquals("{\"RL4\":\"ON\"}", SwitchBoardCmdFactory.controlSwi(SwitchState.ON, 14));
    }

    @Test
    public void keyCountsFollowTheDeviceType() {
        // Row k-1 lists the types that have k keys; for example, type 22 has 5 keys. The five-key
        // row has only two types.
        int[][] types = {{19, 53, 65, 70}, {2, 54, 66, 71}, {3, 55, 67, 72}, {4, 56, 68, 73}, {22, 57}, {33, 58, 69, 74}};
        for (int keys = 1; keys <= 6; keys++) {
            for (int type : types[keys - 1]) {
                assertEquals("type " + type, keys, SwitchBoardCmdFactory.getKeySwitch(type));
            }
        }
        // A type missing from the table gives -1; getEveryCount knows only 63 (two) and 64 (four).
        assertEquals(-1, SwitchBoardCmdFactory.getKeySwitch(12));
        assertEquals(2, SwitchBoardCmdFactory.getEveryCount(63));
        assertEquals(4, SwitchBoardCmdFactory.getEveryCount(64));
        assertEquals(-1, SwitchBoardCmdFactory.getEveryCount(4));
    }
}
