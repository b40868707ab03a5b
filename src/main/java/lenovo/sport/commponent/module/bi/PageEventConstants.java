/*
 * Holds the string codes for page views and events in the bi package as a flat table of static
 * String fields, with no methods that read or link them. Most codes are a group prefix, a hyphen
 * and a suffix, and a page code and its events usually share that prefix. Any pairing between a
 * page and its events is kept only by the shared text of the codes, not by any structure in the
 * class. The fields are static but not final, so each read fetches the field's current value
 * rather than a constant the compiler copies into the caller.
 */
package lenovo.sport.commponent.module.bi;

/**
 * Declares only fields, with no constructor or methods, so Java supplies a public no-argument
 * constructor; every field is static, so an instance carries no state of its own.
 */
public class PageEventConstants {


    /**
     * Each top-level page code pairs a group prefix with the suffix 1000, and later fields reuse
     * these prefixes: EVENT_SPORT is YUNDONG-YDSJ1000, with SJ inserted before the number, and
     * EVENT_APP_START_TIMES is QIDONGYE-QD1, which differs from this QIDONGYE-QD1000 only in its
     * digits.
     */
    public static String PAGE_SPLASH="QIDONGYE-QD1000";
    public static String PAGE_HOME="SHOUYE-SY1000";
    public static String PAGE_DISCOVER="FAXIAN-FX1000";
    public static String PAGE_SPORT="YUNDONG-YD1000";
    /**
     * WODE-WD1000 opens a numbered series that other sections continue: WD1001 to WD1029 are
     * spread over the device, mine and points fields, each number used once, so a new code in this
     * series needs an unclaimed number such as WD1030.
     */
    public static String PAGE_MINE="WODE-WD1000";

    //注册
    public static String PAGE_REGISTER="ZHUCE-ZC1000";
    /**
     * Login pages and login events share the ZHUCE-ZCYD series, so only the number separates a
     * page from an event: 1009, 1014 and 1017 belong to page fields, while 1006 to 1008, 1010,
     * 1011, 1013, 1015, 1016, 1018, 1019 and 1021 belong to event fields, and 1012 and 1020 are
     * unused.
     */
    public static String PAGE_LOGIN="ZHUCE-ZCYD1009";
    public static String PAGE_SELECT_DEVICE="ZHUCE-ZCYD1014";
    public static String PAGE_ONE_KEY_LOGIN="ZHUCE-ZCYD1017";

    /**登录相关**/
    public static String EVENT_REGISTER_VERIFICATION_CODE="ZHUCE-ZCYZ1000";
    public static String EVENT_SELECT_DEVICE="ZHUCE-ZCYD1015";
    public static String EVENT_SELECT_EAR="ZHUCE-ZCYD1016";
    public static String EVENT_LOGIN_LOGIN="ZHUCE-ZCYD1010";
    public static String EVENT_LOGIN_WECHAT="ZHUCE-ZCYD1011";
    public static String EVENT_LOGIN_QQ="ZHUCE-ZCYD1013";
    public static String EVENT_ONE_KEY_LOGIN_WECHAT="ZHUCE-ZCYD1019";
    public static String EVENT_ONE_KEY_LOGIN_LOGIN="ZHUCE-ZCYD1018";
    public static String EVENT_ONE_KEY_LOGIN_QQ="ZHUCE-ZCYD1021";
    public static String EVENT_REGISTER_NEXT="ZHUCE-ZCYZ1001";
    public static String EVENT_REGISTER_SET_SEX="ZHUCE-ZCSG1004";
    public static String EVENT_REGISTER_SET_BIRTH="ZHUCE-ZCTZ1005";
    public static String EVENT_REGISTER_SET_HEIGHT="ZHUCE-ZCYD1006";
    public static String EVENT_REGISTER_SET_WEIGHT="ZHUCE-ZCYD1007";
    public static String EVENT_REGISTER_SET_GOAL="ZHUCE-ZCYD1008";

    // 我和TA
    public static String PAGE_MY_AND_TA="WOHETA-WT1000";
    public static String PAGE_MY_AND_TA_INVITE="WOHETA-WT1001";
    public static String PAGE_MEMBER_MANAGEMENT="WOHETA-WT1002";
    public static String PAGE_ADDRESS_FOLLOW="WOHETA-WT1004";
    public static String PAGE_SCAN_CODE_FOLLOW="WOHETA-WT1005";
    public static String PAGE_ACCOUNT_FOLLOW="WOHETA-WT1006";
    public static String EVENT_HOME_THIRD_INVITE="WOHETA-WT1003";
    public static String EVENT_MY_AND_TA_INVITE="WOHETA-WTSJ1001";
    public static String EVENT_MEMBER_MANAGEMENT="WOHETA-WTSJ1002";
    public static String EVENT_SCAN_CODE_FOLLOW="WOHETA-WTSJ1005";
    public static String EVENT_ACCOUNT_FOLLOW="WOHETA-WTSJ1006";

    /**   消息中心*/
    public static String MSG_CENTER_01="XXZX-GRZX001";
    public static String MSG_CENTER_02="XXZX-XQ001";



    //健康头条
    public static String POINTS_HEAD_LINES_01="JKTT01";
    public static String POINTS_HEAD_LINES_02="JKTT02";
    public static String POINTS_HEAD_LINES_03="JKTT03";

    // 积分埋点
    public static String POINTS_MYSL_01="MYSL-01";
    public static String POINTS_MYSL_02="MYSL-02";
    public static String POINTS_MYSL_03="MYSL-03";
    public static String POINTS_MYSL_04="MYSL-04";
    public static String POINTS_MYSL_05="MYSL-05";
    public static String POINTS_GAME_HOME_MENU="YY-YX-01";
    public static String POINTS_GAME_HOME_BOTTOM="YY-YX-02";
    public static String POINTS_GAME_HOME_MENU_HW="YY-HWYX-01";
    public static String POINTS_GAME_HOME_BOTTOM_HW="YY-HWYX-02";
    public static String POINTS_GAME_TAB="YY-HWYX-04";

    /**
     * The run-entry, mall and exchange codes use a letters-letters-number form with hyphens,
     * unlike the four-digit page style above, and none of them equals any other value in this
     * class.
     */
    public static String OPERATE_RUN_01="YYYD-RK-01";
    public static String OPERATE_RUN_02="YYYD-RK-02";
    public static String OPERATE_RUN_03="YYYD-RK-03";

    public static String POINTS_MALL_PAGE="YYVIP-QYSC-02";
    public static String POINTS_MALL_MOBILE_POINTS_EXCHANGE="YYVIP-YDDH-01";


    // app 安装
    public static String APP_MARKET_INSTALL="YINGYONG";
    public static String MUSIC_INSTALL1="YinYue01";
    public static String MUSIC_INSTALL2="YinYue02";

    // 音乐入口
    public static String MUSIC_LIBRARY1="YINYUETIANDI1";
    public static String MUSIC_LIBRARY2="YINYUETIANDI2";
    public static String MUSIC_LIBRARY3="YINYUETIANDI3";

    // 音乐大类
    public static String MUSIC_LIBRARY_TYPE1="AIGUSHI1";
    public static String MUSIC_LIBRARY_TYPE2="AIGUSHI2";
    public static String MUSIC_LIBRARY_TYPE3="AIGUSHI3";
    public static String MUSIC_LIBRARY_TYPE4="AIGUSHI4";

    public static String MUSIC_LIBRARY_TYPE5="XIANGSHENG1";
    public static String MUSIC_LIBRARY_TYPE6="XIANGSHENG2";
    public static String MUSIC_LIBRARY_TYPE7="XIANGSHENG3";
    public static String MUSIC_LIBRARY_TYPE8="XIANGSHENG4";

