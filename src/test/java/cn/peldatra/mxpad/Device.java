package cn.peldatra.mxpad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** What the device and its user do around a screen: answer its permission request, start what it starts. */
public final class Device {

    /** Answers the screen's last permission request as a user would: allows (or refuses) every permission asked. */
    public static String[] answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) return new String[0];
        if (allow) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        Backend.idle();
        return request.requestedPermissions;
    }

    /** The next screen the activity starts (not the permission dialog), waiting up to 10 s for background work; null if none. */
    public static Intent nextStarted(Activity activity) {
        return nextStarted(activity, 10_000);
    }

    public static Intent nextStarted(Activity activity, long waitMillis) {
        long end = System.currentTimeMillis() + waitMillis;
        for (Intent next; ; Backend.idle()) {
            next = shadowOf(activity).getNextStartedActivity();
            if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) continue;
            if (next != null || System.currentTimeMillis() > end) return next;
        }
    }
}
