/*
 * Shows message center entries in two row layouts, text-only or with one icon, picked by itemType.
 * init registers each type's binding inflater, and convert casts the holder's binding to the one
 * registered for that type before filling date, title, content and the more link.
 */
package lenovo.sport.watch.android.view.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.databinding.ItemSingleIconLayoutBinding
import lenovo.sport.watch.android.databinding.ItemTextLayoutBinding
import lenovo.sport.watch.android.view.user.MsgMultipleItem

class MessageCenterAdapter : BaseMultiAdapter<MsgMultipleItem>() {

    init {
        // 1: text-only message, 2: message with a single icon
        addViewBinding(1, ItemTextLayoutBinding::inflate)
        addViewBinding(2, ItemSingleIconLayoutBinding::inflate)
    }

    /**
     * An itemType other than 1 or 2 matches no branch, and the row is left unbound.
     */
    override fun convert(holder: BaseViewHolder<ViewBinding>, item: MsgMultipleItem) {
        val entity = item.entity
        when (item.itemType) {
            1 -> {
                (holder.binding as ItemTextLayoutBinding).run {
                    // createTime is turned into a Long before being multiplied by 1000 into
                    // milliseconds; the pattern's a puts the AM/PM marker before a 12-hour hh.
                    tvMsgCenterDate.text =
                        DateUtil.toString(
                            entity.createTime.toLong() * 1000,
                            "yyyy-MM-dd ahh:mm:ss"
                        )
                    tvMsgTitle.text = entity.name
                    tvMsgContent.text = entity.introduce
                    // Any jumpType except -1 shows the more link; INVISIBLE keeps the link's space
                    // in the layout.
                    tvMsgMore.visibility =
                        if (entity.jumpVo.jumpType != -1) View.VISIBLE else View.INVISIBLE

                }

            }
            2 -> {
                (holder.binding as ItemSingleIconLayoutBinding).run {
                    tvMsgCenterDate.text =
                        DateUtil.toString(
                            entity.createTime.toLong() * 1000,
                            "yyyy-MM-dd ahh:mm:ss"
                        )
                    tvMsgTitle.text = entity.name
                    Glide.with(context).load(entity.img).into(ivMsg)
                    tvMsgContent.text = entity.introduce
                    tvMsgMore.visibility =
                        if (entity.jumpVo.jumpType != -1) View.VISIBLE else View.INVISIBLE
                }
            }
        }
    }
}
