/*
 * Shows each course section as a row with its recommendImg as background, through ImageUtil, and
 * its name.
 */
package lenovo.sport.watch.android.view.adapter

import lenovo.sport.common.network.entity.course.CourseMainSection
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.viewHolder.BaseAdapter
import lenovo.sport.commonui.viewHolder.BaseViewHolder
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.AdapterSportCourseItemBinding

class SportCourseAdapter : BaseAdapter<CourseMainSection, AdapterSportCourseItemBinding>({ inflater, parent, attachToParent -> AdapterSportCourseItemBinding.inflate(inflater, parent, attachToParent) }) {
    override fun convert(holder: BaseViewHolder<AdapterSportCourseItemBinding>, item: CourseMainSection) {
        // The course placeholder is passed for both drawable arguments, so either fallback case
        // ImageUtil handles shows the same image.
        ImageUtil.load(holder.binding.ivBg, item.recommendImg,R.drawable.ic_course_default_placeholder,R.drawable.ic_course_default_placeholder)
        holder.binding.tvName.text = item.name
    }
}
