package cn.peldatra.mxpad.repository;

import com.sollanor.module_base.utils.SPUtils;

/**
 * 数据统一处理
 */

public class LocalRepository {

    /**
     * volatile makes the double-checked lock in getInstance publish only a fully constructed
     * instance to other threads.
     */
    private static volatile LocalRepository INSTANCE;

    public static LocalRepository getInstance() {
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
     * The instance holds no state and the values stay in SPUtils, so the next getInstance only
     * creates a fresh wrapper.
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

    public void savePwd(String value) {
        SPUtils.getInstance().put("password", value);
    }

    public String getPwd() {
        return SPUtils.getInstance().getString("password", "");
    }

    public void removePwd() {
        SPUtils.getInstance().remove("password");
    }

    public void saveParentId(String value) {
        SPUtils.getInstance().put("parentId", value);
    }

    /**
     * Unlike token and password, no default is passed here, so the result for a missing key
     * depends on SPUtils.
     */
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
        // Any positive brightness turns the dark flag off before the value is stored, while zero
        // or negative values leave dark unchanged.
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
        // The defaults 21:00 and 5:00 cross midnight, and the end hour has one digit, so any
        // parser must accept both forms.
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
}
