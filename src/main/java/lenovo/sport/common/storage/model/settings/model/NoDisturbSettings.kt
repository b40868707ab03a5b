/*
 * A mutable holder for the do-not-disturb mode and its window; both times default to 0, that is,
 * midnight.
 */
package lenovo.sport.common.storage.model.settings.model

class NoDisturbSettings(
    var switch: Int = 0,// 0:不休息,1:自动休息,-1:手动休息
) {
    // 开始时间，从0点开始计算，单位：分钟
    var startTime: Int = 0

    // 结束时间，从0点开始计算，单位：分钟
    var endTime: Int = 0
}