    public static String MUSIC_LIBRARY_TYPE9="GEQU1";
    public static String MUSIC_LIBRARY_TYPE10="GEQU2";
    public static String MUSIC_LIBRARY_TYPE11="GEQU3";
    public static String MUSIC_LIBRARY_TYPE12="GEQU4";


    /**
     * Tab codes append a short letter tag and the field's own digit, so TAB-GS1 through TAB-BDYY4
     * count 1 to 4 across the tabs rather than within each tag.
     */
    public static String MUSIC_LIBRARY_T1="TAB-GS1";
    public static String MUSIC_LIBRARY_T2="TAB-XS2";
    public static String MUSIC_LIBRARY_T3="TAB-GQ3";
    public static String MUSIC_LIBRARY_T4="TAB-BDYY4";

    /**
     * The WSH codes and the WSHW set after them differ by one letter in the prefix, so WSH-01 and
     * WSHW-01 are distinct. WEI_LIFE_WDJP_01 holds a WDJF middle part; the value, not the field
     * name, is the code.
     */
    public static String WEI_LIFE_INDEX_01="WSH-01";
    public static String WEI_LIFE_INDEX_02="WSH-02";
    public static String WEI_LIFE_WDJP_01="WSH-WDJF-01";
    public static String WEI_LIFE_JUMP_01="WSH-JGQ-01";

    public static String WEI_LIFE_JF_01="WSH-JF-01";
    public static String WEI_LIFE_JF_02="WSH-JF-02";

    public static String WEI_LIFE_OVERSEAS_INDEX_01="WSHW-01";
    public static String WEI_LIFE_OVERSEAS_INDEX_02="WSHW-02";
    public static String WEI_LIFE_OVERSEAS_JUMP_01 ="WSHW-JGQ-01";


    //个人中心
    public static String USER_CENTER_TARGET_01="GR_NDMB";
    public static String USER_CENTER_TARGET_02="GR_NDMB-PB";
    public static String USER_CENTER_TARGET_03="GR_NDMB-XZ";
    public static String USER_CENTER_TARGET_04="GR_NDMB-QX";
    public static String USER_CENTER_TARGET_05="GR_NDMB-TZGL";
    public static String USER_CENTER_TARGET_06="GR_NDMB-JS";

    /**
     * Same shape as the target block: a bare GR_ZYNB base followed by two hyphenated extensions.
     */
    public static String USER_CENTER_REPORT_01="GR_ZYNB";
    public static String USER_CENTER_REPORT_02="GR_ZYNB-ZB";
    public static String USER_CENTER_REPORT_03="GR_ZYNB-YB";



    /****************************************       广告相关         ***************************************/
    public static String PAGE_AD="GUANDGAO-GG1000";
    public static String PAGE_BANNER_AD="GUANDGAO-GG1002";
    public static String PAGE_INSET_AD="GUANDGAO-GG1004";
    public static String EVENT_AD="GUANDGAO-GG1001";                    //普屏开屏广告曝光
    public static String EVENT_AD_REQUEST_TIMES="GUANDGAO-GG10002";     //普屏开屏广告请求次数
    public static String EVENT_AD_REQUEST_SUCCESS="GUANDGAO-GG10003";   //普屏开屏广告请求成功
    public static String EVENT_AD_REQUEST_FAIL="GUANDGAO-GG10004";      //普屏开屏广告请求失败
    public static String EVENT_AD_CLICK_TIMES="GUANDGAO-GG10006";       //普屏开屏广告点击次数


    public static String EVENT_BANNER_REQUEST_TIMES="GUANDGAO-GG1014";  //横幅广告请求次数
    public static String EVENT_BANNER_SHOW_TIMES="GUANDGAO-GG1015";     //横幅广告曝光
    public static String EVENT_BANNER_CLICK_TIMES="GUANDGAO-GG1016";    //横幅广告点击次数


    /**
     * The plaque set mixes five- and four-digit suffixes, GG10008 and GG10009 then GG1010 and
     * GG1012; each value is a whole string, so GG1010 is not the same code as a five-digit
     * GG10010, which no field holds.
     */
    public static String EVENT_PLAQUE_AD_REQUEST_TIMES="GUANDGAO-GG10008";
    public static String EVENT_PLAQUE_AD_REQUEST_SUCCESS="GUANDGAO-GG10009";
    public static String EVENT_PLAQUE_AD_REQUEST_FAIL="GUANDGAO-GG1010";
    public static String EVENT_PLAQUE_AD_CLICK_TIMES="GUANDGAO-GG1012";

    /**
     * Nine exchange codes under YYBP; TYPE3 and TYPE9 share the DHYM middle part and TYPE5 and
     * TYPE6 share QZJD, told apart only by -01 and -02.
     */
    public static String AD_MARKET_EXCHANGE_TYPE1="YYBP-JGRK-01";
    public static String AD_MARKET_EXCHANGE_TYPE2="YYBP-GDRK-01";
    public static String AD_MARKET_EXCHANGE_TYPE3="YYBP-DHYM-01";
    public static String AD_MARKET_EXCHANGE_TYPE4="YYBP-DHAZ-01";
    public static String AD_MARKET_EXCHANGE_TYPE5="YYBP-QZJD-01";
    public static String AD_MARKET_EXCHANGE_TYPE6="YYBP-QZJD-02";
    public static String AD_MARKET_EXCHANGE_TYPE7="YYBP-WDRK-01";
    public static String AD_MARKET_EXCHANGE_TYPE8="YYBP-WD-01";
    public static String AD_MARKET_EXCHANGE_TYPE9="YYBP-DHYM-02";

    /**
     * These share the SHEBEI- prefix with the device fields below but carry no number, so they sit
     * outside the SB series.
     */
    public static String AD_SHEBEI_YUNYING="SHEBEI-YUNYING";
    public static String AD_SHEBEI_YUNYING_TANCHUANG="SHEBEI-BIAOTANCHUANG";
    public static String AD_SHEBEI_YUNYING_XUNFU="SHEBEI-XUANFU";


    /****************************************       设备相关         ***************************************/
    //页面
    public static String PAGE_DEVICE="SHEBEI-SB1000";
    public static String PAGE_DEVICE_ADD="SHEBEI-SB1001";
    public static String PAGE_DEVICE_SCAN="SHEBEI-SB1002";
    public static String PAGE_DEVICE_CARD="SHEBEI-SB1009";
    public static String PAGE_DEVICE_WALLET="SHEBEI-SB1008";
    public static String PAGE_DEVICE_HEALTH_REMINDER="SHEBEI-SB1010";
    public static String PAGE_DEVICE_WEATHER="SHEBEI-SB1011";
    public static String PAGE_DEVICE_NOTIFICATION="SHEBEI-SB1012";
    public static String PAGE_DEVICE_ALARM="SHEBEI-SB1013";
    public static String PAGE_DEVICE_CAMERA="SHEBEI-SB1014";
    public static String PAGE_DEVICE_FIND_DEVICE="SHEBEI-SB1015";
    public static String PAGE_DEVICE_CONTACT="SHEBEI-SB1016";
    public static String PAGE_DEVICE_OTHER="SHEBEI-SB1017";
    public static String PAGE_DEVICE_ID="SHEBEIHAO-SB1000";

