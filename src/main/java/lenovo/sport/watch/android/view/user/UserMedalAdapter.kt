/*
 * Binds each MedalItemModel to an ItemUserMedalBinding row. The only per-item work is loading the
 * medal's colourBigImg into ivMedal.
 */
package lenovo.sport.watch.android.view.user

import com.bumptech.glide.Glide

import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.databinding.ItemUserMedalBinding

class UserMedalAdapter :
    BaseAdapter<MedalItemModel, ItemUserMedalBinding>(ItemUserMedalBinding::inflate) {

    override fun convert(holder: BaseViewHolder<ItemUserMedalBinding>, item: MedalItemModel) {
        // Glide is bound to the adapter's context, so each image request follows that context's
        // lifecycle.
        Glide.with(context).load(item.colourBigImg).into(holder.binding.ivMedal)
    }
}
