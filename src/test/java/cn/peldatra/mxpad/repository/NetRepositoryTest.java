/*
 * Drives the app's request view models through NetRepository against a local BackendServer, in the
 * same way the screens call them. Each call posts its answer to a LiveData, and Backend.await runs
 * the main looper until that value appears. The checks then read the answer, the caches the
 * repository fills, the requests the server recorded, or the server's own record. Most tests log
 * in first because the stored user id gates requests; the last test shows that without it nothing
 * is sent.
 */
package cn.peldatra.mxpad.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.constant.cache.SceneInfoCache;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.entity.LoginEntity;
import cn.peldatra.mxpad.entity.ResponseEntity;
import cn.peldatra.mxpad.requestModel.HomeFragmentRequestViewModel;
import cn.peldatra.mxpad.requestModel.LoginRequestViewModel;
import cn.peldatra.mxpad.stub.BackendServer;

import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The request view models and NetRepository against the stand-in backend, as the screens call them. */
@RunWith(RobolectricTestRunner.class)
public class NetRepositoryTest {
    /**
     * One server instance serves the whole run, so tearDown resets it after each test.
     */
    private final BackendServer backend = Backend.get();
    private LifecycleProvider provider;
    private HomeFragmentRequestViewModel home;

    @Before
    public void setUp() {
        // The provider's owner is already resumed, so requests bound to its lifecycle go ahead as
        // they would for a visible screen.
        provider = Backend.provider();
        home = new HomeFragmentRequestViewModel();
    }

    @After
    public void tearDown() {
        backend.reset();
    }

    /**
     * A new view model for each login leaves its LiveData empty, so await waits for this answer
     * rather than returning a previous one.
     */
    private ResponseEntity<LoginEntity> login(String password) {
        LoginRequestViewModel vm = new LoginRequestViewModel();
        vm.login("mxuser", password, provider);
        return Backend.await(vm.getResponseData());
    }

    @Test
    public void loginStoresIdsOnlyForTheRightPassword() {
        // A wrong password returns code "false" with the backend's message and stores no user id.
        ResponseEntity<LoginEntity> wrong = login("wrong");
        assertEquals("false", wrong.getCode());
        assertEquals("用户名或密码错误", wrong.getMsg());
        assertEquals("", LocalRepository.getInstance().getUserId());

        // A correct login stores user id 1001 and parent id 1000, and saves the account name as
        // the token.
        assertEquals("true", login("mx123456").getCode());
        assertEquals("1001", LocalRepository.getInstance().getUserId());
        assertEquals("1000", LocalRepository.getInstance().getParentId());
        assertEquals("mxuser", LocalRepository.getInstance().getToken());
    }

    @Test
    public void deviceAndSceneListsFillTheCaches() {
        // Logging in stores the ids that the device and scene requests need.
        login("mx123456");
        home.getDevice(provider);
        assertEquals("true", Backend.await(home.getDeviceResponseData()).getCode());
        // The backend's data holds 16 devices and 8 scenes, and each list fills its cache with all
        // of them.
        assertEquals(16, DeviceInfoCache.getValueCache().size());

        home.getScene(provider);
        assertEquals("true", Backend.await(home.getSceneResponseData()).getCode());
        assertEquals(8, SceneInfoCache.getValueCache().size());
    }

    @Test
    public void deviceCommandChangesTheDevice() {
        login("mx123456");
        home.getDevice(provider);
        Backend.await(home.getDeviceResponseData());
        // Uses the first cached device; its id is sent as text alongside the entity.
        DeviceEntity lamp = DeviceInfoCache.getValueCache().get(0);

        home.cmdDevice(provider, "{\"SWI\":\"OFF\",\"LEV\":\"20\"}", String.valueOf(lamp.getId()), lamp);
        assertEquals("true", Backend.await(home.getDeviceCmdResponseData()).getCode());
        String attributes = backend.device(lamp.getId()).get("attributes").getAsString();
        // Reads the server's stored attributes, so this checks that the command reached the
        // backend, not just that an answer came back.
        assertTrue(attributes, attributes.contains("\"SWI\":\"OFF\"") && attributes.contains("\"LEV\":\"20\""));
    }

    @Test
    public void sceneCommandIsSentWithItsUsageRate() {
        login("mx123456");
        // The command's answer arrives first, and the usage-rate request is sent beside it, so the
        // loop below polls for it.
        home.cmdSceneList(provider, "203");
        assertEquals("true", Backend.await(home.getSceneCmdResponseData()).getCode());
        // The usage-rate update goes out beside the command, in either order.
        JsonObject rate = null;
        // Rescans the recorded requests for up to 5 s, idling between scans, and keeps the last
        // updateDevSceRate request found.
        for (long end = System.currentTimeMillis() + 5000; rate == null && System.currentTimeMillis() < end; Backend.idle()) {
            for (JsonObject request : backend.requests()) {
                if (request.get("pn").getAsString().equals("updateDevSceRate")) rate = request;
            }
        }
        // The rate update carries type "1" and the id of the scene that was run.
        assertEquals("1", rate.get("type").getAsString());
        assertEquals("203", rate.get("id").getAsString());
    }

    @Test
    public void versionAndWeatherNeedNoLogin() {
        // There is no login in this test: version and weather answer without a stored user id.
        // getVesion is the entity's getter as named.
        home.getVersion(provider);
        assertEquals("1.0.1", Backend.await(home.getVersionResponseData()).getResponse().getVesion());
        home.queryWeather(provider);
        assertEquals("23℃", Backend.await(home.getWeatherResponseData()).getResponse());
    }

    /** Answers without a list still reach the screens: an expired session's devices, a version the backend has none of. */
    @Test
    public void answersWithoutAListStillArrive() {
        // User 9999 does not match the logged-in account, yet the answer (code 1099) still reaches
        // the LiveData.
        LocalRepository.getInstance().saveUserId("9999");
        LocalRepository.getInstance().saveParentId("1000");
        home.getDevice(provider);
        assertEquals("1099", Backend.await(home.getDeviceResponseData()).getCode());

        // Changes the backend's version record so its apptype is 87; the app's version query then
        // answers "false".
        backend.change(data -> data.getAsJsonObject("version").addProperty("apptype", "87"));
        home.getVersion(provider);
        assertEquals("false", Backend.await(home.getVersionResponseData()).getCode());
    }

    @Test
    public void withoutUserIdNothingIsSent() {
        // Counts the recorded requests first, because the shared server keeps requests from
        // earlier calls.
        int before = backend.requests().size();
        home.getDevice(provider);
        home.cmdSceneList(provider, "201");
        Backend.idle();
        // With no user id stored, neither call sends anything; instead the no_token string is
        // shown as a toast.
        assertEquals(before, backend.requests().size());
        assertEquals(App.getApp().getString(R.string.no_token), ShadowToast.getTextOfLatestToast());
    }
}