    //事件--添加设备
    public static String EVENT_ADD_DEVICE="SHEBEI-SBSJ1001";
    public static String EVENT_SCAN_DEVICE_DIALOG="SHEBEI-SBSS1001";
    public static String EVENT_SCAN_DEVICE_DIALOG_NOT_PAIR="SHEBEI-SBSS1002";
    public static String EVENT_DEVICE_PAIRING="SHEBEI-SBSS1003";
    public static String EVENT_DEVICE_PAIR_SUCCESS="SHEBEI-SB1005";
    public static String EVENT_DEVICE_PAIR_FAIL="SHEBEI-SB1006";
    public static String EVENT_EAR_PAIR_DIALOG="ZKSY-TJSB-SS01";
    public static String EVENT_EAR_PAIR_SUCCESS_DIALOG="ZKSY-TJSB-SS02";
    public static String EVENT_EAR_PAIR_FAIL_DIALOG="ZKSY-TJSB-SS03";
    public static String EVENT_EAR_HOME_ADD_DEVICE="ZKSY-TJSH";

    //事件--手表
    public static String EVENT_DEVICE_SCAN="SHEBEI-SBSJ1002";          //设备扫描
    /**
     * These device-section events take codes from the WODE-WD series rather than SHEBEI, filling
     * WD1003, WD1004 and WD1006 between the mine page numbers.
     */
    public static String EVENT_DEVICE_VIP_PAY="WODE-WD1003";            //设备VIP支付
    public static String EVENT_DEVICE_VIP_PAY_SUCCESS="WODE-WD1004";    //设备VIP支付成功
    public static String EVENT_DEVICE_POINTS_DRAW="WODE-WD1006";        //设备积分0元兑换
    public static String EVENT_DEVICE_DIAL="SHEBEI-SBBP1006";          //手表表盘页面功能入口

    //事件--手表----表盘
    public static String PAGE_DEVICE_DIAL="SHEBEI-SBBP1007";

    public static String EVENT_DIAL_NEW="SHEBEI-SBBP1008";
    public static String EVENT_DIAL_RANK="SHEBEI-SBBP1009";
    public static String EVENT_DIAL_DATA="SHEBEI-SBBP1010";
    public static String EVENT_DIAL_SIMPLE="SHEBEI-SBBP1011";
    public static String EVENT_DIAL_CARTOON="SHEBEI-SBBP1013";
    public static String EVENT_DIAL_COLOR="SHEBEI-SBBP1014";
    public static String EVENT_DIAL_BUSINESS="SHEBEI-SBBP1015";
    public static String EVENT_DIAL_DETAIL="SHEBEI-SBBP1016";
    public static String EVENT_DIAL_DETAIL_FREE="SHEBEI-SBBP1017";
    public static String EVENT_DIAL_DETAIL_TOLL="SHEBEI-SBBP1018";
    public static String EVENT_DIAL_SUCCESS="SHEBEI-SBBP1019";
    public static String EVENT_DIAL_FAIL="SHEBEI-SBBP1020";
    public static String EVENT_DIAL_PAY_SUCCESS="SHEBEI-SBBP1021";


    /****************************************       首页相关         ***************************************/
    public static String EVENT_HOME_BANNER="BANNER-BA1000";                         //广告banner
    public static String EVENT_HOME_BANNER_1="BANNER-BA1001";                       //sport广告banner
    public static String EVENT_HOME_BANNER_2="BANNER-BA1002";                       //health广告banner
    public static String EVENT_HOME_BANNER_OTHER="BANNER-BA1003";                   //其他广告banner
    public static String EVENT_SLEEP_BANNER="BANNER-BA1004";                        //首页睡眠brannner
    public static String EVENT_OXYGEN_BANNER="BANNER-BA1007";                       //首页打开血氧Banner
    public static String EVENT_HEART_BANNER="BANNER-BA1005";                        //首页去使用心率Banner
    public static String EVENT_BLOOD_BANNER="BANNER-BA1006";                        //首页打开血压Banner
    public static String EVENT_BLOOD_SUGAR_BANNER="BANNER-BA1008";                  //首页打开血糖Banner



    /**
     * These share the WODEZHUANGTAI prefix, while ZT1000 and the JK1000 to JK1002 report codes use
     * separate middle letters.
     */
    public static String EVENT_HOME_HEALTH_AVATAR="WODEZHUANGTAI-ZT1000";           //个人头像
    public static String EVENT_HOME_HEALTH_REPORT_UP="WODEZHUANGTAI-JK1000";        //健康评分上包
    public static String EVENT_HOME_HEALTH_REPORT_DOWN="WODEZHUANGTAI-JK1001";      //健康评分下包
    public static String EVENT_HOME_HEALTH_REPORT_CENTER="WODEZHUANGTAI-JK1002";    //查看报告

    /**
     * Each metric from here on follows one shape: page PREFIX-XX1000, the main event
     * PREFIX-XXSJ1000, and article or improve codes at 1001 or 1002. For steps the page is
     * BUSHU-BS1000, the event BUSHU-BSSJ1000, then BS1001 to BS1004 for the ranges and the
     * article.
     */
    public static String PAGE_HOME_STEP="BUSHU-BS1000";
    public static String EVENT_HOME_STEP="BUSHU-BSSJ1000";                          //步数
    public static String EVENT_HOME_STEP_WEEK="BUSHU-BS1001";                       //近一周
    public static String EVENT_HOME_STEP_MONTH="BUSHU-BS1002";                      //近一月
    public static String EVENT_HOME_STEP_YEAR="BUSHU-BS1003";                       //近一年
    public static String EVENT_HOME_STEP_ARTICLE_DETAIL="BUSHU-BS1004";             //文章详情

    public static String PAGE_HOME_SLEEP="SHUIMIAN-SM1000";
    public static String EVENT_HOME_SLEEP="SHUIMIAN-SMSJ1000";                      //睡眠
    public static String EVENT_HOME_SLEEP_ARTICLE_DETAIL="SHUIMIAN-SM1002";         //文章详情
    public static String EVENT_HOME_SLEEP_IMPROVE="SHUIMIAN-SM1001";                //文章详情改善睡眠


    public static String PAGE_HOME_HEART="XINLV-XL1000";
    public static String EVENT_HOME_HEART="XINLV-XLSJ1000";                         //心率
    public static String EVENT_HOME_HEART_ARTICLE_DETAIL="XINLV-XL1002";            //文章详情心率
    public static String EVENT_HOME_HEART_IMPROVE="XINLV-XL1001";                   //改善心率


    /**
     * Only the event half of the warning pair lives here; its page code, JIANKANGYUJING-YJ1000, is
     * declared as PAGE_HEALTH_WARNING among the ear fields, one number below.
     */
    public static String EVENT_HEALTH_WARNING="JIANKANGYUJING-YJ1001";              //健康预警


    /**
     * XUEYA-XY1000 and XUEYANG-XY1000 in PAGE_HOME_OXYGEN end in the same XY1000 suffix, so only
     * the full prefix separates the two metrics; cutting a code down to its suffix would merge
     * them.
     */
    public static String PAGE_HOME_BLOOD="XUEYA-XY1000";
    public static String EVENT_HOME_BLOOD="XUEYA-XYSJ1000";                         //血压
    public static String EVENT_HOME_BLOOD_ARTICLE_DETAIL="XUEYA-XY1002";            //文章详情血压
    public static String EVENT_HOME_BLOOD_IMPROVE="XUEYA-XY1001";                   //改善血压

    /**
     * The XIXUNBAIKE codes ZX1000 to ZX1004 are declared out of numeric order, with ZX1002 first.
     */
    public static String EVENT_HOME_CAI_BLOOD="XIXUNBAIKE-ZX1002";                  //百科血压
    public static String EVENT_HOME_CAI_HEART="XIXUNBAIKE-ZX1000";                  //百科心率
    public static String EVENT_HOME_CAI_SLEEP="XIXUNBAIKE-ZX1001";                  //百科睡眠
    public static String EVENT_HOME_CAI_BLOOD_SUGAR="XIXUNBAIKE-ZX1003";            //百科血糖
    public static String EVENT_HOME_CAI_OXYGEN="XIXUNBAIKE-ZX1004";                 //百科血氧

