/*
 * Drives DetailSceneActivity under Robolectric against the shared backend. Tapping the "菜单" view
 * loads the scene list into a paged RecyclerView that has one indicator dot per page. Tapping a
 * scene sends cmdSceneList and shows a success or failure toast. Each test first stores a user id
 * and a parent id. The request count taken when the test instance is built lets requests(before,
 * ...) see only this test's calls, and tearDown puts back the backend's data, which the first test
 * empties of scenes.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.UiSteps.forgetEarlierTests;
import static cn.peldatra.mxpad.ui.UiSteps.requests;
import static cn.peldatra.mxpad.ui.UiSteps.tap;
import static cn.peldatra.mxpad.ui.UiSteps.until;
import static cn.peldatra.mxpad.ui.UiSteps.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.constant.cache.SceneInfoCache;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.repository.LocalRepository;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/** All scenes, in pages of six. */
@RunWith(RobolectricTestRunner.class)
public class DetailSceneActivityTest {
    private final int before = Backend.get().requests().size();

    @After
    public void tearDown() {
        // The menu test replaces the backend's scenes with an empty array, so resetting here keeps
        // later tests from starting with no scenes.
        Backend.get().reset();
    }

    @Before
    public void logIn() {
        forgetEarlierTests();
        // The screen's requests run as this logged-in user, with 1000 stored as the parent id.
        LocalRepository.getInstance().saveUserId("1001");
        LocalRepository.getInstance().saveParentId("1000");
    }

    @Test
    public void menuLoadsScenesInPagesOfSixAndATapRunsOne() {
        DetailSceneActivity screen = Robolectric.buildActivity(DetailSceneActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // No scenes are loaded until the menu is tapped, so the empty view shows at first.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noData).getVisibility());

        tap(view(root, "菜单"));
        RecyclerView pages = screen.findViewById(R.id.recyclerView);
        until("scenes loaded", () -> pages.getAdapter() != null && pages.getChildCount() > 0);
        // Exactly one list request since the test began: the tap fetched once.
        assertEquals(1, requests(before, "getSceneListByUseridPin").size());
        assertEquals(View.GONE, screen.findViewById(R.id.noData).getVisibility());
        // With six scenes to a page, two pages means the backend's list holds between seven and
        // twelve scenes.
        assertEquals(2, pages.getAdapter().getItemCount());
        LinearLayout dots = screen.findViewById(R.id.llPoint);
        // There is one dot per page, and the enabled dot marks the page on screen, here the first.
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(0).isEnabled());
        assertFalse(dots.getChildAt(1).isEnabled());

        // Running a scene sends its id in the scenelist field of cmdSceneList; "会客" carries id 203
        // in the backend's data.
        tap(view(pages, "会客"));
        until("scene run", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(App.getApp().getString(R.string.scene_execute_success), ShadowToast.getTextOfLatestToast());
        assertEquals("203", requests(before, "cmdSceneList").get(0).get("scenelist").getAsString());

        pages.smoothScrollToPosition(1);
        // The scroll and the page callback that moves the enabled dot run on the main looper, so
        // it is idled for 500 ms before the dots are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dots.getChildAt(0).isEnabled());
        assertTrue(dots.getChildAt(1).isEnabled());

        // Every scene deleted: the menu's reload leaves none to tap.
        Backend.get().change(data -> data.add("scenes", new JsonArray()));
        tap(view(root, "菜单"));
        // An empty reload empties the adapter, shows the empty view again and removes every dot.
        until("scenes gone", () -> pages.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noData).getVisibility());
        assertEquals(0, dots.getChildCount());
    }

    @Test
    public void aSceneTheBackendNoLongerHasReportsFailure() {
        // Filling the scene cache before the screen is built makes it show scene 299 without a
        // menu tap. The backend has no scene 299, so running it ends in the failure toast.
        SceneInfoCache.setValueCache(Collections.singletonList(new SceneEntity("299", "", "旧场景", 0, "")));
        DetailSceneActivity screen = Robolectric.buildActivity(DetailSceneActivity.class).setup().get();

        tap(view(screen.findViewById(R.id.recyclerView), "旧场景"));
        until("scene answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(App.getApp().getString(R.string.scene_execute_fail), ShadowToast.getTextOfLatestToast());
        // One cached scene fills one page, hence one dot.
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.llPoint)).getChildCount());
    }
}
