/*
 * Binds each blood-glucose time-type item to a row showing its label and an icon. The icon is
 * chosen by getImg from the item's type and selection state, and Glide loads it. Nothing is kept
 * between rows, so each bind depends only on the item passed in.
 */
package lenovo.sport.feature.health.bloodGlucose

import com.bumptech.glide.Glide

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.BSTimeTypeBean
import lenovo.sport.feature.health.databinding.ItemBgTimeTypeBinding

class BSTimeTypeAdapter :
    BaseAdapter<BSTimeTypeBean, ItemBgTimeTypeBinding>(ItemBgTimeTypeBinding::inflate) {

    /**
     * Called for each row; the label and icon both come straight from the item, so a new selection
     * state only shows once the adapter rebinds that row.
     */
    override fun convert(holder: BaseViewHolder<ItemBgTimeTypeBinding>, item: BSTimeTypeBean) {
        with(holder.binding_2) {
            tvTimeType.text = item.typeString

            Glide.with(context).load(getImg(item)).into(imgTimeType)
        }
    }

    /**
     * Maps type 1 to 8 to a pair of drawables, the "s" one when isSelected is true and the "n" one
     * otherwise. For example, type 3 that is not selected gives icon_bg_time_type_n_3. Any type
     * outside 1 to 8 returns 0.
     */
    private fun getImg(type: BSTimeTypeBean): Int {
        return when (type.type) {
            1 -> when (type.isSelected) {
                true -> R.drawable.icon_bg_time_type_s_1
                else -> R.drawable.icon_bg_time_type_n_1
            }

            2 -> when (type.isSelected) {
                true -> R.drawable.icon_bg_time_type_s_2
                else -> R.drawable.icon_bg_time_type_n_2
            }

            3 -> when (type.isSelected) {
                true -> R.drawable.icon_bg_time_type_s_3
                else -> R.drawable.icon_bg_time_type_n_3
            }

            4 -> when (type.isSelected) {
                true -> R.drawable.icon_bg_time_type_s_4
                else -> R.drawable.icon_bg_time_type_n_4
            }

            5 -> when (type.isSelected) {
                true -> R.drawable.icon_bg_time_type_s_5
                else -> R.drawable.icon_bg_time_type_n_5
            }

            6 -> when (type.isSelected) {
                true -> R.drawable.icon_bg_time_type_s_6
                else -> R.drawable.icon_bg_time_type_n_6
            }

            7 -> when (type.isSelected) {
                true -> R.drawable.icon_bg_time_type_s_7
                else -> R.drawable.icon_bg_time_type_n_7
            }

            8 -> when (type.isSelected) {
                true -> R.drawable.icon_bg_time_type_s_8
                else -> R.drawable.icon_bg_time_type_n_8
            }

            else -> 0
        }
    }
}
