/*
 * Binds a ring list that mixes two row layouts: section titles and ring rows. A full bind of a
 * ring row sets the cover, VIP badge, selection colours, subtitle and price-or-play area, and
 * attaches a click listener. A partial bind picks its work by payload: TYPE_FREE redraws only the
 * price area, TYPE_DELETE resets the swipe state, and any other payload redraws the selection
 * styling. The selection is the isSelect flag on each entity, which the click listener moves.
 * initConfiguration must run before the adapter is attached, because swipe-to-delete is wired only
 * at attach time.
 */
package lenovo.sport.feature.device.dial.ring.adapter

import android.view.View
import android.view.ViewGroup.MarginLayoutParams

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.module.LoadMoreModule

import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.BaseMultiAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.AdapterRingItemBinding
import lenovo.sport.feature.device.databinding.AdapterRingTitleItemBinding
import lenovo.sport.feature.device.dial.ring.view.LeftDeleteTouchCallback

/**
 * 铃声列表
 */
class RingHomeItemAdapter : BaseMultiAdapter<PersonalRingEntity>(), LoadMoreModule {
    companion object {
        /**
         * 局部刷新：价格/播放状态
         */
        const val TYPE_FREE = "free"

        /**
         * 局部刷新：重置左滑删除状态
         */
        const val TYPE_DELETE = "delete"
    }

    /**
     * 是否是删除模式
     */
    private var isShowDelete = false

    /**
     * 是否显示下载
     */
    private var isShowDownload = true

    /**
     * 是否显示更多
     */
    private var isShowMore = true

    /**
     * 选中位置
     */
    private var clickPosition = -1

    /**
     * 删除辅助回调类
     */
    private val itemTouchCallback: LeftDeleteTouchCallback by lazy { LeftDeleteTouchCallback() }

    /**
     * Built lazily, so the helper is created only when delete mode attaches it.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(itemTouchCallback) }

    init {
        // View type 0 inflates the ring row and view type 1 inflates the section title; convert
        // tells them apart by binding class.
        addViewBinding(0, AdapterRingItemBinding::inflate)
        addViewBinding(1, AdapterRingTitleItemBinding::inflate)
        // Registering these ids makes taps on the right layout and the delete button reach the
        // adapter's child-click listener.
        addChildClickViewIds(R.id.right_layout)
        addChildClickViewIds(R.id.btn_delete)
    }

    /**
     * 初始化配置
     */
    fun initConfiguration(
        isShowDownload: Boolean = true,
        isShowMore: Boolean = true,
        isShowDelete: Boolean = false
    ) {
        // These calls only store flags. isShowDelete is read once, in onAttachedToRecyclerView, so
        // changing it after attaching does not add or remove swipe handling.
        this.isShowDownload = isShowDownload
        this.isShowMore = isShowMore
        this.isShowDelete = isShowDelete
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // In delete mode, every recycled holder is reset by the swipe callback so that a row left
        // swiped open is not reused in that state.
        if (isShowDelete) {
            recyclerView.addRecyclerListener {
                itemTouchCallback.resetViewHolder(it)
            }
            itemTouchHelper.attachToRecyclerView(recyclerView)
        }
    }

    override fun convert(holder: BaseViewHolder<ViewBinding>, item: PersonalRingEntity) {
        val mBinding = holder.binding
        if (mBinding is AdapterRingTitleItemBinding) {
            // The cast holds because RecyclerView's item LayoutParams extend MarginLayoutParams.
            // Titles get 20dp above them when the more icon shows and 15dp when it is hidden.
            val layoutParams = mBinding.root.layoutParams as MarginLayoutParams
            layoutParams.topMargin =
                UIHelper.dp2px(if (isShowMore) 20f else 15f)
            mBinding.tvTypeName.text = item.name
            mBinding.ivMore.visibility = if (isShowMore) View.VISIBLE else View.GONE
        } else if (mBinding is AdapterRingItemBinding) {
            ImageUtil.load(
                mBinding.iconIv,
                item.cover,
                R.drawable.ic_mine_ring_default,
                R.drawable.ic_mine_ring_default
            )
            // Only memberEnable == 1 shows the VIP badge; every other value hides it.
            mBinding.vipIv.visibility =
                if (item.memberEnable == 1) View.VISIBLE else View.GONE
            notifyItemClick(mBinding, item)
            notifyItemFree(mBinding, item)
            onClick(mBinding, item)
        }
    }

