/*
 * Binds each ranking entry to a list row and registers the like container for child clicks. Rows
 * are inflated from ItemRankBinding by the base adapter, and convert fills the rank, avatar,
 * member badge, name, steps, likes and country image.
 */
package lenovo.sport.feature.user.ranking

import android.text.TextUtils
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import lenovo.sport.common.network.entity.RankingModel
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ItemRankBinding

/**
 * 排名适配器
 */
class RankAdapter : BaseAdapter<RankingModel.ListBean, ItemRankBinding>(ItemRankBinding::inflate) {

    init {
        // Adds the like container id to the base adapter's child-click ids, so taps on it can be
        // handled apart from taps on the whole row.
        addChildClickViewIds(R.id.ll_like)
    }

    override fun convert(holder: BaseViewHolder<ItemRankBinding>, rankingModel: RankingModel.ListBean) {
        holder.binding.tvRank.text = "${rankingModel.rankingNumber}"
        ImageUtil.loadImageWithCircleCrop(holder.binding.ivAvatar, rankingModel.avatar)
        // Only isMember == 1 shows the badge; INVISIBLE, unlike GONE, keeps the badge's space in
        // the layout.
        holder.binding.ivVip.visibility = if (rankingModel.isMember == 1) VISIBLE else INVISIBLE
        holder.binding.tvName.text = rankingModel.nickName
        holder.binding.tvStepCount.text = "${rankingModel.stepCount}"
        holder.binding.tvLike.text = "${rankingModel.praiseCount}"
        // isPraise 1 picks the filled like drawable; any other value, such as 0, picks like_not.
        holder.binding.ivLike.setImageResource(if (rankingModel.isPraise == 1) R.drawable.like else R.drawable.like_not)
        // area is used as the image source for the country icon; a null or empty area hides the
        // icon with GONE, which also removes its space.
        if (!TextUtils.isEmpty(rankingModel?.area)) {
            holder.binding.ivCountry.visibility = VISIBLE
            ImageUtil.load(holder.binding.ivCountry, rankingModel.area)
        } else
            holder.binding.ivCountry.visibility = GONE
    }

}
