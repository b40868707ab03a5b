/*
 * Shows selectable image tiles and keeps at most one item checked: tapping a tile clears every
 * check, marks that item and redraws the whole list. Callers read the choice back through
 * getSelect and getSelectPosition.
 */
package lenovo.sport.feature.sport.adapter

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.sport.bean.CustomItem
import lenovo.sport.feature.sport.databinding.ItemTrailCustomBinding

class CustomAdapter :
    BaseAdapter<CustomItem, ItemTrailCustomBinding>(ItemTrailCustomBinding::inflate) {

    override fun convert(
        holder: BaseViewHolder<ItemTrailCustomBinding>,
        item: CustomItem,
    ) {
        holder.binding.apply {
            // A non-empty coverUrl wins; otherwise the local imgId is loaded.
            if (!TextUtils.isEmpty(item.coverUrl)) {
                Glide.with(context).load(item.coverUrl).into(ivBg)
            } else {
                Glide.with(context).load(item.imgId).into(ivBg)
            }
            ivCheck.visibility = if (item.check) View.VISIBLE else View.GONE

            // The label is hidden first so that a recycled row does not keep an old label when
            // name is empty.
            tvLabel.visibility = View.GONE
            if (!TextUtils.isEmpty(item.name)) {
                tvLabel.visibility = View.VISIBLE
                tvLabel.text = item.name
            }
            root.setOnClickListener {
                onCheck(item)
            }
        }
    }

    private fun onCheck(item: CustomItem) {
        data.forEach {
            it.check = false
        }
        item.check = true
        notifyDataSetChanged()
    }

    /**
     * Returns the first checked item, or a new CustomItem built with an empty argument when none
     * is checked.
     */
    fun getSelect(): CustomItem {
        data.forEach {
            if (it.check) {
                return it
            }
        }
        return CustomItem("")
    }

    fun getSelectPosition(): Int {
        data.forEachIndexed { index, customItem ->
            if (customItem.check) return index
        }
        // With nothing checked this returns 0, the same value as when the first item is checked.
        return 0
    }
}
