package lenovo.sport.commonui.dialog

import android.view.View

import lenovo.sport.commonui.R

/**
 * 通用的*时间轴* 需要传的所有必要参数
 */
data class SeekBarHealthPlanCommonBean constructor(
    val max: Int,
    val min: Int,
    var defaultProgress: Int,
    val progressFlagMax:Int = 100,
    val progressFlagCenter:Int = 50,
    val progressFlagMin:Int = 1,
    var progressFlagVisible :Int = View.GONE,
    val progressFlagResIds: IntArray = intArrayOf(
        R.id.dialog_common_content_progress_flag_1,
        R.id.dialog_common_content_progress_flag_2,
        R.id.dialog_common_content_progress_flag_3
    )
)
