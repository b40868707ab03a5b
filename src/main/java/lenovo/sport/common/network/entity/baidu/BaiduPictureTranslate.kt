/*
 * All properties are vals, so Kotlin code cannot reassign them; error_code defaults to "0" and
 * data to null.
 */
package lenovo.sport.common.network.entity.baidu

/**
 * Baidu's picture translation answer; data.pasteImg is the picture with the translation pasted
 * over it, in Base64.
 */
class BaiduPictureTranslate {
    val error_code = "0"
    val data: Data? = null

    class Data {
        val pasteImg = ""
    }
}
