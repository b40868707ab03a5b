/*
 * Binds home card entries into rows that each show a title, an icon and a corner delete-or-add
 * icon. The adapter mixes in DraggableModule to support drag reordering. It also registers ivDel
 * as a child click view, so a child-click listener attached elsewhere receives taps on that icon.
 * convert maps the card's numeric type through a when block to a string resource and an image,
 * then uses the card's position to choose the corner icon.
 */
package lenovo.sport.watch.android.view.home

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.module.DraggableModule
import lenovo.sport.common.storage.model.HomeCardModel
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ItemCustomizehomeBinding

class CustomizeHomeAdapter(data: MutableList<HomeCardModel>? = null) :
    BaseAdapter<HomeCardModel, ItemCustomizehomeBinding>(ItemCustomizehomeBinding::inflate, data),
    DraggableModule {

    init {
        // Taps on ivDel are routed to the adapter's item-child click listener rather than the row
        // click listener.
        addChildClickViewIds(R.id.ivDel)
    }

    override fun convert(
        holder: BaseViewHolder<ItemCustomizehomeBinding>,
        item: HomeCardModel
    ) {
        // The default title is the same string as the type 2 case, so a type outside the listed
        // values still gets this title.
        var name = Utils.getApp().getString(R.string.home_xinlv)
        // Card type decides the title and icon shown
        val img = when (item.type) {
            2 -> {
                name = Utils.getApp().getString(R.string.home_xinlv)
                R.drawable.ic_home_c_heart
            }
            1 -> {
                name = Utils.getApp().getString(R.string.home_shuimian)
                R.drawable.ic_home_c_sleep
            }
            0 -> {
                name = Utils.getApp().getString(R.string.home_yundongjilv)
                R.drawable.ic_home_c_sport
            }
            6 -> {
                name = Utils.getApp().getString(R.string.tip_21_0427_06)
                R.drawable.ic_home_c_bs
            }
            8 -> {
                name = Utils.getApp().getString(R.string.tiwen)
                R.drawable.ic_home_c_tm
            }
            4 -> {
                name = Utils.getApp().getString(R.string.blood_pressure)
                R.drawable.ic_home_c_bp
            }
            3 -> {
                name = Utils.getApp().getString(R.string.home_tizhong)
                R.drawable.ic_home_c_weight
            }
            12 -> {
                name = Utils.getApp().getString(R.string.menstrual)
                R.drawable.ic_home_c_m
            }
            5 -> {
                name = Utils.getApp().getString(R.string.home_xueyang)
                R.drawable.ic_home_c_bo
            }
            7 -> {
                name = Utils.getApp().getString(R.string.home_pilaodu)
                R.drawable.ic_home_c_p
            }
            11 -> {
                name = Utils.getApp().getString(R.string.youxiaohuodong)
                R.drawable.ic_home_c_v
            }
            9 -> {
                name = Utils.getApp().getString(R.string.tip_21_0628_liu_1)
                R.drawable.ic_home_c_b
            }
            10 -> {
                name = Utils.getApp().getString(R.string.mianyili)
                // Type 10 is the only case that takes its image from mipmap instead of drawable.
                R.mipmap.ic_home_immunity
            }
            14 -> {
                name = Utils.getApp().getString(R.string.rainbow_title)
                R.drawable.ic_rainbow
            }
            else -> 0
        }
        ImageUtil.load(holder.binding.ivItem, img)
        holder.binding.tvName.text = name
        // A position of 0 or above, such as 0 or 3, shows ic_contact_del, and a negative position
        // such as -1 shows ic_plus. The resource is set on every bind, so a recycled row never
        // keeps the previous item's icon.
        holder.binding.ivDel.setImageResource(
            if (item.position >= 0) {
                R.drawable.ic_contact_del
            } else {
                R.drawable.ic_plus
            }
        )
    }
}
