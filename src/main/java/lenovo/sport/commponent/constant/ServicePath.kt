/*
 * Holds the route strings for module providers as top-level constants. Every one starts with a
 * slash and ends in /api, and some have a middle segment, such as /ble/watch. The data entries
 * group events, users, health and sport under /data, and payment has its own /pay path.
 */
package lenovo.sport.commponent.constant

const val DEVICE_PAGE_SERVICE = "/devicePage/api"
const val BLE_WATCH_SERVICE = "/ble/watch/api"
const val DEVICE_MANAGER_SERVICE = "/device/manager/api"
const val GPT_SERVICE = "/gpt/api"
const val ENERGY_SERVICE = "/energy/api"
const val H5_SERVICE = "/h5/api"
const val DEVICE_OTA_SERVICE = "/device/ota/api"
const val TREND_SERVICE = "/trend/api"
const val HEADLINE_SERVICE = "/headline/api"
const val DEVICE_TRANSFER_SERVICE = "/device/transfer/api"
const val COURSE_SERVICE = "/course/api"

const val MUSIC_LIBRARY_SERVICE = "/music/library/api"

/**数据入口**/
const val EVENT_DATA_SERVICE = "/data/event/api" //事件
const val USER_DATA_SERVICE = "/data/users/api" //用户
const val HEALTH_DATA_SERVICE = "/data/health/api" //健康
const val SPORT_DATA_SERVICE = "/data/sport/api" //运动

/**支付入口**/
const val PAY_SERVICE = "/pay/api"
const val WSH_SERVICE = "/wsh/api"

const val AP_SERVICE = "/ap/api"
const val ALIIOT_BUS_CODE_SERVICE = "/aliiot/api"
const val TTS_SERVICE = "/tts/api"
const val TRANSLATE_SERVICE = "/translate/api"
