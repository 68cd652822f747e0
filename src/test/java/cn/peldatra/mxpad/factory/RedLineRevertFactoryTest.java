/*
 * Checks the one-number encoding of an IR air-conditioner state. Two modes times three speeds
 * times eleven temperatures (19 to 29) give 66 states. Each state is encoded by revertId, wrapped
 * by controlTemp as {"SND":code}, and must decode back through revertMode, revertSpeed and
 * revertTemp. The off and on commands use their own codes, 67 and 68. Codes outside the table
 * decode to one default state, and temperatures given outside 19..29 come back held to the ends of
 * that range.
 */
package cn.peldatra.mxpad.factory;

import static org.junit.Assert.assertEquals;

import cn.peldatra.mxpad.constant.RedLineModeState;
import cn.peldatra.mxpad.constant.RedLineSpeedState;
import cn.peldatra.mxpad.constant.SwitchState;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RedLineRevertFactoryTest {

    private static final RedLineModeState[] MODES = {RedLineModeState.COOL, RedLineModeState.HOT};
    private static final RedLineSpeedState[] SPEEDS = {RedLineSpeedState.SMALL, RedLineSpeedState.MIDDLE, RedLineSpeedState.FAST};

    @Test
    public void everyStateReadsBackFromItsOwnCode() {
        Set<Integer> codes = new HashSet<>();
        for (RedLineModeState mode : MODES) {
            for (RedLineSpeedState speed : SPEEDS) {
                // The loop is inclusive at both ends, so it covers eleven temperatures.
                for (int temp = 19; temp <= 29; temp++) {
                    int code = RedLineRevertFactory.revertId(mode, speed, temp);
                    assertEquals("{\"SND\":" + code + "}", RedLineRevertFactory.controlTemp(mode, speed, temp));
                    assertEquals(mode, RedLineRevertFactory.revertMode(code));
                    assertEquals(speed, RedLineRevertFactory.revertSpeed(code));
                    assertEquals(temp, RedLineRevertFactory.revertTemp(code));
                    codes.add(code);
                }
            }
        }
        // 66 distinct codes, 1 to 66, clear of the off and on codes.
        assertEquals(66, codes.size());
        // Because 66 distinct codes all fall in 1..66, the encoding fills that range with no gap
        // and no collision.
        for (int code = 1; code <= 66; code++) {
            assertEquals(true, codes.contains(code));
        }
    }

    @Test
    public void offAndOnAreTheirOwnCodes() {
        // These two codes sit just above the table, so a switch command can never be read as a
        // state.
        assertEquals("{\"SND\":67}", RedLineRevertFactory.controlSwi(SwitchState.OFF));
        assertEquals("{\"SND\":68}", RedLineRevertFactory.controlSwi(SwitchState.ON));
    }

    @Test
    public void codesOutsideTheTableReadAsTheDefault() {
        // The screen decodes 63 after an off or on; 0 (bad SND), 67, 68 and strays read the same.
        for (int code : new int[]{0, -5, 63, 67, 68, 1000}) {
            // The default is cool, fast, 26 ℃, and it is the same for zero, negative,
            // table-adjacent and large codes.
            assertEquals(RedLineModeState.COOL, RedLineRevertFactory.revertMode(code));
            assertEquals(RedLineSpeedState.FAST, RedLineRevertFactory.revertSpeed(code));
            assertEquals(26, RedLineRevertFactory.revertTemp(code));
        }
        // Temperatures beyond the dial are held to 19..29.
        assertEquals(19, RedLineRevertFactory.revertTemp(RedLineRevertFactory.revertId(RedLineModeState.HOT, RedLineSpeedState.SMALL, 5)));
        // Encoding 5 reads back as 19, and encoding 40 as 29.
        assertEquals(29, RedLineRevertFactory.revertTemp(RedLineRevertFactory.revertId(RedLineModeState.HOT, RedLineSpeedState.SMALL, 40)));
    }
}
