/*
 * Shows a workout's per-kilometre or per-mile splits, plus a header with an average and, for most
 * types, a second pace value. initData copies the split list that matches the unit setting into
 * paces and picks the distance step. initViews hands both to the adapter with a width derived from
 * the window, so it relies on initData having filled them. Both methods return early when
 * sportData was never assigned, which leaves the fragment empty instead of throwing.
 */
package lenovo.sport.feature.sport.framgent

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.LinearItemDecoration
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.SportPaceEntity
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.adapter.SportPaceAdapter
import lenovo.sport.feature.sport.databinding.FragmentSportPaceBinding
import lenovo.sport.feature.sport.utils.SportUtils

class SportPaceFragment : BaseFragment<BaseViewModel, FragmentSportPaceBinding>() {
    lateinit var sportData: SportData
    /**
     * addAll only appends to this list, so running initData twice would list each split twice.
     */
    private val paces: MutableList<SportPaceEntity> = ArrayList()
    var differenceDistance = 0f
    val adapter = SportPaceAdapter()
    var isKm = true
    override fun initData() {
        super.initData()
        // Checks the lateinit property without reading it, so a fragment created without data
        // skips setup instead of throwing UninitializedPropertyAccessException.
        if (!this::sportData.isInitialized) {
            return
        }
        isKm =
            UnitConvertUtils.getUnit() == 1
        // The split list and the step are chosen together, mile splits with 1609 and kilometre
        // splits with 1000, and the adapter receives both.
        differenceDistance =
            if (!isKm) {
                paces.addAll(sportData.milePaceList)
                1609F
            } else {
                paces.addAll(sportData.paceList)
                1000F
            }
    }

    override fun initViews() {
        super.initViews()
        if (!this::sportData.isInitialized) {
            return
        }
        // The root takes the window width minus 24dp, e.g. a 1080px window at density 3 gives 1080
        // - 72 = 1008px.
        mBinding.root.layoutParams.width = UIHelper.getWindowWidth(mContext) - UIHelper.dp2px(24f)
        mBinding.rvPace.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvPace.addItemDecoration(LinearItemDecoration(UIHelper.dp2px(8f)))
        mBinding.rvPace.adapter = adapter
        // The adapter gets a narrower width, the window minus 52dp, e.g. 1080 - 156 = 924px at
        // density 3.
        val width: Int = UIHelper.getWindowWidth(mContext) - UIHelper.dp2px(52f)
        adapter.setData(paces, width, differenceDistance, sportData.type)
        // 258 is the riding sport type, which shows speed instead of pace
        if (sportData.type == 258) {
            mBinding.tvPaceAvgTitle.text = getString(R.string.sport_pingjunsudu)
            mBinding.tvPaceAvg.text = NumberUtils.formatNumberToStr(
                SportUtils.speedConversion(
                    sportData.otherEntity.averageSpeed,
                    isKm, true
                ).toDouble(), 2
            )
            mBinding.tvPaceAvgUnit.text =
                if (isKm) getString(R.string.sport_gonglixiaoshi) else getString(
                    R.string.sport_yinglixiaoshi
                )
            // For this type the second value row is hidden, so only the average shows.
            mBinding.tvPaceMaxLayout.visibility = View.GONE
            mBinding.tvPaceFlag.text = if (isKm) getString(R.string.sport_km_speed_km) else getString(
                R.string.sport_mile_speed_mile
            )
        } else {
            mBinding.tvPaceAvg.text = SportUtils.formatPace(
                SportUtils.paceConversion(
                    sportData.otherEntity.averagePace,
                    isKm, false
                )
            )

            // Picks slowKmPace or slowMilePace to match the unit of the splits chosen in initData.
            mBinding.tvPaceMax.text = SportUtils.formatPace(
                SportUtils.paceConversion(
                    if (isKm) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace,
                    false
                )
            )
            mBinding.tvPaceFlag.text = if (isKm) getString(R.string.sport_km_pace_km) else getString(
                R.string.sport_mile_pace_mile
            )

            mBinding.tvPaceMaxTitle.text =
                if (isKm) getString(R.string.sport_fastest_pace_km) else getString(R.string.sport_fastest_pace_mile)

            mBinding.tvPaceAvgUnit.text =
                if (isKm) getString(R.string.sport_gongli) else getString(R.string.sport_yingli)
            mBinding.tvPaceMaxUnit.text =
                if (isKm) getString(R.string.sport_gongli) else getString(R.string.sport_yingli)
        }
    }
}
