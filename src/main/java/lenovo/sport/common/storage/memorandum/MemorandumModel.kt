/*
 * Voice memo record; duration and convertText live in the body, so data class equals, hashCode and
 * copy ignore them.
 */
package lenovo.sport.common.storage.memorandum

import java.io.Serializable

data class MemorandumModel(
    /**
     * 录音文件本地路径
     */
    val path: String,
    /**
     * 单位毫秒，录音完成时的时间
     */
    val createTime: Long,
    /**
     * 备忘录名称
     */
    var generateName: String,
) : Serializable {

    /**
     * 单位秒，录音的时长
     */
    var duration = 0

    /**
     * 语音备忘录转换成的文本
     */
    var convertText = ""


}