    override fun convert(
        holder: BaseViewHolder<ViewBinding>,
        item: PersonalRingEntity,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        val mBinding = holder.binding
        if (mBinding is AdapterRingTitleItemBinding) {
        } else if (mBinding is AdapterRingItemBinding) {
            // TYPE_FREE is checked first, so a payload list holding both strings only refreshes
            // the price area. The click handler sends Int positions as payloads, which fall
            // through to the selection redraw.
            if (payloads.contains(TYPE_FREE)) {
                notifyItemFree(mBinding, item)
            } else if (payloads.contains(TYPE_DELETE)) {
                itemTouchCallback.resetPreViewHolder()
            } else {
                notifyItemClick(mBinding, item)
            }
        }
    }

    /**
     * 条目点击处理
     */
    private fun onClick(mBinding: AdapterRingItemBinding, item: PersonalRingEntity) {
        // The position is looked up at click time rather than captured at bind time, so it stays
        // correct after items shift. For example, with row 1 selected, a tap on row 3 clears row
        // 1, marks row 3, and notifies both rows.
        mBinding.container.setOnClickListener {
            setOnItemClick(mBinding.container, getItemPosition(item))
            val prePosition = data.indexOfFirst { it.isSelect }
            if (prePosition >= 0) {
                data[prePosition].isSelect = false
                notifyItemChanged(prePosition, prePosition)
            }
            clickPosition = getItemPosition(item)
            data[clickPosition].isSelect = true
            notifyItemChanged(clickPosition, clickPosition)
        }
    }

    /**
     * 刷新选中状态及文案
     */
    private fun notifyItemClick(mBinding: AdapterRingItemBinding, item: PersonalRingEntity) {
        mBinding.nameTv.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.isSelect) R.color.color_ff7300 else R.color.color_333333
            )
        )
        mBinding.nameTv.text = item.name
        mBinding.contentTv.setTextColor(
            ContextCompat.getColor(
                context,
                if (item.isSelect) R.color.color_ff7300 else R.color.color_999999
            )
        )
        // Outside a Chinese locale the play count is multiplied by 10 before formatting to two
        // decimals; for example, 3 becomes 30.
        val num = NumberUtils.formatNumber(
            if (CommonUtil.isZh()) item.playTimes else item.playTimes * 10, 2
        ).toString()
        // Delete mode shows only the singer. Otherwise the subtitle reads singer ·
        // duration+seconds · heat icon count, and the icon is highlighted when the row is
        // selected. A null singer becomes empty text.
        if (isShowDelete) {
            mBinding.contentTv.text = item.singer ?: ""
        } else {
            val mSpan = SpanUtils.with(mBinding.contentTv)
            mSpan.append(item.singer ?: "")
                .append(" · ")
                .append(item.duration.toString())
                .append(
                    (context.getString(
                        R.string.second
                    ))
                )
                .append(" · ")
                .appendImage(
                    if (item.isSelect) R.drawable.ic_ring_heat else R.drawable.ic_ring_heat_normal,
                    SpanUtils.ALIGN_CENTER
                )
                .append(" " + context.getString(R.string.unit_ten_thousand, num))
                .create()
        }
    }

    /**
     * 显示价格或播放按钮
     */
    private fun notifyItemFree(mBinding: AdapterRingItemBinding, item: PersonalRingEntity) {
        // The price shows only when feeType is 1 and setStatus is 0. VIP users see a fixed string
        // in place of the amount. In every other case the play icon shows, and it is the enabled
        // image only when setStatus is 0.
        if (item.feeType == 1 && item.setStatus == 0) {
            mBinding.priceTv.visibility = View.VISIBLE
            mBinding.playIv.visibility = View.GONE
            if (UserDao.getUser().isVip == 1) {
                mBinding.priceTv.text = context.getString(R.string.tip_21_0623_03)
            } else {
                mBinding.priceTv.text = String.format(
                    "￥ %s",
                    NumberUtils.formatNumber(item.price, 2).toString()
                )
            }
        } else {
            mBinding.priceTv.visibility = View.GONE
            mBinding.playIv.visibility = View.VISIBLE
            mBinding.playIv.setImageResource(
                if (item.setStatus == 0) R.drawable.ic_ring_play else R.drawable.ic_ring_play_unable
            )
        }
    }
}
