package cn.peldatra.mxpad.constant.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Scene names by index, kept only in memory. Null keys and values are dropped on write.
 */
public class SceneValueCache {
    private static Map<String, String> valueCache = new ConcurrentHashMap<>();

    public static String getValueCache(String index) {
        // An unknown index reads as "", not null, since callers switch on it.
        String name = index == null ? null : valueCache.get(index);
        return name == null ? "" : name;
    }

    public static void setValueCache(String index, String name) {
        if (index != null && name != null) valueCache.put(index, name);
    }
}
