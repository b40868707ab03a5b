/*
 * Turns a list of device feature models into rows by switching on each model's numeric type to
 * choose the title, icon and description text. Rows are dimmed until setHashConnectDevice(true) is
 * called, except types 10005 and 134, which always stay at full opacity. Each bind first resets
 * the description, so a branch that sets no description leaves it blank. The notification row
 * reads the system's notification listener state at bind time.
 */
package lenovo.sport.watch.android.view.device.home.adapter

import android.view.View
import lenovo.sport.common.utils.NotificationsUtils
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ItemDeviceFeaturesBinding
import lenovo.sport.watch.android.view.device.home.DeviceFeatureModel

/**
 * Maps each feature type code to a title, an icon and an optional description. A type with no
 * branch below keeps whatever title and icon the recycled holder showed before, with an empty
 * description.
 */
class DeviceFeaturesAdapter : BaseAdapter<DeviceFeatureModel, ItemDeviceFeaturesBinding>(ItemDeviceFeaturesBinding::inflate) {

    /**
     * Starts false, so every row except types 10005 and 134 begins dimmed. It is read only while a
     * row is being bound.
     */
    private var hashConnectDevice = false
    override fun convert(holder: BaseViewHolder<ItemDeviceFeaturesBinding>, model: DeviceFeatureModel) {
        with(holder.binding) {
            // For example, type 6 with no device connected gets 0.4, while type 134 gets 1.0
            // whether or not a device is connected.
            root.alpha = if (hashConnectDevice || model.type == 10005 || model.type == 134) 1.0f else 0.4f
            // Type 10002 hides the description. Every other type shows it, and a branch that sets
            // no tvDesc text (such as 13, 17, 62 or 163) shows an empty description.
            tvDesc.visibility = if (model.type == 10002) View.GONE else View.VISIBLE
            // Clearing the text here, before the type switch runs, keeps a recycled holder from
            // carrying another type's description into a branch that sets none.
            tvDesc.text = ""
            // There is no else branch, so only the listed codes change the title and icon.
            when (model.type) {
                10001 -> {
                    tvName.text = context.getString(R.string.tip_21_0125_01)
                    ivIcon.setImageResource(R.drawable.ic_device_remind)
                    tvDesc.text = context.getString(R.string.device_remind_des)
                }
                10002 -> {
                    tvName.text = context.getString(R.string.tip_21_0125_02)
                    ivIcon.setImageResource(R.drawable.ic_device_setup)
                }
                13 -> {
                    tvName.text = context.getString(R.string.clock_naozhong)
                    ivIcon.setImageResource(R.drawable.ic_device_clock)
                }
                17 -> {
                    tvName.text = context.getString(R.string.device_yaoyaopaizhao)
                    ivIcon.setImageResource(R.drawable.ic_device_camera)
                }
                10 -> {
                    tvName.text = context.getString(R.string.friend_tip_03)
                    ivIcon.setImageResource(R.drawable.ic_device_contact)
                    tvDesc.text = context.getString(R.string.device_contact_des)
                }
                6 -> {
                    tvName.text = context.getString(R.string.device_tianqituisong)
                    ivIcon.setImageResource(R.drawable.ic_device_weather)
                    tvDesc.text = context.getString(R.string.device_weather_des)
                }
                // Types 11 and 83 share one row. Its description shows whether notification
                // listener access is on, checked at the moment the row is bound, so granting
                // access later changes the text only after a rebind.
                11, 83 -> {
                    tvName.text = context.getString(R.string.device_xiaoxitongzhi)
                    tvDesc.text = if (NotificationsUtils.isNotificationListenersEnabled(context)) {
                        context.getString(R.string.device_feature_notify_on)
                    } else {
                        context.getString(R.string.device_feature_notify_off)
                    }
                    ivIcon.setImageResource(R.drawable.ic_device_notification)
                }
                152 -> {
                    tvName.text = context.getString(R.string.navi_xiaodu)
                    ivIcon.setImageResource(R.drawable.ic_device_xiaodu)
                    tvDesc.text = context.getString(R.string.device_navigation_des)
                }
                62 -> {
                    tvName.text = context.getString(R.string.tip_21_0414_01)
                    ivIcon.setImageResource(R.drawable.ic_device_wallet)
                }
                176 -> {
                    tvName.text = context.getString(R.string.local_gallery_title)
                    ivIcon.setImageResource(R.drawable.ic_device_gallery)
                }
                156 -> {
                    tvName.text = context.getString(R.string.local_music_title)
                    ivIcon.setImageResource(R.drawable.ic_local_music)
                    tvDesc.text = context.getString(R.string.device_music_des)
                }
                121 -> {
                    tvName.text = context.getString(R.string.device_feature_card)
                    ivIcon.setImageResource(R.drawable.ic_device_cardholder)
                }
                63 -> {
                    tvName.text = context.getString(R.string.tip_21_0116_2)
                    ivIcon.setImageResource(R.drawable.ic_device_businesscard)
                    tvDesc.text = context.getString(R.string.device_business_card_des)
                }
                45 -> {
                    tvName.text = context.getString(R.string.tip_21_0817_01)
                    ivIcon.setImageResource(R.drawable.ic_device_appmarket)
                    tvDesc.text = context.getString(R.string.device_app_m_des)
                }
                163 -> {
                    tvName.text = context.getString(R.string.tip81)
                    ivIcon.setImageResource(R.drawable.ic_custom_dial)
                }
                14 -> {
                    tvName.text = context.getString(R.string.tip93)
                    ivIcon.setImageResource(R.drawable.ic_device_wristband)
                    tvDesc.text = context.getString(R.string.device_find_bracelet_des)
                }
                133 -> {
                    holder.binding.tvName.text = context.getString(R.string.device_gpt)
                    holder.binding.ivIcon.setImageResource(R.drawable.ic_ai_watch)
                    tvDesc.text = context.getString(R.string.device_gpt_desc)
                }
                160 -> {
                    holder.binding.tvName.text = context.getString(R.string.device_watch)
                    holder.binding.ivIcon.setImageResource(R.drawable.ic_gpt)
                    tvDesc.text = context.getString(R.string.device_watch_desc)
                }
                168 -> {
                    holder.binding.tvName.text = context.getString(R.string.device_translate)
                    holder.binding.ivIcon.setImageResource(R.drawable.ic_trans)
                    tvDesc.text = context.getString(R.string.device_translate_desc)
                }
                // This type is one of the two that the alpha rule above keeps at full opacity even
                // with no device connected.
                10005 -> {
                    tvName.text = context.getString(R.string.string_schedule_reminder)
                    ivIcon.setImageResource(R.drawable.ic_device_schedule)
                }
                134 -> {
                    tvName.text = context.getString(R.string.religion_title)
                    ivIcon.setImageResource(R.drawable.ic_qibla)
                }
                177 -> {
                    tvName.text = context.getString(R.string.headphone_eq_set)
                    ivIcon.setImageResource(R.drawable.ic_eq_setting)
                }
                178 -> {
                    tvName.text = context.getString(R.string.string_find_sound)
                    ivIcon.setImageResource(R.drawable.ic_find_sound)
                }
            }
        }
    }

    /**
     * Only stores the flag and does not refresh the list, so the caller must rebind the rows for
     * the new opacity to show.
     */
    fun setHashConnectDevice(isConnectDevice: Boolean) {
        this.hashConnectDevice = isConnectDevice
    }
}
