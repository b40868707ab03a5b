/*
 * Binds a sectioned list of sport records. Title rows show headline totals for the selected
 * category. Period rows show a year-month heading, summary figures, a grid of per-category totals
 * and an expandable list of individual records. The full bind formats the heading, then calls
 * updateSportType, updateTypeTotal and updateDetailList in that order. The payload bind reruns
 * only the parts that expand and fold toggles affect. selectCategoryType is the shared state every
 * method reads, and the value 0 turns on the per-category grid.
 */
package lenovo.sport.feature.sport.adapter

import android.os.Bundle
import android.text.format.DateUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import lenovo.sport.common.network.entity.course.CourseSportShareBean
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.activity.SportDetailsActivity
import lenovo.sport.feature.sport.adapter.decoration.GridDecoration
import lenovo.sport.feature.sport.bean.SportListBean
import lenovo.sport.feature.sport.bean.SportMultiItemEntity
import lenovo.sport.feature.sport.databinding.AdapterSportListTitleBinding
import lenovo.sport.feature.sport.databinding.LayoutSportListTitleBinding
import java.text.SimpleDateFormat
import java.util.Locale

class SportListTitleAdapter : BaseMultiAdapter<SportMultiItemEntity>() {

    /**
     * Each view type maps to its own binding inflater, which is why both convert overloads can
     * branch on the class of holder.binding.
     */
    init {
        addViewBinding(SportMultiItemEntity.NORMAL_LAYOUT, AdapterSportListTitleBinding::inflate)
        addViewBinding(SportMultiItemEntity.TITLE_LAYOUT, LayoutSportListTitleBinding::inflate)
        addChildClickViewIds(R.id.month_layout)
        addChildClickViewIds(R.id.fold_layout)
    }

    /**
     * Selected category; 0 means all categories, which shows the per-category totals grid and
     * keeps the fold control visible even while the row is collapsed. Every bind reads it, so it
     * must be set before rows are bound.
     */
    private var selectCategoryType = 0

    /**
     * Only stores the value; rows already on screen keep their old layout until they are rebound.
     */
    fun setSelectSportType(sportType: Int) {
        selectCategoryType = sportType
    }

    /**
     * Partial rebind used for expand and fold changes. Only the first payload is examined, title
     * rows and unknown payloads are ignored, and an empty payload list changes nothing here.
     */
    override fun convert(
        holder: BaseViewHolder<ViewBinding>,
        item: SportMultiItemEntity,
        payloads: List<Any>
    ) {
        val binding = holder.binding
        if (binding !is AdapterSportListTitleBinding) return
        if (payloads.isNotEmpty()) {
            // expand_type redraws only the totals grid, while expand_data also reevaluates the
            // fold control and the detail list, since the row's own expansion affects both.
            when (payloads[0]) {
                "expand_type" -> updateTypeTotal(binding, item.data)
                "expand_data" -> {
                    // The fold control appears only with more than 6 totals, the collapsed limit
                    // in updateTypeTotal. For example, 7 totals in all-category mode show it,
                    // while a null list counts as 0 and hides it. The elvis operator binds before
                    // the comparison, so this reads (size ?: 0) > 6.
                    binding.foldLayout.isVisible =
                        item.data.statisticsList?.size ?: 0 > 6 && (item.data.isExpanded || selectCategoryType == 0)
                    updateTypeTotal(binding, item.data)
                    updateDetailList(binding, item.data)
                }
            }
        }
    }

    /**
     * Fills the per-category totals grid, which is visible only in all-category mode; otherwise
     * the grid is hidden and left as it was.
     */
    private fun updateTypeTotal(helper: AdapterSportListTitleBinding, item: SportListBean){
        if (selectCategoryType == 0) {
            helper.totalRecyclerView.isVisible = true
            // Reuses the adapter already attached to this recycled view and creates one only on
            // its first bind.
            val adapter =
                (helper.totalRecyclerView.adapter as SportListTotalAdapter?) ?: SportListTotalAdapter()
            helper.totalRecyclerView.layoutManager = GridLayoutManager(context, 3)
            helper.totalRecyclerView.adapter = adapter
            // Guard so repeated binds of the same recycled view don't stack extra grid
            // decorations.
            if (helper.totalRecyclerView.itemDecorationCount == 0) {
                helper.totalRecyclerView.addItemDecoration(GridDecoration(context))
            }

            helper.foldTv.text = context.getString(if (item.isTypeExpanded)
                R.string.put_away else R.string.open)
            helper.foldIv.setImageResource(if (item.isTypeExpanded)
                R.drawable.ic_jiantou_top else R.drawable.ic_jiantou_bottom)
            // Collapsed shows at most the first 6 totals, two rows of the 3-column grid; expanded
            // shows the whole list.
            if (item.isTypeExpanded){
                adapter.setList(item.statisticsList)
            }else{
                adapter.setList(item.statisticsList?.take(6))
            }
        } else {
            helper.totalRecyclerView.isVisible = false
        }
    }

