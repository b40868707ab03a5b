/*
 * Binds each SectorView.Bean to a row of icon, label and percentage, choosing the icon and label
 * resources from the bean's type key. The five recognised keys set the same three views and differ
 * only in the resources they pick, while the value text is built the same way in each.
 */
package lenovo.sport.feature.health.adapter

import lenovo.sport.commonui.view.SectorView
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.AdapterActiveHeatBinding

/**
 * 类名:ActiveHeatAdapter
 */
class ActiveHeatAdapter : BaseAdapter<SectorView.Bean, AdapterActiveHeatBinding>(AdapterActiveHeatBinding::inflate) {
    /**
     * A type matching none of the five keys sets nothing, so a recycled holder keeps whatever
     * icon, label and value it showed before.
     */
    override fun convert(holder: BaseViewHolder<AdapterActiveHeatBinding>, item: SectorView.Bean) {
        val binding=holder.binding
        when (item.type) {
            "run_percent" -> {
                binding.ivActiveIcon.setImageResource(R.drawable.ic_strength_run)
                binding.tvActiveName.text = context.getString(R.string.sport_paobu)
                // Progress is appended to a percent sign without rounding or clamping, so progress
                // 35 shows "35%" and any out-of-range value is shown as held.
                binding.tvActiveValue.text="${item.progress}${"%"}"
            }
            "other_percent" -> {
                binding.ivActiveIcon.setImageResource(R.drawable.ic_strength_other)
                binding.tvActiveName.text = context.getString(R.string.device_other_title)
                binding.tvActiveValue.text="${item.progress}${"%"}"
            }
            "train_percent" -> {
                binding.ivActiveIcon.setImageResource(R.drawable.ic_strength_train)
                binding.tvActiveName.text = context.getString(R.string.active_strength_train)
                binding.tvActiveValue.text="${item.progress}${"%"}"
            }
            "cycle_percent" -> {
                binding.ivActiveIcon.setImageResource(R.drawable.ic_strength_bike)
                binding.tvActiveName.text = context.getString(R.string.sport_qixing)
                binding.tvActiveValue.text="${item.progress}${"%"}"
            }
            "walk_percent" -> {
                binding.ivActiveIcon.setImageResource(R.drawable.ic_strength_walk)
                binding.tvActiveName.text = context.getString(R.string.sport_buxing)
                binding.tvActiveValue.text="${item.progress}${"%"}"
            }
        }
    }
}
