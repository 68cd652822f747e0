/*
 * Reads, saves and clears the scene list by passing each call straight through to
 * LocalRepository's single instance. This class keeps no copy of the list, so each read reflects
 * whatever the repository last stored.
 */
package cn.peldatra.mxpad.constant.cache;

import cn.peldatra.mxpad.entity.SceneEntity;
import cn.peldatra.mxpad.repository.LocalRepository;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SceneInfoCache {

    private final static String TAG = "SceneInfoCache";
    private static Map<String, List<SceneEntity>> indexDataCache = new ConcurrentHashMap<>();

    public static List<SceneEntity> getValueCache() {
        return LocalRepository.getInstance().getScene();
    }

    public static void setValueCache(List<SceneEntity> list){
        LocalRepository.getInstance().saveScene(list);
    }

    public static void clearValueCache(){
        LocalRepository.getInstance().clearScene();
    }

}
