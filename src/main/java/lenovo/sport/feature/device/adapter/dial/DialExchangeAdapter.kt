/*
 * Binds dials into exchange list rows. Each row loads the dial image from its URL, shows the name
 * and fills a tip label chosen by showState.
 */
package lenovo.sport.feature.device.adapter.dial

import android.widget.TextView
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemExchangeListBinding

class DialExchangeAdapter : BaseAdapter<DialModel, ItemExchangeListBinding>(ItemExchangeListBinding::inflate) {
    override fun convert(holder: BaseViewHolder<ItemExchangeListBinding>, item: DialModel) {
        ImageUtil.load(context, item.imgUrl, holder.binding.ivImage)
        holder.binding.tvTitle.text = item.name
        showState(holder.binding.tvTip, item)
    }

    /**
     * Checks run in order, so isStep == 1 wins over type: a dial with isStep 1 and type 3 shows
     * the tip77 string, not its bonus price. Type 3 alone shows bonusPrice as plain text, and
     * every other dial gets the not-installed string.
     */
    private fun showState(tvTip: TextView, item: DialModel) {
        if (item.isStep == 1) {
            tvTip.text = context.getString(R.string.tip77)
        } else if (item.type == 3) {
            tvTip.text = "${item.bonusPrice}"
        } else {
            tvTip.text = context.getString(R.string.dial_new_not_install)
        }
    }

}
