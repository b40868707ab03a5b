/*
 * Clears per-account state and checks daily sign-in. logout reads the last device MAC, wipes home
 * cards, config, the user, devices, HTTP and task caches and health warnings, and stops scanning
 * and disconnects. It then removes named cache keys, including one built from that MAC, and when
 * isLogout is false it also clears the whole cache. canSignStatus compares the user's last app
 * time with today by calendar date.
 */
package lenovo.sport.commponent.module.temp;

import lenovo.sport.common.storage.AppConfigManager;
import lenovo.sport.common.storage.CacheManager;
import lenovo.sport.common.storage.DeviceDao;
import lenovo.sport.common.storage.HealthWarningDao;
import lenovo.sport.common.storage.HomeCardManager;
import lenovo.sport.common.storage.HttpCacheManager;
import lenovo.sport.common.storage.IntegralTaskDao;
import lenovo.sport.common.storage.MenstrualManager;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commponent.ServiceManager;

public class UserBiz {

    //清除账号前需要先调用getLastDeviceMac,后清除

    public static void logout(boolean isLogout){
        // Read before removeAllDevice and clearLastMac below, because the sync-time cache key at
        // the end is built from it; e.g. MAC AA:BB gives device_last_sync_time_AA:BB.
        String lastDeviceMac = DeviceDao.getLastDeviceMac();
        HomeCardManager.getInstance().clear();
        AppConfigManager.removeConfig();
        UserDao.removeUser();
        // Scanning is stopped before the disconnect and before the device records are removed.
        ServiceManager.getDeviceService().stopScanDevice();
        ServiceManager.getDeviceService().disconnectDevice();
        DeviceDao.removeAllDevice();
        HttpCacheManager.removeAll();
        IntegralTaskDao.removeAll();
        HealthWarningDao.removeHealthWarning();
        DeviceDao.clearLastMac();
        CacheManager.INSTANCE.remove(IntegralTaskDao.TASK_QUERY_TIME);
        CacheManager.INSTANCE.remove(IntegralTaskDao.TASK_REFRESH_TIME);
        CacheManager.INSTANCE.remove("sportTime");
        CacheManager.INSTANCE.remove("sportCount");
        CacheManager.INSTANCE.remove("device_last_sync_time_"+lastDeviceMac);
        // isLogout true keeps the rest of the cache; false clears it all after the specific keys
        // are removed.
        if (!isLogout){
            //非退出登录时清空全部缓存
            CacheManager.INSTANCE.clearAll();
        }
        MenstrualManager.clear();
    }

    /**
     * @param info 用户信息
     * @return True 该用户当天还没有签到，请马上签到；
     *         False 签到数据已更新 无需签到
     */
    public static boolean canSignStatus(UserModel info){
        // No user, or an app time of 0, means sign-in is due.
        if(info == null) return true;
        if(info.getAppTime() == 0) return true;

        // App time is in seconds, and multiplying by 1000L gives milliseconds as a long. Only the
        // yyyy-MM-dd strings are compared, so 23:59 yesterday and 00:01 today differ and the
        // method returns true.
        String appTime = DateUtil.toString(info.getAppTime()*1000L, "yyyy-MM-dd");
        String nowTime = DateUtil.toString(System.currentTimeMillis(), "yyyy-MM-dd");
        return !appTime.equals(nowTime);
    }
}
