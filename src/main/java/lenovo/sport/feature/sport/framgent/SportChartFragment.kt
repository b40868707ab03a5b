/*
 * Builds a vertical stack of charts for one recorded workout from the sportData assigned before
 * setup. initData sets isRiding and initViews reads it, so sportData must be set and initData must
 * run first. Each chart gets the same x-axis labels, is added only when its sample list is
 * non-empty, and is wrapped by addChartView in a padded card. The cards are appended in heart,
 * speed-or-pace, step-frequency, altitude order.
 */
package lenovo.sport.feature.sport.framgent

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.FragmentSportChartBinding
import lenovo.sport.feature.sport.utils.SportUtils
import lenovo.sport.feature.sport.view.AltitudeChartView
import lenovo.sport.feature.sport.view.HeartChartView
import lenovo.sport.feature.sport.view.PaceChartView
import lenovo.sport.feature.sport.view.SpeedChartView
import lenovo.sport.feature.sport.view.StepFrequencyChartView

class SportChartFragment : BaseFragment<BaseViewModel, FragmentSportChartBinding>() {
    lateinit var sportData: SportData
    /**
     * Defaults to false, so until initData runs the speed samples are drawn as pace and the
     * step-frequency chart is allowed.
     */
    var isRiding = false
    override fun initData() {
        super.initData()
        // 1003 is the riding sport category
        isRiding = (SportTypeHelp.getSportCategoryID(sportData.type)
                == 1003)
    }

    override fun initViews() {
        super.initViews()
        // Computed once from the workout duration and shared by every chart so their x axes line
        // up.
        val list = SportUtils.getXLabel(sportData.duration)

        if (sportData.heartRateList.isNotEmpty()) {
            val heartChartView = HeartChartView(mContext)
            heartChartView.setLabels(list)
            heartChartView.setData(sportData.otherEntity, sportData.heartRateList)
            addChartView(heartChartView)
        }
        if (sportData.speedList.isNotEmpty()) {
            // The same speedList feeds either chart: riding shows it as speed, and any other
            // category shows it as pace.
            if (isRiding) {
                val speedChartView = SpeedChartView(mContext)
                speedChartView.setLabels(list)
                speedChartView.setData(sportData.otherEntity, sportData.speedList)
                addChartView(speedChartView)
            } else {
                val paceChartView = PaceChartView(mContext)
                paceChartView.setLabels(list)
                paceChartView.setData(sportData.otherEntity, sportData.speedList)
                addChartView(paceChartView)
            }
        }
        // Riding workouts never get a step-frequency chart, even when step samples exist.
        if (sportData.stepFrequencyList
                .isNotEmpty() && !isRiding
        ) {
            val stepFrequencyChartView = StepFrequencyChartView(mContext)
            stepFrequencyChartView.setLabels(list)
            stepFrequencyChartView.setData(
                sportData.otherEntity,
                sportData.stepFrequencyList
            )
            addChartView(stepFrequencyChartView)
        }
        if (sportData.altitudeList.isNotEmpty()) {
            val altitudeChartView = AltitudeChartView(mContext)
            altitudeChartView.setLabels(list)
            altitudeChartView.setData(sportData.otherEntity, sportData.altitudeList)
            addChartView(altitudeChartView)
        }
    }

    private fun addChartView(chartView: View) {
        val padding = UIHelper.dp2px(12f)
        val frameLayout = FrameLayout(mContext)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each card fills the container's width
        // and takes the chart's height.
        frameLayout.layoutParams = LinearLayout.LayoutParams(-1, -2)
        frameLayout.setPadding(padding, 0, padding, 0)
        frameLayout.setBackgroundResource(R.drawable.shape_white_r12)
        frameLayout.addView(chartView)
        // Appending keeps the charts in the order initViews calls this method.
        mBinding.llContainer.addView(frameLayout)
    }
}
