/*
 * Shows a list of sport type options, each with its text label and an icon. convert sets the label
 * from typeString and then has Glide load the drawable that getImg picks. The icon depends on both
 * the numeric type and the isSelected flag, so an item must be rebound to show its new state after
 * its selection changes.
 */
package lenovo.sport.feature.sport.adapter

import com.bumptech.glide.Glide
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.bean.SportTypeBean
import lenovo.sport.feature.sport.databinding.ItemBgSportTypeBinding

class SportTypeAdapter() : BaseAdapter<SportTypeBean, ItemBgSportTypeBinding>(ItemBgSportTypeBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemBgSportTypeBinding>, item: SportTypeBean) {
        holder.binding.tvTimeType.text = item.typeString
        Glide.with(context).load(getImg(item)).into(holder.binding.imgTimeType)
    }

    /**
     * Each type from 1 to 12 has a selected variant (s) and a normal variant (n). Any other type
     * returns 0, which is not a drawable, so Glide gets nothing valid to load.
     */
    private fun getImg(bean: SportTypeBean): Int {
        return when (bean.type) {
            // For example, type 1 with isSelected true gives ic_bg_sport_type_s_1, and false gives
            // ic_bg_sport_type_n_1.
            1 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_1 else R.drawable.ic_bg_sport_type_n_1
            2 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_2 else R.drawable.ic_bg_sport_type_n_2
            3 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_3 else R.drawable.ic_bg_sport_type_n_3
            4 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_4 else R.drawable.ic_bg_sport_type_n_4
            5 -> if (bean.isSelected)  R.drawable.ic_bg_sport_type_s_5 else R.drawable.ic_bg_sport_type_n_5
            6 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_6 else R.drawable.ic_bg_sport_type_n_6
            7 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_7 else R.drawable.ic_bg_sport_type_n_7
            8 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_8 else R.drawable.ic_bg_sport_type_n_8
            9 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_9 else R.drawable.ic_bg_sport_type_n_9
            10 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_10 else R.drawable.ic_bg_sport_type_n_10
            11 -> {if (bean.isSelected) R.drawable.ic_bg_sport_type_s_11 else R.drawable.ic_bg_sport_type_n_11}
            12 -> if (bean.isSelected) R.drawable.ic_bg_sport_type_s_12 else R.drawable.ic_bg_sport_type_n_12
            else -> 0
        }
    }
}
