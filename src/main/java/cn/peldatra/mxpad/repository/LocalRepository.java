/*
 * Stores the app's local settings and cached data through SPUtils under fixed keys, with matching
 * save, get and remove methods. The class has no state besides its singleton reference, so every
 * value lives in SPUtils and outlasts destroyInstance. The password is the exception to plain
 * storage: savePwd and getPwd both go through pwdKey, which fetches or creates one AES key in the
 * Android Keystore, so a stored value can be read back only with the key that sealed it. Device
 * and scene lists are cached as Gson JSON.
 */
package cn.peldatra.mxpad.repository;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import cn.peldatra.mxpad.constant.SPKey;
import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.entity.SceneEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sollanor.module_base.utils.SPUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * 数据统一处理
 */

public class LocalRepository {

    /**
     * volatile makes sure a thread reading INSTANCE outside the lock sees a fully constructed
     * object, which the double-checked locking in getInstance relies on.
     */
    private static volatile LocalRepository INSTANCE;

    public static LocalRepository getInstance() {
        // The outer check skips locking once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from each creating an instance.
        if (null == INSTANCE) {
            synchronized (LocalRepository.class) {
                if (null == INSTANCE) {
                    INSTANCE = new LocalRepository();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Only drops the reference; the next getInstance builds a new object, and saved values remain
     * because they live in SPUtils.
     */
    public static void destroyInstance() {
        INSTANCE = null;
    }

    public void saveToken(String value) {
        SPUtils.getInstance().put("token", value);
    }

    public String getToken() {
        return SPUtils.getInstance().getString("token", "");
    }

    public void removeToken() {
        SPUtils.getInstance().remove("token");
    }

    /**
     * The password is stored AES/GCM-encrypted (Base64 of the 12-byte iv and the ciphertext) with
     * a key that stays in the Android Keystore. If it cannot be encrypted nothing is stored.
     */
    public void savePwd(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Initialising without parameters lets the Keystore pick a fresh random IV for each
            // encryption, which is why the IV has to be stored with the ciphertext.
            cipher.init(Cipher.ENCRYPT_MODE, pwdKey());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Lays out the IV followed by the ciphertext. For "abc", 3 bytes of text become 19
            // with the 16-byte GCM tag, so 12 + 19 = 31 bytes, which Base64 writes as 44
            // characters.
            byte[] stored = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, stored, iv.length, sealed.length);
            SPUtils.getInstance().put("password", Base64.encodeToString(stored, Base64.NO_WRAP));
        } catch (Exception e) {
            // Any failure, including pwdKey refusing on old Android, clears an earlier stored
            // value, so getPwd then yields "" rather than an older password.
            removePwd();
        }
    }

    /**
     * A stored value that cannot be decrypted (none, or one from before encryption) reads as "".
     */
    public String getPwd() {
        try {
            byte[] stored = Base64.decode(SPUtils.getInstance().getString("password", ""), Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // A value shorter than 12 bytes makes these GCM parameters throw. Otherwise the first
            // 12 bytes are taken as the IV with a 128-bit tag, matching what savePwd writes.
            cipher.init(Cipher.DECRYPT_MODE, pwdKey(), new GCMParameterSpec(128, stored, 0, 12));
            // Decrypts the rest, for example bytes 12 to 30 of a 31-byte value. GCM checks the tag
            // first, so a tampered value or one sealed under another key throws.
            return new String(cipher.doFinal(stored, 12, stored.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    private static SecretKey pwdKey() throws Exception {
        // Below API 23 this throws, so on those devices savePwd stores nothing and getPwd returns
        // "".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new KeyStoreException("the Android Keystore makes AES keys from Android 6 on");
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Reusing the key under the same alias keeps earlier saved passwords decryptable;
        // generating a new one would leave them unreadable.
        if (keyStore.containsAlias("password")) {
            return (SecretKey) keyStore.getKey("password", null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // The key is limited to GCM without padding, the same transformation both callers request,
        // and the Keystore rejects use in any other mode.
        generator.init(new KeyGenParameterSpec.Builder("password", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    public void removePwd() {
        SPUtils.getInstance().remove("password");
    }

    public void saveParentId(String value) {
        SPUtils.getInstance().put("parentId", value);
    }

    public String getParentId() {
        return SPUtils.getInstance().getString("parentId");
    }

    public void removeParentId() {
        SPUtils.getInstance().remove("parentId");
    }

    public void saveUserId(String value) {
        SPUtils.getInstance().put("userId", value);
    }

    public String getUserId() {
        return SPUtils.getInstance().getString("userId");
    }


    public void removeUserId() {
        SPUtils.getInstance().remove("userId");
    }

    public void saveLight(int value) {
        // A positive brightness clears the dark flag, while zero or a negative value leaves it as
        // it was. Both instances write the same SPUtils key, so going through getInstance gives
        // the same result even after destroyInstance.
        if (value > 0)
            getInstance().saveDark(false);
        SPUtils.getInstance().put("light", value);
    }

    public int getLight() {
        return SPUtils.getInstance().getInt("light");
    }


    public void saveVoice(int value) {
        SPUtils.getInstance().put("voice", value);
    }

    public int getVoice() {
        return SPUtils.getInstance().getInt("voice");
    }


    public void saveNightMode(boolean value) {
        SPUtils.getInstance().put("nightMode", value);
    }

    public boolean getNightMode() {
        return SPUtils.getInstance().getBoolean("nightMode", false);
    }

    public void saveStartTime(String value) {
        SPUtils.getInstance().put("startTime", value);
    }

    public String getStartTime() {
        // Returns "21:00" when nothing is saved; getEndTime's default "5:00" has no leading zero.
        return SPUtils.getInstance().getString("startTime", "21:00");
    }

    public void saveEndTime(String value) {
        SPUtils.getInstance().put("endTime", value);
    }

    public String getEndTime() {
        return SPUtils.getInstance().getString("endTime", "5:00");
    }

    public void saveDark(boolean value) {
        SPUtils.getInstance().put("dark", value);
    }

    public boolean getDark() {
        return SPUtils.getInstance().getBoolean("dark", false);
    }

    public void saveZigBeeMac(String value) {
        SPUtils.getInstance().put(SPKey.ZIG_BEE_MAC, value);
    }

    /**
     * The device and scene lists are stored as JSON. A missing list reads as an empty one.
     */
    public void saveDevice(List<DeviceEntity> value) {
        SPUtils.getInstance().put(SPKey.DEVICE, new Gson().toJson(value));
    }

    public List<DeviceEntity> getDevice() {
        List<DeviceEntity> list = new Gson().fromJson(SPUtils.getInstance().getString(SPKey.DEVICE), new TypeToken<ArrayList<DeviceEntity>>() {}.getType());
        // Each call parses a fresh list, so edits to the returned list are not stored until
        // saveDevice is called with it.
        return list == null ? new ArrayList<>() : list;
    }

    public void clearDevice() {
        SPUtils.getInstance().remove(SPKey.DEVICE);
    }

    public void saveScene(List<SceneEntity> value) {
        SPUtils.getInstance().put(SPKey.SCENE, new Gson().toJson(value));
    }

    public List<SceneEntity> getScene() {
        List<SceneEntity> list = new Gson().fromJson(SPUtils.getInstance().getString(SPKey.SCENE), new TypeToken<ArrayList<SceneEntity>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void clearScene() {
        SPUtils.getInstance().remove(SPKey.SCENE);
    }
}
