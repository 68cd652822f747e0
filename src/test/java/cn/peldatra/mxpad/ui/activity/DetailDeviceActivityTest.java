/*
 * Tests the all-devices screen, which lays the backend's devices out in swipeable pages with one
 * dot per page. The main test switches the lamp from a second HomeFragmentRequestViewModel,
 * reloads through the title menu, opens the lamp's screen from its entry, switches it there and
 * checks the list shows the new state once resumed, then swipes to the second page and opens the
 * metering socket. The other test fills DeviceInfoCache with devices whose attributes are empty
 * and checks each is listed as OFF.
 */
package cn.peldatra.mxpad.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.constant.Constant;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The "all devices" screen: the backend's sixteen devices in pages of six. */
@RunWith(RobolectricTestRunner.class)
public class DetailDeviceActivityTest {

    @After
    public void tearDown() {
        // The backend is static and shared, so it is reset after each test and no test sees
        // another's device changes.
        DeviceScreens.BACKEND.reset();
    }

    /** The first info line under the device name: its state. */
    private static String info(DetailDeviceActivity screen, String name) {
        // Finds the name view and reads its parent's second child, so the state line must stay at
        // index 1 under the same parent.
        ViewGroup lines = (ViewGroup) DeviceScreens.find(screen, name).getParent();
        return ((TextView) lines.getChildAt(1)).getText().toString();
    }

    /** A finger drawn from right to left across the list, as to turn a page. */
    private static void swipeLeft(View list) {
        long t = SystemClock.uptimeMillis();
        float y = list.getHeight() / 2f;
        float w = list.getWidth();
        // A down, two moves and an up 20 ms apart, from 90% to 10% of the width at mid height,
        // which the test expects to turn one page forward.
        MotionEvent[] events = {
                MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0),
                MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, w * 0.6f, y, 0),
                MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, w * 0.3f, y, 0),
                MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, w * 0.1f, y, 0)};
        for (MotionEvent e : events) {
            list.dispatchTouchEvent(e);
            // Each event is recycled after dispatch since MotionEvent.obtain takes it from a
            // shared pool.
            e.recycle();
        }
        // Two seconds of main-looper time let the paging settle and the dots update before they
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static boolean[] dots(DetailDeviceActivity screen) {
        LinearLayout dots = screen.findViewById(R.id.llPoint);
        boolean[] on = new boolean[dots.getChildCount()];
        // One child of llPoint per page; the enabled one marks the page in view, as the asserts
        // before and after the swipe show.
        for (int i = 0; i < on.length; i++) on[i] = dots.getChildAt(i).isEnabled();
        return on;
    }

    @Test
    public void pagesOfSixOpenTheirScreensTheMenuReloadsAndReturningShowsTheNewState() {
        DeviceEntity lampNow = DeviceScreens.load(1);
        ActivityController<DetailDeviceActivity> controller = Robolectric.buildActivity(DetailDeviceActivity.class).setup();
        DetailDeviceActivity screen = controller.get();
        Backend.idle();
        // Sixteen devices in pages of six make three pages: 6, 6 and 4.
        assertEquals(3, dots(screen).length);
        assertTrue(dots(screen)[0]);
        // While the lamp is on its line shows its brightness, 60%; once off it shows OFF.
        assertEquals("60%", info(screen, "客厅灯"));

        // Another pad switches the lamp off; the title menu brings that from the backend.
        HomeFragmentRequestViewModel otherPad = new HomeFragmentRequestViewModel();
        // The command goes through a separate view model, so the screen's own list changes only
        // when the menu reloads it.
        otherPad.cmdDevice(AndroidLifecycle.createLifecycleProvider(screen), "{\"SWI\":\"OFF\"}", "1", lampNow);
        Backend.await(otherPad.getDeviceCmdResponseData());
        // The screen's own view model is taken before the menu tap so the reload of its device
        // list can be awaited.
        LiveData<?> list = new ViewModelProvider(screen).get(HomeFragmentRequestViewModel.class).getDeviceResponseData();
        DeviceScreens.tap(screen, "菜单");
        Backend.await(list);
        Backend.idle();
        assertEquals("OFF", info(screen, "客厅灯"));

        // The lamp's screen opens with the device; it switches the lamp on and is left.
        DeviceScreens.tap(screen, "客厅灯");
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(SmartLampActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, ((DeviceEntity) started.getSerializableExtra(Constant.DEVICE)).getId());
        // The list screen is paused and stopped while the lamp screen is in front, then restarted
        // after that screen is destroyed, so the new state must arrive through the resume path.
        controller.pause().stop();
        ActivityController<SmartLampActivity> lamp = Robolectric.buildActivity(SmartLampActivity.class, started).setup();
        Backend.idle();
        CirqueProgressControlView dial = lamp.get().findViewById(R.id.cirView);
        // The lamp is OFF at this point, so the centre tap switches it on.
        DeviceScreens.send(lamp.get(), () -> DeviceScreens.tapCentre(dial));
        lamp.pause().stop().destroy();
        controller.restart().start().resume();
        Backend.idle();
        // Back on the list, the lamp shows 60% again.
        assertEquals("60%", info(screen, "客厅灯"));

        swipeLeft(screen.findViewById(R.id.recyclerView));
        // After the swipe the second dot is the current one.
        assertFalse(dots(screen)[0]);
        assertTrue(dots(screen)[1]);
        // 计量插座 is on the second page; its entry must start the metering screen.
        DeviceScreens.tap(screen, "计量插座");
        assertEquals(CountControlActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void devicesThatHaveNotReportedAStateShowOff() {
        // Called for the device cache that cached reads next; the returned device is not used.
        DeviceScreens.load(1);
        List<DeviceEntity> devices = new ArrayList<>();
        for (int id : new int[]{1, 4, 7}) {
            DeviceEntity d = DeviceScreens.cached(id);
            // An empty attribute string gives a device with no reported state; each must still be
            // listed, as OFF.
            d.setAttributes("");
            devices.add(d);
        }
        // The cache holds only these three devices before the screen is built, so the screen reads
        // them when it is created.
        DeviceInfoCache.setValueCache(devices);
        DetailDeviceActivity screen = Robolectric.buildActivity(DetailDeviceActivity.class).setup().get();
        Backend.idle();
        assertEquals("OFF", info(screen, "客厅灯"));
        assertEquals("OFF", info(screen, "三路灯带"));
        assertEquals("OFF", info(screen, "卧室空调"));
    }
}
