package lenovo.sport.commponent.module.device

/**
 * Listeners register for one of these types. The meaning of the code and data passed to onEvent
 * depends on the type.
 */
enum class EventType {
    TYPE_DEVICE_SCAN,  //扫描回调
    TYPE_DEVICE_STATE,  //设备状态
    TYPE_SICHE_SETTING_CHANGE,
    TYPE_SICHE_LOG,
    TYPE_DEVICE_BATTERY,  // 电量
    TYPE_DEVICE_TAKE,  //拍照
    TYPE_DEVICE_SET_QR,  //二维码设置
    /**
     * NewContactUtil reads data as the order name String, and reads code 0 as success.
     */
    TYPE_DEVICE_WRITE,   // write
    TYPE_DEVICE_MTU,   //mTu
    TYPE_DEVICE_DIAL_TRANSFER,  //表盘传输
    TYPE_DEVICE_ALBUM_DIAL_TRANSFER,  //相册表盘推送
    TYPE_DEVICE_MAP_NAVI_STATUS,  //地图导航
    TYPE_DEVICE_MAP_NAVI_END,  // 退出导航
    TYPE_AVAILABLE_MEMORY,  // 可用内存
    TYPE_APP_PACKAGE_NAME,  //app包名
    TYPE_SYNC_OVER,  //数据同步结束
    TYPE_LOCAL_MUSIC_LIST,  //本地音乐列表
    TYPE_WATCH_SHAKE_PHOTO,  //手表摇一摇拍照
    TYPE_WATCH_SWITCH_CAMERA,  //手表切换摄像头
    TYPE_RECORDING_OPERATE, // 延时录像操作
    TYPE_DEVICE_GALLERY, // 照片
    TYPE_RECEIVE_FILE, // 接收到文件
    TYPE_RECEIVE_OPT, // 类似查找设备这种
    TYPE_DEVICE_SPORT,
    TYPE_PAIR_AUDIO,
    TYPE_SINGLE_DATA,
    TYPE_EQ_MODE, // 音乐模式改变
    TYPE_PUSH_RESP,
    TYPE_DEVICE_BARRAGE_TRANSFER,  //弹幕传输
    TYPE_VIDEO_PIXEL_SIZE,   //视频流分辨率
    TYPE_RECEIVE_LOG, //接收手表日志
    TYPE_TRANSFER_PICTURE_INFO,   //图片传输进度
    TYPE_DEVICE_THUMB,   //视频通话拒接或接听
    TYPE_DEVICE_SWITCH,   //设备设置开关状态上报
    TYPE_NETWORK_SHARE_SWITCH   //设备同步WiFi
}
