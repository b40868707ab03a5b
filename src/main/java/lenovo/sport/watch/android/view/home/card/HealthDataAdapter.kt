/*
 * Binds home-screen health cards in a multi-type list. The init block registers one view binding
 * inflater per layout code from HealthMultiItemEntity, so an item's type decides which binding a
 * holder gets, and convert then branches on that binding's class. Filled cards are drawn by one
 * shared ShowCardHelper. Empty placeholders are filled here from dataType, through initEmpty or
 * initEmptyOther and their setNoneData helpers.
 */
package lenovo.sport.watch.android.view.home.card

import android.view.View
import androidx.viewbinding.ViewBinding
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ItemHolderBoBinding
import lenovo.sport.watch.android.databinding.ItemHolderHeartBinding
import lenovo.sport.watch.android.databinding.ItemHolderMenstrualBinding
import lenovo.sport.watch.android.databinding.ItemHolderNormalBinding
import lenovo.sport.watch.android.databinding.ItemHolderSleepBinding
import lenovo.sport.watch.android.databinding.ItemHolderSportBinding
import lenovo.sport.watch.android.databinding.ItemHomeEditLayoutBinding
import lenovo.sport.watch.android.databinding.LayoutNoneBinding
import lenovo.sport.watch.android.databinding.LayoutNoneOBinding

class HealthDataAdapter: BaseMultiAdapter<HealthMultiItemEntity>() {

    /**
     * A single helper instance is reused for every bind, so anything it keeps is shared across all
     * cards.
     */
    private val showCardHelp = ShowCardHelper()

    /**
     * Each layout code is paired with the inflate function of its binding, and the pairing is what
     * lets convert tell cards apart by binding class alone.
     */
    init {
        addViewBinding(HealthMultiItemEntity.NORMAL_LAYOUT, ItemHolderNormalBinding::inflate)
        addViewBinding(HealthMultiItemEntity.SLEEP_LAYOUT, ItemHolderSleepBinding::inflate)
        addViewBinding(HealthMultiItemEntity.BO_LAYOUT, ItemHolderBoBinding::inflate)
        addViewBinding(HealthMultiItemEntity.HEART_LAYOUT, ItemHolderHeartBinding::inflate)
        addViewBinding(HealthMultiItemEntity.NONE_LAYOUT, LayoutNoneBinding::inflate)
        addViewBinding(HealthMultiItemEntity.BIG_NONE_LAYOUT, LayoutNoneOBinding::inflate)
        addViewBinding(HealthMultiItemEntity.EDIT_LAYOUT, ItemHomeEditLayoutBinding::inflate)
        addViewBinding(HealthMultiItemEntity.MENSTRUAL_LAYOUT, ItemHolderMenstrualBinding::inflate)
        addViewBinding(HealthMultiItemEntity.SPORT_LAYOUT, ItemHolderSportBinding::inflate)
        // The id is registered once for the whole adapter, so it applies to any inflated layout
        // that contains a view with that id.
        addChildClickViewIds(R.id.tv_holder_start)
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: HealthMultiItemEntity) {
        // Logged on every bind, with the record count rather than the records.
        LogUtils.i("HealthDataAdapter", "data = ${item.entity.size} ; dataType = ${
            item.dataType
        } ; type = ${item.type}")

        // Two codes travel together: type has already chosen the binding, and dataType picks the
        // content. For example, type NONE_LAYOUT (1) with dataType 2 inflates LayoutNoneBinding
        // and then shows the heart placeholder.
        when (val vb = holder.binding) {
            is LayoutNoneOBinding -> {
                initEmptyOther(vb, item.dataType)
            }
            is LayoutNoneBinding -> {
                initEmpty(vb, item.dataType)
            }
            is ItemHolderSportBinding -> {
                showCardHelp.showSport(vb, item)
            }
            is ItemHolderBoBinding -> {
                showCardHelp.showBloodOxygen(vb, item)
            }
            is ItemHolderHeartBinding -> {
                showCardHelp.showHeart(vb, item)
            }
            is ItemHolderNormalBinding -> {
                // data types: 3 weight, 4 blood pressure, 9 breath
                when (item.dataType) {
                    3 -> showCardHelp.showWeight(vb, item)
                    4 -> showCardHelp.showBloodPressure(vb,item)
                    9 -> showCardHelp.showBreath(vb,item)
                }
            }
            is ItemHolderSleepBinding -> {
                showCardHelp.showSleep(vb, item)
            }
            is ItemHolderMenstrualBinding -> {
                // Only the binding is passed, so this card does not read the item's records.
                showCardHelp.showMenstrual(vb)
            }
        }
    }

