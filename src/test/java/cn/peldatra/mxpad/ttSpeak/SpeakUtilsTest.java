/*
 * Checks that SpeakUtils, once initialised with the application context, passes a spoken string
 * unchanged to the speech synthesizer, whose last spoken text is then read back.
 */
package cn.peldatra.mxpad.ttSpeak;

import static org.junit.Assert.assertEquals;

import com.altemex.client.SpeechSynthesizer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Spoken replies go to the speech synthesizer. */
@RunWith(RobolectricTestRunner.class)
public class SpeakUtilsTest {

    @Before
    public void setUp() {
        // The synthesizer keeps its last spoken text in static state, so it is cleared first and
        // lastSpoken can only report this test's sentence.
        SpeechSynthesizer.reset();
    }

    @Test
    public void speakStrHandsTheTextToTheSynthesizer() {
        SpeakUtils.getInstance().initSpeakData(RuntimeEnvironment.getApplication());
        SpeakUtils.getInstance().speakStr("客厅灯已打开");
        assertEquals("客厅灯已打开", SpeechSynthesizer.lastSpoken());
    }
}
