/*
 * Shows device features as rows, each with a name and an icon picked by the feature's numeric type
 * code. The adapter gives its base class a lambda that inflates one item binding per row, and
 * convert receives a holder and its model and only writes text and an image on that binding. The
 * class declares no fields of its own and reads the context for string lookups.
 */
package lenovo.sport.watch.android.view.device

import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ItemNewDeviceFeaturesBinding
import lenovo.sport.watch.android.view.device.home.DeviceFeatureModel

/**
 * The three-argument lambda passes the inflater, the parent view group and the attach flag
 * unchanged to the generated binding's inflate.
 */
class ActivityFeaturesAdapter :
    BaseAdapter<DeviceFeatureModel, ItemNewDeviceFeaturesBinding>({ layoutInflater, viewGroup, b ->
        ItemNewDeviceFeaturesBinding.inflate(layoutInflater, viewGroup, b)
    }) {
    // Fills one row from its model. The result depends only on model.type, which the when reads
    // once, so the same model always gives the same name and icon.
    override fun convert(
        holder: BaseViewHolder<ItemNewDeviceFeaturesBinding>,
        model: DeviceFeatureModel
    ) {
        // Kept in a local so each branch writes to the row's views through one reference.
        val binding = holder.binding
        // Title and icon for each device feature type; unknown types are left as they are
        when (model.type) {
            // The branches can be in any order because every listed code is distinct, so at most
            // one branch runs. For example, a model whose type is 62 runs only the wallet branch
            // below, which sets that title and icon.
            10 -> {
                binding.tvName.text =
                    context.getString(R.string.friend_tip_03)
                binding.ivIcon.setImageResource(R.drawable.ic_device_contact)
            }

            62 -> {
                binding.tvName.text =
                    context.getString(R.string.tip_21_0414_01)
                binding.ivIcon.setImageResource(R.drawable.ic_device_wallet)
            }

            63 -> {
                binding.tvName.text =
                    context.getString(R.string.tip_21_0116_2)
                binding.ivIcon.setImageResource(R.drawable.ic_device_businesscard)
            }

            134 -> {
                binding.tvName.text =
                    context.getString(R.string.religion_title)
                binding.ivIcon.setImageResource(R.drawable.ic_qibla)
            }

            163 -> {
                binding.tvName.text =
                    context.getString(R.string.tip81)
                binding.ivIcon.setImageResource(R.drawable.ic_custom_dial)
            }

            180 -> {
                binding.tvName.text =
                    context.getString(R.string.barrage_title)
                binding.ivIcon.setImageResource(R.drawable.ic_barrage)
            }

            10001 -> {
                binding.tvName.text =
                    context.getString(R.string.tip_21_0125_01)
                binding.ivIcon.setImageResource(R.drawable.ic_device_remind)
            }

            10005 -> {
                binding.tvName.text =
                    context.getString(R.string.string_schedule_reminder)
                binding.ivIcon.setImageResource(R.drawable.ic_device_schedule)
            }

            // Codes 13 and 14 come after larger codes, but matching is by equality, not by range,
            // so where they sit does not change the result.
            13 -> {
                binding.tvName.text =
                    context.getString(R.string.clock_naozhong)
                binding.ivIcon.setImageResource(R.drawable.ic_device_clock)
            }

            14 -> {
                binding.tvName.text = context.getString(R.string.tip93)
                binding.ivIcon.setImageResource(R.drawable.ic_device_wristband)
            }

            177 -> {
                binding.tvName.text = context.getString(R.string.headphone_eq_set)
                binding.ivIcon.setImageResource(R.drawable.ic_eq_setting)
            }

            173 -> {
                binding.tvName.text = context.getString(R.string.string_e_book)
                binding.ivIcon.setImageResource(R.drawable.ic_ebook)
            }

            175 -> {
                binding.tvName.text = context.getString(R.string.memorandum_title)
                binding.ivIcon.setImageResource(R.drawable.ic_memorandum)
            }

            174 -> {
                binding.tvName.text = context.getString(R.string.ai_album_title)
                binding.ivIcon.setImageResource(R.drawable.ic_aigc_album)
            }

            17 -> {
                binding.tvName.text = context.getString(R.string.device_yaoyaopaizhao)
                binding.ivIcon.setImageResource(R.drawable.ic_device_camera)
            }

            121 -> {
                binding.tvName.text = context.getString(R.string.device_feature_card)
                binding.ivIcon.setImageResource(R.drawable.ic_device_cardholder)
            }

            198 -> {
               // holder.binding is the same object stored in binding above, so these writes reach
               // the same views as the other branches.
               holder.binding.tvName.text = context.getString(R.string.wechat_phone)
                holder.binding.ivIcon.setImageResource(R.drawable.ic_wechat_calls)
            }

            6 -> {
                binding.tvName.text =
                    context.getString(R.string.device_tianqituisong)
                binding.ivIcon.setImageResource(R.drawable.ic_device_weather)
            }

            // This branch and the one after it follow the same pattern as the rest: one string
            // resource lookup through the context, then one drawable set on the icon view.
            178->{
                binding.tvName.text =
                    context.getString(R.string.string_find_sound)
                binding.ivIcon.setImageResource(R.drawable.ic_find_sound)
            }

            176 -> {
                binding.tvName.text =
                    context.getString(R.string.local_gallery_title)
                binding.ivIcon.setImageResource(R.drawable.ic_device_gallery)
            }
        }
    }
}
