package cn.peldatra.mxpad.constant.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-steward flags and times kept only in memory. Null stewards are dropped on write.
 */
public class SceneIndexCache {
    private static Map<String, Boolean> indexDataCache = new ConcurrentHashMap<>();
    private static Map<String, Integer> timeDataCache = new ConcurrentHashMap<>();

    public static Boolean getIndexDataCache(String steward) {
        // An unknown steward reads as false, not null.
        if(indexDataCache.get(steward)==null){
            return false;
        }else{
            return indexDataCache.get(steward);
        }
    }

    public static void setIndexDataCache(String steward,Boolean data) {
        // data must be non-null, since ConcurrentHashMap rejects null values.
        if(indexDataCache!=null  && steward!=null)indexDataCache.put(steward, data);
    }

    public static Integer getTimeDataCache(String steward) {
        // This returns null for a steward that was never set.
        return timeDataCache.get(steward);
    }

    public static void setTimeDataCache(String steward, Integer data) {
        if(timeDataCache!=null  && steward!=null)timeDataCache.put(steward,data);
    }

}