    public static String PAGE_HOME_OXYGEN="XUEYANG-XY1000";
    public static String EVENT_HOME_OXYGEN="XUEYANG-XYSJ1000";                      //血氧
    public static String EVENT_HOME_OXYGEN_ARTICLE_DETAIL="XUEYANG-XY1001";         //文章详情血氧

    public static String PAGE_HOME_BLOOD_SUGAR="XUETANG-XT1000";
    public static String EVENT_HOME_BLOOD_SUGAR="XUETANG-XTSJ1000";                 //血糖
    public static String EVENT_HOME_BLOOD_SUGAR_ARTICLE_DETAIL="XUETANG-XT1002";    //文章详情血糖
    public static String EVENT_HOME_BLOOD_SUGAR_IMPROVE="XUETANG-XT1001";           //改善血糖

    public static String PAGE_HOME_TEMPERATURE="TIWEN-TW1000";
    public static String EVENT_HOME_TEMPERATURE="TIWEN-TWSJ1000";                   //体温
    public static String EVENT_HOME_TEMPERATURE_ARTICLE_DETAIL="TIWEN-TW1001";      //文章详情体温

    public static String PAGE_HOME_PRESSURE="YALI-YL1000";
    public static String EVENT_HOME_PRESSURE="YALI-YLSJ1000";                        //压力
    public static String EVENT_HOME_PRESSURE_ARTICLE_DETAIL="YALI-YL1001";               //文章详情压力

    public static String PAGE_HOME_IMMUNITY="MIANYILI-MYL1000";
    public static String EVENT_HOME_IMMUNITY="MIANYILI-MYLSJ1000";                   //免疫力
    public static String EVENT_HOME_IMMUNITY_ARTICLE_DETAIL="MIANYILI-MYL1001";      //文章详情免疫力

    public static String PAGE_HOME_WEIGHT="TIZHONG-TZ1000";
    public static String EVENT_HOME_WEIGHT="TIZHONG-TZSJ1000";                       //体重
    public static String EVENT_HOME_WEIGHT_ARTICLE_DETAIL="TIZHONG-TZ1001";             //文章详情体重

    public static String PAGE_HOME_RESPIRATORY_RATE="HUXIPINLV-HX1000";
    public static String EVENT_HOME_RESPIRATORY_RATE="HUXIPINLV-HXSJ1000";           //呼吸频率
    public static String EVENT_HOME_RESPIRATORY_RATE_ARTICLE_DETAIL="HUXIPINLV-HX1001";       //文章详情呼吸频率

    public static String PAGE_HOME_METRE="MEITUO-MT1000";
    public static String EVENT_HOME_METRE="MEITUO-MTSJ1000";                         //代谢
    public static String EVENT_HOME_METRE_ARTICLE_DETAIL="MEITUO-MT1001";               //文章详情代谢

    /**
     * The record page YD1000 and event YDSJ1000 follow the metric shape, and EVENT_SPORT_HISTORY
     * continues this prefix at YUNDONGJILU-YD1001.
     */
    public static String PAGE_HOME_SPORT="YUNDONGJILU-YD1000";
    public static String EVENT_HOME_SPORT="YUNDONGJILU-YDSJ1000";                    //运动记录


    /**
     * The recommend page is SY-TuiJian and this all-courses event appends -QuanBu, so the event
     * code starts with the page code.
     */
    public static String EVENT_HOME_ALL_COURSE = "SY-TuiJian-QuanBu";

    public static String EVENT_HOME_FLOAT_ICON = "BANNER-BA1009";
    /**
     * The SY-YY and SY-BZY groups number codes by role: the bare code is the group event, suffix 0
     * goes to the total-playback field, 1 to the page field, 2 to the VIP field and 3 upward to
     * single items. White noise therefore runs to SY-BZY8 for six items and soothing music stops
     * at SY-YY6 for four; SY-HX uses only the bare code, 0 and 1.
     */
    public static String EVENT_HOME_SOOTHING_MUSIC_VIP = "SY-YY2";
    public static String EVENT_HOME_SOOTHING_MUSIC_1 = "SY-YY3";
    public static String EVENT_HOME_SOOTHING_MUSIC_2 = "SY-YY4";
    public static String EVENT_HOME_SOOTHING_MUSIC_3 = "SY-YY5";
    public static String EVENT_HOME_SOOTHING_MUSIC_4 = "SY-YY6";
    public static String EVENT_HOME_BREATHE_TRAIN_COURSE = "SY-HX";
    public static String EVENT_HOME_WHITE_NOISE_VIP = "SY-BZY2";
    public static String EVENT_HOME_WHITE_NOISE_1 = "SY-BZY3";
    public static String EVENT_HOME_WHITE_NOISE_2 = "SY-BZY4";
    public static String EVENT_HOME_WHITE_NOISE_3 = "SY-BZY5";
    public static String EVENT_HOME_WHITE_NOISE_4 = "SY-BZY6";
    public static String EVENT_HOME_WHITE_NOISE_5 = "SY-BZY7";
    public static String EVENT_HOME_WHITE_NOISE_6 = "SY-BZY8";
    public static String EVENT_HOME_SOOTHING_MUSIC_TOTAL_PLAYBACK = "SY-YY0";
    public static String EVENT_HOME_BREATHE_TRAIN_TOTAL_PLAYBACK = "SY-HX0";
    public static String PAGE_HOME_SOOTHING_MUSIC = "SY-YY1";
    public static String PAGE_HOME_WHITE_NOISE = "SY-BZY1";
    public static String PAGE_HOME_BREATHE_TRAIN_COURSE = "SY-HX1";
    public static String EVENT_HOME_WHITE_NOISE = "SY-BZY";
    public static String EVENT_HOME_SOOTHING_MUSIC = "SY-YY";
    public static String EVENT_HOME_WHITE_NOISE_TOTAL_PLAYBACK = "SY-BZY0";
    public static String PAGE_HOME_RECOMMEND_COURSE = "SY-TuiJian";

    /**
     * Ten codes, chat0 to chat9, form one sequence with no separator, shared by fields named
     * EVENT_HOME and EVENT_GUIDE; a further code here would take chat10.
     */
    public static String EVENT_HOME_CHAT_GPT_ENTRY = "chat0";
    public static String EVENT_HOME_CHAT_GPT_SEND = "chat1";
    public static String EVENT_HOME_CHAT_GPT_OPEN = "chat2";
    public static String EVENT_HOME_CHAT_GPT_NOTE = "chat3";
    public static String EVENT_HOME_CHAT_GPT_ADD = "chat4";
    public static String EVENT_HOME_CHAT_GPT_SHARE = "chat5";
    public static String EVENT_HOME_CHAT_GPT_BIND = "chat6";
    public static String EVENT_GUIDE_CHAT_GPT_I_KNOW = "chat7";
    public static String EVENT_GUIDE_CHAT_GPT_GO = "chat8";
    public static String EVENT_GUIDE_CHAT_DEVICE = "chat9";

    public static String EVENT_INSET_AD = "GUANDGAO-GG1005";


    /****************************************       发现页相关         ***************************************/

