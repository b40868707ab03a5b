/*
 * Binds medal groups, each a titled three-column grid of medals that an arrow toggle can fold to
 * its first three entries. The fold state is kept in the group model's isExpand, so it survives
 * recycling. Taps on a medal go to the callback registered through setItemListener.
 */
package lenovo.sport.feature.user.adapter

import androidx.recyclerview.widget.GridLayoutManager
import lenovo.sport.common.network.entity.user.MedalGroupModel
import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ItemMedalBinding

class MedalAdapter : BaseAdapter<MedalGroupModel, ItemMedalBinding>(
    ItemMedalBinding::inflate
) {

    /**
     * Stays null until setItemListener is called, and taps before that are dropped.
     */
    private var callBack: OnMedalAdapterCallBack? = null
    override fun convert(holder: BaseViewHolder<ItemMedalBinding>, item: MedalGroupModel) {

        holder.binding.tvTitle.text = item.typeTitle

        // collapsed groups show only the first row of three medals
        val adapter = if (item.medalInfoVoList.size > 3) {
            if (item.isExpand) {
                MedalItemAdapter(item.medalInfoVoList)
            } else {
                // subList gives a view of the first three medals rather than a copy.
                MedalItemAdapter(item.medalInfoVoList.subList(0, 3))
            }
        } else {
            MedalItemAdapter(item.medalInfoVoList)
        }
        holder.binding.rvMedal.layoutManager = GridLayoutManager(context, 3)
        holder.binding.rvMedal.adapter = adapter
        holder.binding.ivExpand.setImageResource(if (item.isExpand) R.drawable.ic_arrowgrey_top else R.drawable.ic_arrowgrey_bottom)
        holder.binding.ivExpand.setOnClickListener {
            // Flips the flag on the model and rebinds only this row, so the next convert picks the
            // full or shortened list and the matching arrow.
            item.isExpand = !item.isExpand
            notifyItemChanged(holder.adapterPosition)
        }

        // The inner position indexes the full list; when the group is folded, only positions 0 to
        // 2 exist, and they are the same first three entries.
        adapter.setOnItemClickListener { _, _, position ->
            callBack?.onClickItem(
                item.medalInfoVoList[position],
                position,
            )
        }
    }


    fun setItemListener(listener: OnMedalAdapterCallBack) {
        this.callBack = listener
    }

    interface OnMedalAdapterCallBack {
        fun onClickItem(bean: MedalItemModel, position: Int)
    }
}
