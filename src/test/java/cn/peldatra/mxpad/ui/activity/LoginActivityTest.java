/*
 * Drives the login screen in Robolectric against the test backend: it types into the account and
 * password fields, clicks views and runs the main looper, then checks whether the login button is
 * enabled, which activity starts next, and what LocalRepository and the shared preferences hold
 * afterwards. The constructor builds the activity and its data binding once, and the type, click
 * and started helpers all act on that one screen.
 */
package cn.peldatra.mxpad.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.peldatra.mxpad.Backend;
import cn.peldatra.mxpad.Device;
import cn.peldatra.mxpad.R;
import cn.peldatra.mxpad.app.App;
import cn.peldatra.mxpad.databinding.ActivityLoginBinding;
import cn.peldatra.mxpad.repository.LocalRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final LocalRepository local = LocalRepository.getInstance();
    private final LoginActivity activity;
    private final ActivityLoginBinding binding;

    /**
     * JUnit creates a new instance for each test method, so every test gets a freshly built and
     * set-up LoginActivity; Backend.get() runs before it is built.
     */
    public LoginActivityTest() {
        Backend.get();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first child of the content view is the layout root inflated through data binding, so
        // findBinding returns the generated binding for it.
        binding = DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    private void type(String account, String password) {
        binding.etAccount.setText(account);
        binding.etPassword.setText(password);
    }

    private void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted, such as text watchers that update
        // the button, or the start of another activity.
        ShadowLooper.shadowMainLooper().idle();
    }

    private String started() {
        return Device.nextStarted(activity).getComponent().getClassName();
    }

    @Test
    public void buttonNeedsBothFieldsAndClearIconsEmptyThem() {
        assertFalse(binding.btLogin.isEnabled());
        type("mxuser", "");
        assertFalse(binding.btLogin.isEnabled());
        type("mxuser", "mx123456");
        assertTrue(binding.btLogin.isEnabled());

        // The clear icon beside the password empties that field, and with one field empty the
        // button is disabled again.
        click(binding.ivPassword);
        assertEquals("", binding.etPassword.getText().toString());
        assertFalse(binding.btLogin.isEnabled());
        click(binding.ivAccount);
        assertEquals("", binding.etAccount.getText().toString());
    }

    @Test
    public void rightPasswordOpensMainAndStoresTheIds() {
        type("mxuser", "mx123456");
        click(binding.btLogin);

        assertEquals(MainActivity.class.getName(), started());
        assertTrue(activity.isFinishing());
        assertEquals("1001", local.getUserId());
        assertEquals("1000", local.getParentId());
        assertEquals("mx123456", local.getPwd());

        // Stored encrypted, yet the next login screen still fills it in.
        String stored = App.getApp().getSharedPreferences("mxpad", Context.MODE_PRIVATE).getString("password", "");
        // Reads the raw preference value and checks that neither the text nor its Base64-decoded
        // bytes contain the password; the login screen built next must still show the password in
        // its field.
        assertFalse(stored, stored.isEmpty() || stored.contains("mx123456")
                || new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.ISO_8859_1).contains("mx123456"));
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("mx123456", ((TextView) next.findViewById(R.id.etPassword)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        type("mxuser", "wrong");
        click(binding.btLogin);

        // Polls for up to ten seconds of real time, running Backend.idle between checks, because
        // the server's reply arrives asynchronously and the toast appears only after it.
        for (long end = System.currentTimeMillis() + 10_000; ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end; ) {
            Backend.idle();
        }
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Device.nextStarted(activity, 0));
        // The user id stays empty, so the failed login stored nothing.
        assertEquals("", local.getUserId());
    }

    @Test
    public void nextOpensMainWithoutLogin() {
        // The skip link opens MainActivity without any user id being saved.
        click(binding.tvNext);
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("", local.getUserId());
    }
}
