/*
 * Binds scanned devices into list rows: each row shows the device's BLE name and its MAC address
 * lower-cased with the default locale. The init block registers the connect view's id with the
 * base adapter as a child click target.
 */
package lenovo.sport.feature.device.adapter

import java.util.Locale
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.module.device.ScanDevice
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ItemScanDeviceBinding

class DeviceScanAdapter : BaseAdapter<ScanDevice, ItemScanDeviceBinding>(ItemScanDeviceBinding::inflate) {

    init {
        addChildClickViewIds(R.id.device_scan_connect)
    }

    override fun convert(holder: BaseViewHolder<ItemScanDeviceBinding>, item: ScanDevice) {
        holder.binding.deviceScanName.text = item.bleName
        holder.binding.deviceScanMac.text = item.mac.lowercase(Locale.getDefault())
    }

}
