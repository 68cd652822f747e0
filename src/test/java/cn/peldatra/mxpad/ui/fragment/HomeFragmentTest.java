/*
 * Checks the home page, MainActivity's "f1" fragment: weather text, the clock driven by
 * MainTimeThread's private postFunction, night mode switching screen brightness, and the update
 * offer. openHome waits until HomeFragmentRequestViewModel holds both the weather and the version
 * answers, so each test starts from a loaded page. Backend requests are counted from the size
 * recorded when the test instance is made, so earlier tests' requests do not count. minuteTick
 * runs one tick by reflection, and tickAt repeats the tick if the minute turned while the setting
 * was made.
 */
package cn.peldatra.mxpad.ui.fragment;

import static cn.peldatra.mxpad.ui.UiSteps.forgetEarlierTests;
import static cn.peldatra.mxpad.ui.UiSteps.leaveEventBus;
import static cn.peldatra.mxpad.ui.UiSteps.requests;
import static cn.peldatra.mxpad.ui.UiSteps.shownDialog;
import static cn.peldatra.mxpad.ui.UiSteps.tap;
import static cn.peldatra.mxpad.ui.UiSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.databinding.HomeFragmentLayoutBinding;
import cn.peldatra.mxpad.factoryBean.MainEventBusBean;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.socket.thread.MainTimeThread;
import cn.peldatra.mxpad.state.HomeFragmentViewModel;
import cn.peldatra.mxpad.ui.activity.MainActivity;
import cn.peldatra.mxpad.utils.DateUtils;
import cn.peldatra.mxpad.widget.CustomDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.util.function.Consumer;

/** The home page, the main screen's middle page: clock, weather and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * JUnit builds a new instance for each test method, so this count is taken afresh per test and
     * requests(before, ...) only sees requests made after it.
     */
    private final int before = Backend.get().requests().size();
    private MainActivity main;
    private Fragment home;

    @After
    public void tearDown() {
        leaveEventBus(main);
    }

    private void openHome() {
        forgetEarlierTests();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        home = main.getSupportFragmentManager().findFragmentByTag("f1");
        // The same provider and fragment give the instance the page itself uses, so the wait below
        // sees the page's own answers.
        HomeFragmentRequestViewModel requests = new ViewModelProvider(home).get(HomeFragmentRequestViewModel.class);
        until("weather and version answered", () -> requests.getWeatherResponseData().getValue() != null
                && requests.getVersionResponseData().getValue() != null);
    }

    /** One tick of the minute thread MainService runs. */
    private static void minuteTick() throws Exception {
        // postFunction is private, so it is reached by reflection and run on a new MainTimeThread
        // instead of waiting for a real minute to pass.
        Method tick = MainTimeThread.class.getDeclaredMethod("postFunction");
        tick.setAccessible(true);
        tick.invoke(new MainTimeThread());
        // Backend.idle() runs before any assertion reads the page, so the tick's effects have been
        // processed.
        Backend.idle();
    }

    @Test
    public void clockFollowsTheMinuteTickAndWeatherIsAskedAgainAtSix() throws Exception {
        openHome();
        HomeFragmentLayoutBinding page = DataBindingUtil.getBinding(home.requireView());
        assertEquals("23℃", page.tvWeather.getText().toString());
        assertEquals(1, requests(before, "getWeather").size());

        HomeFragmentViewModel vm = new ViewModelProvider(home).get(HomeFragmentViewModel.class);
        // Time and date are cleared first, so the check below can only pass if the tick wrote
        // them.
        vm.time.set("");
        vm.date.set("");
        // The tick may fall either side of a minute boundary, so the shown text must equal the
        // time read just before it or just after it.
        String from = DateUtils.getCurrentTime() + " " + DateUtils.getCurrentDate();
        minuteTick();
        String to = DateUtils.getCurrentTime() + " " + DateUtils.getCurrentDate();
        String shown = page.tvTime.getText() + " " + page.tvDate.getText();
        assertTrue(shown, shown.equals(from) || shown.equals(to));
        // In the 06:00 minute the tick itself asks for the weather again, so the single-request
        // check is skipped then.
        if (!from.startsWith("06:00")) assertEquals(1, requests(before, "getWeather").size());

        // The tick the thread posts in the 6:00 minute.
        vm.weather.set("--");
        MainEventBusBean six = new MainEventBusBean();
        six.setUpdateTime(true);
        six.setUpdateWeather(true);
        EventBus.getDefault().post(six);
        until("weather asked again", () -> "23℃".equals(page.tvWeather.getText().toString()));
    }

    /** The minute as MainTimeThread names it ("6:05"). */
    private static String minute() {
        String now = DateUtils.getCurrentTime();
        // The leading zero is dropped: "06:05" becomes "6:05", while "12:30" stays as it is.
        return now.startsWith("0") ? now.substring(1) : now;
    }

    /** One tick in the minute the setting is given, again if the minute turned meanwhile. */
    private static void tickAt(Consumer<String> setting) throws Exception {
        String at;
        // If the minute changes between reading it and the tick, the setting named a minute
        // already past, so the loop sets it again and ticks once more.
        do {
            at = minute();
            setting.accept(at);
            minuteTick();
        } while (!at.equals(minute()));
    }

    private static int systemBrightness() {
        // -1 comes back when the setting is absent, so a missing value cannot pass for 0 or 120.
        return Settings.System.getInt(App.getApp().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1);
    }

    @Test
    public void nightModeDimsThePadAtItsStartAndBringsTheLightBackAtItsEnd() throws Exception {
        openHome();
        LocalRepository repo = LocalRepository.getInstance();
        // 120 is saved as the level the end of night mode must restore.
        repo.saveLight(120);
        repo.saveNightMode(true);
        tickAt(repo::saveStartTime);
        assertEquals(0, systemBrightness());
        assertTrue(repo.getDark());

        // "never" matches no minute, so the ticks below cannot start night mode again while its
        // end is tested.
        repo.saveStartTime("never");
        tickAt(repo::saveEndTime);
        assertEquals(120, systemBrightness());
        assertFalse(repo.getDark());
    }

    @Test
    public void aNewVersionIsOfferedDownloadedAndRefusedWhenNotASignedUpdate() {
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Deleted first, so the length check proves this test's download wrote the file.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/" + App.getApp().getString(R.string.app_name) + ".apk");
        apk.delete();
        openHome();
        CustomDialog offer = shownDialog(CustomDialog.class);
        tap(offer.findViewById(R.id.tv_ok));

        // The refusal toast marks the download as handled. After it the file must hold bytes, the
        // offer must be closed and no installer activity may have been started.
        until("download handled", () -> App.getApp().getString(R.string.update_fail_by_service).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(apk.length() > 0);
        assertFalse(offer.isShowing());
        assertNull(shadowOf(App.getApp()).getNextStartedActivity());
    }

    @Test
    public void theHomePageLeavesTheEventBusWithItsScreen() {
        forgetEarlierTests();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        Fragment page = screen.get().getSupportFragmentManager().findFragmentByTag("f1");
        // The fragment registers while its screen lives and must be unregistered once the screen
        // is destroyed.
        assertTrue(EventBus.getDefault().isRegistered(page));
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }

    @Test
    public void theInstalledVersionIsNotOffered() throws Exception {
        PackageManager pm = App.getApp().getPackageManager();
        // The installed version name is set before the page opens, so the version answer is
        // compared against it and no offer dialog appears.
        shadowOf(pm).getInternalMutablePackageInfo(App.getApp().getPackageName()).versionName = "1.0.1";
        openHome();
        Backend.idle();
        assertNull(shownDialog(CustomDialog.class));
    }
}
