/*
 * Exercises the TCP link that MainService opens to a gateway, whose port it takes from the
 * mxpad.gateway.port system property. A CoordinatorServer runs on the serial path so that the
 * service can open its serial port. The first test starts MainActivity and runs the MainService it
 * asks for. It then polls the app's broadcasts until the scene codes arrive and checks
 * SceneValueCache, the list refetch and the toast. The second test swaps the GatewayServer for a
 * bare socket and sends two scene lines in two writes, cut inside a multi-byte character.
 */
package cn.peldatra.mxpad.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.constant.cache.SceneValueCache;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.serialport.SerialControl;
import cn.peldatra.mxpad.serialport.SerialPortFactory;
import cn.peldatra.mxpad.stub.CoordinatorServer;
import cn.peldatra.mxpad.stub.GatewayServer;
import cn.peldatra.mxpad.ui.UiSteps;
import cn.peldatra.mxpad.ui.service.MainService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Scenes pushed by the gateway stand-in over the TCP link MainService starts, as MainActivity hears them. */
@RunWith(RobolectricTestRunner.class)
public class GatewayScenesTest {
    /**
     * The serial path the coordinator listens on, and the one whose SerialControl instance
     * tearDown closes.
     */
    private static final String PATH = System.getProperty("mxpad.serial.path");
    private GatewayServer gateway;
    private CoordinatorServer coordinator;

    @Before
    public void setUp() throws IOException {
        Backend.get();
        LocalRepository.getInstance().saveUserId("1001");
        LocalRepository.getInstance().saveParentId("1000");
        // Port 0 lets the system pick a free port, which is handed to the app through the
        // property.
        gateway = GatewayServer.start(0);
        System.setProperty("mxpad.gateway.port", String.valueOf(gateway.port()));
        // MainService also opens the serial port; the coordinator lets it open.
        coordinator = CoordinatorServer.start(PATH);
    }

    @After
    public void tearDown() {
        // Closing the gateway ends the pad's connection thread; the port's reader ends with the port.
        gateway.stop();
        SerialControl.getDefaultInstance(PATH, 38400).close();
        SerialPortFactory.ZigBeeFlag = false;
        coordinator.stop();
    }

    @Test
    public void scenesAreCachedByIndexTheListEndRefetchesTheScenesAndATriggerIsShown() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Counted after MainActivity's setup, so requests(before, ...) sees only requests made
        // from here on.
        int before = Backend.get().requests().size();
        // Robolectric records the start of MainService without running it, so the test builds and
        // starts the service itself with the same intent.
        Intent service = shadowOf(main.get()).getNextStartedService();
        assertEquals(MainService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(MainService.class, service).create().startCommand(0, 1);

        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Polls for up to 15 seconds, idling the backend each round, until a studySuccess
        // broadcast is seen; the assertion fails the test at the deadline.
        long end = System.currentTimeMillis() + 15_000;
        while (!codes(app).contains("studySuccess")) {
            assertTrue("no scene broadcast", System.currentTimeMillis() < end);
            Backend.idle();
        }
        // Each pushed scene's name is cached under its index as a string key.
        assertEquals("上课", SceneValueCache.getValueCache("3"));
        assertEquals("自习", SceneValueCache.getValueCache("4"));
        assertEquals("影音", SceneValueCache.getValueCache("7"));
        List<String> codes = codes(app);
        // initSceneSuccess must come before studySuccess in the broadcast order.
        assertTrue(codes.indexOf("initSceneSuccess") >= 0 && codes.indexOf("initSceneSuccess") < codes.indexOf("studySuccess"));
        // The end of the list fetches the scene list again; the trigger shows that a scene ran.
        UiSteps.until("scene list fetched", () -> !UiSteps.requests(before, "getSceneListByUseridPin").isEmpty());
        UiSteps.until("scene toast", () -> ShadowToast.showedToast(main.get().getString(R.string.scene_execute_success)));

        main.pause().stop().destroy();
        // After destroy no receiver matches the first broadcast intent, so MainActivity has
        // unregistered its listener.
        assertTrue(app.getReceiversForIntent(app.getBroadcastIntents().get(0)).isEmpty());
    }

    @Test
    public void aLineThatComesInTwoPartsSplitInsideACharacterArrivesWholeAndTheLinkStaysUp() throws Exception {
        // The GatewayServer is stopped and replaced by a bare socket on the loopback address, so
        // the test controls exactly where the bytes are split.
        gateway.stop();
        try (ServerSocket peer = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            System.setProperty("mxpad.gateway.port", String.valueOf(peer.getLocalPort()));
            // The service starts after the property is set, so it connects to this socket.
            Robolectric.buildService(MainService.class).create().startCommand(0, 1);
            try (Socket pad = peer.accept()) {
                byte[] lines = ("{\"index\":5,\"name\":\"会客\",\"requestType\":\"scene\"}\n"
                        + "{\"index\":6,\"name\":\"睡眠\",\"requestType\":\"scene\"}\n").getBytes(StandardCharsets.UTF_8);
                // The prefix is 19 ASCII bytes, so a cut at 20 falls after the first of the three
                // UTF-8 bytes of "会".
                int cut = "{\"index\":5,\"name\":\"".length() + 1;
                OutputStream out = pad.getOutputStream();
                out.write(lines, 0, cut);
                out.flush();
                // The pause lets the first part be read on its own before the rest is written.
                Thread.sleep(1500);
                out.write(lines, cut, lines.length - cut);
                out.flush();
                // A missing index reads as "", so this waits until index 6 is cached. That second
                // line only arrives if the link stayed up after the split.
                UiSteps.until("both scenes cached", () -> !"".equals(SceneValueCache.getValueCache("6")));
                assertEquals("会客", SceneValueCache.getValueCache("5"));
                assertEquals("睡眠", SceneValueCache.getValueCache("6"));
            }
        }
    }

    /** The codes of the scene broadcasts sent so far, in order. */
    private static List<String> codes(ShadowApplication app) {
        List<String> codes = new ArrayList<>();
        for (Intent i : app.getBroadcastIntents()) {
            // Only intents with the scene listener action are counted; all others are skipped.
            if ("sollanor.broadcast.listener".equals(i.getAction())) codes.add(i.getStringExtra("broadcast_intent_code"));
        }
        return codes;
    }
}
