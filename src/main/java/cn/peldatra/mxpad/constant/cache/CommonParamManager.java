/*
 * Keeps process-wide values in static concurrent maps, each map holding a single fixed key: the
 * last command string, a restart flag, and the current device and scene lists. Setters skip null
 * or empty input, so a stored value is never replaced by nothing. Each removeData reads the stored
 * list, removes the item from it in place and stores it back.
 */
package cn.peldatra.mxpad.constant.cache;

import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.entity.SceneEntity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CommonParamManager {

    private static Map<String,String> cmdDataCache = new ConcurrentHashMap<>();
    private static Map<String,Boolean> restartThreadCache = new ConcurrentHashMap<>();
    private static Map<String, List<DeviceEntity>> device = new ConcurrentHashMap<>();
    private static Map<String, List<SceneEntity>> scene = new ConcurrentHashMap<>();


    public static String getCmdDataCache() {
        return cmdDataCache.get("CMD");
    }

    public static void setCmdDataCache(String cmd) {
        if(cmd!=null  && !"".equals(cmd))cmdDataCache.put("CMD", cmd);
    }

    public static void clearCmdDataCache() {
        // Replaces the map instead of emptying it, so getCmdDataCache returns null until the next
        // non-empty setCmdDataCache.
        cmdDataCache = new ConcurrentHashMap<>();
    }

    public static Boolean getRestartThreadCache() {
        // Returns null, not false, until setRestartThreadCache has been called once.
        return restartThreadCache.get("Thread");
    }

    public static void setRestartThreadCache(boolean restart) {
        restartThreadCache.put("Thread", restart);
    }

    public static void setDevice(List<DeviceEntity> data){
        if(data!=null && data.size()>0) device.put("deviceData", data);
    }

    public static List<DeviceEntity> getDevice() {
        return device.get("deviceData");
    }

    public static void removeData(DeviceEntity data){
        if (data==null) return;
        List<DeviceEntity> oldData = CommonParamManager.getDevice();
        // Removes the first element equal to data from the stored list object itself. If that
        // leaves the list empty, setDevice ignores it, but the map already holds the same emptied
        // list.
        oldData.remove(data);
        CommonParamManager.setDevice(oldData);
    }

    public static void setScene(List<SceneEntity> data){
        if(data!=null && data.size()>0) scene.put("sceneData", data);
    }

    public static List<SceneEntity> getScene() {
        return scene.get("sceneData");
    }

    public static void removeData(SceneEntity data){
        if (data==null) return;
        List<SceneEntity> oldData = CommonParamManager.getScene();
        // The same in-place removal as the device overload, applied to the stored scene list.
        oldData.remove(data);
        CommonParamManager.setScene(oldData);
    }

}