    public static String EVENT_DISCOVER_RECOMMEND="FAXIAN-FX1002";                  //发现--首页点击
    public static String EVENT_DISCOVER_SPORTS="FAXIAN-FX1003";                     //发现--运动点击
    public static String EVENT_DISCOVER_VIDEO="FAXIAN-FX1001";                      //发现--小视频点击
    public static String EVENT_DISCOVER_CAR="FAXIAN-FX1004";                        //发现--汽车点击
    public static String EVENT_DISCOVER_TECHNOLOGY="FAXIAN-FX1005";                 //发现--科技点击
    public static String EVENT_DISCOVER_CARE="FAXIAN-FX1006";


    /****************************************       运动页相关         ***************************************/

    public static String EVENT_APP_START_TIMES="QIDONGYE-QD1";      // app启动次数
    /**
     * YD-KC01 begins with the PAGE_SPORT_COURSE value YD-KC followed directly by digits, whereas
     * the course codes put a hyphen after YD-KC.
     */
    public static String EVENT_SPORT_COURSE_BANNER="YD-KC01";

    public static String EVENT_COURSE_NUMBER = "YD-KC-ShouHuan01";

    // 运动历史休闲运动
    public static String EVENT_SPORT_HISTORY="YUNDONGJILU-YD1001";
    public static String EVENT_SPORT_WALK_GO="BUXING-BX1001";
    public static String EVENT_SPORT_RIDE="QIXING-QX1000";
    public static String EVENT_SPORT_RIDE_GO="QIXING-QX1001";
    public static String EVENT_SPORT_RUN="PAOBU-PB1000";
    public static String EVENT_SPORT_IN_RUN_GO="PAOBU-PB1003";
    public static String EVENT_SPORT_OUT_RUN_GO="PAOBU-PB1002";
    public static String EVENT_SPORT="YUNDONG-YDSJ1000";


    // 运动
    public static String PAGE_SPORT_HISTORY_WALK="BUXING-BX1002";
    /**
     * The value puts the PB middle letters under the QIXING prefix, so it differs from
     * PAOBU-PB1002 in EVENT_SPORT_OUT_RUN_GO only by prefix.
     */
    public static String PAGE_SPORT_HISTORY_RIDE="QIXING-PB1002";
    public static String PAGE_SPORT_HISTORY_RUN="PAOBU-PB1004";

    //攀爬
    public static String PAGE_SPORT_HISTORY_CLIMB="PASHAN-PS1002";
    public static String EVENT_SPORT_CLIMB="PASHAN-PS1000";
    public static String EVENT_SPORT_CLIMB_GO="PASHAN-PS1001";

    //室内跑步

    public static String EVENT_SPORT_RUN_GO="PAOBU-PB1001";


    /**
     * Each sport mode has a bare page code, a main event with suffix 0 and numbered detail events:
     * PAGE_SPORT_INDOOR_RUN is YD-NPB, EVENT_SPORT_INDOOR_RUN is YD-NPB0, and these three take
     * NPB1 to NPB3. The outdoor run set reaches YPB5 through EVENT_SPORT_OLD_HISTORY.
     */
    public static String EVENT_SPORT_INDOOR_RUN_TOP_BANNER="YD-NPB1";
    public static String EVENT_SPORT_INDOOR_RUN_MUSIC="YD-NPB2";
    public static String EVENT_SPORT_INDOOR_RUN_START="YD-NPB3";

    //户外跑步
    public static String EVENT_SPORT_OUTDOOR_RUN_TOP_BANNER="YD-YPB1";
    public static String EVENT_SPORT_OUTDOOR_RUN_MUSIC="YD-YPB2";
    public static String EVENT_SPORT_OUTDOOR_RUN_START="YD-YPB3";
    public static String EVENT_SPORT_OUTDOOR_RUN_TRAJECTORY="YD-YPB4";

    //户外运动历史记录
    public static String EVENT_SPORT_OLD_HISTORY="YD-YPB5";

    //骑行
    public static String EVENT_SPORT_CYCLE_TOP_BANNER = "YD-QX1";
    public static String EVENT_SPORT_CYCLE_MUSIC = "YD-QX2";
    public static String EVENT_SPORT_CYCLE_START = "YD-QX3";
    public static String EVENT_SPORT_CYCLE_TRAJECTORY = "YD-QX4";

    //走步
    public static String EVENT_SPORT_WALK_TOP_BANNER="YD-BY1";
    public static String EVENT_SPORT_WALK_MUSIC="YD-BY2";
    public static String EVENT_SPORT_WALK_START="YD-BY3";
    public static String EVENT_SPORT_WALK_TRAJECTORY="YD-BY4";

    //导航
    public static String EVENT_NAVI_ELECTRIC_RIDE_TAB="DAOHANG0";
    public static String EVENT_NAVI_ELECTRIC_RIDE_START="DAOHANG4";
    public static String EVENT_NAVI_BIKE_TAB="DAOHANG1";
    public static String EVENT_NAVI_BIKE_START="DAOHANG5";
    public static String EVENT_NAVI_WALK_TAB="DAOHANG2";
    public static String EVENT_NAVI_WALK_START="DAOHANG6";
    public static String EVENT_NAVI_END="DAOHANG3";
    public static String EVENT_NAVI_SYN="DAOHANG7";
    public static String EVENT_NAVI_SYN_CANCEL="DAOHANG8";
    public static String EVENT_NAVI_BTN="DAOHANG9";
    public static String EVENT_NAVI_START="DAOHANG10";
    public static String EVENT_NAVI_SWITCH="DAOHANG11";
    public static String EVENT_NAVI_START_FOCUS="DAOHANG12";
    public static String EVENT_NAVI_END_FOCUS="DAOHANG13";

    //入耳检测
    public static String EVENT_IN_EAR_OPEN = "ZKSY-EJ-RuEr01";
    public static String EVENT_IN_EAR_CLOSE = "ZKSY-EJ-RuEr02";

    // 耳机首页
    public static String EVENT_EAR_PREVIOUS = "ZKSY-EJ-AJ01";  //上一首
    public static String EVENT_EAR_NEXT = "ZKSY-EJ-AJ02"; //下一首
    public static String EVENT_EAR_START = "ZKSY-EJ-AJ03"; //播放
    public static String EVENT_EAR_PAUSE = "ZKSY-EJ-AJ04"; //暂停
    public static String EVENT_EAR_VOLUME_UP = "ZKSY-EJ-AJ05"; //+
    public static String EVENT_EAR_VOLUME_DOWN = "ZKSY-EJ-AJ06"; //-
    public static String EVENT_EAR_CALL = "ZKSY-EJ-AJ07"; //呼叫
    public static String EVENT_EAR_GAME_MODE = "ZKSY-EJ-AJ08"; //游戏模式

    // 耳机首页手势

    public static String EVENT_EAR_LEFT_DOG = "ZKSY-EJ-SSZE01"; //左-放狗
    public static String EVENT_EAR_LEFT_DOUBLE_CLICK = "ZKSY-EJ-SSZE02"; //左-双击
    public static String EVENT_EAR_LEFT_THIRD_CLICK = "ZKSY-EJ-SSZE03"; //左-三击
    public static String EVENT_EAR_LEFT_FOUR_CLICK = "ZKSY-EJ-SSZE04"; //左-四击
    public static String EVENT_EAR_LEFT_FIVE_CLICK = "ZKSY-EJ-SSZE05"; //左-五击

    public static String EVENT_EAR_RIGHT_DOG = "ZKSY-EJ-SSYE02"; //右-放狗
    public static String EVENT_EAR_RIGHT_DOUBLE_CLICK = "ZKSY-EJ-SSYE03"; //右-双击
    public static String EVENT_EAR_RIGHT_THIRD_CLICK = "ZKSY-EJ-SSYE04"; //右-三击
    public static String EVENT_EAR_RIGHT_FOUR_CLICK = "ZKSY-EJ-SSYE05"; //右-四击
    public static String EVENT_EAR_RIGHT_FIVE_CLICK = "ZKSY-EJ-SSYE06"; //右-五击
    public static String EVENT_EAR_RIGHT_LONG_CLICK = "ZKSY-EJ-SSYE07"; //右-降噪模式
    public static String EVENT_EAR_LEFT_LONG_CLICK = "ZKSY-EJ-SSYE01"; //左-环境音

