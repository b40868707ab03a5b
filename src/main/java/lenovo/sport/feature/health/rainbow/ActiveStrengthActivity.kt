/*
 * Shows a four-page pager of ActiveStrengthFragment pages with a tab strip, an ad list and a top
 * bar that handles back and expand. initData must assign the lateinit fragments array before any
 * tab, layout or expand callback reads it. instantiateItem keeps each slot pointing at the
 * fragment that is actually attached. addObserve fills the ad list, and loadData refreshes the
 * embedded course and rainbow ad fragments found by id.
 */
package lenovo.sport.feature.health.rainbow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.ad.ListAdAdapter
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.course.HomeCourseFragment
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityActiveStrengthBinding
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel

class ActiveStrengthActivity : BaseActivity<HealthBaseViewModel, ActivityActiveStrengthBinding>() {
    private lateinit var fragments: Array<ActiveStrengthFragment>
    private val titles: Array<String> by lazy {
        arrayOf(getString(R.string.pilao_ri),
            getString(R.string.pilao_zhou),
            getString(R.string.pilao_yue),
            getString(R.string.pilao_nian))
    }
    private val adapter = ListAdAdapter()

    override fun initData() {
        fragments = arrayOf(ActiveStrengthFragment.newInstance(0), ActiveStrengthFragment.newInstance(1),
            ActiveStrengthFragment.newInstance(2), ActiveStrengthFragment.newInstance(3))
        // Setting the limit to the page count keeps all four pages created, so each page's view
        // can be measured when its tab is selected.
        mBinding.viewPage.setOffscreenPageLimit(fragments.size)
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): ActiveStrengthFragment {
                return fragments[position]
            }

            // When the FragmentManager already holds a fragment for this page, super returns that
            // one and skips getItem, so storing it keeps the array entry in line with what the
            // pager shows.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as ActiveStrengthFragment
                fragments[position] = fragment
                return fragment
            }
        }

        mBinding.tabLayout.setViewPager(mBinding.viewPage, titles)

        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.viewPage.setCurrentItem(position, false)
                ViewUtils.updatePagerHeightForChild(fragments[position].view, mBinding.viewPage)
            }

            override fun onTabReselect(position: Int) {}
        })
        //        布局变化时按当前页更新界面高度
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener { ViewUtils.updatePagerHeightForChild(fragments[mBinding.viewPage.currentItem].view, mBinding.viewPage) }
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.mRecyclerView.adapter = adapter
        // A click passes the item's jumpVo as the serializable extra "model" to the
        // "/appPage/transfer" route.
        adapter.setOnItemClickListener { _, _, position ->
            Navigator.start(this, "/appPage/transfer", Bundle().apply {
                putSerializable("model", adapter.getItem(position).data.jumpVo)
            })
        }
    }

    override fun initViews() {
        mBinding.mTopBar.setStatusBarColor(resources.getColor(R.color.transp))
        initListener()
    }

    override fun addObserve() {
        super.addObserve()
        // Each emission replaces the adapter contents with a copy of the list and makes tv6 and
        // the list visible.
        mViewModel.adListData.observe(this) {
            mBinding.tv6.visibility = View.VISIBLE
            mBinding.mRecyclerView.visibility = View.VISIBLE
            adapter.setNewInstance(it.toMutableList())
        }
    }

    override fun loadData() {
        // Either fragment may be absent from the layout; "4" and TYPE_EXERCISE_DURATION are the
        // values this screen passes.
        mFragmentManager.findFragmentById(R.id.homeCourseFragment)?.let {
            (it as HomeCourseFragment).refresh("4")
        }
        mFragmentManager.findFragmentById(R.id.rainbow_ad)?.let {
            (it as RainBowAdFragment).refresh(RainBowAdFragment.TYPE_EXERCISE_DURATION)
        }
    }

    protected fun initListener() {

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickExpand() {
                // The tab strip's currentTab indexes the same array the adapter keeps in sync, and
                // the dialog is shown only if that fragment is attached.
                val fragment = fragments[mBinding.tabLayout.currentTab]
                if (!fragment.isAdded) {
                    return
                }
                fragment.showCalendarDialog()
            }
        })
    }
}
