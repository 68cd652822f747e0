package cn.peldatra.mxpad;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.repository.LocalRepository;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.stub.BackendServer;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

/** One stand-in backend for the whole test run; the app's base URL setting points at it. */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer get() {
        if (server == null) try {
            server = BackendServer.start(0);
            System.setProperty("mxpad.http.base", server.baseUrl());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Runs the main looper until the request's answer has been posted, or fails after 10 s. */
    public static <T> T await(LiveData<T> data) {
        long end = System.currentTimeMillis() + 10_000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            idle();
        }
        assertNotNull("no answer from the backend", data.getValue());
        return data.getValue();
    }

    /** Lets background work finish and its results reach the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores the stand-in user's ids (logged in) and loads the device list through the app, which fills the device cache. */
    public static List<DeviceEntity> loadDevices() {
        LocalRepository.getInstance().saveUserId("1001");
        LocalRepository.getInstance().saveParentId("1000");
        HomeFragmentRequestViewModel lists = new HomeFragmentRequestViewModel();
        lists.getDevice(provider());
        return await(lists.getDeviceResponseData()).getResponse();
    }

    /** A lifecycle provider of a resumed owner, for requests a test makes as a screen would. */
    public static LifecycleProvider provider() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @NonNull
            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleProvider provider = AndroidLifecycle.createLifecycleProvider(owner);
        ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
        return provider;
    }
}
