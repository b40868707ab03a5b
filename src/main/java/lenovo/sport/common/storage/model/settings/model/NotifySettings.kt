/*
 * Notification settings: a global switch plus a per-app list that isOpen looks up by package name.
 */
package lenovo.sport.common.storage.model.settings.model

import com.blankj.utilcode.util.CollectionUtils

/**
 * 通知提醒设置汇总
 */
data class NotifySettings(
    // 通知提醒开关
    var switch: Boolean = true
) {
    companion object {
        const val APP_NOTICE_CALL = "Call"
        const val APP_NOTICE_SMS = "Messages"
        const val APP_NOTICE_CHAT_GPT = "ChatGpt"
        const val APP_NOTICE_OTHER = "Other"

    }

    // 隐藏通知内容开关
    var hideContentSwitch: Boolean = false
    var tipSwitch: Boolean = false

    // app开关时列表
    var list: MutableList<AppMessageModel> = mutableListOf()

    // 是否允许应用角标显示
    var redPointSwitch: Boolean = true

    /**
     * Takes the first entry whose packageName matches; an empty list or no match yields false, so
     * unlisted apps read as closed.
     */
    fun isOpen(pkgName: String): Boolean {
        if (CollectionUtils.isEmpty(list)) return false
        return list.firstOrNull { it.packageName == pkgName }?.isOpen ?: false
    }

}