    // 模式切换

    public static String EVENT_EAR_NOISE_REDUCTION_NORMAL = "ZKSY-EJ-JiangZao01"; //常规模式
    public static String EVENT_EAR_NOISE_REDUCTION_TRANSPARENT = "ZKSY-EJ-JiangZao02"; //透传
    public static String EVENT_EAR_NOISE_REDUCTION_CLOSE = "ZKSY-EJ-JiangZao03"; //关闭降噪

    //均衡器
    public static String EVENT_EAR_EQ_DEFAULT = "ZKSY-EJ-EQ01"; //默认
    public static String EVENT_EAR_EQ_ROCK = "ZKSY-EJ-EQ02"; //摇滚
    public static String EVENT_EAR_EQ_POP = "ZKSY-EJ-EQ03";  //流行
    public static String EVENT_EAR_EQ_JAZZ = "ZKSY-EJ-EQ04";  //爵士
    public static String EVENT_EAR_EQ_CLASSIC = "ZKSY-EJ-EQ05"; //经典
    public static String EVENT_EAR_EQ_MUSIC = "ZKSY-EJ-EQ06"; //音乐


    // 查找
    public static String EVENT_EAR_FIND_NAVIGATION = "ZKSY-EJ-CZ01";
    public static String EVENT_EAR_FIND_CALL_DEVICE = "ZKSY-EJ-CZ02";
    /**
     * Uses the WODE prefix, but with JF and a five-digit number, so it lies outside the WD series.
     */
    public static String EVENT_INTEGRAL_ADD_SUCCESS = "WODE-JF10000";

    // 耳机首页底部标签
    public static String PAGE_EAR_HOME = "ZKSY";
    public static String PAGE_EAR_DISCOVER = "ZKFX";
    public static String PAGE_EAR_MINE = "ZKWD";
    public static String EVENT_EAR_DISCOVER_RECOMMEND = "ZKFX-TJ";
    public static String EVENT_EAR_DISCOVER_SPORTS = "ZKFX-TY";
    public static String EVENT_EAR_DISCOVER_VIDEO = "ZKFX-XSP";
    public static String EVENT_EAR_DISCOVER_CAR = "ZKFX-QC";
    public static String EVENT_EAR_DISCOVER_TECHNOLOGY = "ZKFX-KJ";
    public static String EVENT_EAR_DISCOVER_CARE = "ZKFX-YS";

    /**
     * Novice tasks take WD1015 to WD1019 and daily tasks WD1020 to WD1025, continuing the WODE-WD
     * numbering; the other tasks below carry on at WD1026.
     */
    public static String EVENT_INTEGRAL_NOVICE_TASK_1= "WODE-WD1015";
    public static String EVENT_INTEGRAL_NOVICE_TASK_2= "WODE-WD1016";
    public static String EVENT_INTEGRAL_NOVICE_TASK_3= "WODE-WD1017";
    public static String EVENT_INTEGRAL_NOVICE_TASK_4= "WODE-WD1018";
    public static String EVENT_INTEGRAL_NOVICE_TASK_5= "WODE-WD1019";
    public static String EVENT_INTEGRAL_EVERYDAY_TASK_1= "WODE-WD1020";
    public static String EVENT_INTEGRAL_EVERYDAY_TASK_2= "WODE-WD1021";
    public static String EVENT_INTEGRAL_EVERYDAY_TASK_3= "WODE-WD1022";
    public static String EVENT_INTEGRAL_EVERYDAY_TASK_4= "WODE-WD1023";
    public static String EVENT_INTEGRAL_EVERYDAY_TASK_5= "WODE-WD1024";
    public static String EVENT_INTEGRAL_EVERYDAY_TASK_6= "WODE-WD1025";


    /***积分任务***/
    public static String EVENT_INTEGRAL_OTHER_TASK_1 = "WODE-WD1026";
    public static String EVENT_INTEGRAL_OTHER_TASK_2 = "WODE-WD1027";
    public static String EVENT_INTEGRAL_OTHER_TASK_3 = "WODE-WD1028";
    public static String EVENT_INTEGRAL_OTHER_TASK_4 = "WODE-WD1029";

    /*************耳机埋点************/

    // 耳机设置页面
    public static String PAGE_EAR_DETAIL_GESTURE = "ZKSY-EJ-SS";
    public static String PAGE_EAR_DETAIL_EQ = "ZKSY-EJ-EQ";
    public static String PAGE_EAR_NOISE_REDUCTION = "ZKSY-EJ-JiangZao";
    public static String PAGE_EAR_OTHER_SLEEP_SETTING = "ZKSY-EJ-QT01";
    public static String PAGE_EAR_DETAIL_FIND = "ZKSY-EJ-CZ";
    public static String PAGE_EAR_DETAIL_OTHER = "ZKSY-EJ-QT";
    public static String PAGE_EAR_HOME_DETAIL = "ZKSY-EJ";
    public static String PAGE_EAR_SCAN_DEVICE = "ZKSY-TJSB-SS";

    // 运动页
    public static String PAGE_EAR_SPORT = "ZKYD";
    public static String PAGE_EAR_SPORT_RUN_HISTORY = "ZKYD-PB-JL";
    public static String PAGE_EAR_SPORT_RIDE_HISTORY = "ZKYD-QX-JL";
    public static String PAGE_EAR_SPORT_WALK_HISTORY = "ZKYD-BX-JL";
    public static String PAGE_EAR_SPORT_CLIMB_HISTORY = "ZKYD-PS-JL";

    // 耳机我的页
    public static String PAGE_EAR_MINE_INFO = "ZKWD-GR";
    public static String PAGE_EAR_MINE_HELP = "ZKWD-BZYFZ";
    public static String PAGE_EAR_MINE_SETTING = "ZKWD-SZ";

    // 耳机 导航
    public static String EVENT_EAR_WALK="ZKYD-BX";              // 走路
    public static String EVENT_EAR_WALK_GO="ZKYD-BX-GO";
    public static String EVENT_EAR_RIDE="ZKYD-QX";              // 骑行
    public static String EVENT_EAR_RIDE_GO="ZKYD-QX-GO";
    public static String EVENT_EAR_RUN="ZKYD-PB";              // 跑步
    public static String EVENT_EAR_RUN_GO="ZKYD-PB-GO";
    public static String EVENT_EAR_CLIMB="ZKYD-PS";              // 爬山
    public static String EVENT_EAR_CLIMB_GO="ZKYD-PS-GO";

    /**
     * Indoor and outdoor run variants add -SN and -HW to the ZKYD-PB tag instead of a number.
     */
    public static String EVENT_EAR_RUN_IN ="ZKYD-PB-SN";
    public static String EVENT_EAR_RUN_OUT ="ZKYD-PB-HW";

    public static String PAGE_HEALTH_WARNING = "JIANKANGYUJING-YJ1000";
    // 课程
    public static String PAGE_COURSE_PRIMARY_CHEST_TRAIN="YD-KC-XiongBu04";
    public static String PAGE_COURSE_PRIMARY_BACK_TRAIN="YD-KC-BeiBu03";
    public static String PAGE_COURSE_PRIMARY_ABDOMINAL_TRAIN="YD-KC-FuBu04";
    public static String PAGE_COURSE_PRIMARY_LEGS_TRAIN="YD-KC-TuiBu04";

