/*
 * Shows step data in four tabbed pages (day, week, month, year), each a StepNormalFragment held in
 * a view pager, plus a list of ads loaded once through the view model. The fragments array is the
 * single source that the tab listener, the layout listener and the title-bar callbacks use to
 * reach the current page. The pager's height is re-fitted to the current page's view whenever a
 * tab is chosen or a layout pass runs. The title-bar menu asks for file permission first, then
 * opens a menu whose entries depend on the current tab.
 */
package lenovo.sport.feature.health.step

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
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityStepBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel

class StepActivity : BaseActivity<HealthBaseViewModel, ActivityStepBinding>() {
    /**
     * Filled from the view model's ad results; a click opens the item's jump target.
     */
    private val adapter = ListAdAdapter()
    /**
     * Index matches the tab and pager position: 0 day, 1 week, 2 month, 3 year.
     */
    private lateinit var fragments: Array<StepNormalFragment>
    override fun initData() {
        fragments =
            arrayOf(
                StepNormalFragment.newInstance(0),
                StepNormalFragment.newInstance(1),
                StepNormalFragment.newInstance(2),
                StepNormalFragment.newInstance(3)
            )
        // Keeps all four pages alive at once, so every array entry keeps its view when the user
        // switches tabs.
        mBinding.viewPage.offscreenPageLimit = fragments.size
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getItem(i: Int): StepNormalFragment {
                return fragments[i]
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // The pager adapter may hand back a fragment the fragment manager already holds,
                // for example after the activity is recreated. Storing that one keeps the array
                // pointing at the attached fragment instead of the unused new instance.
                val fragment = super.instantiateItem(container, position) as StepNormalFragment
                fragments[position] = fragment
                return fragment
            }

            override fun getCount(): Int {
                return fragments.size
            }

        }
        mBinding.tabLayout.setViewPager(
            mBinding.viewPage, arrayOf(
                getString(R.string.pilao_ri),
                getString(R.string.pilao_zhou),
                getString(R.string.pilao_yue),
                getString(R.string.pilao_nian)
            )
        )
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The page is switched without animation, then the pager is resized to fit the
                // newly shown page's view.
                mBinding.viewPage.setCurrentItem(position, false)
                val childView = fragments[position].view
                ViewUtils.updatePagerHeightForChild(childView, mBinding.viewPage)
                // Tab 0 (day) sends no event; the other tabs each report their own event.
                when (position) {
                    1 -> {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_HOME_STEP_WEEK)
                    }
                    2 -> {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_HOME_STEP_MONTH)
                    }
                    3 -> {
                        PageEventManager.get()
                            .onEventMessage(PageEventConstants.EVENT_HOME_STEP_YEAR)
                    }
                }
            }

            override fun onTabReselect(position: Int) {}
        })
        // Runs on every layout pass of the pager, so its height follows the current page even when
        // that page's content changes size after loading.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            val childView = fragments[mBinding.viewPage.currentItem].view
            ViewUtils.updatePagerHeightForChild(childView, mBinding.viewPage)
        }
        mBinding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_STEP_ARTICLE_DETAIL)
            val bundle = Bundle()
            // The selected ad's jump data goes under the "model" key to the transfer route.
            bundle.putSerializable("model", adapter.data[position].data.jumpVo)
            Navigator.start(this, "/appPage/transfer", bundle)
        }
    }

    override fun initViews() {
        mBinding.mTopBar.setStatusBarColor(resources.getColor(R.color.transp))
        initListener()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.adListData.observe(this) {
            mBinding.tv6.visibility = View.VISIBLE
            mBinding.mRecyclerView.visibility = View.VISIBLE
            adapter.setNewInstance(it.toMutableList())
        }
    }

    override fun loadData() {
        // Ads arrive through adListData; the list and its header stay hidden until the first
        // result is observed.
        mViewModel.queryAd("10")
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
                val fragment = fragments[mBinding.tabLayout.currentTab]
                // Skips the calendar when the current page is not attached yet.
                if (fragment.isAdded) {
                    fragment.showCalendarDialog()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each visible stretch of this screen is reported as
        // one page view.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_STEP)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_STEP)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun share() {
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val list = ArrayList<HomeTopDialog.MenuBean>()
                // The share entry exists only on the day tab, so the list holds 3 items there and
                // 2 on every other tab.
                if (mBinding.tabLayout.currentTab == 0) {
                    list.add(HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0))
                }
                list.add(HomeTopDialog.MenuBean(getString(R.string.all_data), 0))
                list.add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                HomeTopDialog(context, list, fun(position: Int) {
                    // Positions shift with the list size: on the week tab position 0 means all
                    // data and 1 means explanation, while on the day tab they are share, all data
                    // and explanation.
                    when (position) {
                        //分享
                        0 -> if (list.size > 2) {
                            //跳转分享界面
                            fragments[mBinding.tabLayout.currentTab].share()
                        } else {
                            // Reached only when the list has 2 items, where the first entry is all
                            // data.
                            HealthTotalActivity.startHealthTotalActivity(context, HealthData.DATA_TYPE_STEP)
                        }
                        //全部数据
                        1 -> if (list.size > 2) {
                            HealthTotalActivity.startHealthTotalActivity(context, HealthData.DATA_TYPE_STEP)
                        } else {
                            // Reached only when the list has 2 items, where the second entry is
                            // the explanation page.
                            val bundle = Bundle()
                            bundle.putInt("type", HealthData.DATA_TYPE_STEP)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                        //健康数据说明
                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", HealthData.DATA_TYPE_STEP)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }).showMenuDialog()
            }

            override fun onDenied() {
                // When permission is denied, no menu is shown, only the tip dialog.
                CommonTipDialog.showPermissionsTip(context, null)
            }
        })
    }
}
