package lenovo.sport.commponent.module.course

/**
 * 开始倒计时
 */
const val TRAIN_PLAN_STATUS_COUNTDOWN_START = 0

/**
 * 停止计划
 */
const val TRAIN_PLAN_STATUS_STOP_PLAN = 1

/**
 * 开始/继续计划
 */
const val TRAIN_PLAN_STATUS_START = 2

/**
 * 暂停计划
 */
const val TRAIN_PLAN_STATUS_PAUSE = 3

/**
 * 上一个动作
 */
const val TRAIN_PLAN_STATUS_PREVIOUS = 4

/**
 * 下一个动作
 */
const val TRAIN_PLAN_STATUS_NEXT = 5

/**
 * 结束/退出训练
 */
const val TRAIN_PLAN_STATUS_EXIT = 6

/**
 * 暂停它要做的事
 */
const val TRAIN_PLAN_STATUS_PAUSE_OTHER = 7

/**
 * 训练完成
 */
const val TRAIN_PLAN_STATUS_FINISH = 8
