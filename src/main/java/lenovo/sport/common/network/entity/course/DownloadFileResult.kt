/*
 * Records one download task's id, progress, state code, error message and local file path, with
 * every field optional or defaulted.
 */
package lenovo.sport.common.network.entity.course

data class DownloadFileResult(
    var taskId: Int? = null,
    //下载进度
    var progress: Int = 0,
    //下载状态
    var state: Int? = null,
    //下载错误消息
    var errMsg: String? = null,
    //文件地址
    var filePath: String? = null
) {
    /**
     * These are plain Int codes; nothing in this class checks that state holds one of them.
     */
    companion object {
        const val START = 0
        const val DOWNLOADING = 1
        const val COMPLETED = 2
        const val ERROR = 3
        const val PAUSE = 4
        const val QUEUE_END = 5
    }
}
