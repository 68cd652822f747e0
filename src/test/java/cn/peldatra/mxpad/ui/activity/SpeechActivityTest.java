/*
 * Feeds sentences to the speech screen through SpeechUnderstander.hear and checks what reaches the
 * BackendServer stub. setUp first fills the device and scene caches from the backend's lists and
 * only then starts speech understanding, so heard names can be matched to known devices and
 * scenes. Before each sentence, hear and since mark the request count, so only the requests that
 * sentence caused are inspected, and command picks out the single device command among them.
 * Sentences that name no known device or lack a command word send nothing and leave listening on
 * the wake word.
 */
package cn.peldatra.mxpad.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.stub.BackendServer;
import cn.peldatra.mxpad.ttSpeak.UnderStandSpeech;

import com.altemex.client.SpeechUnderstander;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Spoken commands: what the speech screen hears goes to the backend as a device or scene command. */
@RunWith(RobolectricTestRunner.class)
public class SpeechActivityTest {
    private final BackendServer backend = Backend.get();

    @Before
    public void setUp() {
        SpeechUnderstander.reset();
        LocalRepository.getInstance().saveUserId("1001");
        LocalRepository.getInstance().saveParentId("1000");
        // The device and scene caches, filled from the backend's lists as the app fills them.
        LifecycleProvider provider = Backend.provider();
        HomeFragmentRequestViewModel lists = new HomeFragmentRequestViewModel();
        lists.getDevice(provider);
        lists.getScene(provider);
        // Both list responses are awaited, so the caches hold the lists before any sentence is
        // heard.
        Backend.await(lists.getDeviceResponseData());
        Backend.await(lists.getSceneResponseData());
        // Speech understanding, as the app sets it up when it starts.
        UnderStandSpeech.getInstance().initUnderStandSpeech(RuntimeEnvironment.getApplication());
    }

    /** Opens the speech screen, lets it hear text, and waits (up to 5 s) for it to close, or
     *  1 s if it sends nothing. */
    private SpeechActivity hear(String text) {
        SpeechActivity screen = Robolectric.buildActivity(SpeechActivity.class).setup().get();
        int before = backend.requests().size();
        SpeechUnderstander.hear(text);
        // Each pass idles the backend once. At pass 50, if no request has arrived since the
        // sentence, the loop stops early; otherwise it runs until the screen finishes or all 250
        // passes are spent.
        for (int i = 0; i < 250 && !screen.isFinishing(); i++) {
            if (i == 50 && backend.requests().size() == before) break;
            Backend.idle();
        }
        return screen;
    }

    /** The requests received since the given count. */
    private List<JsonObject> since(int count) {
        List<JsonObject> all = backend.requests();
        // The result is a view of the backend's list starting at count. A count equal to the
        // current size gives an empty list.
        return all.subList(count, all.size());
    }

    /** The one device command among the requests: its device macid and attributes. */
    private static JsonObject command(List<JsonObject> requests) {
        JsonObject found = null;
        for (JsonObject r : requests) {
            if ("cmd".equals(r.get("pn").getAsString())) {
                // found must still be null here, so a second "cmd" request fails the test instead
                // of replacing the first.
                assertEquals("one command", null, found);
                // The command body arrives as a JSON string in cmdStr and is parsed to an object
                // holding id and attributes. If no "cmd" request is present, the method returns
                // null.
                found = JsonParser.parseString(r.get("cmdStr").getAsString()).getAsJsonObject();
            }
        }
        return found;
    }

    private static boolean asked(List<JsonObject> requests, String pn) {
        return requests.stream().anyMatch(r -> pn.equals(r.get("pn").getAsString()));
    }

    @Test
    public void spokenLampCommandIsSentAndTheScreenClosesOnTheNewList() {
        int before = backend.requests().size();
        SpeechActivity screen = hear("打开客厅灯。");

        List<JsonObject> requests = since(before);
        JsonObject cmd = command(requests);
        assertEquals("00158D0001A2B301", cmd.get("id").getAsString());
        // Comparing parsed JSON ignores key order and spacing.
        assertEquals(JsonParser.parseString("{\"SWI\":\"ON\"}"), cmd.get("attributes"));
        // After sending the command, the screen asks for the device list again; the test name ties
        // its closing to that new list.
        assertTrue(asked(requests, "getDeviceListPin"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void curtainPanelKeyAirConditionerAndSceneReachTheBackend() {
        String[][] cases = {
                {"打开客厅窗帘", "00158D0001A2B309", "{\"WIN\":\"OPEN\"}"},
                // a key of a switch panel, by its child name
                {"打开鞋柜灯", "00158D0001A2B30E", "{\"SW2\":\"ON\"}"},
                // the command AirConditionIpActivity sends, from the stored AIF "1012600"
                {"打开客厅空调", "00158D0001A2B306", "{\"SWI\":\"ON\",\"SSP\":\"LOW\",\"SMD\":\"COOL\",\"STP\":26}"},
        };
        for (String[] c : cases) {
            int before = backend.requests().size();
            SpeechActivity screen = hear(c[0]);
            JsonObject cmd = command(since(before));
            // The spoken sentence is the assertion message, so a failing case names itself.
            assertEquals(c[0], c[1], cmd.get("id").getAsString());
            assertEquals(c[0], JsonParser.parseString(c[2]), cmd.get("attributes"));
            assertTrue(c[0], screen.isFinishing());
        }

        int before = backend.requests().size();
        SpeechActivity screen = hear("回家模式");
        List<JsonObject> requests = since(before);
        // A scene goes out as a cmdSceneList request carrying the scene id, not as a device
        // command. findFirst().get() throws if no such request was sent.
        JsonObject scene = requests.stream().filter(r -> "cmdSceneList".equals(r.get("pn").getAsString()))
                .findFirst().get();
        assertEquals("201", scene.get("scenelist").getAsString());
        assertTrue(asked(requests, "getSceneListByUseridPin"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sentenceNamingNothingKnownSendsNothingAndWaitsForTheWakeWord() {
        ShadowLog.clear();
        int before = backend.requests().size();
        SpeechActivity unknownDevice = hear("打开电视");
        SpeechActivity noCommand = hear("今天天气怎么样");

        // The count is unchanged, so neither sentence sent anything and each hear call stopped at
        // its pass-50 cutoff.
        assertEquals(before, backend.requests().size());
        assertFalse(unknownDevice.isFinishing());
        assertFalse(noCommand.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("SpeechFactory").stream()
                .anyMatch(log -> "语音指令缺少命令词".equals(log.msg)));
        assertEquals("wakeup", SpeechUnderstander.listening());
    }

    @Test
    public void closingTheScreenStopsListeningSoALaterSentenceSendsNothing() {
        int before = backend.requests().size();
        // Runs the screen through its whole lifecycle to destruction before any sentence is heard.
        Robolectric.buildActivity(SpeechActivity.class).setup().pause().stop().destroy();
        Backend.idle();
        assertEquals("wakeup", SpeechUnderstander.listening());

        SpeechUnderstander.hear("打开客厅灯");
        for (int i = 0; i < 50; i++) {
            Backend.idle();
        }
        // After 50 idle passes the count is unchanged, so speech heard after the screen is
        // destroyed produces no request.
        assertEquals(before, backend.requests().size());
    }
}
