/*
 * Holds integer switches plus an optional AnnualReports object, each field with its own default.
 */
package lenovo.sport.common.network.entity.other

/**
 * Flags default to 0 or 1 per field, and annual_reports defaults to null; old_file_health alone is
 * read-only after construction.
 */
data class AnnualBean(
    var mhn920: Int = 0,
    var luckdraw: Int = 0,
    var ios_luckdraw: Int = 0,
    var annual_reports: AnnualReports?=null,
    var android_caizhiwu: Int = 1,
    var android_find: Int = 1,
    var android_chatgpt_zh: Int = 0,
    var android_chatgpt_en: Int = 0,
    var android_game_zh: Int = 0,
    var android_game_en: Int = 0,
    var android_isOpenWsh_zh: Int = 1,
    var android_isOpenWsh_en: Int = 1,
    var android_paypal_guide: Int = 0,
    var android_position_offset:Int=0,
    val old_file_health: Int = 0
)
