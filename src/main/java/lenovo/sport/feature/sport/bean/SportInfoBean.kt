/*
 * Describes one sport statistic for display, pairing a type code from the companion with its value
 * already formatted as text and an optional unit.
 */
package lenovo.sport.feature.sport.bean

data class SportInfoBean(val type: Int, val value: String, val unit: String? = null) {//运动信息item实体类
    /**
     * Declared in the body, so equals, hashCode, copy and toString of the data class ignore it.
     */
    var sportType = 0//运动类型
    companion object {
        /**
         * Codes run 0 to 18 without gaps, grouped as general, skipping, paddle and swim stats.
         */
        @JvmStatic val TYPE_TIME = 0//运动时长
        @JvmStatic val TYPE_CALORIE = 1//卡路里（消耗）
        @JvmStatic val TYPE_AVG_PACE = 2//平均配速
        @JvmStatic val TYPE_AVG_SPEED = 3//平均速度
        @JvmStatic val TYPE_AVG_STEP_FREQUENCY = 4//平均步频
        @JvmStatic val TYPE_AVG_STRIDE = 5//平均步幅
        @JvmStatic val TYPE_STEP = 6//步数
        @JvmStatic val TYPE_AVG_HEART = 7//平均心率
        @JvmStatic val TYPE_CLIMB = 8//爬升
        @JvmStatic val TYPE_DECLINE = 9//下降

        @JvmStatic val TYPE_SKIP_COUNT = 10//跳绳数量
        @JvmStatic val TYPE_SKIP_STOP_COUNT = 11//中断次数
        @JvmStatic val TYPE_SKIP_STOP_BEFORE_COUNT = 12//最多连续跳绳
        @JvmStatic val TYPE_SKIP_MAX_COMBO_COUNT = 13//最大连击数

        @JvmStatic val TYPE_PADDLE_FREQUENCY = 14//划桨频率
        @JvmStatic val TYPE_PADDLE_PULL_TIME = 15//划桨牵引时间
        @JvmStatic val TYPE_PADDLE_COLLECT_TIME = 16//划桨收回时间
        @JvmStatic val TYPE_PADDLE_COUNT = 17//划桨数量

        @JvmStatic val TYPE_SWIM_TYPE = 18//泳姿类型
    }
}
