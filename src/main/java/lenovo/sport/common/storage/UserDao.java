/*
 * Keeps the signed-in user as one UserModel in CacheManager under a single key and wraps it in
 * static helpers. Each getter reloads the model through getUser and returns a fixed fallback when
 * nothing is cached. Each updater loads the cached model, copies a chosen group of fields onto it
 * and saves the whole model back under the same key. Login state is simply whether a cached model
 * exists.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import lenovo.sport.common.network.entity.user.UserIntegralInfo;
import lenovo.sport.common.storage.model.UserModel;

/**
 * 用户相关
 *
 */
public class UserDao {
    /**
     * Every read, write and removal here uses this one key, so all methods share the same stored
     * user.
     */
    private static final String CACHE_KEY = "cache_user";

    /**
     * 是否登陆
     */
    public static boolean hasLogin() {
        // Only checks that a cached model exists; the token is not inspected.
        return getUser() != null;
    }

    public static UserModel getUser() {
        return CacheManager.INSTANCE.getData(CACHE_KEY, UserModel.class);
    }

    public static String getToken() {
        UserModel userModel = getUser();
        // Callers get an empty string, not null, when no user is cached.
        return userModel != null ? userModel.getToken() : "";
    }

    public static String getUid() {
        UserModel userModel = getUser();
        // The numeric uid is turned into text, and no cached user gives "".
        return userModel != null ? String.valueOf(userModel.getUid()) : "";
    }

    public static String getOtherUid() {
        UserModel userModel = getUser();
        return userModel != null ? String.valueOf(userModel.getUserIdEncrypt()) : "";
    }

    public static int getHeight() {
        UserModel userModel = getUser();
        // Falls back to 170 when no user is cached; getWeight below falls back to 60f the same
        // way.
        return userModel != null ? userModel.getHeight() : 170;
    }

    public static float getWeight() {
        UserModel userModel = getUser();
        return userModel != null ? userModel.getWeight() : 60f;
    }

    public static boolean isVip() {
        UserModel userModel = getUser();
        // Only an isVip value of exactly 1 counts: 0, any other number or no cached user gives
        // false.
        return userModel != null && userModel.getIsVip() == 1;
    }

    public static String getBind() {
        UserModel userModel = getUser();
        if (userModel == null) {
            return "";
        }

        // A null or empty phone also yields "", so callers never receive null.
        if (!TextUtils.isEmpty(userModel.getPhone())) {
            return userModel.getPhone();
        }

        return "";
    }

    public static int getUnit() {
        UserModel userModel = getUser();
        // The fallbacks are 1 for getUnit and 0 for getTemperatureUnit when no user is cached.
        return userModel == null ? 1 : userModel.getUnit();
    }

    public static int getTemperatureUnit() {
        UserModel userModel = getUser();
        return userModel == null ? 0 : userModel.getTemperatureUnit();
    }

    public static void saveUser(UserModel userModel) {
        // The old entry is removed before the new model is saved, whereas editUser just saves over
        // the key without removing it first.
        removeUser();
        CacheManager.INSTANCE.saveData(CACHE_KEY, userModel);
    }

    public static void editUser(UserModel userModel) {
        CacheManager.INSTANCE.saveData(CACHE_KEY, userModel);
    }

    /**
     * Merges profile fields from userInfo into the cached model instead of replacing it, so fields
     * not copied here, such as the token, VIP and integral data, are kept. Nothing happens when no
     * user is cached, and userInfo must be non-null.
     */
    public static void saveUserByInfo(UserModel userInfo) {
        UserModel userModel = getUser();
        if (userModel == null) {
            return;
        }

        userModel.setActivityNum(userInfo.getActivityNum());
        userModel.setAvatar(userInfo.getAvatar());
        userModel.setDistance(userInfo.getDistance());
        userModel.setFriendNum(userInfo.getFriendNum());
        userModel.setLevelNum(userInfo.getLevelNum());
        userModel.setMedalNum(userInfo.getMedalNum());
        userModel.setNickname(userInfo.getNickname());
        userModel.setStepNum(userInfo.getStepNum());
        userModel.setAreaCid(userInfo.getAreaCid());
        userModel.setAreaCname(userInfo.getAreaCname());
        userModel.setAreaId(userInfo.getAreaId());
        userModel.setAreaPid(userInfo.getAreaPid());
        userModel.setAreaPname(userInfo.getAreaPname());
        userModel.setBirthday(userInfo.getBirthday());
        userModel.setGender(userInfo.getGender());
        userModel.setGoalNum(userInfo.getGoalNum());
        userModel.setHeight(userInfo.getHeight());
        userModel.setInfo(userInfo.getInfo());
        userModel.setUid(userInfo.getUid());
        userModel.setWeight(userInfo.getWeight());
        userModel.setUnit(userInfo.getUnit());
        userModel.setHealthType(userInfo.getHealthType());
        userModel.setListType(userInfo.getListType());
        userModel.setLastDate(userInfo.getLastDate());
        userModel.setIntervals(userInfo.getIntervals());
        userModel.setLen(userInfo.getLen());
        // Phone and email are only overwritten by non-empty values, so a response without them
        // does not erase the stored contact.
        if (!TextUtils.isEmpty(userInfo.getPhone())) {
            userModel.setPhone(userInfo.getPhone());
        }
        if (!TextUtils.isEmpty(userInfo.getEmail())) {
            userModel.setEmail(userInfo.getEmail());
        }
        userModel.setGoalActiveTime(userInfo.getGoalActiveTime());
        userModel.setGoalIntensityTime(userInfo.getGoalIntensityTime());
        userModel.setUserIdEncrypt(userInfo.getUserIdEncrypt());
        userModel.setGoalExerciseTime(userInfo.getGoalExerciseTime());
        userModel.setGoalActiveKcal(userInfo.getGoalActiveKcal());
        userModel.setGoalExerciseCount(userInfo.getGoalExerciseCount());
        CacheManager.INSTANCE.saveData(CACHE_KEY, userModel);
    }

    /**
     * Copies only the VIP fields. Returns the updated cached model, or null when no user is cached
     * or the argument is null.
     */
    public static UserModel saveUserByVip(UserModel userModel1) {
        UserModel userModel = getUser();
        if (userModel == null || userModel1 == null) {
            return null;
        }
        userModel.setDescInfo(userModel1.getDescInfo());
        userModel.setDueTime(userModel1.getDueTime());
        userModel.setIsVip(userModel1.getIsVip());
        CacheManager.INSTANCE.saveData(CACHE_KEY, userModel);
        return userModel;
    }

    /**
     * Unlike saveUserByInfo, this writes the phone as given, even if it is empty or null.
     */
    public static void savePhone(String phone) {
        UserModel userModel = getUser();
        if (userModel == null) {
            return;
        }
        userModel.setPhone(phone);
        CacheManager.INSTANCE.saveData(CACHE_KEY, userModel);
    }

    /**
     * Returns null when no user is cached; otherwise userIntegralInfo must be non-null.
     */
    public static UserModel saveUserByIntegral(UserIntegralInfo userIntegralInfo) {
        UserModel userModel = getUser();
        if (userModel == null) {
            return null;
        }
        userModel.setIntegralScore(userIntegralInfo.getIntegralScore());
        userModel.setSignCount(userIntegralInfo.getSignCount());
        userModel.setAppTime(userIntegralInfo.getAppTime());
        CacheManager.INSTANCE.saveData(CACHE_KEY, userModel);
        return userModel;

    }

    public static void removeUser() {
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }

}
