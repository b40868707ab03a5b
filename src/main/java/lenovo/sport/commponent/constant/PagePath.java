/*
 * Holds the route paths for the app's pages as string constants. Each path starts with a slash,
 * its first segment names a group such as appPage, health, devicePage or coursePage, and its last
 * segment names the page.
 */
package lenovo.sport.commponent.constant;

/**
 * Declared as an interface, so every field is implicitly public, static and final and can be read
 * without an instance.
 */
public interface PagePath {

    String PAGE_MAIN_HOME = "/appPage/main";

    /**
     * Login routes sit under the shared appPage group, as do the one-key and QR-scan logins and
     * most app setting pages further down.
     */
    String PAGE_USER_LOGIN = "/appPage/login";
    String PAGE_USER_QQ_LOGIN = "/appPage/qqLogin";

    /**
     * Health pages share the health group, and the add entries follow the same two-segment shape.
     */
    String PAGE_TREND = "/trend/home";
    String PAGE_HEALTH_STEP = "/health/step";
    String PAGE_HEALTH_KCAL = "/health/kcal";
    String PAGE_HEALTH_HEART = "/health/heart";
    String PAGE_HEALTH_BO = "/health/bo";
    String PAGE_HEALTH_BP = "/health/bp";
    String PAGE_HEALTH_EXERCISE = "/health/exercise";
    String PAGE_HEALTH_SLEEP = "/health/sleep";
    String PAGE_HEALTH_ACTIVE = "/health/active";
    String PAGE_HEALTH_FATIGUE = "/health/fatigue";
    String PAGE_HEALTH_RAINBOW = "/health/rainbow";
    String PAGE_HEALTH_DAILY_SPORT = "/health/DailySport";
    String PAGE_HEALTH_ADD_BP = "/health/addBp";
    String PAGE_HEALTH_ADD_BG = "/health/addBg";

    /**
     * Sleep music also sits under health, though it is listed apart from the other health pages.
     */
    String PAGE_SLEEP_MUSIC = "/health/sleepMusic";

    String PAGE_USER_ONE_KEY_LOGIN = "/appPage/oneKeyLogin";

    String PAGE_SCAN_QR_LOGIN = "/appPage/qrLogin";

    /**
     * User pages mix three groups, userPage, user and weilife, so the constant name marks the
     * area, not the prefix.
     */
    String PAGE_USER_INFO = "/userPage/info";
    String PAGE_USER_QR = "/userPage/qr";
    String PAGE_USER_MEDAL = "/user/medal";
    String PAGE_MY_INTEGRAL = "/weilife/myintegral";
    String PAGE_MY_INTEGRAL_SHOPPING_MALL = "/user/shoppingaMall";
    String PAGE_USER_MEDAL_SHARE = "/userPage/medalShare";

    String PAGE_APP_HELP = "/appPage/help";
    String PAGE_APP_UNIT = "/appPage/unit";
    String PAGE_APP_TEMPERATURE_UNIT = "/appPage/temperatureUnit";
    String PAGE_APP_ABOUT = "/appPage/about";
    String PAGE_APP_PROTOCOL = "/appPage/protocol";
    String PAGE_APP_PRIVACY = "/appPage/privacy";
    String PAGE_APP_SAFE = "/appPage/safe";
    String PAGE_APP_SCAN = "/appPage/scan";
    String PAGE_APP_FRIEND = "/friend/home";


    /**
     * Device pages use the devicePage group, except the receive-log entry under appPage and
     * navigation, which adds a third segment.
     */
    String PAGE_DEVICE_CONNECT = "/devicePage/connect";
    String PAGE_DEVICE_UPDATE = "/devicePage/update";
    String PAGE_DEVICE_EBOOK = "/devicePage/eBook";
    String PAGE_DEVICE_MUSIC_LIBRARY = "/devicePage/musicLibrary";
    String PAGE_DEVICE_LOCAL_EBOOK = "/devicePage/localEBook";
    String PAGE_DEVICE_LOCAL_MUSIC = "/devicePage/localMusic";
    String PAGE_DEVICE_CONTACT = "/devicePage/contact";
    String PAGE_DEVICE_APP_MARKET = "/devicePage/appMarket";
    String PAGE_DEVICE_APP_MARKET_INFO = "/devicePage/appMarketInfo";
    String PAGE_DEVICE_DIAL_MARKET = "/devicePage/dialMarket";
    String PAGE_DEVICE_QR_LIST = "/devicePage/qrList";
    String PAGE_DEVICE_RECEIVE_MEMORANDUM = "/devicePage/receiveMemorandum";
    String PAGE_DEVICE_RECEIVE_LOG = "/appPage/receiveDevLog";
    String PAGE_DEVICE_MAP_NAVIGATION="/devicePage/navi/home";

    String PAGE_TRANSLATE="/translate/home";

    /**
     * Course and training pages all share the coursePage group.
     */
    String PAGE_COURSE_TRAIN_LIST = "/coursePage/trainList";
    String PAGE_COURSE_TRAIN_VIDEO = "/coursePage/trainVideo";
    String PAGE_COURSE_TRAIN_DETAIL = "/coursePage/trainDetail";
    String PAGE_COURSE_LIST = "/coursePage/list";
    String PAGE_CREATE_PHYSICAL_STATUS = "/coursePage/physicalStatus";
    String PAGE_CUSTOM_RUN_COURSE = "/coursePage/customRunCourse";
    String PAGE_TRAIN_PLAN_TEMPLATE = "/coursePage/trainPlanTemplate";
    String PAGE_RUN_COURSE_LIST = "/coursePage/runCourseList";

    String PAGE_TRANSFER = "/appPage/transfer";
    String PAGE_SPORT = "/sportPage/sport";
    String PAGE_SPORT_GO = "/sportPage/sportGo";
    String PAGE_SPORT_LIST = "/sportPage/list";
    String PAGE_CHAT_HOME = "/chatGpt/home";

    /**
     * Headline pages share the headLinesPage group, and the chatGpt entries have their own group.
     */
    String PAGE_HEAD_LINES_MAIN = "/headLinesPage/mian";
    String PAGE_HEAD_LINES_TRANSFER = "/headLinesPage/transfer";
    String PAGE_CHAT_TODO = "/chatGpt/todo";
    /**
     * The last five entries go back to the appPage and userPage groups.
     */
    String PAGE_LENOVO_AUTH = "/appPage/lenovoAuth";
    String PAGE_BECOME_VIP = "/appPage/vip";
    String PAGE_HEALTH_MGR_SYS = "/appPage/transferHealthManagerSys";
    String PAGE_USER_ORDER = "/userPage/order";
    String PAGE_DIAL_EXCHANGE = "/userPage/dialExchange";
}
