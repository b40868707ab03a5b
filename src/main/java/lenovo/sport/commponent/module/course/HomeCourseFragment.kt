/*
 * Shows recommended courses in a horizontal list with rounded corners, plus a button that opens
 * the full course list. A caller loads data through refresh, which asks the view model to fetch
 * with refresh set to true. The observer added in addObserve then replaces the adapter data each
 * time the view model's list changes. Page start and end events are reported on resume and pause
 * only when the from type is the home value.
 */
package lenovo.sport.commponent.module.course

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.course.CourseMainSection
import lenovo.sport.commonui.databinding.FragmentHomeCourseBinding
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager

//首页课程
class HomeCourseFragment : BaseFragment<HomeCourseViewModel, FragmentHomeCourseBinding>() {

    /**
     * Defaults to the sport value, so no page timing is reported unless setFromType passes
     * TYPE_HOME.
     */
    private var mFromType = TYPE_SPORT
    private val mAdapter = HomeCourseAdapter()

    val binding: FragmentHomeCourseBinding
        get() = mBinding

    override fun initViews() {
        mBinding.btnAll.setOnClickListener {
            Navigator.start(requireContext(), "/coursePage/list")
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_ALL_COURSE)
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            CourseMgr.goToCourse(mContext, mAdapter.getItem(position))
        }
        ViewUtils.setViewRoundedCorner(mBinding.recy)
        mBinding.recy.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.recy.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        if (mFromType == TYPE_HOME) {
            PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_RECOMMEND_COURSE)
        }
    }

    override fun onPause() {
        super.onPause()
        if (mFromType == TYPE_HOME) {
            PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_RECOMMEND_COURSE)
        }
    }

    fun setFromType(fromType: String) {
        mFromType = fromType
    }

    fun refresh(type: String) {
        mViewModel.getRecommendList(type, true)
    }

    override fun addObserve() {
        mViewModel.recommendListData.observe(this) {
            // This replaces the list rather than appending to it, so the list shows only the
            // latest fetch; a null value is passed on as null.
            mAdapter.setNewInstance(it?.toMutableList())
        }
    }

    companion object {
        const val TYPE_SPORT = "1"
        const val TYPE_HOME = "0"
    }
}
