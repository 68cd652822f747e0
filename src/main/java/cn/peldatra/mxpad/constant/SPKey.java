/*
 * Holds string key names, one per value, for the user account, device identity, display and voice
 * settings, scene and a start and end time. DEVICE here has the same text as Constant.DEVICE, so
 * the two match wherever only the text is compared.
 */
package cn.peldatra.mxpad.constant;

public class SPKey {
    public static final String ZIG_BEE_MAC = "zigBeeMac";
    public static final String USER_ID = "userId";
    public static final String TOKEN = "token";
    public static final String DEVICE = "device";
    public static final String PASSWORD = "password";
    public static final String PHONE = "phone";
    public static final String LIGHT = "light";
    public static final String DARK = "dark";
    public static final String VOICE = "voice";
    public static final String NIGHT_MODE = "nightMode";
    public static final String DEVICE_NO = "deviceNo";
    public static final String CLIENT_ID = "clientId";
    public static final String PARENT_ID = "parentId";
    public static final String SCENE = "scene";
    public static final String START_TIME = "startTime";
    public static final String END_TIME = "endTime";
}
