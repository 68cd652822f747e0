/*
 * Verifies that tapping the home screen's control described as 重置语音 leaves UnderStandSpeech with
 * an understanding engine, so a later startUnderstand delivers a heard sentence to its listener as
 * JSON. The setup clears the engine's static field first, so any engine present afterwards must
 * come from that tap.
 */
package cn.peldatra.mxpad.ttSpeak;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.ui.activity.MainActivity;

import com.altemex.client.SpeechUnderstander;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Speech understanding is set up again from the home page. */
@RunWith(RobolectricTestRunner.class)
public class UnderStandSpeechTest {

    @Before
    public void setUp() throws Exception {
        // Called only for the backend it brings up before the activity is built; the returned
        // value is not used.
        Backend.get();
        SpeechUnderstander.reset();
        // No understanding engine yet.
        Field engine = UnderStandSpeech.class.getDeclaredField("mUnderstander");
        engine.setAccessible(true);
        // The field is static and outlives test instances, so without this reset an engine from an
        // earlier test in the same run would make the tap look effective.
        engine.set(null, null);
    }

    @Test
    public void closingTheSettingsPanelSetsUpUnderstanding() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> close = new ArrayList<>();
        // The control is matched by content description, so the flag includes
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION; close.get(0) throws if nothing matched.
        home.getWindow().getDecorView().findViewsWithText(close, "重置语音", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        close.get(0).performClick();

        List<String> results = new ArrayList<>();
        UnderStandSpeech.getInstance().startUnderstand(new SpeechListener() {
            @Override
            public void speakStr(String content) {
                results.add(content);
            }
        });
        SpeechUnderstander.hear("打开客厅灯");
        // Idling the main looper lets results posted to it reach the listener before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only the last delivered string is parsed; its first net_asr entry must be of result_type
        // full and carry the heard sentence word for word.
        JSONObject full = new JSONObject(results.get(results.size() - 1)).getJSONArray("net_asr").getJSONObject(0);
        assertEquals("full", full.getString("result_type"));
        assertEquals("打开客厅灯", full.getString("recognition_result"));
    }
}
