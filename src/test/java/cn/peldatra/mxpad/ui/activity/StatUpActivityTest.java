/*
 * Checks the start-up screen's permission gate and its first-run defaults. Each test answers the
 * permission request through the Device helper, then checks which screen starts next and what
 * LocalRepository holds. On a first run, music volume goes to half its maximum and window
 * brightness to 200/255, both are stored, and login opens. With a saved user the saved volume is
 * kept and main opens. If permissions are refused, the screen stays with a toast.
 */
package cn.peldatra.mxpad.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;

import cn.peldatra.mxpad.Device;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.repository.LocalRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class StatUpActivityTest {
    private final LocalRepository local = LocalRepository.getInstance();

    private StatUpActivity start() {
        return Robolectric.buildActivity(StatUpActivity.class).setup().get();
    }

    @Test
    public void firstRunSetsVolumeAndBrightnessThenOpensLogin() {
        StatUpActivity activity = start();
        // answerPermissions returns the permissions that were asked for. Comparing them as sets
        // ignores order and duplicates.
        String[] asked = Device.answerPermissions(activity, true);
        assertEquals(new HashSet<>(Arrays.asList(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)), new HashSet<>(Arrays.asList(asked)));

        assertEquals(LoginActivity.class.getName(), Device.nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The volume is half the maximum, rounded: a maximum of 15 would give Math.round(7.5f) =
        // 8.
        assertEquals(Math.round(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2f), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Window brightness is a fraction from 0 to 1, so the stored 200 becomes 200/255, about
        // 0.784.
        assertEquals(200 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001);
        assertEquals(50, local.getVoice());
        assertEquals(200, local.getLight());
    }

    @Test
    public void laterRunWithUserKeepsSettingsAndOpensMain() {
        local.saveVoice(30);
        local.saveUserId("1001");
        StatUpActivity activity = start();
        Device.answerPermissions(activity, true);

        assertEquals(MainActivity.class.getName(), Device.nextStarted(activity).getComponent().getClassName());
        assertEquals(30, local.getVoice());
        // A light of -1 shows that no brightness was stored on this run, while the saved voice of
        // 30 is left untouched.
        assertEquals(-1, local.getLight());
    }

    @Test
    public void refusedPermissionsStayWithTheAppNameToast() {
        StatUpActivity activity = start();
        Device.answerPermissions(activity, false);

        assertEquals(activity.getString(R.string.app_name), ShadowToast.getTextOfLatestToast());
        // With a limit of 500, nextStarted returns null because no screen was started.
        assertNull(Device.nextStarted(activity, 500));
        assertFalse(activity.isFinishing());
        // No default voice is stored when permissions are refused.
        assertEquals(-1, local.getVoice());
    }
}
