/*
 * Reads, saves and clears the device list through LocalRepository's single instance, so the list
 * lives wherever that repository keeps it. updateCache replaces the first entry whose id matches
 * the given entity and then saves the whole list back.
 */
package cn.peldatra.mxpad.constant.cache;

import cn.peldatra.mxpad.entity.DeviceEntity;
import cn.peldatra.mxpad.repository.LocalRepository;

import java.util.List;

public class DeviceInfoCache {

    public static List<DeviceEntity> getValueCache() {
        return LocalRepository.getInstance().getDevice();
    }

    public static void setValueCache(List<DeviceEntity> dataList) {
        LocalRepository.getInstance().saveDevice(dataList);
    }

    public static void clearValueCache(){
        LocalRepository.getInstance().clearDevice();
    }

    public static void updateCache(DeviceEntity entity){
        List<DeviceEntity> oldList = getValueCache();
        if(null!=oldList && oldList.size()>0){
            for (int i = 0; i < oldList.size(); i++) {
                DeviceEntity deviceEntity = oldList.get(i);
                // Stops at the first match, so only one entry is replaced even if several share
                // the id.
                if (entity.getId() == deviceEntity.getId()) {
                    oldList.set(i, entity);
                    break;
                }
            }
        }
        // Saves in every case, including when nothing matched, so an unmatched entity leaves the
        // saved list unchanged.
        setValueCache(oldList);
    }
}
