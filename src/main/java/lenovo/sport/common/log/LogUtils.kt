/*
 * Routes tagged messages to AndroidUtilCode's logger, which init sets up to write log files with
 * the console output turned off. Each level method is gated on the user's privacy agreement. The
 * flag is read from AppConfigManager until it is found true, then kept. Until then, messages are
 * dropped.
 */
package lenovo.sport.common.log

import android.util.Log
import com.blankj.utilcode.util.LanguageUtils
import lenovo.sport.common.storage.AppConfigManager
import java.util.Locale
import kotlin.jvm.JvmStatic
import com.blankj.utilcode.util.LogUtils as UtilLogUtils

/**
 * Log wrapper around AndroidUtilCode's LogUtils.
 */
object LogUtils {

    /**
     * Stream-Based Log Output
     */
    private val isOriOut = false

    /**
     * Once true, this flag is never read from the config again.
     */
    private var isAgreePrivacy = false

    /**
     *  Initializing the Log Configuration
     */
    @JvmStatic
    fun init() {
        // Stack offset 1 skips one extra call frame. The file head records the app language in
        // lowercase.
        with(UtilLogUtils.getConfig()) {
            setFilePrefix("log")
            setLog2FileSwitch(true)
            setLogHeadSwitch(false)
            setStackOffset(1)
            addFileExtraHead(
                mapOf(
                    "App Language" to LanguageUtils.getAppContextLanguage().language.lowercase(Locale.getDefault()),
                    "App Debug" to "false"
                )
            )
            setConsoleSwitch(false)
        }
    }

    /**
     *  Outputting debug logs (written at info level)
     */
    @JvmStatic
    fun d(tag: String, vararg msg: Any?) {
        // The call that first finds agreement still returns without logging, so output begins with
        // the next call.
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            return
        }
        if (msg.isEmpty()) return
        // Written at info level through iTag, like i.
        UtilLogUtils.iTag(tag, msg)
        if (isOriOut) Log.d(tag, convert(*msg))
    }

    /**
     *  Outputting Log-INFO
     */
    @JvmStatic
    fun i(tag: String, vararg msg: Any?) {
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            return
        }
        if (msg.isEmpty()) return
        UtilLogUtils.iTag(tag, msg)
        if (isOriOut) Log.i(tag, convert(*msg))
    }

    /**
     *  Output of warning logs
     */
    @JvmStatic
    fun w(tag: String, vararg msg: Any?) {
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            return
        }
        if (msg.isEmpty()) return
        UtilLogUtils.wTag(tag, msg)
        if (isOriOut) Log.w(tag, convert(*msg))
    }

    /**
     *  Outputting Error Logs
     */
    @JvmStatic
    fun e(tag: String, vararg msg: Any?) {
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy
            return
        }
        if (msg.isEmpty()) return
        UtilLogUtils.eTag(tag, msg)
        if (isOriOut) {
            Log.e(tag, convert(*msg))
        }
    }

    /**
     * Joins each argument's string form with no separator, for example ("a", 1, null) becomes
     * "a1null". The 30000 limit counts arguments, not characters.
     */
    private fun convert(vararg msg: Any?): String {
        return when {
            msg.size <= 30000 -> StringBuffer().apply {
                msg.forEach { append("$it") }
            }.toString()
            else -> "Exceeding the maximum number of loops for Log characters"
        }
    }
}
