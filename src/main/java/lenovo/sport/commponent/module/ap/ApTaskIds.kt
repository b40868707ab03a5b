/*
 * Integer ids for AP reward tasks: one-time first-use tasks take 1 to 13, and daily tasks take
 * 5000 to 5013.
 */
package lenovo.sport.commponent.module.ap

const val AP_TASK_FIRST_CONNECT = 1             // 首次连接手表
const val AP_TASK_FIRST_VIP = 2                 // 首次开通VIP
const val AP_TASK_FIRST_SHARE_SPORT = 3         // 首次分享运动数据
/**
 * One-time ids are consecutive from 1, so a new one-time task would take 14.
 */
const val AP_TASK_FIRST_COURSE = 4
const val AP_TASK_FIRST_COURSE_PLAN = 5
const val AP_TASK_FIRST_BUY_DIAL = 6            // 首次购买表盘
const val AP_TASK_FIRST_RUN = 7
const val AP_TASK_FIRST_HEART = 8               // 首次查看心率数据
const val AP_TASK_FIRST_WARNING = 9
const val AP_TASK_FIRST_SET_CONTACTS = 10       // 首次设置联系人
const val AP_TASK_FIRST_SET_ALARM = 11          // 首次设置闹钟
const val AP_TASK_FIRST_BREATHE = 12            // 首次使用呼吸应用
const val AP_TASK_FIRST_SLEEP_MUSIC = 13        // 首次播放睡眠音乐

//  每日任务
const val AP_TASK_DAILY_RUN = 5000
/**
 * The daily ids continue one by one from 5000, and any new daily task must stay clear of the
 * one-time range below 5000.
 */
const val AP_TASK_DIALY_STEP = 5001
const val AP_TASK_DIALY_RIDE = 5002
const val AP_TASK_DIALY_DEVICE_SPORT = 5003     // 在设备端体验运动功能
const val AP_TASK_DIALY_DEVICE_HEART = 5004     // 在设备端测量心率
const val AP_TASK_DIALY_DEVICE_SLEEP = 5005     // 在设备端体验睡眠功能
const val AP_TASK_DIALY_COURSE = 5006           // 体验训练课程
const val AP_TASK_DIALY_INSTALL_DIAL = 5007     // 安装表盘
const val AP_TASK_DIALY_BUY_DIAL = 5008         // 购买表盘
const val AP_TASK_DIALY_SLEPP_MUSIC = 5009      // 播放睡眠音乐
const val AP_TASK_DIALY_BREATHE = 5010          //使用呼吸应用
const val AP_TASK_DIALY_SET_BS = 5011
const val AP_TASK_DIALY_SET_BP = 5012           //设置血压预警
const val AP_TASK_DIALY_LOOK_REPORT = 5013      //查看报告
