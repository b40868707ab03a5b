/*
 * Binds each navigation search result to one list row, with its name as the title and its address
 * as the content line.
 */
package lenovo.sport.feature.device.adapter

import android.text.TextUtils
import android.view.View
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.bean.NaviSearchBean
import lenovo.sport.feature.device.databinding.AdapterBaiduMapNaviItemBinding

class BMapNaviResultAdapter:
    BaseAdapter<NaviSearchBean, AdapterBaiduMapNaviItemBinding>(AdapterBaiduMapNaviItemBinding::inflate) {
    override fun convert(holder: BaseViewHolder<AdapterBaiduMapNaviItemBinding>, item: NaviSearchBean) {
        holder.binding.title.text= item.name
        holder.binding.content.text= item.address
        // TextUtils.isEmpty is true for both null and "", so a result with no address hides the
        // content line entirely. The row then shows only the title, with no blank gap.
        holder.binding.content.visibility = if (TextUtils.isEmpty(item.address)) View.GONE else View.VISIBLE
    }
}
