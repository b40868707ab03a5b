/*
 * Holds a user's profile, body data, display preferences, activity totals and sport goals as plain
 * mutable fields, and turns them into JSON strings for requests. toString builds a full profile
 * snapshot stamped with the current epoch seconds. toChangeString builds a profile edit payload
 * tagged with an update code from UserInfoUpdateType, and changeRainbowTargetString sends only the
 * goal fields. Both payload builders fall back to toString if building the JSON throws, and
 * toString itself falls back to the default Object string.
 */
package lenovo.sport.common.storage.model;

import android.text.TextUtils;

import lenovo.sport.common.utils.SystemUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserModel {

    /**
     * Defaults to 0 until set, and none of the three JSON builders writes it.
     */
    private int uid;
    /**
     * Only toString sends this value; the two change payloads leave it out.
     */
    private String userIdEncrypt;
    private String openId;
    private int platform;
    private String nickname;
    /**
     * Held only for callers; no JSON builder here writes the token.
     */
    private String token;
    private String account;
    private String phone;
    private String email;
    /**
     * Only toChangeString sends this, under the key "avatarUrl"; a null value leaves the key out
     * of that payload.
     */
    private String avatar;
    private int gender;
    /**
     * This is the only area value that gets serialized; the parent and city ids and names stay
     * local to the model.
     */
    private int areaId;
    private int areaPid;
    private int areaCid;
    private String areaPname;
    private String areaCname;
    /**
     * 身高
     */
    private int height;
    /**
     * 体重
     */
    private float weight;
    /**
     * 每日步数目标
     */
    private int goalNum;
    /**
     * 单位
     */
    private int unit;
    /**
     * 体温单位
     */
    private int temperatureUnit;
    /**
     * Sent by toString and toChangeString; its meaning is not defined in this class.
     */
    private int healthType;
    /**
     * 列表类型
     */
    private int listType;
    /**
     * 生日
     */
    private long birthday;
    /**
     * 最后分析的数据日期
     */
    private long lastDate;
    /**
     * 剩余可分析历史数据长度
     */
    private int len;
    /**
     * 动感间隔
     */
    private int intervals;
    /**
     * 完善信息字段
     */
    private int info;
    /**
     * 活动时长
     */
    private int activityNum;
    /**
     * 距离
     */
    private float distance;
    /**
     * 好友数量
     */
    private int friendNum;
    /**
     * 等级
     */
    private int levelNum;
    /**
     * 勋章数量
     */
    private int medalNum;
    /**
     * 步数
     */
    private int stepNum;
    /**
     * This field and the ones declared after it up to appTime are kept only for callers and are
     * never written to JSON here.
     */
    private long dueTime;
    private int isVip;
    private int integralScore;
    private int signCount;
    /**
     * The "appTime" key in the payloads is filled with the current time, not with this field.
     */
    private int appTime;
    /**
     * 简介
     */
    private String descInfo;

    public String getUserIdEncrypt() {
        return userIdEncrypt;
    }

    public void setUserIdEncrypt(String userIdEncrypt) {
        this.userIdEncrypt = userIdEncrypt;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAreaCid() {
        return areaCid;
    }

    public void setAreaCid(int areaCid) {
        this.areaCid = areaCid;
    }

    public String getAreaCname() {
        return areaCname;
    }

    public void setAreaCname(String areaCname) {
        this.areaCname = areaCname;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public int getAreaPid() {
        return areaPid;
    }

    public void setAreaPid(int areaPid) {
        this.areaPid = areaPid;
    }

    public String getAreaPname() {
        return areaPname;
    }

    public void setAreaPname(String areaPname) {
        this.areaPname = areaPname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getGoalNum() {
        return goalNum;
    }

    public void setGoalNum(int goalNum) {
        this.goalNum = goalNum;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        // Turns both null and "" into "", so both JSON builders always get a non-null "nickname"
        // string.
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getInfo() {
        return info;
    }

    public void setInfo(int info) {
        this.info = info;
    }

    public int getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(int activityNum) {
        this.activityNum = activityNum;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public void setLevelNum(int levelNum) {
        this.levelNum = levelNum;
    }

    public int getMedalNum() {
        return medalNum;
    }

    public void setMedalNum(int medalNum) {
        this.medalNum = medalNum;
    }

    public int getStepNum() {
        return stepNum;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public int getHealthType() {
        return healthType;
    }

    public void setHealthType(int healthType) {
        this.healthType = healthType;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public int getIntervals() {
        return intervals;
    }

    public void setIntervals(int intervals) {
        this.intervals = intervals;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public long getDueTime() {
        return dueTime;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIntegralScore() {
        return integralScore;
    }

    public void setIntegralScore(int integralScore) {
        this.integralScore = integralScore;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public int getAppTime() {
        return appTime;
    }

    public void setAppTime(int appTime) {
        this.appTime = appTime;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    //以下为运动个性化

    private int goalExerciseTime;//运动持续时长
    /**
     * Sent by all three JSON builders, together with goalExerciseTime and goalActiveKcal.
     */
    private int goalExerciseCount;//运动次数
    /**
     * toString does not read this field; it writes the current time under "createTime" instead.
     */
    private long createTime;
    /**
     * Only changeRainbowTargetString serializes this goal.
     */
    private int goalActiveTime;//活跃时长
    /**
     * No JSON builder here writes this goal.
     */
    private int goalIntensityTime;//高强度时长
    private int goalActiveKcal;//消耗活跃热量(kcal)

    public int getGoalExerciseTime() {
        return goalExerciseTime;
    }

    public void setGoalExerciseTime(int goalExerciseTime) {
        this.goalExerciseTime = goalExerciseTime;
    }

    public int getGoalExerciseCount() {
        return goalExerciseCount;
    }

    public void setGoalExerciseCount(int goalExerciseCount) {
        this.goalExerciseCount = goalExerciseCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGoalActiveTime() {
        return goalActiveTime;
    }

    public void setGoalActiveTime(int goalActiveTime) {
        this.goalActiveTime = goalActiveTime;
    }

    public int getGoalIntensityTime() {
        return goalIntensityTime;
    }

    public void setGoalIntensityTime(int goalIntensityTime) {
        this.goalIntensityTime = goalIntensityTime;
    }

    public int getGoalActiveKcal() {
        return goalActiveKcal;
    }

    public void setGoalActiveKcal(int goalActiveKcal) {
        this.goalActiveKcal = goalActiveKcal;
    }

    /**
     * A public field with no accessor; it is not serialized.
     */
    public String avatarLocalFile;

    @Override
    public String toString() {
        // Reads the fields as they are at call time. The same instance therefore gives different
        // strings on later calls, because the time keys change.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("areaId", areaId);
            jsonObject.put("birthday", birthday);
            // createTime, nowTime and updateTime each read the clock separately and divide by
            // 1000, so 12345678 ms becomes 12345 s. The three values can differ by one if a second
            // boundary passes between the reads.
            jsonObject.put("createTime", System.currentTimeMillis() / 1000);
            jsonObject.put("gender", gender);
            jsonObject.put("goalNum", goalNum);
            jsonObject.put("healthType", healthType);
            jsonObject.put("height", height);
            jsonObject.put("intervals", intervals);
            jsonObject.put("lastDate", lastDate);
            jsonObject.put("len", len);
            jsonObject.put("listType", listType);
            // Takes only the language part of the value returned by SystemUtils, not the full
            // locale.
            jsonObject.put("locale", SystemUtils.getLanguage().getLanguage());
            jsonObject.put("nickname", getNickname());
            jsonObject.put("nowTime", System.currentTimeMillis() / 1000);
            // Fixed at 1 here and in toChangeString; changeRainbowTargetString does not send it.
            jsonObject.put("system", 1);
            jsonObject.put("unit", unit);
            jsonObject.put("temperatureUnit", temperatureUnit);
            jsonObject.put("updateTime", System.currentTimeMillis() / 1000);
            jsonObject.put("weight", weight);
            // phone, email and userIdEncrypt go through put(String, Object), and a null value
            // removes the key instead of writing JSON null.
            jsonObject.put("phone", phone);
            jsonObject.put("email", email);
            jsonObject.put("userIdEncrypt", userIdEncrypt);
            // 运动个性化
            jsonObject.put("goalExerciseTime", goalExerciseTime);
            jsonObject.put("goalExerciseCount", goalExerciseCount);
            jsonObject.put("goalActiveKcal", goalActiveKcal);
            return jsonObject.toString();
        } catch (JSONException e) {
            // The fallback is the class-and-hash string rather than JSON, so a caller that parses
            // the result must expect a non-JSON value, for example when weight is NaN.
            return super.toString();
        }
    }

    /**
     * Sends the whole editable profile on every edit, not only the changed field, plus updateType.
     * The code is passed through unchecked, so any int is accepted, not only the
     * UserInfoUpdateType values.
     */
    public String toChangeString(int updateType) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Current epoch seconds, computed the same way as the time keys in toString.
            jsonObject.put("appTime", System.currentTimeMillis() / 1000);
            jsonObject.put("areaId", areaId);
            // Unlike toString, this payload carries the avatar but omits phone, email,
            // userIdEncrypt, intervals, lastDate and len.
            jsonObject.put("avatarUrl", avatar);
            jsonObject.put("birthday", birthday);
            jsonObject.put("gender", gender);
            jsonObject.put("goalNum", goalNum);
            jsonObject.put("healthType", healthType);
            jsonObject.put("height", height);
            jsonObject.put("listType", listType);
            jsonObject.put("locale", SystemUtils.getLanguage().getLanguage());
            jsonObject.put("nickname", getNickname());
            jsonObject.put("system", 1);
            jsonObject.put("temperatureUnit", temperatureUnit);
            jsonObject.put("unit", unit);
            jsonObject.put("updateType", updateType);
            jsonObject.put("weight", weight);
            jsonObject.put("goalExerciseTime",goalExerciseTime);
            jsonObject.put("goalExerciseCount",goalExerciseCount);
            jsonObject.put("goalActiveKcal",goalActiveKcal);

            return jsonObject.toString();
        } catch (JSONException e) {
            // Falls back to the full toString snapshot, which has no updateType key; if toString
            // also throws, the default Object string is returned.
            e.printStackTrace();
            return toString();
        }
    }

    /**
     * Integer codes to pass as updateType to toChangeString or changeRainbowTargetString. They are
     * not consecutive: 1, 9–12 and 15 are not defined here.
     */
    public static class UserInfoUpdateType {
        /* 修改昵称 */
        public static final int NICNAME = 2;
        /* 修改头像 */
        public static final int AVATAR = 3;
        /* 修改性别 */
        public static final int GENDER = 4;
        /* 修改生日 */
        public static final int BIRTHDAY = 5;
        /* 修改身高 */
        public static final int HEIGHT = 6;
        /* 修改体重 */
        public static final int WEIGHT = 7;
        /* 修改目标步数 */
        public static final int GOALNUM = 8;

        // 运动接口修改 运动持续时长
        public static final int EXERCISE_DURATION = 13;
        // 运动接口修改 运动次数
        public static final int NUM_ACTIVITY = 14;

        // 运动彩虹环个性化
        public static final int ACTIVITY_HOUR = 16;
        /**
         * Like ACTIVITY_HOUR, this code belongs with the goal fields that
         * changeRainbowTargetString sends.
         */
        public static final int ACTIVE_HEAT = 17;
    }

    /**
     * Sends only the five goal values with appTime and updateType; there is no locale, system or
     * profile data. goalActiveTime appears in no other payload.
     */
    public String changeRainbowTargetString(int updateType) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appTime", System.currentTimeMillis() / 1000);
            jsonObject.put("updateType", updateType);

            jsonObject.put("goalNum", goalNum);
            jsonObject.put("goalActiveTime", goalActiveTime);
            jsonObject.put("goalExerciseCount", goalExerciseCount);
            jsonObject.put("goalExerciseTime", goalExerciseTime);
            jsonObject.put("goalActiveKcal", goalActiveKcal);

            return jsonObject.toString();
        } catch (JSONException e) {
            // If this small payload fails, the result is the full profile snapshot, a different
            // shape with no updateType.
            e.printStackTrace();
            return toString();
        }
    }
}
