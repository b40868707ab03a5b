/*
 * Records one downloaded sport session: its type, start time, file and icon paths, and data
 * source.
 */
package lenovo.sport.common.network.entity.sport

class SportDownloadRecordBean {
    /**
     * 运动类型
     */
    var sportTypeId = 0

    /**
     * 记录开始时间
     */
    var startingTime: Long = 0

    /**
     * 文件路径
     */
    var filePath: String = ""

    /**
     * 图片路径
     */
    var icon: String = ""

    /**
     * 数据源
     */
    var sourceType: Int = 1
}
