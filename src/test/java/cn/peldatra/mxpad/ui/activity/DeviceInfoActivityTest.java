/*
 * Checks DeviceInfoActivity's ZigBee info screen against a CoordinatorServer on the serial path
 * named by the mxpad.serial.path property. The coordinator and MainService, which opens the port,
 * start once for the whole class and stay up between tests. Each test resets the coordinator,
 * opens the screen through open(), then reads the four info rows with row() and the backend's
 * sendZigBeeInfo reports with lastReport(). The coordinator's set() options choose its behaviour:
 * no answer, a forming net, or a refused leave. closePort takes the shared port and coordinator
 * down after the last test.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.UiSteps.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.databinding.ActivityDeviceInfoBinding;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.serialport.SerialControl;
import cn.peldatra.mxpad.serialport.SerialPortFactory;
import cn.peldatra.mxpad.stub.BackendServer;
import cn.peldatra.mxpad.stub.CoordinatorServer;
import cn.peldatra.mxpad.ui.service.MainService;

import com.google.gson.JsonObject;
import com.sollanor.module_base.utils.SPUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The ZigBee info screen against the coordinator stand-in, on the serial port MainService opens. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoActivityTest {
    /**
     * The coordinator is started on this path, and closePort closes SerialControl's default
     * instance for the same path at 38400 baud.
     */
    private static final String PATH = System.getProperty("mxpad.serial.path");
    /**
     * The exact frame the screen must write first on opening, compared as text with the
     * coordinator's received list.
     */
    private static final String QUERY = "AA 04 01 01 B0";
    /**
     * The exact frame expected second, after the reset button is clicked.
     */
    private static final String LEAVE = "AA 06 01 01 B2";
    /**
     * Static so it outlives each test instance: it is started by the first setUp and stopped only
     * in closePort.
     */
    private static CoordinatorServer coordinator;
    private final BackendServer backend = Backend.get();
    private ActivityController<DeviceInfoActivity> controller;
    private ActivityDeviceInfoBinding binding;
    private int requestsBefore;

    @Before
    public void setUp() throws IOException {
        LocalRepository.getInstance().saveUserId("1001");
        LocalRepository.getInstance().saveParentId("1000");
        // Null only before the first test, so the coordinator and MainService start once per
        // class.
        if (coordinator == null) {
            coordinator = CoordinatorServer.start(PATH);
            // The app's background work starts here, and with it the serial port.
            Robolectric.buildService(MainService.class).create().startCommand(0, 1);
        }
        // After the reset, each test finds the screen's query at index 0 of received() and, after
        // a leave, the leave frame at index 1.
        coordinator.reset();
        // Taken after MainService has run, so lastReport() ignores reports sent before this test.
        requestsBefore = backend.requests().size();
    }

    @After
    public void tearDown() {
        // The controller is null when a test failed before open(); otherwise the screen is taken
        // down through its lifecycle.
        if (controller != null) controller.pause().stop().destroy();
    }

    @AfterClass
    public static void closePort() {
        // Runs once after the last test, since the port, the flag and the coordinator are shared
        // by every test of the class.
        SerialControl.getDefaultInstance(PATH, 38400).close();
        SerialPortFactory.ZigBeeFlag = false;
        coordinator.stop();
    }

    @Test
    public void showsStoresAndReportsTheCoordinatorsNetAndResetLeavesIt() {
        open();
        until("the coordinator's MAC shown", () -> "00:12:4B:00:01:02:03:04".equals(row(0)));
        assertEquals(QUERY, coordinator.received().get(0));
        assertEquals("1A2B", row(1));
        // The channel is shown in decimal but reported in hex: "15" on screen and "0F" in the
        // report (0x0F = 15).
        assertEquals("15", row(2));
        assertEquals("已入网", row(3));
        // The MAC is also kept in SPUtils under "zigBeeMac", and leaving the net empties it.
        assertEquals("00:12:4B:00:01:02:03:04", SPUtils.getInstance().getString("zigBeeMac"));
        // The report reaches the backend apart from the screen update, so it is waited for on its
        // own.
        until("the ZigBee report sent", () -> lastReport() != null);
        JsonObject report = lastReport();
        assertEquals("00:12:4B:00:01:02:03:04", report.get("mac").getAsString());
        assertEquals("1A2B", report.get("panid").getAsString());
        assertEquals("0F", report.get("channel").getAsString());
        // State "已入网" is reported as "1", and the forming state in the third test, "已组网", as "2".
        assertEquals("1", report.get("state").getAsString());
        assertEquals("1001", report.get("userid").getAsString());
        assertEquals(View.VISIBLE, binding.reBack.getVisibility());

        // The reset button sends the leave frame. On success the MAC, PAN id and channel rows show
        // "无", the state becomes "未入网" and the button hides.
        binding.reBack.performClick();
        until("left the network", () -> "未入网".equals(row(3)));
        assertEquals(LEAVE, coordinator.received().get(1));
        assertEquals("无", row(0));
        assertEquals("无", row(1));
        assertEquals("无", row(2));
        assertEquals(View.GONE, binding.reBack.getVisibility());
        assertEquals("", SPUtils.getInstance().getString("zigBeeMac"));
    }

    @Test
    public void withNoAnswerTheTimeoutToastShows() {
        // With answers off the coordinator stays silent, so the screen times out and keeps the
        // "未入网" state.
        coordinator.set("answers", "false");
        open();
        until("the time-out toast", () -> "超时".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(QUERY, coordinator.received().get(0));
        assertEquals("未入网", row(3));
    }

    @Test
    public void aFormingNetIsShownAndAFailedLeaveKeepsIt() {
        coordinator.set("state", "02");
        // This sets a forming net (state "02") and a leave answer of "00". The leave then fails,
        // so the rows and the button stay.
        coordinator.set("leaveResult", "00");
        open();
        until("in the network", () -> "已组网".equals(row(3)));
        assertEquals("15", row(2));
        until("the ZigBee report sent", () -> lastReport() != null);
        assertEquals("2", lastReport().get("state").getAsString());

        binding.reBack.performClick();
        until("the failure toast", () -> "操作失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("00:12:4B:00:01:02:03:04", row(0));
        assertEquals(View.VISIBLE, binding.reBack.getVisibility());
    }

    private void open() {
        controller = Robolectric.buildActivity(DeviceInfoActivity.class).setup();
        // The screen's data binding is looked up from the first child of its content view.
        binding = DataBindingUtil.getBinding(
                ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The info rows in screen order: MAC, PAN id, channel, state. */
    private String row(int i) {
        // The rows are the children of tvAccount's parent, read by index.
        return ((TextView) ((ViewGroup) binding.tvAccount.getParent()).getChildAt(i)).getText().toString();
    }

    /** The last ZigBee report the backend received in this test, or null. */
    private JsonObject lastReport() {
        JsonObject last = null;
        for (JsonObject r : backend.requests().subList(requestsBefore, backend.requests().size())) {
            // Bodies without a "pn" field are skipped, and the loop keeps overwriting last, so the
            // latest report wins.
            if (r.has("pn") && "sendZigBeeInfo".equals(r.get("pn").getAsString())) last = r;
        }
        return last;
    }
}
