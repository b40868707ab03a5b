/*
 * Shows four SleepNormalFragment pages in a ViewPager driven by a tab strip. Each page is built
 * from the same start time and a mode index from 0 to 3. The tab listener, the title bar's expand
 * button and the share menu all look pages up in the fragments array by tab index, so that array
 * must hold the instances the pager actually uses. Tab changes and every global layout resize the
 * pager to the visible page's view. Page start and end events are sent in onResume and onPause.
 */
package lenovo.sport.feature.health.sleep

import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivitySleepBinding
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel

class SleepActivity: BaseActivity<HealthBaseViewModel, ActivitySleepBinding>( ) {

    private lateinit var fragments: Array<SleepNormalFragment>

    override fun initViews() {
        // Falls back to DateUtil.getDayStartTime() when the launching intent carries no "lastTime"
        // extra.
        val dateTime = intent.getLongExtra("lastTime", DateUtil.getDayStartTime())
        mBinding.mTopBar.setStatusBarColor(Color.TRANSPARENT)
        fragments = arrayOf(
            SleepNormalFragment.newInstance(dateTime, 0),
            SleepNormalFragment.newInstance(dateTime, 1),
            SleepNormalFragment.newInstance(dateTime, 2),
            SleepNormalFragment.newInstance(dateTime, 3)
        )
        // The limit equals the page count, so all four fragments stay loaded and their views stay
        // available for height measurement and for calls such as showCalendarDialog.
        mBinding.viewPage.offscreenPageLimit = fragments.size
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }
            override fun getItem(position: Int): SleepNormalFragment {
                return  fragments[position]
            }
            // A fragment restored by the fragment manager replaces the fresh one in the array.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as SleepNormalFragment
                fragments[position] = fragment
                return fragment
            }
        }
        // Labels are matched to pages by position, so this array needs the same length and order
        // as the fragments array.
        mBinding.tabLayout.setViewPager(mBinding.viewPage, arrayOf(getString(R.string.pilao_ri), getString(R.string.pilao_zhou), getString(R.string.pilao_yue), getString(R.string.pilao_nian)))
        mBinding.tabLayout.let {
            it.setOnTabSelectListener(object : OnTabSelectListener{
                override fun onTabSelect(position: Int) {
                    mBinding.viewPage.setCurrentItem(position, false)

                    // The expand button is hidden only on the last tab, index 3, and shown on the
                    // other three.
                    if (position == 3){
                        mBinding.mTopBar.isShowMenuExpand(false)
                    } else {
                        mBinding.mTopBar.isShowMenuExpand(true)
                    }
                    // The fragment's view can be null before the fragment has created it, and it
                    // is passed to ViewUtils as it is.
                    val child = fragments[position].view
                    ViewUtils.updatePagerHeightForChild(child, mBinding.viewPage)
                }

                override fun onTabReselect(position: Int) {
                }

            })
        }
        mBinding.mTopBar.setCallBack(object: MyTitleBar.OnTopBarCallBack{
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                share()
            }

            override fun onClickExpand() {
                // The page is picked by the tab strip's current tab. If that fragment is not yet
                // added, the click does nothing, so the calendar dialog is never opened from a
                // detached fragment.
                val currentPagerFragment = fragments[mBinding.tabLayout.currentTab]
                if (!currentPagerFragment.isAdded) {
                    return
                }
                currentPagerFragment.showCalendarDialog()
            }
        })
        // Keep the pager height matched to the current page's content
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            val child = fragments[mBinding.viewPage.currentItem].view
            ViewUtils.updatePagerHeightForChild(child, mBinding.viewPage)
        }
    }

    override fun addObserve() {
    }

    override fun loadData() {
        super.loadData()
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each visible stretch of this screen is reported as
        // one page session.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_SLEEP)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_SLEEP)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun share() {
        // The menu is built only after file permission is granted. On denial a permission tip
        // dialog is shown and no menu appears.
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val menuList = ArrayList<HomeTopDialog.MenuBean>()
                // The share entry is offered only on the first tab. The list then has three
                // entries there and two on every other tab.
                if (mBinding.tabLayout.currentTab == 0) {
                    menuList.add(HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0))
                }
                menuList.add(HomeTopDialog.MenuBean(getString(R.string.all_data), 0))
                menuList.add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                // Menu indices shift depending on whether the share entry is present
                HomeTopDialog(context,menuList){
                    when(it){
                        0->{
                            // For example, on tab 0 the list is share, all data, explain, so index
                            // 0 shares the current fragment. On tab 2 the list is all data,
                            // explain, so index 0 opens HealthTotalActivity for sleep data.
                            if (menuList.size > 2) {
                                fragments[mBinding.tabLayout.currentTab].share()
                            } else {
                                HealthTotalActivity.startHealthTotalActivity(context, HealthData.DATA_TYPE_SLEEP)
                            }
                        }

                        1->{
                            if (menuList.size > 2) {
                                HealthTotalActivity.startHealthTotalActivity(context, HealthData.DATA_TYPE_SLEEP)
                            } else {
                                SleepInfoActivity.startSleepInfoActivity(context, SleepInfoActivity.TYPE_EXPLAIN, 0)
                            }
                        }

                        // Index 2 only occurs with the three-entry list, so it always maps to the
                        // explain screen.
                        2->{
                            SleepInfoActivity.startSleepInfoActivity(context, SleepInfoActivity.TYPE_EXPLAIN, 0)
                        }
                    }
                }.showMenuDialog()
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }

        })
    }

}
