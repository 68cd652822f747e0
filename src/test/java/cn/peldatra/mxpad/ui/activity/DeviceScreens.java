package cn.peldatra.mxpad.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.base.BaseActivity;
import cn.peldatra.mxpad.constant.Constant;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.stub.BackendServer;
import cn.peldatra.mxpad.ui.UiSteps;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.List;

/** Loads a device from the stand-in backend as the app does, opens its screen, and touches it. */
final class DeviceScreens {

    static final BackendServer BACKEND = Backend.get();

    private DeviceScreens() {
    }

    /**
     * Puts the backend's data back, stores the user's ids (logged in), loads the device list
     * through the app (which fills the device cache) and returns the device with this id.
     */
    static DeviceEntity load(int id) {
        BACKEND.reset();
        for (DeviceEntity d : Backend.loadDevices()) {
            if (d.getId() == id) return d;
        }
        throw new AssertionError("no device " + id);
    }

    /** The device as the cache holds it now. */
    static DeviceEntity cached(int id) {
        for (DeviceEntity d : DeviceInfoCache.getValueCache()) {
            if (d.getId() == id) return d;
        }
        throw new AssertionError("no cached device " + id);
    }

    /** The same device under a macid the backend does not know, so its commands are refused. */
    static DeviceEntity unknown(DeviceEntity d) {
        return new DeviceEntity(d.getId(), d.getName(), d.getType(), d.getAlias(), d.getAttributes(),
                d.getDdcId(), "00158D00FFFFFFFF", d.getDdcmac(), d.getDdcname(), d.getUserid(),
                d.getDicon(), d.getLink(), d.getTyp(), d.getChildren());
    }

    /** From now on the screen's commands name a device the backend does not know, so they are refused. */
    static void refuseCommands(Activity screen) {
        try {
            Field device = BaseActivity.class.getDeclaredField("deviceEntity");
            device.setAccessible(true);
            device.set(screen, unknown((DeviceEntity) device.get(screen)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen as the device lists do: the device in the "device" extra. */
    static <T extends Activity> T open(Class<T> screen, DeviceEntity device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra(Constant.DEVICE, device);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        Backend.idle();
        return activity;
    }

    /**
     * Does what the user does on a screen (or a page) and waits until the backend's reply to the
     * command has reached it; returns the attributes of the command the backend received.
     */
    static JsonObject send(ViewModelStoreOwner screen, Runnable userAction) {
        LiveData<?> reply = new ViewModelProvider(screen).get(HomeFragmentRequestViewModel.class)
                .getDeviceCmdResponseData();
        Object before = reply.getValue();
        int sent = commands().size();
        userAction.run();
        long end = System.currentTimeMillis() + 10_000;
        while ((reply.getValue() == before || commands().size() == sent) && System.currentTimeMillis() < end) {
            Backend.idle();
        }
        assertTrue("no command reached the backend", commands().size() > sent);
        assertNotNull("no reply reached the screen", reply.getValue());
        Backend.idle();
        return lastCommand();
    }

    /** Does what the user does on a screen opened with no device: nothing may reach the backend. */
    static void sendNothing(Runnable userAction) {
        int sent = commands().size();
        userAction.run();
        Backend.idle();
        assertEquals("a command reached the backend", sent, commands().size());
    }

    /** The attributes of the last "cmd" the backend received. */
    static JsonObject lastCommand() {
        List<JsonObject> cmds = commands();
        if (cmds.isEmpty()) fail("no command sent");
        return cmds.get(cmds.size() - 1);
    }

    private static List<JsonObject> commands() {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject body : BACKEND.requests()) {
            if ("cmd".equals(body.get("pn").getAsString())) {
                out.add(JsonParser.parseString(body.get("cmdStr").getAsString()).getAsJsonObject()
                        .getAsJsonObject("attributes"));
            }
        }
        return out;
    }

    /** The stored attributes of the backend's device. */
    static JsonObject stored(int id) {
        return JsonParser.parseString(BACKEND.device(id).get("attributes").getAsString()).getAsJsonObject();
    }

    /** A JSON object, for comparing commands whatever the order of their keys. */
    static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    static JsonObject attributes(DeviceEntity d) {
        return JsonParser.parseString(d.getAttributes()).getAsJsonObject();
    }

    /** The one view of the screen showing this text or described so. */
    static View find(Activity screen, String text) {
        return UiSteps.view(screen.getWindow().getDecorView(), text);
    }

    /** Taps what shows this text (a key by its name, a button by its description). */
    static void tap(Activity screen, String text) {
        UiSteps.tap(find(screen, text));
    }

    /** Taps the row of the popup list now showing that bears this label. */
    static void choose(String label) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup is showing", popup != null && popup.isShowing());
        Backend.idle();
        UiSteps.tap(UiSteps.view(popup.getContentView(), label));
    }

    /** A tap at a point of the view, in its own coordinates. */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** A tap in the centre of a dial: its on/off button. */
    static void tapCentre(View dial) {
        tap(dial, dial.getWidth() / 2f, dial.getHeight() / 2f);
    }

    /**
     * A finger put on a dial's ring at its start (lower left) and drawn round to the given share
     * of the ring (0..1, clockwise), then lifted.
     */
    static void dragRing(View dial, double share) {
        float cx = dial.getWidth() / 2f;
        float cy = dial.getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.8f;
        touch(dial, MotionEvent.ACTION_DOWN, ringX(cx, r, 0), ringY(cy, r, 0));
        touch(dial, MotionEvent.ACTION_MOVE, ringX(cx, r, share / 2), ringY(cy, r, share / 2));
        touch(dial, MotionEvent.ACTION_MOVE, ringX(cx, r, share), ringY(cy, r, share));
        touch(dial, MotionEvent.ACTION_UP, ringX(cx, r, share), ringY(cy, r, share));
    }

    /** A finger drawn along a bar from its left end to the given share of its width. */
    static void dragBar(View bar, double share) {
        float y = bar.getHeight() / 2f;
        float x = (float) (bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()));
        touch(bar, MotionEvent.ACTION_DOWN, bar.getPaddingLeft(), y);
        touch(bar, MotionEvent.ACTION_MOVE, x, y);
        touch(bar, MotionEvent.ACTION_UP, x, y);
    }

    // The ring starts at 135 degrees and runs 270 degrees clockwise.
    private static float ringX(float cx, float r, double share) {
        return (float) (cx + r * Math.cos(Math.toRadians(135 + 270 * share)));
    }

    private static float ringY(float cy, float r, double share) {
        return (float) (cy + r * Math.sin(Math.toRadians(135 + 270 * share)));
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
