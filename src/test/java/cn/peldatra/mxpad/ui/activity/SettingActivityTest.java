/*
 * Tests the settings screen: its volume and brightness controls and night switch, the rows that
 * open other screens, cache clearing, and the version check with its update download and install
 * flow. open builds a fresh SettingActivity after Backend.get and forgetEarlierTests, with both
 * storage permissions granted, and close takes it down. askVersion, nextFromApp and until poll for
 * answers that arrive asynchronously from the backend, and assertInstallerGetsTheDownload checks
 * what the installer intent must carry.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.UiSteps.drag;
import static cn.peldatra.mxpad.ui.UiSteps.forgetEarlierTests;
import static cn.peldatra.mxpad.ui.UiSteps.press;
import static cn.peldatra.mxpad.ui.UiSteps.shownDialog;
import static cn.peldatra.mxpad.ui.UiSteps.tap;
import static cn.peldatra.mxpad.ui.UiSteps.until;
import static cn.peldatra.mxpad.ui.UiSteps.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.databinding.ActivityLoginBinding;
import cn.peldatra.mxpad.constant.cache.SceneInfoCache;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.widget.CustomDialog;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Kept so that close can pause, stop and destroy the same screen, and so that a test can close
     * the screen and open a new one.
     */
    private ActivityController<SettingActivity> controller;
    private SettingActivity screen;
    private View root;

    @Before
    public void open() {
        Backend.get();
        forgetEarlierTests();
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        screen = controller.get();
        root = screen.getWindow().getDecorView();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void volumeBrightnessAndNightModeAreAppliedAndStored() {
        AudioManager audio = (AudioManager) App.getApp().getSystemService(Context.AUDIO_SERVICE);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        LocalRepository repo = LocalRepository.getInstance();

        // The maximum-volume icon stores 100 and sets the music stream to its maximum.
        tap(view(root, "音量最大"));
        assertEquals(100, repo.getVoice());
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        drag(screen.findViewById(R.id.voiceSeekBar), 40);
        assertEquals(40, repo.getVoice());
        // A volume of 40 out of 100 sets the stream to 40% of its maximum, rounded; for example, a
        // maximum of 15 gives round(6.0) = 6.
        assertEquals(Math.round(max * 0.4f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        tap(view(root, "音量最小"));
        assertEquals(0, repo.getVoice());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        tap(view(root, "亮度最大"));
        // The maximum-brightness icon stores 200, and the window brightness is that value out of
        // 255.
        assertEquals(200, repo.getLight());
        assertEquals(200 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        drag(screen.findViewById(R.id.lightSeekBar), 30);
        // Dragging the bar to 30 is expected to store 60, set the window brightness to 60/255 and
        // write 60 into the system brightness setting.
        assertEquals(60, repo.getLight());
        assertEquals(60 / 255f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(60, Settings.System.getInt(App.getApp().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, -1));
        tap(view(root, "亮度最小"));
        assertEquals(0, repo.getLight());
        // The minimum-brightness icon stores 0 and sets the window brightness to 0.
        assertEquals(0f, screen.getWindow().getAttributes().screenBrightness, 0.001f);

        press(screen.findViewById(R.id.nightSlide));
        assertTrue(repo.getNightMode());
        assertEquals(App.getApp().getString(R.string.open_str), ((TextView) screen.findViewById(R.id.tvNightState)).getText().toString());
    }

    @Test
    public void rowsOpenLoginWifiNightModeAndDeviceInfo() {
        tap(view(root, "账号"));
        // The account row opens LoginActivity; a login screen built from that same intent shows
        // the back image and hides the skip link.
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Activity loginScreen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ActivityLoginBinding loginPage = DataBindingUtil.getBinding(((ViewGroup) loginScreen.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, loginPage.backImg.getVisibility());
        assertEquals(View.GONE, loginPage.tvNext.getVisibility());

        tap(view(root, App.getApp().getString(R.string.wifi_setting)));
        // The Wi-Fi row starts WifiSetActivity for a result.
        assertEquals(WifiSetActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        tap(view(root, App.getApp().getString(R.string.night_mode)));
        Intent night = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(NightModeActivity.class.getName(), night.getComponent().getClassName());
        // Night mode is saved before the result is delivered, so the screen's result handling
        // reads the new value; 1 is the result code passed to receiveResult.
        LocalRepository.getInstance().saveNightMode(true);
        shadowOf(screen).receiveResult(night, 1, null);
        assertEquals(App.getApp().getString(R.string.open_str), ((TextView) screen.findViewById(R.id.tvNightState)).getText().toString());

        tap(view(root, App.getApp().getString(R.string.device_info)));
        assertEquals(DeviceInfoActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearEmptiesTheDeviceAndSceneCaches() {
        DeviceInfoCache.setValueCache(Collections.singletonList(new Gson().fromJson("{\"id\":1,\"name\":\"客厅灯\",\"type\":42}", DeviceEntity.class)));
        SceneInfoCache.setValueCache(Collections.singletonList(new SceneEntity("201", "", "回家", 1, "")));
        tap(view(root, "清除缓存"));
        // A cache counts as cleared when it is either null or empty.
        assertTrue(DeviceInfoCache.getValueCache() == null || DeviceInfoCache.getValueCache().isEmpty());
        assertTrue(SceneInfoCache.getValueCache() == null || SceneInfoCache.getValueCache().isEmpty());
    }

    private CustomDialog askVersion() {
        tap(view(root, "版本"));
        // Waits until the backend's version answer has produced either an update dialog or a
        // toast, then returns the dialog, or null when only a toast appeared.
        until("version answered", () -> shownDialog(CustomDialog.class) != null || ShadowToast.getTextOfLatestToast() != null);
        return shownDialog(CustomDialog.class);
    }

    private static Intent nextFromApp(String what) {
        // The one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        until(what, () -> (next[0] = shadowOf(App.getApp()).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void assertInstallerGetsTheDownload(Intent install) {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is offered through the app's FileProvider under download, named after app_name,
        // and read permission is granted to the installer.
        assertEquals("content://cn.peldatra.mxpad.fileprovider/download/" + App.getApp().getString(R.string.app_name) + ".apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void versionOffersTheUpdateDownloadsItAndHandsItToTheInstaller() {
        // With installs from this app already allowed, tapping ok on the offer downloads the
        // update and starts the installer from the application context.
        shadowOf(App.getApp().getPackageManager()).setCanRequestPackageInstalls(true);
        CustomDialog offer = askVersion();
        tap(offer.findViewById(R.id.tv_ok));
        assertInstallerGetsTheDownload(nextFromApp("installer started"));
    }

    @Test
    public void installWaitsUntilUnknownSourcesAreAllowed() {
        // Without that permission, tapping ok first opens the system page for unknown app sources.
        tap(askVersion().findViewById(R.id.tv_ok));
        Intent[] ask = new Intent[1];
        until("unknown sources asked", () -> (ask[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, ask[0].getAction());

        // Cancelling that page shows the no_install_app toast and starts no installer.
        shadowOf(screen).receiveResult(ask[0], Activity.RESULT_CANCELED, null);
        Backend.idle();
        assertEquals(App.getApp().getString(R.string.no_install_app), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(App.getApp()).getNextStartedActivity());

        shadowOf(App.getApp().getPackageManager()).setCanRequestPackageInstalls(true);
        // Once installs are allowed and RESULT_OK arrives, the installer intent is present right
        // after the result, without any waiting.
        shadowOf(screen).receiveResult(ask[0], Activity.RESULT_OK, null);
        assertInstallerGetsTheDownload(shadowOf(App.getApp()).getNextStartedActivity());
    }

    @Test
    public void theInstalledVersionIsReportedCurrent() {
        // The installed versionName is changed between closing and reopening, so the new screen's
        // version check sees 1.0.1; @After then closes this reopened screen.
        close();
        shadowOf(App.getApp().getPackageManager()).getInternalMutablePackageInfo(App.getApp().getPackageName()).versionName = "1.0.1";
        open();
        root = screen.getWindow().getDecorView();
        // With that version there is no update dialog, only the up-to-date toast.
        assertNull(askVersion());
        assertEquals(App.getApp().getString(R.string.current_new_version), ShadowToast.getTextOfLatestToast());
    }
}
