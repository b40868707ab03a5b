/*
 * Lists mall goods from an optional list, showing image, name, current price and a struck-through
 * original price for each row. Its exchange button opens the goods' third-party URL through the H5
 * service and then reports the item's pointId as an event.
 */
package lenovo.sport.feature.user.adapter

import android.graphics.Paint
import android.text.TextUtils
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.feature.user.databinding.ItemPointsMallBinding

//积分商城
class PointsMallAdapter(mList: List<BasicResponse.IntegralMallVO>? = null) :
    BaseAdapter<BasicResponse.IntegralMallVO, ItemPointsMallBinding>(
        ItemPointsMallBinding::inflate,
        mList?.toMutableList()
    ) {
    override fun convert(
        holder: BaseViewHolder<ItemPointsMallBinding>,
        item: BasicResponse.IntegralMallVO
    ) {
        ImageUtil.load(holder.binding.ivLogo, item.img)
        holder.binding.tvTitle.text = item.name
        holder.binding.tvPayAmount.text = item.currentPrice.toString()
        // Only the original price gets the ￥ prefix, so originalPrice 99 shows as ￥99, while the
        // current price shows as a bare number.
        holder.binding.tvOldAmount.text = "￥" + item.originalPrice
        // The strike-through flag is OR-ed into the existing paint flags, so any other flags stay
        // set.
        holder.binding.tvOldAmount.paintFlags =
            holder.binding.tvOldAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.binding.tvExchange.setOnClickListener {
            ServiceManager.getH5Service().open(context, H5Config.Builder()
                .setTitle(item.name)
                .setUrl(item.thirdPartyUrl)
                .build())
            // The event is sent after the page is opened, and only when pointId is neither null
            // nor empty.
            item.pointId?.let {
                if (!TextUtils.isEmpty(it)) {
                    PageEventManager.get().onEventMessage(it)
                }
            }
        }

    }
}
