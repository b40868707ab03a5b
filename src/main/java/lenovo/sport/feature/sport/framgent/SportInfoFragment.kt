/*
 * Fills a workout summary screen with a headline value and unit, a start time, and a two-column
 * grid of metric tiles built as SportInfoBean items. initViews formats the start time and prepares
 * the grid. loadData builds the tile list from sportData and its otherEntity, then hands it to the
 * adapter in one call, so sportData must be assigned before either method runs. Through
 * SportTypeHelp, the sport type decides whether the headline shows distance or duration and which
 * optional tiles appear, while the unit setting picks the labels and conversions.
 */
package lenovo.sport.feature.sport.framgent

import android.text.format.DateUtils

import androidx.recyclerview.widget.GridLayoutManager

import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.GridSpacingItemDecoration
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.SportOtherEntity
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.adapter.SportInfoAdapter
import lenovo.sport.feature.sport.bean.SportInfoBean
import lenovo.sport.feature.sport.databinding.FragmentSportInfoBinding
import lenovo.sport.feature.sport.utils.SportUtils

class SportInfoFragment : BaseFragment<BaseViewModel, FragmentSportInfoBinding>() {

    /**
     * One adapter instance lives with the fragment: initViews attaches it to the grid and loadData
     * fills it.
     */
    private val adapter = SportInfoAdapter()

    lateinit var sportData: SportData