    /**
     * Shows or hides the row's list of individual records according to isExpanded and swaps the
     * arrow icon to match.
     */
    private fun updateDetailList(helper: AdapterSportListTitleBinding, item: SportListBean){
        if (item.isExpanded) {
            helper.right.setImageResource(R.drawable.ic_jiantou_top)
            helper.detailRecyclerView.isVisible = true
            val detailAdapter =
                (helper.detailRecyclerView.adapter as SportListDetailAdapter?) ?: SportListDetailAdapter()
            helper.detailRecyclerView.layoutManager = LinearLayoutManager(context)
            helper.detailRecyclerView.adapter = detailAdapter
            detailAdapter.setList(item.dataList)
            // The listener is replaced on every bind and captures this item, so position indexes
            // this row's dataList. Every element must be a SportData for the cast to hold.
            detailAdapter.setOnItemClickListener { _, _, position ->
                val sportData = item.dataList[position] as SportData
                // Records that isOtherCourse accepts open nothing.
                if (SportTypeHelp.isOtherCourse(sportData)) return@setOnItemClickListener
                val params = Bundle()
                // course-based records open the course training detail page
                if (SportTypeHelp.getSportCategoryID(sportData.type) == 1006) {
                    // The share bean carries course fields plus the record's duration, calories
                    // and average heart rate. Its third argument joins the course name and the
                    // converted duration with a comma.
                    val recordBean = sportData.courseRecord
                    params.putSerializable(
                        "bean",
                        CourseSportShareBean(
                            recordBean.video,
                            recordBean.keyword,
                            "${recordBean.name},${
                                CommonUtil.convertSecond(
                                    sportData.duration
                                )
                            }",
                            recordBean.saveType,
                            recordBean.actionCount,
                            sportData.kcal.toDouble(),
                            sportData.otherEntity.averageHeartRate,
                            recordBean.shareImg,
                            sportData.startTime
                        )
                    )
                    params.putSerializable("from", 0)
                    Navigator.start(context, "/coursePage/trainDetail", params)
                }else {
                    // All other records open the generic detail screen, passing false as the
                    // second argument.
                    SportDetailsActivity.startSportDetailActivity(context, false, sportData)
                }
            }
        } else {
            helper.right.setImageResource(R.drawable.ic_jiantou_bottom)
            helper.detailRecyclerView.isVisible = false
        }
    }

    /**
     * Fills the period row's summary figures for the selected category.
     */
    private fun updateSportType(
        helper: AdapterSportListTitleBinding,
        entity: SportListBean
    ) {
        // Distance is shown only for categories that have a km or swim distance, and only when the
        // total is above 0. For example, a km category with totalDistance 0 hides the distance
        // layout.
        if ((SportTypeHelp.hasSportKmFromCategoryId(selectCategoryType) || SportTypeHelp.isSportSwimFromCategoryId(
                selectCategoryType
            )) && entity.totalDistance > 0
        ) {
            helper.allTypeDataDistanceLayout.isVisible = true
            if (SportTypeHelp.isSportSwimFromCategoryId(selectCategoryType)) {
                // Swim distance goes to Meter2Foot unscaled, while the other branch divides by
                // 1000 before Km2Mile. In both branches the unit label follows getUnit() == 1.
                helper.allTypeDataDistance.text =
                    NumberUtils.formatNumberToStr(UnitConvertUtils.Meter2Foot(entity.totalDistance), 2)
                helper.allTypeDataDistanceUnit.text =
                    if (UnitConvertUtils.getUnit() == 1) context.getString(R.string.sport_mi)
                    else context.getString(R.string.ft)
            } else {
                helper.allTypeDataDistance.text = NumberUtils.formatNumberToStr(
                    UnitConvertUtils.Km2Mile(entity.totalDistance / 1000f),
                    2
                )
                helper.allTypeDataDistanceUnit.text =
                    if (UnitConvertUtils.getUnit() == 1) context.getString(R.string.unit_gongli)
                    else context.getString(R.string.mile)
            }
        } else {
            helper.allTypeDataDistanceLayout.isVisible = false
        }

        // totalTime divided by 3600 with two decimals, so 5400 renders as 1.50. Locale.ENGLISH
        // keeps the decimal separator a dot in every device locale.
        helper.allTypeDataHour.text = String.format(Locale.ENGLISH, "%.2f", (entity.totalTime / 3600f))
        helper.allTypeDataHourUnit.text = context.getString(R.string.hour)
        helper.allTypeDataCount.text = entity.totalNumber.toString()
        helper.allTypeDataCountUnit.text = context.getString(R.string.ke_21_8_18_2)
        // toInt truncates, so 250.9 kcal shows as 250.
        helper.allTypeDataCalorie.text = entity.totalKcal.toInt().toString()
        helper.allTypeDataCalorieUnit.text = context.getString(R.string.home_qianka)
    }

    /**
     * Full bind: period rows fill every section, and title rows go to updateTitle. Any other
     * binding type is left untouched.
     */
    override fun convert(
        holder: BaseViewHolder<ViewBinding>,
        item: SportMultiItemEntity
    ) {
        when (val binding = holder.binding) {
            is AdapterSportListTitleBinding -> {
                // dayNo is parsed as a yyyyMM value and shown as month and year without a day. If
                // parse returns null, time 0 is formatted instead.
                binding.timeMonth.text =
                    DateUtils.formatDateTime(
                        context,
                        SimpleDateFormat("yyyyMM").parse(item.data.dayNo.toString())?.time
                            ?: 0,
                        DateUtils.FORMAT_NO_MONTH_DAY or DateUtils.FORMAT_SHOW_YEAR
                    )
                // Same visibility rule as the payload path, so the full and partial binds agree.
                binding.foldLayout.isVisible =
                    item.data.statisticsList?.size ?: 0 > 6 && (item.data.isExpanded || selectCategoryType == 0)
                updateSportType(binding, item.data)
                updateTypeTotal(binding, item.data)
                updateDetailList(binding, item.data)
            }
            is LayoutSportListTitleBinding -> updateTitle(binding,item.data)
        }
    }

    /**
     * Headline row showing the category name plus up to four totals.
     */
    private fun updateTitle(
        binding: LayoutSportListTitleBinding,
        datum: SportListBean
    ) {
        binding.allTypeTv.text = context.getString(SportTypeHelp.getCategoryIDName(selectCategoryType))
        // Distance categories fill four slots in the order distance, hours, count, calories.
        // Otherwise the first slot shows hours, the next two show count and calories, and the
        // fourth slot is hidden. Both branches set the fourth slot's visibility because the view
        // is recycled.
        if (SportTypeHelp.hasSportKmFromCategoryId(selectCategoryType) || SportTypeHelp.isSportSwimFromCategoryId(selectCategoryType)) {
            if (SportTypeHelp.isSportSwimFromCategoryId(selectCategoryType)) {
                binding.allTypeData.text =
                    NumberUtils.formatNumberToStr(UnitConvertUtils.Meter2Foot(datum.totalDistance), 2)
                binding.allTypeDataUnit.text =
                    if (UnitConvertUtils.getUnit() == 1) context.getString(R.string.sport_mi)
                    else context.getString(R.string.ft)
            } else {
                binding.allTypeData.text = NumberUtils.formatNumberToStr(
                    UnitConvertUtils.Km2Mile(datum.totalDistance / 1000f),
                    2
                )
                binding.allTypeDataUnit.text =
                    if (UnitConvertUtils.getUnit() == 1) context.getString(R.string.unit_gongli)
                    else context.getString(R.string.mile)
            }

            binding.allTypeData1Tv.text = String.format(Locale.ENGLISH, "%.2f", (datum.totalTime / 3600f))
            binding.allTypeData1Unit.text = context.getString(R.string.hour)

            binding.allTypeData2Tv.text = datum.totalNumber.toString()
            binding.allTypeData2Unit.text = context.getString(R.string.ke_21_8_18_2)

            binding.allTypeData3Layout.isVisible = true
            binding.allTypeData3Tv.text = datum.totalKcal.toInt().toString()
            binding.allTypeData3Unit.text = context.getString(R.string.home_qianka)
        } else {
            // Same hour formatting as updateSportType: totalTime divided by 3600, to two decimals.
            binding.allTypeData.text = String.format(Locale.ENGLISH, "%.2f", (datum.totalTime / 3600f))
            binding.allTypeDataUnit.text = context.getString(R.string.hour)
            binding.allTypeData1Tv.text = datum.totalNumber.toString()
            binding.allTypeData1Unit.text = context.getString(R.string.ke_21_8_18_2)
            binding.allTypeData2Tv.text = datum.totalKcal.toInt().toString()
            binding.allTypeData2Unit.text = context.getString(R.string.home_qianka)
            binding.allTypeData3Layout.isVisible = false
        }
    }
}
