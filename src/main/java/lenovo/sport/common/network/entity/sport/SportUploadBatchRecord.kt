package lenovo.sport.common.network.entity.sport

/**
 * Open so other records can extend it; every field defaults to zero or an empty string, so unset
 * flags read as 0.
 */
open class SportUploadBatchRecord {

    //运动类型
    var sportType = 0

    //运动存记录日期
    var dayNo = 0

    //运动存记录日期 夏令时偏移
    var dayNoD = 0

    //是否已修改 体育类型或视频处理
    var modified = 0

    //修改的运动日期
    var modifiedDayNo = 0

    //是否重复数据 上传服务之前不计数据存档库数据
    var repeated = 0

    //数据来源 0 是app， 1是硬件数据  2 获取本地 3补传（应用打开）， 4补传（点击--手动补传，针对 3 把他反了）
    var sourceType = 0

    //运动开始时间
    var startingTime = 0L

    //是否异常
    var unusually = 0

    //运动视频文件
    var filePath = ""

    //视频修改文件
    var modifiedFilePath = ""
}
