/*
 * Checks the device page, the "f2" fragment of MainActivity reached by one swipe, against the data
 * the Backend helper serves. devicePage stores the user and parent ids before building the
 * activity, so those ids decide which devices load. status reads a tile's two info lines joined by
 * a space. The tests cover the six-tile list and the screens a tap opens, other lists swapped into
 * the same adapter, devices with no reported attributes, and the empty view for a user with no
 * devices.
 */
package cn.peldatra.mxpad.ui.fragment;

import static cn.peldatra.mxpad.ui.UiSteps.forgetEarlierTests;
import static cn.peldatra.mxpad.ui.UiSteps.leaveEventBus;
import static cn.peldatra.mxpad.ui.UiSteps.swipe;
import static cn.peldatra.mxpad.ui.UiSteps.tap;
import static cn.peldatra.mxpad.ui.UiSteps.until;
import static cn.peldatra.mxpad.ui.UiSteps.view;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.MainDeviceAdapter;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.ui.activity.DetailDeviceActivity;
import cn.peldatra.mxpad.ui.activity.MainActivity;
import cn.peldatra.mxpad.ui.activity.SmartLampActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The device page, the main screen's right page. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {
    /**
     * Kept so tearDown can take this screen off the event bus after each test.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        leaveEventBus(main);
        // Dialogs still open are dismissed so they do not show up in the next test's dialog
        // records.
        ShadowDialog.getShownDialogs().forEach(android.app.Dialog::dismiss);
    }

    private View devicePage(String userId) {
        // Runs before the ids are saved and the activity is built, so this test's ids are the ones
        // in place when the page loads.
        forgetEarlierTests();
        LocalRepository.getInstance().saveUserId(userId);
        LocalRepository.getInstance().saveParentId("1000");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // false swipes towards the right-hand page; the scene tests pass true for the left one.
        swipe(main, false);
        return main.getSupportFragmentManager().findFragmentByTag("f2").requireView();
    }

    /** The tile's status line, as the tile for this device shows it. */
    private static String status(RecyclerView list, String name) {
        View tile = view(list, name);
        while (tile.getId() != R.id.llLayout) tile = (View) tile.getParent();
        // A tile whose second line is empty ends with a trailing space, as in "ON " or "OFF "; two
        // empty lines give a single space.
        return ((TextView) tile.findViewById(R.id.tvInfo1)).getText() + " " + ((TextView) tile.findViewById(R.id.tvInfo2)).getText();
    }

    @Test
    public void showsSixDevicesWithTheirStateAndOpensThem() {
        Backend.get();
        View page = devicePage("1001");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        until("devices shown", () -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.noData).getVisibility());

        // The expected lamp text is derived from device 1's attributes JSON: SWI "ON" gives LEV
        // plus "% " (LEV 60 gives "60% "), anything else gives "OFF ".
        JsonObject lamp = JsonParser.parseString(Backend.get().device(1).get("attributes").getAsString()).getAsJsonObject();
        String lampState = "ON".equals(lamp.get("SWI").getAsString()) ? lamp.get("LEV").getAsString() + "% " : "OFF ";
        assertEquals(lampState, status(list, "客厅灯"));
        assertEquals("26℃ 制冷", status(list, "客厅空调"));

        tap(view(list, "客厅灯"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SmartLampActivity.class.getName(), next.getComponent().getClassName());
        // The intent carries the tapped DeviceEntity as the serializable "device" extra; id 1 is
        // the lamp whose attributes were read above.
        assertEquals(1, ((DeviceEntity) next.getSerializableExtra("device")).getId());

        tap(view(page, "更多"));
        assertEquals(DetailDeviceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The page's list redrawn and its rows' moves played out. */
    private static void settle() {
        // A second of main-looper time lets the list lay out again and finish its item animations
        // before rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void anotherListTakesThePlaceOfTheShownOneInTilesUsedBefore() {
        // Loaded before the page so the test has the full list to slice; the slices go to the
        // adapter the page already set, so its tiles are reused for other devices.
        List<DeviceEntity> devices = Backend.loadDevices();
        View page = devicePage("1001");
        RecyclerView list = page.findViewById(R.id.recyclerView);
        until("devices shown", () -> list.getAdapter() != null && list.getChildCount() > 0);
        MainDeviceAdapter adapter = (MainDeviceAdapter) list.getAdapter();

        adapter.setList(devices.subList(7, 10));
        settle();
        assertEquals(3, list.getChildCount());
        assertEquals("ON ", status(list, "计量插座"));
        adapter.setList(devices.subList(6, 7));
        settle();
        assertEquals(1, list.getChildCount());
        // This air conditioner's tile has both info lines empty, joined to a single space.
        assertEquals(" ", status(list, "卧室空调"));

        // Devices that have not reported a state yet show off.
        for (DeviceEntity d : devices) d.setAttributes("");
        adapter.setList(Arrays.asList(devices.get(0), devices.get(3), devices.get(6)));
        settle();
        assertEquals("OFF ", status(list, "客厅灯"));
        assertEquals("OFF ", status(list, "三路灯带"));
        assertEquals("OFF ", status(list, "卧室空调"));
    }

    @Test
    public void withNoDevicesTheEmptyViewShows() {
        View page = devicePage("9999");
        until("empty view", () -> page.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        // User 9999 has no devices, so the list is left without an adapter and noData shows
        // instead.
        assertEquals(null, ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter());
    }
}
