/*
 * Binds sport metrics to a grid of equal-width cells: each cell gets a fixed share of the screen
 * width when created, then each bind fills in the value, icon, label and unit. The icon and label
 * come from two lookups keyed by the metric type, and the label lookup also uses the sport type to
 * pick swim wording. The sport-type check also shrinks the value text on the last swim cell. All
 * cells use the same isSmall setting.
 */
package lenovo.sport.feature.sport.adapter

import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.bean.SportInfoBean
import lenovo.sport.feature.sport.databinding.ItemSportInfoBinding

/**
 * rvWidth is the total horizontal space kept out of the grid, 48dp by default, and spanCount is
 * how many cells share the rest.
 */
class SportInfoAdapter(
    val isSmall: Boolean = false,
    private val rvWidth: Int = SizeUtils.dp2px(24f) * 2,
    private val spanCount: Int = 2
) :
    BaseAdapter<SportInfoBean, ItemSportInfoBinding>(ItemSportInfoBinding::inflate) {
    override fun onItemViewHolderCreated(
        viewHolder: BaseViewHolder<ItemSportInfoBinding>,
        viewType: Int
    ) {
        // This runs before super so the width is set once per holder. For example, a 1080px screen
        // at density 3 gives rvWidth 144, so each cell is (1080 - 144) / 2 = 468px; integer
        // division drops any remainder.
        viewHolder.itemView.layoutParams.width = (ScreenUtils.getScreenWidth() - rvWidth) / spanCount
        super.onItemViewHolderCreated(viewHolder, viewType)
    }

    override fun convert(holder: BaseViewHolder<ItemSportInfoBinding>, item: SportInfoBean) {
        val binding = holder.binding

        // These sizes are only set when isSmall is true; otherwise the layout's own sizes apply.
        if (isSmall) {
            binding.tvValue.textSize = 18f
            binding.tvType.textSize = 10f
            binding.tvUnit.textSize = 10f
        }

        // Selecting the label lets a TextView run a marquee, if the layout gives it one.
        binding.tvType.isSelected = true
        binding.tvValue.text = item.value
        binding.ivType.setBackgroundResource(getImgResFromType(item.type))
        binding.tvType.text = getTypeStrFromType(item.sportType, item.type)

        // The last cell of a swim sport gets a smaller value text; the position comes from looking
        // the item up in data.
        if (checkIsSwimSport(item.sportType) && getItemPosition(item) == data.size - 1) {
            binding.tvValue.textSize = 12f
        }

        // Both branches set visibility because recycled holders may keep the state of an earlier
        // item.
        if (item.unit == null) {
            binding.tvUnit.visibility = View.GONE
        } else {
            binding.tvUnit.visibility = View.VISIBLE
            binding.tvUnit.text = item.unit
        }
    }

    /**
     * Types without a drawable, such as the skip and paddle types, return 0, and
     * setBackgroundResource(0) leaves the icon with no background.
     */
    private fun getImgResFromType(type: Int): Int {
        return if (type == SportInfoBean.TYPE_TIME) {
            R.drawable.ic_sport_info_1
        } else if (type == SportInfoBean.TYPE_CALORIE) {
            R.drawable.ic_sport_info_2
        } else if (type == SportInfoBean.TYPE_AVG_PACE) {
            R.drawable.ic_sport_info_3
        } else if (type == SportInfoBean.TYPE_AVG_SPEED) {
            R.drawable.ic_sport_info_4
        } else if (type == SportInfoBean.TYPE_AVG_STEP_FREQUENCY) {
            R.drawable.ic_sport_info_5
        } else if (type == SportInfoBean.TYPE_AVG_STRIDE) {
            R.drawable.ic_sport_info_6
        } else if (type == SportInfoBean.TYPE_STEP) {
            R.drawable.ic_sport_info_7
        } else if (type == SportInfoBean.TYPE_AVG_HEART) {
            R.drawable.ic_sport_info_8
        } else if (type == SportInfoBean.TYPE_CLIMB) {
            R.drawable.ic_sport_info_9
        } else if (type == SportInfoBean.TYPE_DECLINE) {
            R.drawable.ic_sport_info_10
        } else {
            0
        }
    }

    /**
     * Three types (steps, skip count, paddle frequency) have a separate swim label chosen by sport
     * type. Any type not listed returns an empty string, so the label shows blank.
     */
    private fun getTypeStrFromType(sportType: Int, type: Int): String {
        return if (type == SportInfoBean.TYPE_TIME) {
            context.getString(R.string.sport_excercise_time)
        } else if (type == SportInfoBean.TYPE_CALORIE) {
            context.getString(R.string.home_reliang)
        } else if (type == SportInfoBean.TYPE_AVG_PACE) {
            context.getString(R.string.sport_pace)
        } else if (type == SportInfoBean.TYPE_AVG_SPEED) {
            context.getString(R.string.sport_speed)
        } else if (type == SportInfoBean.TYPE_AVG_STEP_FREQUENCY) {
            context.getString(R.string.sport_cadence)
        } else if (type == SportInfoBean.TYPE_AVG_STRIDE) {
            context.getString(R.string.sport_stride)
        } else if (type == SportInfoBean.TYPE_AVG_HEART) {
            context.getString(R.string.qinyou_xinlv)
        } else if (type == SportInfoBean.TYPE_CLIMB) {
            context.getString(R.string.sport_leijipasheng)
        } else if (type == SportInfoBean.TYPE_DECLINE) {
            context.getString(R.string.sport_cumulative_decline)
        } else if (type == SportInfoBean.TYPE_STEP) {
            if (checkIsSwimSport(sportType)) {
                context.getString(R.string.sport_swim_count)
            } else {
                context.getString(R.string.tip_21_0113_2)
            }
        } else if (type == SportInfoBean.TYPE_SKIP_COUNT) {
            if (checkIsSwimSport(sportType)) {
                context.getString(R.string.sport_swim_trigger_count)
            }else{
                context.getString(R.string.skip_count)
            }
        } else if (type == SportInfoBean.TYPE_PADDLE_FREQUENCY) {
            if (checkIsSwimSport(sportType)) {
                context.getString(R.string.sport_swim_paddle_frequency)
            }else{
                context.getString(R.string.paddle_frequency)
            }

        } else if (type == SportInfoBean.TYPE_SKIP_STOP_COUNT) {
            context.getString(R.string.skip_stop_count)
        } else if (type == SportInfoBean.TYPE_SKIP_STOP_BEFORE_COUNT) {
            context.getString(R.string.skip_stop_before_count)
        } else if (type == SportInfoBean.TYPE_SKIP_MAX_COMBO_COUNT) {
            context.getString(R.string.skip_max_conbo_count)
        } else if (type == SportInfoBean.TYPE_PADDLE_PULL_TIME) {
            context.getString(R.string.paddle_pull_time)
        } else if (type == SportInfoBean.TYPE_PADDLE_COLLECT_TIME) {
            context.getString(R.string.paddle_collect_time)
        } else if (type == SportInfoBean.TYPE_PADDLE_COUNT) {
            context.getString(R.string.paddle_count)
        } else if (type == SportInfoBean.TYPE_SWIM_TYPE) {
            context.getString(R.string.swim_pose)
        } else {
            ""
        }
    }

    // Sport type ids 27 and 65 are the swimming sports
    private fun checkIsSwimSport(sportType: Int): Boolean {
        return sportType == 27 || sportType == 65
    }
}
