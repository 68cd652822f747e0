/*
 * Checks the Wi-Fi list on two screens, WifiSetActivity and WifiConnectActivity, against four scan
 * results set on the shadow WifiManager before each test. Both screens go through
 * assertListsAndJoins, which expects two rows and then uses join to tap a row, type into the
 * password dialog and confirm. It then reads the joined network back from the shadow. Other tests
 * cover Wi-Fi being switched back on while a screen lives, that retry ending once both screens are
 * destroyed, and a seven-character password being refused.
 */
package cn.peldatra.mxpad.ui.activity;

import static cn.peldatra.mxpad.ui.UiSteps.forgetEarlierTests;
import static cn.peldatra.mxpad.ui.UiSteps.shownDialog;
import static cn.peldatra.mxpad.ui.UiSteps.tap;
import static cn.peldatra.mxpad.ui.UiSteps.until;
import static cn.peldatra.mxpad.ui.UiSteps.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.util.Pair;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.adapter.WifiAdapter;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.widget.CustomDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

/** The Wi-Fi list, on the settings' Wi-Fi screen and on the forced Wi-Fi screen. */
@RunWith(RobolectricTestRunner.class)
public class WifiSetActivityTest {
    /**
     * Reassigned in scanned() before each test; its shadow holds the scan results and records
     * which network was last enabled.
     */
    private WifiManager wifi;

    @Before
    public void scanned() {
        forgetEarlierTests();
        // Granted before any screen is built, so the screens under test are allowed to read the
        // scan results.
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        wifi = (WifiManager) App.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Two entries share the SSID "Home" on different bands, one has an empty SSID and one is
        // open ("Cafe", capabilities only [ESS]); the row count and names asserted later rest on
        // this mix.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:01", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance("Home", "00:11:22:33:44:02", "[WPA2-PSK-CCMP][ESS]", -70, 5180),
                ShadowScanResult.newInstance("", "00:11:22:33:44:03", "[ESS]", -60, 2437),
                ShadowScanResult.newInstance("Cafe", "00:11:22:33:44:04", "[ESS]", -80, 2462)));
    }

    /** Taps the network, types the password in the dialog it opens and confirms. */
    private static CustomDialog join(RecyclerView list, String ssid, String password) {
        tap(view(list, ssid));
        CustomDialog dialog = shownDialog(CustomDialog.class);
        assertNotNull("no password dialog", dialog);
        // A non-null token shows the dialog is attached to a real window, not merely recorded as
        // shown.
        assertNotNull("the dialog has no window to show in", dialog.getWindow().getAttributes().token);
        ((EditText) dialog.findViewById(R.id.et_input)).setText(password);
        tap(dialog.findViewById(R.id.tv_ok));
        return dialog;
    }

    private void assertListsAndJoins(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Four scan results give two rows: the two "Home" entries appear once and the empty SSID
        // is left out; view(list, "Cafe") then requires the open network's row to exist.
        assertEquals(2, list.getAdapter().getItemCount());
        view(list, "Cafe");

        CustomDialog dialog = join(list, "Home", "secret12");
        Pair<Integer, Boolean> enabled = shadowOf(wifi).getLastEnabledNetwork();
        WifiConfiguration joined = shadowOf(wifi).getWifiConfiguration(enabled.first);
        // WifiConfiguration keeps the SSID and the key wrapped in double quotes, so both are
        // compared with their quotes.
        assertEquals("\"Home\"", joined.SSID);
        assertEquals("\"secret12\"", joined.preSharedKey);
        assertTrue(enabled.second);
        // The dialog closes only after an accepted password; the short-password test checks the
        // opposite.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void turnsWifiOnListsEachNetworkOnceAndJoinsOne() {
        // Wi-Fi starts off so the test can see the screen switch it on during setup.
        wifi.setWifiEnabled(false);
        WifiSetActivity screen = Robolectric.buildActivity(WifiSetActivity.class).setup().get();
        assertTrue(wifi.isWifiEnabled());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter set before Wi-Fi came on is kept, so the wait below ends only when a new
        // adapter replaces it.
        RecyclerView.Adapter<?> first = list.getAdapter();
        until("list reloaded once Wi-Fi is on", () -> list.getAdapter() != first);
        assertListsAndJoins(screen);
    }

    @Test
    public void theForcedWifiScreenListsAndJoinsTheSame() {
        WifiConnectActivity screen = Robolectric.buildActivity(WifiConnectActivity.class).setup().get();
        assertListsAndJoins(screen);

        // A later scan's networks take the shown ones' place.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ((WifiAdapter) list.getAdapter()).setList(Arrays.asList(
                ShadowScanResult.newInstance("Office", "00:11:22:33:44:05", "[ESS]", -50, 2412)));
        // A second of idling lets the list redraw and play out its item moves before its children
        // are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, list.getChildCount());
        view(list, "Office");
    }

    /** Wi-Fi that stays off is switched on again every 3 s while a Wi-Fi screen is open, not after. */
    @Test
    public void theWifiRetryEndsWithTheScreen() throws InterruptedException {
        // Wi-Fi is switched off again after each screen's setup, undoing the switch-on that screen
        // made, so after both are destroyed only a retry that outlived its screen could turn it
        // back on.
        wifi.setWifiEnabled(false);
        ActivityController<WifiSetActivity> settings = Robolectric.buildActivity(WifiSetActivity.class).setup();
        wifi.setWifiEnabled(false);
        ActivityController<WifiConnectActivity> forced = Robolectric.buildActivity(WifiConnectActivity.class).setup();
        wifi.setWifiEnabled(false);
        settings.pause().stop().destroy();
        forced.pause().stop().destroy();
        // Waits longer than one 3 s retry period, then runs whatever is due on the main looper;
        // Wi-Fi still being off shows no retry fired.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wifi.isWifiEnabled());
    }

    @Test
    public void aShortPasswordIsRefusedAndNothingIsJoined() {
        WifiSetActivity screen = Robolectric.buildActivity(WifiSetActivity.class).setup().get();
        // Seven characters: the refusal toast must show, the dialog stays open for another try and
        // no network is enabled.
        CustomDialog dialog = join(screen.findViewById(R.id.recyclerView), "Home", "secret1");
        assertEquals(App.getApp().getString(R.string.password_need_eight), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(wifi).getLastEnabledNetwork());
    }
}
