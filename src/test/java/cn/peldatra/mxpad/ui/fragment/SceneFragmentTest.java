/*
 * Checks the scene page, MainActivity's "f0" fragment reached by swiping with true, against
 * Backend's data. One test walks the whole flow. Six scenes load, and tapping 回家 sends
 * cmdSceneList with id 201, shows the success toast and reports usage through updateDevSceRate
 * with type 1. 更多 opens DetailSceneActivity. The test then swaps two cached scenes into the
 * adapter, empties the backend's scenes and expects the empty view after revisiting the page.
 */
package cn.peldatra.mxpad.ui.fragment;

import static cn.peldatra.mxpad.ui.UiSteps.forgetEarlierTests;
import static cn.peldatra.mxpad.ui.UiSteps.leaveEventBus;
import static cn.peldatra.mxpad.ui.UiSteps.requests;
import static cn.peldatra.mxpad.ui.UiSteps.swipe;
import static cn.peldatra.mxpad.ui.UiSteps.tap;
import static cn.peldatra.mxpad.ui.UiSteps.until;
import static cn.peldatra.mxpad.ui.UiSteps.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.MainSceneAdapter;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.constant.cache.SceneInfoCache;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.ui.activity.DetailSceneActivity;
import cn.peldatra.mxpad.ui.activity.MainActivity;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The scene page, the main screen's left page. */
@RunWith(RobolectricTestRunner.class)
public class SceneFragmentTest {
    /**
     * Taken per test instance, so requests(before, ...) only sees requests made after it.
     */
    private final int before = Backend.get().requests().size();
    private MainActivity main;

    @After
    public void tearDown() {
        // Runs after each test, since the test changes the backend's scene data with change(...).
        Backend.get().reset();
        leaveEventBus(main);
    }

    private View scenePage() {
        forgetEarlierTests();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        swipe(main, true);
        return main.getSupportFragmentManager().findFragmentByTag("f0").requireView();
    }

    @Test
    public void showsSixScenesRunsOneAndOpensTheList() {
        LocalRepository.getInstance().saveUserId("1001");
        LocalRepository.getInstance().saveParentId("1000");
        View page = scenePage();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        until("scenes shown", () -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(6, list.getAdapter().getItemCount());

        tap(view(list, "回家"));
        // Waits for any toast, then checks its text, so a failure toast fails the assertion
        // instead of hanging the wait.
        until("scene run", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(App.getApp().getString(R.string.scene_execute_success), ShadowToast.getTextOfLatestToast());
        assertEquals("201", requests(before, "cmdSceneList").get(0).get("scenelist").getAsString());
        // The usage report is sent separately from the run, so it gets its own wait.
        until("usage rate", () -> !requests(before, "updateDevSceRate").isEmpty());
        assertEquals("1", requests(before, "updateDevSceRate").get(0).get("type").getAsString());
        assertEquals("201", requests(before, "updateDevSceRate").get(0).get("id").getAsString());

        tap(view(page, "更多"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailSceneActivity.class.getName(), next.getComponent().getClassName());

        // Another list takes the shown one's place.
        ((MainSceneAdapter) list.getAdapter()).setList(SceneInfoCache.getValueCache().subList(6, 8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, list.getChildCount());
        view(list, "起床");

        // Every scene deleted: coming back to the page leaves none to tap.
        Backend.get().change(data -> data.add("scenes", new JsonArray()));
        // Swiping away and back makes the page load again, now from an empty scene array, so the
        // adapter is removed and noData shows.
        swipe(main, false);
        swipe(main, true);
        until("scenes gone", () -> list.getAdapter() == null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.noData).getVisibility());
    }
}