    public static String PAGE_COURSE_INTERMEDIATE_CHEST_TRAIN="YD-KC-XiongBu06";
    public static String PAGE_COURSE_INTERMEDIATE_BACK_TRAIN="YD-KC-BeiBu05";
    public static String PAGE_COURSE_INTERMEDIATE_ABDOMINAL_TRAIN="YD-KC-FuBu06";
    public static String PAGE_COURSE_INTERMEDIATE_LEGS_TRAIN="YD-KC-TuiBu06";

    public static String PAGE_COURSE_ADVANCED_CHEST_TRAIN="YD-KC-XiongBu08";
    public static String PAGE_COURSE_ADVANCED_ABDOMINAL_TRAIN="YD-KC-FuBu08";
    public static String PAGE_COURSE_ADVANCED_LEGS_TRAIN="YD-KC-TuiBu08";

    /**
     * The shaping course uses TunBu01 for its entry event, 02 for its page and 03 for its start,
     * declared here out of numeric order.
     */
    public static String PAGE_COURSE_HIP_SHAPING_TRAIN="YD-KC-TunBu02";
    public static String EVENT_COURSE_HIP_SHAPING_TRAIN_START="YD-KC-TunBu03";
    public static String EVENT_COURSE_HIP_SHAPING_TRAIN="YD-KC-TunBu01";



    public static String EVENT_COURSE_PRIMARY_CHEST_TRAIN="YD-KC-XiongBu01";
    public static String EVENT_COURSE_PRIMARY_CHEST_TRAIN_START="YD-KC-XiongBu05";
    public static String EVENT_COURSE_PRIMARY_BACK_TRAIN="YD-KC-BeiBu01";
    public static String EVENT_COURSE_PRIMARY_BACK_TRAIN_START="YD-KC-BeiBu04";
    public static String EVENT_COURSE_PRIMARY_ABDOMINAL_TRAIN="YD-KC-FuBu01";
    public static String EVENT_COURSE_PRIMARY_ABDOMINAL_TRAIN_START="YD-KC-FuBu05";
    public static String EVENT_COURSE_PRIMARY_LEGS_TRAIN="YD-KC-TuiBu01";
    public static String EVENT_COURSE_PRIMARY_LEGS_TRAIN_START="YD-KC-TuiBu05";

    public static String EVENT_COURSE_INTERMEDIATE_CHEST_TRAIN="YD-KC-XiongBu02";
    public static String EVENT_COURSE_INTERMEDIATE_CHEST_TRAIN_START="YD-KC-XiongBu07";
    public static String EVENT_COURSE_INTERMEDIATE_BACK_TRAIN="YD-KC-BeiBu02";
    public static String EVENT_COURSE_INTERMEDIATE_BACK_TRAIN_START="YD-KC-BeiBu06";
    public static String EVENT_COURSE_INTERMEDIATE_ABDOMINAL_TRAIN="YD-KC-FuBu02";
    public static String EVENT_COURSE_INTERMEDIATE_ABDOMINAL_TRAIN_START="YD-KC-FuBu07";
    public static String EVENT_COURSE_INTERMEDIATE_LEGS_TRAIN="YD-KC-TuiBu02";
    public static String EVENT_COURSE_INTERMEDIATE_LEGS_TRAIN_START="YD-KC-TuiBu07";

    public static String EVENT_COURSE_ADVANCED_CHEST_TRAIN="YD-KC-XiongBu03";
    public static String EVENT_COURSE_ADVANCED_CHEST_TRAIN_START="YD-KC-XiongBu09";
    public static String EVENT_COURSE_ADVANCED_ABDOMINAL_TRAIN="YD-KC-FuBu03";
    public static String EVENT_COURSE_ADVANCED_ABDOMINAL_TRAIN_START="YD-KC-FuBu09";
    public static String EVENT_COURSE_ADVANCED_LEGS_TRAIN="YD-KC-TuiBu03";
    public static String EVENT_COURSE_ADVANCED_LEGS_TRAIN_START="YD-KC-TuiBu09";

    /**
     * JiHua06 to JiHua08 carry two digits, but EVENT_PLAN_4 and EVENT_PLAN_5 hold JiHua9 and
     * JiHua10; since a code is its whole string, YD-KC-JiHua09 would be a code apart from
     * YD-KC-JiHua9.
     */
    public static String EVENT_PLAN_1="YD-KC-JiHua06";
    public static String EVENT_PLAN_2="YD-KC-JiHua07";
    public static String EVENT_PLAN_3="YD-KC-JiHua08";
    public static String EVENT_PLAN_4="YD-KC-JiHua9";
    public static String EVENT_PLAN_5="YD-KC-JiHua10";
    public static String PAGE_PLAN_DETAIL="YD-KC-JiHua02";
    public static String EVENT_PLAN_DETAIL_STOP="YD-KC-JiHua05";
    public static String EVENT_PLAN_DETAIL_SHARE="YD-KC-JiHua03";


    /**
     * The sport page codes below are bare tags such as YD-QX, and each mode's main event appends
     * 0, leaving 1 upward for the detail events declared earlier.
     */
    public static String PAGE_SPORT_CYCLE="YD-QX";              // 骑行
    public static String EVENT_SPORT_CYCLE="YD-QX0";


    public static String PAGE_SPORT_COURSE="YD-KC";               //跟练（课程）


    public static String PAGE_SPORT_WALK="YD-BY";               //步行
    public static String EVENT_SPORT_WALK="YD-BY0";


    public static String EVENT_SPORT_INDOOR_RUN="YD-NPB0";      //室内跑步

    public static String PAGE_SPORT_INDOOR_RUN="YD-NPB";              // 跑步

    public static String PAGE_SPORT_OUTDOOR_RUN="YD-YPB";
    public static String EVENT_SPORT_OUTDOOR_RUN="YD-YPB0";

    public static String EVENT_SPORT_FORMULATE_PLAN="YD-KC-ChuangJian02";

    /**
     * Share codes count 01 to 04 across both tags, alternating card and video: card 01, video 02,
     * card 03, video 04.
     */
    public static String EVENT_COURSE_TRAINING_VIDEO_SHARE="YD-KC-shipin02";
    public static String EVENT_COURSE_TRAINING_CARD_SHARE="YD-KC-kapian01";
    public static String EVENT_COURSE_TRAIN_END_CARD_SHARE="YD-KC-kapian03";
    public static String EVENT_COURSE_TRAIN_END_VIDEO_SHARE="YD-KC-shipin04";

    public static String EVENT_COURSE_VIP="YD-KC-VIP";

