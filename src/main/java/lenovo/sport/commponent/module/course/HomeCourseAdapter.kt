/*
 * Binds each CourseMainSection to a horizontal recommendation card showing a cover image, name, a
 * kcal, minutes and grade line, a join count, and like, comment and share counts. The base adapter
 * inflates the binding and calls convert for every item.
 */
package lenovo.sport.commponent.module.course

import android.view.View

import com.blankj.utilcode.util.Utils

import java.text.DecimalFormat

import lenovo.sport.common.network.entity.course.CourseMainSection
import lenovo.sport.commonui.databinding.ItemRecommendHorizontalBinding
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.commponent.R

class HomeCourseAdapter(val list: MutableList<CourseMainSection>? = null) :
    BaseAdapter<CourseMainSection, ItemRecommendHorizontalBinding>(
        ItemRecommendHorizontalBinding::inflate, list
    ) {

    override fun convert(
        holder: BaseViewHolder<ItemRecommendHorizontalBinding>, item: CourseMainSection,
    ) {
        // The same placeholder drawable is passed for both fallback arguments.
        ImageUtil.load(
            holder.binding.imageView, item.recommendImg,
            R.drawable.ic_course_default_placeholder, R.drawable.ic_course_default_placeholder
        )
        holder.binding.tvName.text = item.name
        holder.binding.tvKcal.text =
            String.format(Utils.getApp().getString(R.string.course_tip_26), item.kcal, item.min, item.grade)
        // A zero or negative join count hides the view with INVISIBLE rather than GONE, so the
        // card keeps its layout; the text is still set.
        holder.binding.tvJoinNum.visibility = if (item.num > 0) View.VISIBLE else View.INVISIBLE
        // The grouped count is filled in by getString's format arguments, and String.format then
        // runs again on the already formatted text.
        holder.binding.tvJoinNum.text =
            String.format(context.getString(R.string.course_tip_44, formatInt(item.num)))
        holder.binding.tvPraise.text = item.likeNum.toString()
        holder.binding.tvComment.text = item.commentNum.toString()
        holder.binding.tvShare.text = item.shareNum.toString()
    }

    /**
     * Groups digits in threes using the default locale's separator, so 1234567 becomes 1,234,567
     * in an English locale.
     */
    private fun formatInt(value: Int): String {
        return DecimalFormat(",###").format(value)
    }

}
