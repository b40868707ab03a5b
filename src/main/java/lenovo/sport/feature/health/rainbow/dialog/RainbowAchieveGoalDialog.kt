/*
 * Shows a full-screen congratulation dialog that the user cannot cancel, once a rainbow goal is
 * reached. The constructor's type picks one of two layouts. initViews first marks the matching
 * goal complete in RainbowTargetManager. It then fills the visible layout with target values read
 * back from that manager and wires the close and save buttons. appendContent formats each rainbow
 * target row as a small dim title, a large bold coloured value and a small dim unit.
 */
package lenovo.sport.feature.health.rainbow.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.commonui.R
import lenovo.sport.commonui.dialog.BaseDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.health.databinding.DialogRainbowAchieveGoalBinding
import lenovo.sport.feature.health.step.StepActivity

/**
 * Only TYPE_RAIN_BOW_STEP selects the step layout and route; any other value, not just
 * TYPE_RAIN_BOW, takes the rainbow branch.
 */
class RainbowAchieveGoalDialog(context: Context, private val type: Int) :
    BaseDialog<DialogRainbowAchieveGoalBinding>(context, R.style.BaseDialog) {

    companion object {
        const val TYPE_RAIN_BOW = 0
        const val TYPE_RAIN_BOW_STEP = 1
    }

    override fun initViews() {
        super.initViews()
        // With both calls, back presses and outside touches are ignored, so only the close and
        // save buttons can dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        window!!.run {
            setContentView(mBinding.root)
            val display = windowManager.defaultDisplay
            val lp: WindowManager.LayoutParams = attributes
            // The window is made taller than the display by the status bar height so it also
            // covers that area, e.g. 2200 plus 80 gives 2280.
            lp.height = display.height + UIHelper.getStatusBarHeight()
            attributes = lp
        }
        mBinding.close.setOnClickListener {
            dismiss()
        }
        // Save opens the matching screen and then dismisses: the step type opens StepActivity by
        // class, and the other type opens it by route string.
        mBinding.save.setOnClickListener {
            if (type == TYPE_RAIN_BOW_STEP) {
                Navigator.start(mContext,StepActivity::class.java)
            } else {
                Navigator.start(mContext,"/health/rainbow")
            }
            dismiss()
        }

        if (type == TYPE_RAIN_BOW_STEP) {
            // The completion flag is written when the views are built, whichever button the user
            // taps later.
            RainbowTargetManager.setRainBowStepComplete()
            mBinding.rainbowStepLayout.visibility = View.VISIBLE
            mBinding.rainbowLayout.visibility = View.GONE
            mBinding.ivPlayAnimation.playAnimation()
            mBinding.content.text =RainbowTargetManager.getTarget().step.toString()

        } else {
            RainbowTargetManager.setRainBowComplete()
            mBinding.rainbowStepLayout.visibility = View.GONE
            mBinding.rainbowLayout.visibility = View.VISIBLE
            mBinding.rainbowView.setProgress(100, 100, 100, true)
            // Each row reads the target again from RainbowTargetManager and passes its own accent
            // colour for the value.
            appendContent(
                mBinding.targetDurationDesc,
                mContext.getString(R.string.user_exercise_duration),
                RainbowTargetManager.getTarget().strength.toString(),
                ContextCompat.getColor(mContext, R.color.color_FC3159),
                mContext.getString(R.string.hour)
            )
            appendContent(
                mBinding.targetKcalDesc,
                mContext.getString(R.string.rainbow_active_heat),
                RainbowTargetManager.getTarget().kcal.toString(),
                ContextCompat.getColor(mContext, R.color.color_ff7300),
                mContext.getString(R.string.min)
            )
            appendContent(
                mBinding.targetActiveTimeDesc,
                mContext.getString(R.string.rainbow_active_time),
                RainbowTargetManager.getTarget().active.toString(),
                ContextCompat.getColor(mContext, R.color.color_1883F3),
                mContext.getString(R.string.step)
            )
        }

    }

    private fun appendContent(
        textView: TextView,
        title: String,
        content: String,
        contentColor: Int,
        unit: String
    ) {
        // SpanUtils styles each appended piece separately, and create() writes the result into
        // textView. The value is padded with spaces, so title "A", content "30" and unit "h"
        // render as "A 30 h".
        SpanUtils.with(textView).append(title).setForegroundColor(
            ContextCompat.getColor(
                mContext, R.color.color_66ffffff
            )
        ).setFontSize(UIHelper.dp2px(12F)).append(" $content ").setForegroundColor(contentColor)
            .setFontSize(UIHelper.dp2px(22F)).setTypeface(Typeface.DEFAULT_BOLD).append(unit)
            .setForegroundColor(
                ContextCompat.getColor(mContext, R.color.color_66ffffff)
            ).setFontSize(UIHelper.dp2px(12F)).setTypeface(Typeface.DEFAULT).create()
    }

}
