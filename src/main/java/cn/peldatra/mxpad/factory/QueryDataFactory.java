/*
 * Looks up a device in the values of DeviceInfoCache by id and returns the cached entity, not the
 * argument. It returns null when the argument is null or no entry matches.
 */
package cn.peldatra.mxpad.factory;

import cn.peldatra.mxpad.constant.cache.DeviceInfoCache;
import cn.peldatra.mxpad.entity.DeviceEntity;

public class QueryDataFactory {

    /**
     * @param entity 根据设备的ID返回 当前设备的所有属性
     *               在 集合中查询ID相同的键
     * @return 当前设备的所有属性
     */
    public static DeviceEntity findDevice(DeviceEntity entity) {
        if (entity == null) {
            return null;
        }

        // This is a linear scan in which the first cached entry with an equal id wins.
        for (DeviceEntity deviceEntity : DeviceInfoCache.getValueCache()) {
            if(entity.getId()==deviceEntity.getId()){
                return deviceEntity;
            }
        }
        return null;
    }

}
