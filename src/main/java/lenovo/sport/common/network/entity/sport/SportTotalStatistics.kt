package lenovo.sport.common.network.entity.sport

/**
 * 运动类型总统计数据
 *
 */
class SportTotalStatistics {
    //总里程
    var totalDistance = 0

    //总运动时间 以秒为单位
    var totalTime = 0

    //总运动个数
    var totalNumber = 0

    //总消耗热量 单位千卡
    var totalKcal = 0f
}
