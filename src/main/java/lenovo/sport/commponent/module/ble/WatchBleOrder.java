/*
 * Declares named String constants that label commands a phone app exchanges with a Bluetooth
 * wristband or watch, such as measuring, reminders, weather, file transfer, navigation and
 * firmware updates. Each value is a short Chinese description of its command. As interface fields,
 * the constants are implicitly public, static and final, so any class can read them as
 * WatchBleOrder.NAME or by implementing the interface. The type holds no methods or state and sets
 * no order of use.
 */
package lenovo.sport.commponent.module.ble;

/**
 * Every field is a compile-time constant, so classes that use one get its string copied in when
 * they compile. A value changed here only shows up in a caller once that caller is recompiled.
 */
public interface WatchBleOrder {
    /**
     * Each value is a readable label naming the command, not a byte code sent on the wire. Two
     * constants with the same text compare equal with equals().
     */
    String MEASURE_ORDER="单次与实时测量";
    String MARKET_INSTALL="安装应用";
    String REMINDER_SWITCH="提醒";
    String GET_CLASSIC_BLE_MAC_ORDER="获取经典蓝牙MAC";
    String GET_MTU_GET="获取MTU值";
    String SEND_PIC_ORDER="发送图片";
    String SET_TIME_SYNC_ORDER="设置同步时间";
    String SET_ALERT_CLOCK_ORDER="设置闹钟";
    String SET_DISTURBANCE_MODEL_ORDER="设置勿扰模式";
    String SMART_WARN_NO_CONTENT_CARRY_CONTENT_ORDER="设置智能提醒带内容";
    String SEND_PIC_CONTENT_ORDER="发送图片信息";
    String SET_SHARK_TAKE_PHOTO_ORDER="设置遥控拍照";
    String SET_WEATHER_INFO_ORDER="设置天气信息";
    String SET_WEATHER_SYNC_ORDER="同步天气信息";
    String SMART_WARN_NO_CONTENT_ORDER="设置智能提醒";
    String SET_ANTI_LOST_ALERT_ORDER="设置防丢";
    String SET_CLEAR_DATA_ORDER="清除数据";
    String SYNC_SLEEP_DATA_ORDER="下拉同步睡眠数据";
    String UNBIND_ORDER="解绑3003通话手环";
    String FIND_BAND_ORDER="查找手环";
    String SET_12HOUR_SYSTEM_ORDER="设置时间制切换";
    String SET_SEDENTARY_WARN_ORDER="设置久坐提醒";
    String SET_ON_TIME_MEASURE_ORDER="设置整点测量";
    String SET_BAND_LANGUAGE_ORDER="设置中英文切换";
    String SET_RESET_BAND_ORDER="手环恢复出厂设置";
    String SET_CONTACT_NUM_ORDER="设置联系人个数和谁是SOS";
    String SEND_CONTACT_NAME_ORDER="设置联系人姓名";
    String SEND_CONTACT_PHONE_ORDER="设置联系人电话号码";
    String DrinkWater_ORDER="设置喝水提醒";
    String SET_QR="设置二维码";
    String SEND_WEATHER_SWITCH="发送天气开关";
    String SEND_STYLE_ORDER="发送样式";
    String SEND_GET_DEVICE_SN="获取设备的SN号";
    String SEND_SPORT_STATUS="发送运动状态后返回实时心率";
    String SEND_PHYSICAL_TRAINING="体能训练";
    String SEND_DEVICE_INFO="获取设备信息";
    String SEND_EXERCISE_DURATION="锻炼时长提醒时长设置";
    String SEND_NUM_ACTIVITY="发送活动次数提醒设置";
    String SEND_SWITCH_RESPONSE="响应接收设备返回的运动状态";
    String SEND_MES_PUSH="消息推送";
    String SEND_CHECK_SPORT_DISCONNECT_STATUS="运动互联断连状态";
    String VERIFY_FRIEND_INFO="校验好友信息";
    String SEND_FRIEND_HEALTH_DATA="发送好友健康数据";
    String SEND_SPORT_DATA="发送运动数据";
    String SEND_MAP_MODE="发送地图模式";
    String SEND_USERINFO_REQUEST="发送用户头像和昵称";
    /**
     * The file transfer labels come in four parts: a file header, the file data, and a response
     * label for each of them.
     */
    String SEND_TRANS_FILE_HEAD_RESP="文件传输文件头响应";
    String SEND_TRANS_FILE_HEAD="文件传输文件头";
    String SEND_TRANS_FILE_DATA_RESP="文件传输文件数据响应";
    String SEND_TRANS_FILE_DATA="文件传输文件数据";
    /**
     * Like the file transfer above, this code transfer is split into a head label and a data
     * packet label.
     */
    String SEND_NUCLEIC_ACID_CODE_HEAD="核酸码头";
    String SEND_NUCLEIC_ACID_CODE_DATA="核酸码包";
    String SEND_BlE_DISCONNECT="断开连接";
    String SEND_FRIEND_ADDRESS_AND_LOCATION="发送好友位置数据";
    String SEND_MAP_NAVIGATION_DATA="发送导航数据";
    String SEND_MAP_NAVIGATION_DIRECTION="发送导航方向";
    String SEND_MAP_NAVIGATION_START_OR_END_STATUS="发送开始或结束导航指令";
    String SEND_MAP_NAVIGATION_STATUS="查询设备是否可以导航状态";
    String ZK_FOTA_DATA= "中科FOTA数据";
    String SEND_MUSCLE_MASS= "发送肌肉含量";
    String SEND_WEIGHT= "发送体重";
    String SEND_BMI= "发送BMI";
    String SEND_BODY_FAT_RATE= "发送体脂率";
    String SEND_CITY= "发送城市";
    String SEND_FRIEND_IMAGE= "发送好友头像";
    String SEND_FRIEND_IMAGE_DATA= "发送好友头像数据";
    String SEND_FRIEND_NAME_AND_DATE= "发送好友名称和时间";
    String SEND_GLUCOSE= "发送血糖";
    String SEND_CITY_WEATHER= "发送天气";
    String SEND_ALTITUDE_PRESSURE= "海拔和气压";
    String SEND_BREATHE= "发送呼吸";
    String SEND_AIR_UV= "发送气压紫外线";
    /**
     * The value ends in 2.0, and neither this constant nor SYNC_DATA_ORDER2 has an unsuffixed
     * counterpart in this interface.
     */
    String SET_USERINFO_ORDER2= "设置用户信息2.0";
    String SYNC_DATA_ORDER2= "下拉同步时间数据2.0";
    String HEART_REMINDER= "心率、远眺提醒";
    String REMIND_4= "运动吃药看书出行提醒";
    String SET_UP_HAND_LIGHT_SCREEN_ORDER= "设置抬手亮屏";
    String RAISE_YOUR_WRIST_TO_WAKE_UP= "抬腕唤醒";
    String SET_SHORT_VIDEO_LIKE_NUM_ORDER= "设置短视频点赞";
    String SEND_PIC_ORDER_AI= "发送ai表盘图片";
    String SEND_STYLE_ORDER_AI= "Ai表盘样式";
    String SEND_RTT_SYN_REQUEST= "思澈手表同步请求";
    String SEND_RTT_SICHE_AVATAR_IMAGE= "思澈专属好友头像CRC";
    String SEND_AI_GC_CONVERT= "语音转换结果";
    String SEND_PROJECT_MESSAGE_NOTIFICATION= "站内消息通知";
    String SEND_LICENSE_NUM= "获取license号";
    String SEND_HR_PY_WARNING= "心脏预警通知";
    String SET_LANGUAGE= "语言更换";
    String REMINDER_SWITCH_ORDER= "设置提醒开关";
    String SEND_GPT_APP_VERSION= "Chat Gpt获取app版本";
    String SEND_GPT_TODO= "Chat Gpt备忘录";
    String SEND_GPT_RESULT= "Chat Gpt回答结果";
    String SEND_GPT_CLEAR_TODO= "Chat Gpt清除备忘录";
    String SEND_GPT_STEAM_RESULT= "Chat Gpt流式回答结果";
    /**
     * This text is identical to SEND_AI_GC_CONVERT's, so the two constants hold equal strings.
     */
    String SEND_GPT_CONVERT= "语音转换结果";
    String SEND_TRANSLATE_LANGUAGE= "发送百度翻译支持的语言种类";
    String SEND_TRANSLATE_PLAY_END= "发送播放关闭";
    String SEND_MENSTRUAL_INFO= "发送经期周期信息";
    String SEND_MENSTRUAL_CHECK_RESULT= "检查经期结果";
    String SET_SLEEP_TIME_RANGE_ORDER= "设置睡眠范围";
    String GET_DEVICE_AUDIO_MAC= "手机查询手环音频蓝牙Mac地址";
    String SEND_DEVICE_AUDIO_COM= "App发送音频蓝牙命令";
    String SEND_REPLY_DEVICE_HEART_BEAT= "回复设备心跳包";
    String SEND_DIAL_REQ= "发送表盘市场序号";
    String SEND_SLEEP_SET= "睡眠设置";
    String SEND_NOT_DISTURB_MODE= "勿扰设置";
    String SEND_DIAL_SERIAL_NUM= "发送表盘序号";

