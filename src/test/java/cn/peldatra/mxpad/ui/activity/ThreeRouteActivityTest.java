/*
 * Tests the three-route strip screen, a pager with a master page at position 0 and one page per
 * route at positions 1 to 3. The page helper idles the main looper and returns the resumed
 * fragment for a position, so every check and command goes through the page actually on screen.
 * The tests cover the master dial fanning one level out to all routes and per-route switching with
 * the title following the page. They also cover pages surviving recreation, a device with empty
 * attributes and a screen opened with no device.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.activity.DeviceScreens.attributes;
import static cn.peldatra.mxpad.ui.activity.DeviceScreens.cached;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.constant.Constant;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.state.TitleViewModel;
import cn.peldatra.mxpad.ui.UiSteps;
import cn.peldatra.mxpad.widget.CirqueProgressControlView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The three-route strip (type 75, device 4: all on at 70; routes 筒灯 on at 70, 射灯 off at 0,
 * 灯带 on at 50): the master dial on the first page, one dial per route on the next three.
 */
@RunWith(RobolectricTestRunner.class)
public class ThreeRouteActivityTest {

    @After
    public void tearDown() {
        DeviceScreens.BACKEND.reset();
    }

    private static Fragment page(ThreeRouteActivity screen, int n) {
        // Page changes and swipes settle through the main looper. Idling it for one second lets
        // them finish before the lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tag "f" + n follows the FragmentStateAdapter naming by item id, which by default is
        // the page position.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("f" + n);
        // Requiring isResumed rejects a fragment that is still in the manager but is not the page
        // on screen.
        assertTrue("page " + n + " is not resumed", page != null && page.isResumed());
        return page;
    }

    private static CirqueProgressControlView dial(Fragment page) {
        return page.requireView().findViewById(R.id.cirView);
    }

    @Test
    public void masterDialSetsAllRoutesAndEachRoutePageSwitchesItsRoute() {
        ThreeRouteActivity screen = DeviceScreens.open(ThreeRouteActivity.class, DeviceScreens.load(4));
        TitleViewModel title = new ViewModelProvider(screen).get(TitleViewModel.class);
        Fragment home = page(screen, 0);
        assertEquals(70, dial(home).getCurrentProgress());

        JsonObject sent = DeviceScreens.send(home, () -> DeviceScreens.dragRing(dial(home), 0.5));
        // The master level is sent as LEV together with each route level LE1 to LE3, and the whole
        // command is compared as parsed JSON.
        assertEquals(DeviceScreens.json("{\"LEV\":50,\"LE1\":50,\"LE2\":50,\"LE3\":50}"), sent);
        assertEquals(50, attributes(cached(4)).get("LE2").getAsInt());

        String[] names = {"筒灯", "射灯", "灯带"};
        for (int n = 1; n <= 3; n++) {
            UiSteps.tap(UiSteps.view(home.requireView(), names[n - 1]));
            Fragment route = page(screen, n);
            assertEquals(names[n - 1], title.title.get());
            // Every route now shows 50 from the master drag, whatever its earlier level.
            assertEquals(50, dial(route).getCurrentProgress());
            // The route's switch state is read from the dial, not assumed, and then checked
            // against cache key SW1 to SW3. 射灯, for example, starts off, so its tap sends ON.
            String was = dial(route).getCurrentState() ? "ON" : "OFF";
            assertEquals(attributes(cached(4)).get("SW" + n).getAsString(), was);
            String now = "ON".equals(was) ? "OFF" : "ON";
            sent = DeviceScreens.send(route, () -> DeviceScreens.tapCentre(dial(route)));
            assertEquals("{\"SW" + n + "\":\"" + now + "\"}", sent.toString());
            assertEquals(now, attributes(cached(4)).get("SW" + n).getAsString());
            // n swipes back, one page each, return from route n to the master page.
            for (int back = 0; back < n; back++) UiSteps.swipe(screen, true);
            page(screen, 0);
        }
        // Toggling single routes leaves the master switch SWI as it was.
        assertEquals("ON", attributes(cached(4)).get("SWI").getAsString());

        // Back from route 3: the master page still shows the route names and takes its replies.
        Fragment master = page(screen, 0);
        // view must find each name, so the master page's route labels survived three visits away.
        for (String name : names) UiSteps.view(master.requireView(), name);
        DeviceScreens.send(master, () -> DeviceScreens.dragRing(dial(master), 1.0));
        assertEquals(100, attributes(cached(4)).get("LEV").getAsInt());
    }

    /** Rebuilt by the system (a rotation, a restore): the pages come back with the device and the route names. */
    @Test
    public void recreatedScreenRestoresItsPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeRouteActivity.class);
        intent.putExtra(Constant.DEVICE, DeviceScreens.load(4));
        ActivityController<ThreeRouteActivity> controller = Robolectric.buildActivity(ThreeRouteActivity.class, intent).setup();
        for (int n = 1; n <= 3; n++) {
            controller.get().changePage(n);
            page(controller.get(), n);
        }
        // recreate rebuilds the activity as a rotation would, and route 3's page is read back from
        // the restored state.
        ThreeRouteActivity screen = controller.recreate().get();
        Fragment route = page(screen, 3);
        // 灯带 starts on at 50, so after the restore its tap sends OFF.
        assertEquals(50, dial(route).getCurrentProgress());
        assertEquals("{\"SW3\":\"OFF\"}", DeviceScreens.send(route, () -> DeviceScreens.tapCentre(dial(route))).toString());
        assertEquals("OFF", attributes(cached(4)).get("SW3").getAsString());
        screen.changePage(0);
        Fragment home = page(screen, 0);
        // After recreation the master page still shows 70 from the stored device.
        assertEquals(70, dial(home).getCurrentProgress());
        UiSteps.view(home.requireView(), "灯带");
    }

    /** A device with no stored state reads as all off; each page's accepted command is stored. */
    @Test
    public void withNoStoredStateEveryPageStoresItsCommand() {
        DeviceEntity strip = DeviceScreens.load(4);
        // With empty attributes every page's dial starts at 0 and off, so each tap sends ON.
        strip.setAttributes("");
        ThreeRouteActivity screen = DeviceScreens.open(ThreeRouteActivity.class, strip);
        // Pages are visited from route 3 down to the master. Each accepted command is stored under
        // SWn for route n, or SWI for page 0.
        for (int n = 3; n >= 0; n--) {
            screen.changePage(n);
            Fragment route = page(screen, n);
            assertEquals(0, dial(route).getCurrentProgress());
            DeviceScreens.send(route, () -> DeviceScreens.tapCentre(dial(route)));
            assertEquals("ON", attributes(cached(4)).get(n == 0 ? "SWI" : "SW" + n).getAsString());
        }
    }

    /** Opened with no device (onCreate allows it): every page's dial sends nothing. */
    @Test
    public void withoutADeviceTheDialsSendNothing() {
        ThreeRouteActivity screen = DeviceScreens.open(ThreeRouteActivity.class, null);
        for (int n = 0; n <= 3; n++) {
            screen.changePage(n);
            CirqueProgressControlView dial = dial(page(screen, n));
            // On each of the four pages, a tap and a half drag must both send nothing when no
            // device was given.
            DeviceScreens.sendNothing(() -> {
                DeviceScreens.tapCentre(dial);
                DeviceScreens.dragRing(dial, 0.5);
            });
        }
    }
}
