/*
 * Colors each language row in a picker list by comparing its id with a stored language pair from
 * LanguageDataMgr. isHome chooses the home pair or the text pair, and isLeft chooses which side of
 * that pair is being picked.
 */
package lenovo.sport.feature.translate.adapter

import androidx.core.content.ContextCompat
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.feature.translate.R
import lenovo.sport.feature.translate.common.LanguageDataMgr
import lenovo.sport.feature.translate.databinding.ItemLanguageTextBinding
import lenovo.sport.feature.translate.entity.LanguageEntity

class HomeLanguageAdapter(val isHome: Boolean = true) :
    BaseAdapter<LanguageEntity, ItemLanguageTextBinding>(ItemLanguageTextBinding::inflate) {
    var isLeft = true
    override fun convert(holder: BaseViewHolder<ItemLanguageTextBinding>, item: LanguageEntity) {
        holder.binding.tvLanguage.text = LanguageDataMgr.getLanguageStr(item.id)
        val homeLeft = when (isHome) {
            true -> LanguageDataMgr.getHomeLeft()
            else -> LanguageDataMgr.getTextLeft()
        }
        val homeRight = when (isHome) {
            true -> LanguageDataMgr.getHomeRight()
            else -> LanguageDataMgr.getTextRight()
        }
        // When isLeft is false the pair is swapped, so the right-side language becomes the
        // highlighted one.
        val compareLeft = if (isLeft) homeLeft else homeRight
        val compareRight = if (isLeft) homeRight else homeLeft
        // The side being chosen gets color_ff7300, the opposite side color_999999 and every other
        // row color_282828; if both sides share one id, the first branch wins.
        val color = when (item.id) {
            compareLeft.id ->
                ContextCompat.getColor(context, R.color.color_ff7300)
            compareRight.id ->
                ContextCompat.getColor(context, R.color.color_999999)
            else -> ContextCompat.getColor(context, R.color.color_282828)
        }
        holder.binding.tvLanguage.setTextColor(color)
    }
}
