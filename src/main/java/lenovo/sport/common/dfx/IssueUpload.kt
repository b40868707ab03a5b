/*
 * Each upload goes through OssManager under a key built from the user id, the current time in
 * milliseconds and a name. A URL, the store's base URL plus that key, is returned only when the
 * upload reports success.
 */
package lenovo.sport.common.dfx

import com.blankj.utilcode.util.LogUtils as UtilLogUtils
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.module.data.sync.OssManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Uploads what a feedback report attaches to the object store: the logs (the app's own under
 * "app/", those collected from the watch under "watch/", in one zip) and the user's pictures.
 * The calls block; the feedback request runs them on its IO coroutine. Each returns the URL(s)
 * of what was uploaded, or "" when there is nothing or the upload failed.
 */
object IssueUpload {

    private fun key(name: String) = "feedback/${UserDao.getUid()}-${System.currentTimeMillis()}-$name"

    private fun upload(name: String, file: String): String {
        val key = key(name)
        return if (OssManager.uploadOssFile(key, file)) OssManager.getOSS_URL() + key else ""
    }

    @JvmStatic
    fun startUploadLog(): String {
        val folders = mapOf("app/" to UtilLogUtils.getConfig().dir, "watch/" to AppPath.get525LogDir())
        // The zip has a fixed name, so each run overwrites the previous one.
        val zip = File(AppPath.getAppImageCache(), "feedback_log.zip")
        var count = 0
        ZipOutputStream(FileOutputStream(zip)).use { zos ->
            folders.forEach { (prefix, dir) ->
                File(dir).listFiles()?.filter { it.isFile }?.forEach { f ->
                    zos.putNextEntry(ZipEntry(prefix + f.name))
                    FileInputStream(f).use { it.copyTo(zos) }
                    zos.closeEntry()
                    count++
                }
            }
        }
        // With no files, the empty zip is still written but not uploaded. An I/O error while
        // zipping is not caught and reaches the caller.
        return if (count == 0) "" else upload("log.zip", zip.path)
    }

    /** The pictures' URLs, comma-separated, in the order given; pictures that fail are left out. */
    @JvmStatic
    fun startUploadImg(paths: List<String>): String =
        paths.mapIndexed { i, p -> upload("$i-${File(p).name}", p) }.filter { it.isNotEmpty() }.joinToString(",")
}
