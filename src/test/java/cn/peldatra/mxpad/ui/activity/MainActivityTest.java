/*
 * Starts MainActivity and checks its three-page ViewPager2, the two services it starts, and what
 * the scene and device pages do with and without a saved user. page() moves the pager with fake
 * drags, as a finger would, and looks up the fragment by its tag. received() scans the backend's
 * recorded requests for a given pn name, starting after a known count.
 */
package cn.peldatra.mxpad.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.Device;
import cn.peldatra.mxpad.databinding.ActivityMainBinding;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.stub.BackendServer;
import cn.peldatra.mxpad.ui.fragment.DeviceFragment;
import cn.peldatra.mxpad.ui.fragment.HomeFragment;
import cn.peldatra.mxpad.ui.fragment.SceneFragment;
import cn.peldatra.mxpad.ui.service.MainService;
import cn.peldatra.mxpad.ui.service.MusicService;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final BackendServer backend = Backend.get();
    private MainActivity activity;
    private ActivityMainBinding binding;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding = DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Swipes page by page to the position, as a finger does, and returns the fragment shown there. */
    private Fragment page(int position) {
        ViewPager2 pager = binding.viewPage2;
        // At most three swipes are tried, each meant to move one page, so from the start page 1
        // either end is reached in a single swipe.
        for (int tries = 0; pager.getCurrentItem() != position && tries < 3; tries++) {
            // The sign gives the direction: from page 1 to page 0, signum(1 - 0) = 1, so ten drags
            // of a tenth of the width move one full width to the right and show the previous page;
            // towards page 2 the step is negative.
            float step = Math.signum(pager.getCurrentItem() - position) * pager.getWidth() / 10f;
            pager.beginFakeDrag();
            for (int i = 0; i < 10; i++) pager.fakeDragBy(step);
            pager.endFakeDrag();
            // One second of looper time lets the settling animation finish, so getCurrentItem
            // reports the new page.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        }
        // The pager's fragment adapter tags each fragment "f" plus its item id, which here is the
        // position.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /** Waits for the backend to receive a request named pn after the given count of requests. */
    private boolean received(int after, String pn) {
        // The wait is bounded by ten seconds of real time, and Backend.idle runs after each scan
        // so that pending backend work can proceed.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Backend.idle()) {
            List<JsonObject> requests = backend.requests();
            // Only requests recorded after index after are counted, so requests sent while the
            // activity was starting cannot satisfy the check.
            for (JsonObject r : requests.subList(after, requests.size())) {
                if (pn.equals(r.get("pn").getAsString())) return true;
            }
        }
        return false;
    }

    @Test
    public void homeFirstOfThreePagesAndServicesStart() {
        start();
        assertEquals(3, binding.viewPage2.getAdapter().getItemCount());
        // Item 1 is current at start, so the home page sits in the middle, with the scene page at
        // 0 and the device page at 2.
        assertEquals(1, binding.viewPage2.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("f1") instanceof HomeFragment);
        // Started services are read back in the order they were started: MainService first, then
        // MusicService.
        assertEquals(MainService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(MusicService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void sceneAndDevicePagesWithoutUserOpenLogin() {
        start();
        assertTrue(page(0) instanceof SceneFragment);
        // With no user id saved, showing the scene page starts LoginActivity, and the device page
        // does the same.
        assertEquals(LoginActivity.class.getName(), Device.nextStarted(activity).getComponent().getClassName());
        assertTrue(page(2) instanceof DeviceFragment);
        assertEquals(LoginActivity.class.getName(), Device.nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void sceneAndDevicePagesWithUserRefreshFromTheBackend() {
        // Saving a user id and a parent id before start makes the pages query the backend instead
        // of opening login.
        LocalRepository.getInstance().saveUserId("1001");
        LocalRepository.getInstance().saveParentId("1000");
        start();
        int before = backend.requests().size();
        page(0);
        assertTrue(received(before, "getSceneListByUseridPin"));
        page(2);
        assertTrue(received(before, "getDeviceListPin"));
    }
}
