/*
 * Caches one DeviceInfoModel per device MAC in a JSON array stored under a single key. Every call
 * loads the full list, and each change writes the whole list back. save replaces or inserts by
 * MAC, lookup returns the first entry with that MAC or null, and removal drops every entry with
 * that MAC.
 */
package lenovo.sport.common.storage;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lenovo.sport.common.storage.model.DeviceInfoModel;

public class DeviceInfoDao {

    private static final String CACHE_DEVICE_INFO_LIST = "CACHE_DEVICE_INFO_LIST";

    private final static Gson gson = new Gson();

    public static void save(DeviceInfoModel deviceInfoModel) {
        // An existing MAC is replaced at the same index, so its position is kept; a new MAC is
        // inserted at the front of the list.
        List<DeviceInfoModel> list = getList();
        //判断是否包含该设备
        boolean contain = false;
        for (DeviceInfoModel model : list) {
            if (model.getMac().equals(deviceInfoModel.getMac())) {
                list.set(list.indexOf(model), deviceInfoModel);
                contain = true;
                break;
            }
        }
        if (!contain) {
            list.add(0, deviceInfoModel);
        }
        saveList(list);
    }

    public static DeviceInfoModel getDeviceInfoModel(String mac) {
        List<DeviceInfoModel> list = getList();
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        for (DeviceInfoModel model : list) {
            if (model.getMac().equals(mac)) {
                return model;
            }
        }
        return null;
    }

    private static List<DeviceInfoModel> getList() {
        String json = CacheManager.INSTANCE.getString(CACHE_DEVICE_INFO_LIST);
        // Gson yields null for a null or empty string, so a missing key falls into the empty-list
        // branch; an empty stored array also gives a new ArrayList.
        List<DeviceInfoModel> list = gson.fromJson(json, new TypeToken<List<DeviceInfoModel>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(list)) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    private static void saveList(List<DeviceInfoModel> list) {
        String json = gson.toJson(list);
        CacheManager.INSTANCE.saveString(CACHE_DEVICE_INFO_LIST, json);
    }

    public static void removeDeviceInfo(String mac) {
        // Drops every entry with this MAC and saves the list even when nothing matched.
        List<DeviceInfoModel> list = getList();
        Iterator<DeviceInfoModel> iterator = list.iterator();
        DeviceInfoModel model = null;
        while (iterator.hasNext()) {
            model = iterator.next();
            if (model.getMac().equals(mac)) {
                iterator.remove();
            }
        }
        saveList(list);
    }

}