    override fun initViews() {
        super.initViews()
        mBinding.tvTime.text = DateUtils.formatDateTime(
            context,
            sportData.startTime * 1000L,
            DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME
        )
        // The span count of 2 matches the first argument of the spacing decoration below, so the
        // two must change together.
        mBinding.rvInfo.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvInfo.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                UIHelper.dp2px(30f),
                UIHelper.dp2px(30f)
            )
        )
        mBinding.rvInfo.adapter = adapter
    }

    override fun loadData() {
        super.loadData()
        // A unit setting of 1 selects metric labels and conversions, and any other value is
        // treated as imperial.
        val isMetric = UnitConvertUtils.getUnit() == 1

        val list = ArrayList<SportInfoBean>()
        //判断运动类型是不是有km单位
        if (!SportTypeHelp.hasSportKm(sportData.type)) {
            mBinding.tvDistance.text = SportUtils.formatDate(sportData.duration)
            mBinding.tvDistanceUnit.text = getString(R.string.sport_excercise_time)
        } else {
            // The distance is divided by 1000 before Km2Mile, e.g. 5000 becomes 5.0, and the
            // result is shown with two decimals.
            val distance: Double = UnitConvertUtils.Km2Mile(sportData.distance / 1000.0f).toDouble()
            mBinding.tvDistance.text = NumberUtils.formatNumberToStr(distance, 2)
            mBinding.tvDistanceUnit.text = (if (UnitConvertUtils.getUnit() ==
                1
            ) getString(R.string.unit_gongli) else getString(R.string.mile))
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_TIME,
                    SportUtils.formatDate(sportData.duration)
                )
            )

        }

        // Calories are always listed, truncated to Int, and any result of 0 or less shows as --,
        // e.g. 0.8 kcal truncates to 0 and displays --.
        list.add(
            SportInfoBean(
                SportInfoBean.TYPE_CALORIE,
                if (sportData.kcal
                        .toInt() > 0
                ) sportData.kcal.toInt().toString() else "--",
                getString(R.string.course_tip_97)
            )
        )

        val otherEntity: SportOtherEntity = sportData.otherEntity
        // Average pace is added only when it is positive and the type supports it, so the grid
        // length varies per workout; the category-1003 test is passed to paceConversion.
        if (otherEntity.averagePace > 0 && SportTypeHelp.hasAvgPace(sportData.type)) {
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_PACE,
                    if (otherEntity.averagePace > 0) SportUtils.formatPace(
                        SportUtils.paceConversion(
                            otherEntity.averagePace,
                            isMetric,
                            1003 == SportTypeHelp.getSportCategoryID(sportData.type)
                        )
                    ) else "--",
                    if (isMetric) getString(R.string.sport_gongli) else getString(R.string.sport_yingli)
                )
            )
        }

        // Average speed follows the same rule as pace: it needs a positive value and type support,
        // and it is shown with two decimals.
        if (otherEntity.averageSpeed > 0 && SportTypeHelp.hasAvgSpeed(sportData.type)) {
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_SPEED,
                    if (otherEntity.averageSpeed > 0) NumberUtils.formatNumberToStr(
                        SportUtils.speedConversion(
                            otherEntity
                                .averageSpeed, isMetric,
                            1003 == SportTypeHelp.getSportCategoryID(sportData.type)
                        ).toDouble(), 2
                    ) else "--",
                    if (isMetric) getString(R.string.sport_gonglixiaoshi) else getString(
                        R.string.sport_yinglixiaoshi
                    )
                )
            )
        }

        // Cadence, stride and step tiles form one group gated by the sport type, and inside it
        // each tile also needs its own positive value.
        if (SportTypeHelp.hasAvgCadenceAndStride(sportData.type)) {
            if (otherEntity.averageCadence > 0) {
                list.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_AVG_STEP_FREQUENCY,
                        if (otherEntity.averageCadence > 0) otherEntity.averageCadence.toString() else "--",
                        getString(R.string.sport_bufenzhong)
                    )
                )
            }
            var averageStride = 0
            // Guarding step > 0 avoids dividing by zero; stride is distance times 100 over steps,
            // e.g. 1000 and 1500 steps give about 66.7 (66 with integer division) before CM2Inch
            // and truncation to Int.
            if (sportData.step > 0) {
                averageStride =
                    UnitConvertUtils.CM2Inch((sportData.distance * 100) / sportData.step).toInt()
            }
            // A stride of 200 or more still adds a tile, but the tile displays -- instead of the
            // number.
            if (averageStride > 0) {
                list.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_AVG_STRIDE,
                        if (averageStride < 200 && averageStride > 0) averageStride.toString() else "--",
                        if (isMetric) getString(R.string.set_limi) else getString(R.string.inch)
                    )
                )
            }

            if (sportData.step > 0) {
                list.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_STEP,
                        if (sportData.step > 0) sportData.step.toString() else "--",
                        getString(R.string.qinyou_bu)
                    )
                )
            }
        }

        // Average heart rate is always listed and shows -- when it is not positive.
        list.add(
            SportInfoBean(
                SportInfoBean.TYPE_AVG_HEART,
                if (otherEntity.averageHeartRate > 0) otherEntity.averageHeartRate.toString() else "--",
                getString(R.string.qinyou_cifenzhong)
            )
        )

        //爬坡
        if (otherEntity.climb > 0 && SportTypeHelp.hasClimb(sportData.type)) {
            // Metric keeps the stored climb and imperial passes it through Meter2Foot; either way
            // one decimal is shown.
            val `val` =
                if (isMetric) otherEntity.climb else UnitConvertUtils.Meter2Foot(
                    otherEntity
                        .climb.toFloat()
                ).toDouble()
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_CLIMB,
                    NumberUtils.formatNumberToStr(`val`, 1),
                    if (isMetric) getString(R.string.sport_mi) else getString(
                        R.string.ft
                    )
                )
            )
        }
        //下坡
        if (otherEntity.decline > 0 && SportTypeHelp.hasDecline(sportData.type)) {
            // Decline mirrors climb: it needs a positive value and type support, and it uses the
            // same metre-or-foot choice.
            val `val` =
                if (isMetric) otherEntity.decline else UnitConvertUtils.Meter2Foot(
                    otherEntity
                        .decline.toFloat()
                ).toDouble()
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_DECLINE,
                    NumberUtils.formatNumberToStr(`val`, 1),
                    if (isMetric) getString(R.string.sport_mi) else getString(
                        R.string.ft
                    )
                )
            )
        }
        // The list reaches the adapter only after every tile decision above, so insertion order is
        // the display order.
        adapter.setNewInstance(list)
    }
}