    /**
     * QS01 to QS06 follow the field digit. From EVENT_COURSE_7 on, the value no longer carries
     * that digit, and several pick up a body part's earlier sequence: EVENT_COURSE_12 to
     * EVENT_COURSE_20 hold FuBu10 to FuBu18.
     */
    public static String EVENT_COURSE_1="YD-KC-QS01";
    public static String EVENT_COURSE_2="YD-KC-QS02";
    public static String EVENT_COURSE_3="YD-KC-QS03";
    public static String EVENT_COURSE_4="YD-KC-QS04";
    public static String EVENT_COURSE_5="YD-KC-QS05";
    public static String EVENT_COURSE_6="YD-KC-QS06";
    public static String EVENT_SPORT_ALL_COURSE="YD-KC-QuanBu";         //跟练全部
    public static String EVENT_SPORT_ALL_COURSE_HIPS="YD-KC-QuanBu-TunBu";         //跟练全部-塑形
    public static String EVENT_SPORT_ALL_COURSE_CHEST="YD-KC-QuanBu-XiongBu";         //跟练全部-胸部
    public static String EVENT_SPORT_ALL_COURSE_BACK="YD-KC-QuanBu-BeiBu";         //跟练全部-背部
    public static String EVENT_SPORT_ALL_COURSE_ABDOMEN="YD-KC-QuanBu-FuBu";        //跟练全部-腹部
    public static String EVENT_SPORT_ALL_COURSE_LEGS="YD-KC-QuanBu-TuiBu";         //跟练全部-腿部
    public static String EVENT_COURSE_7="YD-KC-XIONGJI01";
    /**
     * These four use the KEYD prefix rather than YD, so they do not start with the YD-KC page
     * code.
     */
    public static String EVENT_COURSE_8="KEYD-KC-PaoBu1";
    public static String EVENT_COURSE_9="KEYD-KC-PaoBu2";
    public static String EVENT_COURSE_10="KEYD-KC-PaoBu3";
    public static String EVENT_COURSE_11="KEYD-KC-PaoBu4";
    public static String EVENT_COURSE_12="YD-KC-FuBu10";
    public static String EVENT_COURSE_13="YD-KC-FuBu11";
    public static String EVENT_COURSE_14="YD-KC-FuBu12";
    public static String EVENT_COURSE_15="YD-KC-FuBu13";
    public static String EVENT_COURSE_16="YD-KC-FuBu14";
    public static String EVENT_COURSE_17="YD-KC-FuBu15";
    public static String EVENT_COURSE_18="YD-KC-FuBu16";
    public static String EVENT_COURSE_19="YD-KC-FuBu17";
    public static String EVENT_COURSE_20="YD-KC-FuBu18";
    /**
     * TunBu4 and TunBu5 are not zero-padded, unlike TunBu01 to TunBu03 above.
     */
    public static String EVENT_COURSE_21="YD-KC-TunBu4";
    public static String EVENT_COURSE_22="YD-KC-TunBu5";
    public static String EVENT_COURSE_23="YD-KC-BeiBu07";
    public static String EVENT_COURSE_24="YD-KC-BeiBu08";
    public static String EVENT_COURSE_25="YD-KC-ShouBi01";
    public static String EVENT_COURSE_26="YD-KC-ShouBi02";
    public static String EVENT_COURSE_27="YD-KC-TuiBu10";
    public static String EVENT_COURSE_28="YD-KC-TuiBu11";
    public static String EVENT_COURSE_29="YD-KC-TuiBu12";

    // 我的
    public static String PAGE_MINE_QR_CODE="WODE-WD1001";
    public static String PAGE_MINE_VIP="WODE-WD1002";
    public static String EVENT_MINE_VIP="WODE-WDSJ1002";
    public static String PAGE_MINE_INFO="WODE-WD1012";
    public static String PAGE_MINE_RANK="WODE-WD1008";
    public static String PAGE_MINE_HEALTH_REPORT="WODE-WD1010";
    public static String PAGE_MINE_SETTING="WODE-WD1013";
    public static String PAGE_MINE_QUESTION="WODE-WD1014";
    public static String PAGE_MINE_DATA="WODE-WD1011";
    public static String PAGE_MINE_ORDER="WODE-WD1009";
    public static String PAGE_MINE_INTEGRAL="WODE-WD1005";
    public static String PAGE_MINE_MEDAL="WODE-WD1007";
    public static String EVENT_MINE_FLOAT_ICON = "BANNER-BA1010";


    // Qibla
    public static String EVENT_DEVICE_ENTRY_QIBLA="Qibla";
    public static String EVENT_QIBLA_ADJUST_TIME="Qibla-DG";
    public static String EVENT_QIBLA_KORAN_CLICK="Qibla-DG1";
    public static String EVENT_QIBLA_KORAN_FATH="Qibla-Fath";
    public static String EVENT_QIBLA_KORAN_KAHF="Qibla-Kahf";
    public static String EVENT_QIBLA_KORAN_MULK="Qibla-Mulk";
    public static String EVENT_QIBLA_KORAN_NABA="Qibla-Naba";
    public static String EVENT_QIBLA_KORAN_READ_REMAIN="Qibla-READ";
    public static String EVENT_QIBLA_KORAN_SHARE="Qibla-ENJOY";
    public static String EVENT_QIBLA_KORAN_YASSEN="Qibla-Yaseen";
    public static String EVENT_QIBLA_LOOK_HISTORY="Qibla-LS3";
    /**
     * Method codes mix JS1 and JS2 with LS3 to LS8, so the number runs 1 to 8 across the two tags.
     */
    public static String EVENT_QIBLA_METHOD_1="Qibla-JS1";
    public static String EVENT_QIBLA_METHOD_2="Qibla-JS2";
    public static String EVENT_QIBLA_METHOD_3="Qibla-LS3";
    public static String EVENT_QIBLA_METHOD_4="Qibla-LS4";
    public static String EVENT_QIBLA_METHOD_5="Qibla-LS5";
    public static String EVENT_QIBLA_METHOD_6="Qibla-LS6";
    public static String EVENT_QIBLA_METHOD_7="Qibla-LS7";
    public static String EVENT_QIBLA_METHOD_8="Qibla-LS8";
    public static String EVENT_QIBLA_NAVIGATION_DATA="Qibla-D2";
    public static String EVENT_QIBLA_NAVIGATION_KORAN="Qibla-D4";
    public static String EVENT_QIBLA_NAVIGATION_PRAY="Qibla-D1";
    public static String EVENT_QIBLA_NAVIGATION_SCENE="Qibla-D3";
    public static String EVENT_QIBLA_NAVIGATION_SETTING="Qibla-D5";
    /**
     * REMAIN_1 uses DH11, while REMAIN_2 to REMAIN_5 continue the QD sequence at 12 to 15.
     */
    public static String EVENT_QIBLA_REMAIN_1="Qibla-DH11";
    public static String EVENT_QIBLA_REMAIN_2="Qibla-QD12";
    public static String EVENT_QIBLA_REMAIN_3="Qibla-QD13";
    public static String EVENT_QIBLA_REMAIN_4="Qibla-QD14";
    public static String EVENT_QIBLA_REMAIN_5="Qibla-QD15";
    /**
     * Scene fields are declared in text order, SCENE_1 then SCENE_10, but each value carries the
     * same number as its field name; SCENE_QD and SCENE_WD use bare tags.
     */
    public static String EVENT_QIBLA_SCENE_1="Qibla-QD1";
    public static String EVENT_QIBLA_SCENE_10="Qibla-QD10";
    public static String EVENT_QIBLA_SCENE_11="Qibla-QD11";
    public static String EVENT_QIBLA_SCENE_12="Qibla-QD12";
    public static String EVENT_QIBLA_SCENE_2="Qibla-QD2";
    public static String EVENT_QIBLA_SCENE_3="Qibla-QD3";
    public static String EVENT_QIBLA_SCENE_4="Qibla-QD4";
    public static String EVENT_QIBLA_SCENE_5="Qibla-QD5";
    public static String EVENT_QIBLA_SCENE_6="Qibla-QD6";
    public static String EVENT_QIBLA_SCENE_7="Qibla-QD7";
    public static String EVENT_QIBLA_SCENE_8="Qibla-QD8";
    public static String EVENT_QIBLA_SCENE_9="Qibla-QD9";
    public static String EVENT_QIBLA_SCENE_QD="Qibla-QD";
    public static String EVENT_QIBLA_SCENE_WD="Qibla-WD";
    public static String EVENT_QIBLA_SCHOOL_1="Qibla-QD13";
    public static String EVENT_QIBLA_SCHOOL_2="Qibla-QD14";



}
