package cn.peldatra.mxpad.constant.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-key flags and times kept only in memory. Null keys are dropped on write.
 */
public class SceneIndexCache {
    private static Map<String, Boolean> indexDataCache = new ConcurrentHashMap<>();
    private static Map<String, Integer> timeDataCache = new ConcurrentHashMap<>();

    public static Boolean getIndexDataCache(String key) {
        // An unknown key reads as false, not null.
        if(indexDataCache.get(key)==null){
            return false;
        }else{
            return indexDataCache.get(key);
        }
    }

    public static void setIndexDataCache(String key,Boolean data) {
        // data must be non-null, since ConcurrentHashMap rejects null values.
        if(indexDataCache!=null  && key!=null)indexDataCache.put(key, data);
    }

    public static Integer getTimeDataCache(String key) {
        // This returns null for a key that was never set.
        return timeDataCache.get(key);
    }

    public static void setTimeDataCache(String key, Integer data) {
        if(timeDataCache!=null  && key!=null)timeDataCache.put(key,data);
    }

}
