package lenovo.sport.common.network.entity.sport

/**
 * 运动类型总统计数据
 *
 */
class SportTypeTotal {
    //运动类型
    var sportCategory = 0

    //总里程
    var totalDistance = 0

    //总消耗热量
    var totalKcal = 0f

    //总运动数
    var totalNumber = 0

    //运动时间（一为秒单位）
    var totalTime = 0
}
