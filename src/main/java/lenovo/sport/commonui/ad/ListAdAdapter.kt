/*
 * Binds advertisement entries in a multi-type list. It registers one view binding for each item
 * type (1, 2 and 3), and convert picks the binding logic by the holder's binding class. Type 1
 * shows an image, a title and a divider. Types 2 and 3 only load the image with rounded corners.
 */
package lenovo.sport.commonui.ad

import android.view.View

import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide

import lenovo.sport.common.network.entity.other.AdMultiItemEntity
import lenovo.sport.commonui.databinding.AdapterHorizontalNormalAdItemBinding
import lenovo.sport.commonui.databinding.AdapterVerticalNormalAdItemBinding
import lenovo.sport.commonui.databinding.ItemListAdBinding
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder

class ListAdAdapter : BaseMultiAdapter<AdMultiItemEntity>() {
    init {
        addViewBinding(1) { inflater, parent, attachToParent ->
            ItemListAdBinding.inflate(inflater, parent, attachToParent)
        }
        addViewBinding(2) { inflater, parent, attachToParent ->
            AdapterVerticalNormalAdItemBinding.inflate(inflater, parent, attachToParent)
        }
        addViewBinding(3) { inflater, parent, attachToParent ->
            AdapterHorizontalNormalAdItemBinding.inflate(inflater, parent, attachToParent)
        }
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: AdMultiItemEntity) {
        when (val binding = holder.binding) {
            is ItemListAdBinding -> {
                Glide.with(context).load(item.data.img)
                    .into(binding.imageView)
                binding.tvContent.text = item.data.title
                // The divider is hidden only for the item at the last adapter position; for
                // example, with 5 items, the item at position 4.
                binding.line.visibility =
                    if (getItemPosition(item) == itemCount - 1) View.GONE else View.VISIBLE
            }

            is AdapterVerticalNormalAdItemBinding -> {
                // The vertical and horizontal layouts load the image the same way, passing radius
                // 12 to ImageUtil unchanged.
                ImageUtil.loadImageWithRoundedCorners(binding.bgIv, item.data.img, 12)
            }

            is AdapterHorizontalNormalAdItemBinding -> {
                ImageUtil.loadImageWithRoundedCorners(binding.bgIv, item.data.img, 12)
            }
        }
    }
}
