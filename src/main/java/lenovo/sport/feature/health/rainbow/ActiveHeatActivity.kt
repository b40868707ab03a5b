/*
 * Shows a four-page pager of ActiveHeatFragment pages (indices 0 to 3) with a tab strip, an ad
 * list below it, and a top bar whose buttons go back, open a share menu or ask the current page
 * for its calendar dialog. initData builds the fragments array and wires the pager, tabs and list.
 * The array is lateinit, so initData must assign it before any tab selection, layout pass or
 * expand click reads it. addObserve fills the ad list from the view model, and loadData refreshes
 * the embedded course and rainbow ad fragments looked up by id.
 */
package lenovo.sport.feature.health.rainbow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.ad.ListAdAdapter
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.course.HomeCourseFragment
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityActiveHeatBinding
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel

/**
 * 彩虹热量
 */
class ActiveHeatActivity : BaseActivity<HealthBaseViewModel, ActivityActiveHeatBinding>() {
    /**
     * Each slot holds the fragment instance currently attached for that page index, because
     * instantiateItem overwrites it.
     */
    private lateinit var fragments: Array<ActiveHeatFragment>
    /**
     * The order must match the page indices passed to newInstance in initData.
     */
    private val titles: Array<String> by lazy {
        arrayOf(getString(R.string.pilao_ri),
            getString(R.string.pilao_zhou),
            getString(R.string.pilao_yue),
            getString(R.string.pilao_nian))
    }
    private val adapter = ListAdAdapter()

    override fun initData() {
        fragments = arrayOf(ActiveHeatFragment.newInstance(0), ActiveHeatFragment.newInstance(1),
            ActiveHeatFragment.newInstance(2), ActiveHeatFragment.newInstance(3))
        // A limit equal to the page count (4) keeps every page alive, so fragments[i].view stays
        // available for height measurement on any tab.
        mBinding.viewPage.setOffscreenPageLimit(fragments.size)
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            // The pre-built instances are returned instead of new ones, and instantiateItem keeps
            // fragments[position] the same object the pager shows and that onClickExpand calls into.
            override fun getItem(position: Int): ActiveHeatFragment {
                return fragments[position]
            }

            // super.instantiateItem reuses a fragment the FragmentManager already holds for this
            // page, for example after the activity is recreated, and calls getItem only when none
            // exists, so the result is written back over the array entry.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as ActiveHeatFragment
                fragments[position] = fragment
                return fragment
            }
        }

        mBinding.tabLayout.setViewPager(mBinding.viewPage, titles)

        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false switches pages without the scroll animation, and the pager then
                // takes its height from the selected page's view.
                mBinding.viewPage.setCurrentItem(position, false)
                ViewUtils.updatePagerHeightForChild(fragments[position].view, mBinding.viewPage)
            }

            override fun onTabReselect(position: Int) {}
        })
        //        布局变化时按当前页更新界面高度
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            // This runs on every layout pass, so the pager height follows content changes inside
            // the current page as well as page switches.
            ViewUtils.updatePagerHeightForChild(fragments[mBinding.viewPage.currentItem].view, mBinding.viewPage)
        }
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.mRecyclerView.adapter = adapter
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
        // Each emission replaces all adapter items with a mutable copy of the list and shows tv6
        // and the list; nothing here hides them again, even for an empty list.
        mViewModel.adListData.observe(this) {
            mBinding.tv6.visibility = View.VISIBLE
            mBinding.mRecyclerView.visibility = View.VISIBLE
            adapter.setNewInstance(it.toMutableList())
        }
    }

    override fun loadData() {
        // Both lookups are null-safe, so the layout may leave out either fragment.
        mFragmentManager.findFragmentById(R.id.homeCourseFragment)?.let {
            (it as HomeCourseFragment).refresh("10")
        }
        mFragmentManager.findFragmentById(R.id.rainbow_ad)?.let {
            (it as RainBowAdFragment).refresh(RainBowAdFragment.TYPE_ACTIVE_HEAT)
        }
    }

    protected fun initListener() {

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                share()
            }

            override fun onClickExpand() {
                // The isAdded check skips the dialog when the selected page's fragment is not
                // attached.
                val fragment = fragments[mBinding.tabLayout.currentTab]
                if (!fragment.isAdded) {
                    return
                }
                fragment.showCalendarDialog()
            }
        })
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun share() {
        // The menu opens only once file permission is granted, and a denial shows a tip instead.
        // Its single entry, position 0, opens the total-data screen for DATA_TYPE_ACTIVE_HEAT.
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val menuList: MutableList<HomeTopDialog.MenuBean> = ArrayList()
                menuList.add(HomeTopDialog.MenuBean(getString(R.string.all_data), 0))
                HomeTopDialog(context, menuList) { position ->
                    if (position == 0) {
                        HealthTotalActivity.startHealthTotalActivity(context, HealthData.DATA_TYPE_ACTIVE_HEAT)
                    }
                }.showMenuDialog()
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }

        })
    }
}