    /**
     * dataType 0 gives the sport placeholder and 12 the menstrual one. Any other value changes
     * nothing.
     */
    private fun initEmptyOther(binding: LayoutNoneOBinding, type: Int) {
        when (type) {
            // sport record
            0 -> {
                val title = context.getString(R.string.home_yundongjilv)
                val desc = context.getString(R.string.home_sport_desc)
                // Both branches pass an empty subtitle, so the subtitle view is shown but blank.
                setNoneDataOther(binding, title, "", desc, R.drawable.ic_sport_card)
            }
            // menstrual
            12 -> {
                val title = context.getString(R.string.menstrual)
                val desc = context.getString(R.string.health_menstrual_desc)
                setNoneDataOther(binding, title, "", desc, R.drawable.ic_menstrual_o)
            }
            else -> {
            }
        }
    }

    private fun initEmpty(binding: LayoutNoneBinding, type: Int) {
        // Set before the switch, so it also runs for a dataType with no branch.
        binding.tvHolderTitle.isSelected = true
        // dataType 1 is sleep, 2 heart, 5 blood oxygen and 9 breath. Each pairs a title, a
        // subtitle with its own rounded background, a description and a card background.
        when (type) {
            // sleep
            1 -> {
                val title = context.getString(R.string.sleep)
                val subTitle = context.getString(R.string.new_home_c_sleep)
                val desc = context.getString(R.string.sleep_desc)
                setNoneData(binding, title, subTitle,
                        R.drawable.shape_e9e7f4_14,
                        desc,
                        R.drawable.ic_sleep_card)
            }
            // heart
            2 -> {
                val title = context.getString(R.string.heart_health)
                val subTitle = context.getString(R.string.Heart_rate_recording)
                val desc = context.getString(R.string.heart_desc)
                setNoneData(binding,title, subTitle, R.drawable.shape_f9dee7_14, desc, R.drawable.ic_heart_card)
            }
            // blood oxygen
            5 -> {
                val title = context.getString(R.string.home_xueyang)
                val subTitle = context.getString(R.string.know_bo)
                val desc = context.getString(R.string.bloodOxygen_desc)
                setNoneData(binding, title, subTitle, R.drawable.shape_fbe7de_14, desc, R.drawable.ic_bo_card)
            }
            // breath
            9 -> {
                val title = context.getString(R.string.tip_21_0628_liu_1)
                val subTitle = context.getString(R.string.know_breath)
                setNoneData(binding, title, subTitle, R.drawable.shape_cafbf7_14, context.getString(R.string.home_breathing_d), R.drawable.ic_breath_card)
            }
            else -> {
            }
        }
    }

    /**
     * drawable styles the subtitle chip, while icon becomes the background of the whole card
     * container.
     */
    private fun setNoneData(
            binding: LayoutNoneBinding,
            title: String,
            subTitle: String,
            drawable: Int,
            desc: String,
            icon: Int
    ) {
        binding.tvHolderTitle.text = title
        binding.tvHolderSubTitle.text = subTitle
        binding.tvHolderSubTitle.setBackgroundResource(drawable)
        // Visibility is set on each bind rather than left to the layout's default.
        binding.tvHolderSubTitle.visibility = View.VISIBLE
        binding.tvHolderSubDesc.text = desc
        binding.clBg.setBackgroundResource(icon)
    }

    /**
     * Unlike setNoneData, the icon goes into an ImageView and the subtitle gets no background.
     */
    private fun setNoneDataOther(
            binding: LayoutNoneOBinding,
            title: String,
            subTitle: String,
            desc: String,
            icon: Int
    ) {
        binding.tvHolderTitle.text = title
        binding.tvHolderSubTitle.visibility = View.VISIBLE
        binding.tvHolderSubTitle.text = subTitle
        binding.tvHolderSubDesc.text = desc
        binding.ivIcon.setImageResource(icon)
    }

}
