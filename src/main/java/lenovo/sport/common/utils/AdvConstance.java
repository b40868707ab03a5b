/*
 * Ad placement ids, one string per page or feature, plus the names of cache keys for ad data and
 * for full-screen ad dialog state. The ids are numeric strings and must be compared with equals,
 * not parsed order; each value appears only once in this class, so an id maps back to a single
 * constant, and "54" is not used. The keys further down are plain text, not ids, and share no
 * value with them.
 */
package lenovo.sport.common.utils;

public class AdvConstance {
    //广告位
    public static final String NO_PAGE = "-1";
    public static final String MINE_TA = "1";
    public static final String SPORT_RIDE_PAGE = "16";
    public static final String SPORT_WALK_PAGE = "15";
    public static final String SPORT_RUN_PAGE = "14";
    public static final String SPORT_CLIMB_PAGE = "17";
    public static final String FIND_PAGE = "18";
    public static final String DEVICE_PAGE = "19";
    public static final String MINE_PAGE = "20";
    public static final String WATCH_FACES_PAGE = "21";
    public static final String HEALTH_MONTHLY_PAGE = "22";
    public static final String VIP_PAGE = "23";

    public static final String SLEEP_PAGE = "2";
    public static final String BLOOD_OXYGEN_PAGE = "6";
    public static final String IMMUNITY_PAGE = "10";
    public static final String RESPIRATORY_RATE_AD_PAGE = "12";
    public static final String BODY_TEMPERATURE_PAGE = "11";
    public static final String HEALTH_WARING_PAGE = "13";
    public static final String STRESS_PAGE = "8";
    public static final String HEALTH_HOME = "29";
    public static final String HEALTH_REPORT_PAGE = "28";
    public static final String WEIGHT_PAGE = "7";

    public static final String BLOOD_PRESSURE_PAGE = "4";
    public static final String HEART_PAGE = "3";
    public static final String BLOOD_SUGAR_PAGE = "5";

    public static final String MAITRE_PAGE = "9";

    public static final String INTEGRAL_PAGE = "24";
    public static final String STEP_RECORD_PAGE = "25";
    public static final String SPORT_RECORD_PAGE = "26";
    public static final String SPORT_PLAN_DETAILS_PAGE = "27";
    public static final String COURSE_PAGE = "30";
    public static final String COURSE_BACK = "34";
    public static final String COURSE_CHEST = "35";
    public static final String COURSE_ABDOMEN = "36";
    public static final String COURSE_LEG = "37";
    public static final String COURSE_ARM = "38";

    /**
     * These two keys are strings equal to their own names, so they cannot clash with any numeric
     * placement id.
     */
    public static final String ADV_CACHE_DATA_TIME = "ADV_CACHE_DATA_TIME";
    public static final String ADV_CACHE_DATA_KEY = "ADV_CACHE_DATA_KEY";

    public static final String BREATH_TRAIN = "41";
    public static final String CHAT_GPT = "42";
    public static final String WELFARE_MALL = "43";
    public static final String BAIDU_NAVI = "44";
    public static final String HEAD_LINES = "45";
    public static final String HEALTH_MANAGER = "46";
    public static final String POINTS_MALL = "47";
    public static final String WEI_LIFE = "48";
    public static final String SPORTS_AND_FITNESS = "49";
    public static final String MENU_WALLPAPER = "50";
    public static final String AIGC_DIAL = "51";
    public static final String APP_INFO = "52";
    public static final String PERSONAL_RING = "53";
    public static final String JUMP_H5_DIAL_EXCHANGE = "55";
    public static final String JUMP_COURSE_LIST = "56";

    public static final String SLEEP_MUSIC = "39";
    public static final String WHITE_NOISE = "40";

    public static final String DISCOVER_QIWU_NOVEL = "31";
    public static final String FRIEND_LOCATION = "32";
    public static final String FRIEND_VOICE = "33";

    /**
     * Both keys end in an underscore and are prefixes; no suffix is added anywhere in this class.
     */
    public static final String CACHE_DAY_KEY = "FULL_DIALOG_DAY_KEY_";//今天已经显示过广告
    public static final String CACHE_ONE_KEY = "FULL_DIALOG_ONE_KEY_";//第一次获取配置文件时，只需要弹窗一次
}
