/*
 * Persists the watch device list as one JSON array in CacheManager, with separate string keys for
 * the last and current device MAC. Each read parses the whole list and each write serializes it
 * back, and devices are matched by exact MAC string. The last MAC chooses the current device,
 * falling back to the head of the list. Because an unknown device is inserted at index 0, the head
 * is the most recently added one. addDevice, removeCommonDevice and removeAllDevice are
 * synchronized on the class, so their read-modify-write steps do not interleave with each other.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lenovo.sport.common.storage.model.DeviceModel;
import lenovo.sport.common.storage.model.MessageAppEntity;

public class DeviceDao {

    /**
     * 手表列表的缓存
     */
    private static final String CACHE_DEVICE_LIST = "CACHE_DEVICE_LIST";
    /**
     * 上次手表的缓存
     */
    public static final String CACHE_LAST_DEVICE_MAC = "CACHE_LAST_DEVICE_MAC";
    /**
     * 当前手表的缓存
     */
    public static final String CACHE_CURRENT_DEVICE_MAC = "CACHE_CURRENT_DEVICE_MAC";

    private final static Gson gson = new Gson();

    /**
     * 获取当前使用的设备
     */
    public static DeviceModel getCurrentDevice() {
        // Example: if the stored last MAC matches no device in the list, the first list entry is
        // returned instead; with an empty list the result is null.
        DeviceModel currentDeviceModel;
        DeviceModel lastDeviceModel = null;
        String lastMac = getLastDeviceMac();
        if (!TextUtils.isEmpty(lastMac)) {
            lastDeviceModel = getDevice(lastMac);
        }
        if (lastDeviceModel != null) {
            currentDeviceModel = lastDeviceModel;
        } else {
            List<DeviceModel> list = getDeviceList();
            if (!list.isEmpty()) {
                currentDeviceModel = list.get(0);
            } else {
                currentDeviceModel = null;
            }
        }
        return currentDeviceModel;
    }

    public static DeviceModel getLastDevice() {
        // Unlike getCurrentDevice, there is no fallback to the list head here: an empty last MAC
        // or an unknown one gives null.
        String lastMac = getLastDeviceMac();
        if (!TextUtils.isEmpty(lastMac)) {
            return getDevice(lastMac);
        } else {
            return null;
        }
    }

    /**
     * 判断当前使用的设备是否支持该功能
     */
    public static boolean isSupport(int function) {
        DeviceModel deviceModel = getCurrentDevice();
        return isSupport(deviceModel, function);
    }

    /**
     * 判断当前设备是否支持该功能
     */
    public static boolean isSupport(DeviceModel deviceModel, int function) {
        // A null device, or one whose supports string is empty, supports nothing; otherwise
        // function is compared with each entry of getSupportList.
        if (deviceModel != null) {
            if (!TextUtils.isEmpty(deviceModel.getSupports())) {
                List<Integer> list = deviceModel.getSupportList();
                for (int prop : list) {
                    if (prop == function) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

    public static DeviceModel getDevice(String mac) {
        // A null MAC returns early; otherwise the first device whose MAC equals it is returned, or
        // null.
        if (mac == null) {
            return null;
        }
        List<DeviceModel> list = getDeviceList();
        for (DeviceModel info : list) {
            if (info.getMac().equals(mac)) {
                return info;
            }
        }
        return null;
    }

    public static synchronized void addDevice(List<DeviceModel> deviceModels) {
        // Drops every non-temp device first, then merges the given devices in order. Each unknown
        // MAC goes to the front, so adding [A, B] to a list holding only temp device T stores B,
        // A, T.
        removeCommonDevice();
        for (DeviceModel deviceModel : deviceModels) {
            addDevice(deviceModel);
        }
    }

    public static synchronized void addDevice(DeviceModel deviceModel) {
        List<DeviceModel> list = getDeviceList();
        //判断是否包含该设备
        boolean contain = false;
        // A device with the same MAC is replaced at its current index, so it keeps its position;
        // only an unknown MAC is inserted at the front.
        for (DeviceModel model : list) {
            if (model.getMac().equals(deviceModel.getMac())) {
                list.set(list.indexOf(model), deviceModel);
                contain = true;
                break;
            }
        }
        if (!contain) {
            list.add(0, deviceModel);
        }
        saveList(list);
    }

    public static void removeDevice(String mac) {
        // Removes every entry with this MAC and saves the list even when none matched; the last
        // and current MAC keys are left as they are.
        List<DeviceModel> list = getDeviceList();
        Iterator<DeviceModel> iterator = list.iterator();
        DeviceModel model = null;
        while (iterator.hasNext()) {
            model = iterator.next();
            if (model.getMac().equals(mac)) {
                iterator.remove();
            }
        }
        saveList(list);
    }

    public static synchronized void removeCommonDevice() {
        // Keeps only devices flagged as temp and writes that reduced list back.
        List<DeviceModel> list = getDeviceList();
        Iterator<DeviceModel> iterator = list.iterator();
        DeviceModel model = null;
        while (iterator.hasNext()) {
            model = iterator.next();
            if (!model.isTemp()) {
                iterator.remove();
            }
        }
        saveList(list);
    }

    public static synchronized void removeAllDevice() {
        // Deletes the whole list key; the last and current MAC keys are not touched.
        CacheManager.INSTANCE.remove(CACHE_DEVICE_LIST);
    }

    public static synchronized List<DeviceModel> getDeviceList() {
        String json = CacheManager.INSTANCE.getString(CACHE_DEVICE_LIST);
        // Gson returns null for a null or empty string, so a missing key ends in the empty-list
        // branch, as does a stored empty array; callers get a mutable list either way.
        List<DeviceModel> list = gson.fromJson(json, new TypeToken<List<DeviceModel>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(list)) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 获取要通知的app集合
     *
     * @param mac mac 地址
     */
    public static Map<String, Integer> getAppNoticeMap(String mac) {
        // Maps each notified app's package name to its message id. A repeated package name keeps
        // the later entry's id, and an unknown MAC or a device without apps gives an empty map.
        Map<String, Integer> map = new HashMap<>();
        DeviceModel model = getDevice(mac);
        if (model != null) {
            List<MessageAppEntity> list = model.getMessageAppList();
            if (!CollectionUtils.isEmpty(list)) {
                for (MessageAppEntity app : list) {
                    map.put(app.getPackageName(), app.getMessageId());
                }
            }
        }
        return map;
    }


    private static synchronized void saveList(List<DeviceModel> list) {
        String json = gson.toJson(list);
        CacheManager.INSTANCE.saveString(CACHE_DEVICE_LIST, json);
    }

    public static String getLastDeviceMac() {
        return CacheManager.INSTANCE.getString(CACHE_LAST_DEVICE_MAC);
    }

    public static String getCurrentDeviceMac() {
        return CacheManager.INSTANCE.getString(CACHE_CURRENT_DEVICE_MAC);
    }

    public static void saveLastDeviceMac(String mac) {
        // Both keys get the same MAC, so the last and current device agree after this call.
        CacheManager.INSTANCE.saveString(CACHE_LAST_DEVICE_MAC, mac);
        CacheManager.INSTANCE.saveString(CACHE_CURRENT_DEVICE_MAC, mac);
    }

    public static void removeLastMac() {
        // Points both MAC keys at the head of the device list. With an empty list only the last
        // MAC is cleared, and the current MAC key keeps its old value.
        List<DeviceModel> list = getDeviceList();
        if (CollectionUtils.isEmpty(list)) {
            clearLastMac();
        } else {
            saveLastDeviceMac(list.get(0).getMac());
        }
    }

    public static void clearLastMac() {
        CacheManager.INSTANCE.remove(CACHE_LAST_DEVICE_MAC);
    }

}