    //Chat Gpt发给手表
    String SEND_GPT_STEAM_RESULT_QUESTION= "Chat提问流式回答结果";
    String SEND_TRANSLATE_STEAM_RESULT_QUESTION= "翻译提问流式回答结果";
    String SEND_TRANSLATE_STEAM_RESULT_ANSWER= "翻译答案流式回答结果";

    //OTA升级
    String ZK_OTA_FIX_1="中科OTA修复指令1";
    String ZK_OTA_FIX_2="中科OTA修复指令2";

    /**
     * High and low speed are separate constants rather than one value with a flag. Each has a base
     * form and a variant ending in 2, giving four transfer-speed labels.
     */
    String HIGH_SPEED_SWITCH_ORDER = "BLE高速传输";
    String HIGH_SPEED_SWITCH_ORDER2 = "BLE高速传输2";
    String LOW_SPEED_SWITCH_ORDER = "BLE低速传输";
    String LOW_SPEED_SWITCH_ORDER2 = "BLE低速传输2";
    String SEND_PHONE_SYSTEM = "发送手机系统";

    /**
     * The identifier keeps the mixed-case BlE spelling also used by SEND_BlE_DISCONNECT. Code that
     * refers to it must use that exact spelling.
     */
    String SEND_BlE_CONNECTION_REQUEST_TYPE = "蓝牙连接请求类型";

}
