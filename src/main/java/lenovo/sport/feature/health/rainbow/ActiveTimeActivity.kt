/*
 * Hosts four ActiveTimeFragment pages, created with arguments 0 to 3, in a view pager tied to a
 * four-title tab strip, and keeps the pager's height matched to the page being shown. The title
 * bar's expand button opens the current page's calendar dialog. Its menu button asks for file
 * permission before offering the all-data screen for active time. The fragments array links these
 * parts: the listeners and the expand button index it by the current position, and the adapter
 * overwrites its slots.
 */
package lenovo.sport.feature.health.rainbow

import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityActiveTimeBinding
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel

class ActiveTimeActivity : BaseActivity<HealthBaseViewModel, ActivityActiveTimeBinding>() {
    /**
     * Slot i holds the page for tab i. It is assigned in initData, so it must be set before the
     * expand button or any listener reads it.
     */
    private lateinit var fragments: Array<ActiveTimeFragment>
    override fun initViews() {
        mBinding.mTopBar.setStatusBarColor(resources.getColor(R.color.transp))
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                share()
            }

            override fun onClickExpand() {
                // The tab index is used directly as an array index, which holds because the tab
                // strip gets exactly four titles for the four pages.
                val fragment = fragments[mBinding.tabLayout.currentTab]
                // A page that is not yet attached cannot show its dialog, so the tap is ignored.
                if (!fragment.isAdded) return
                fragment.showCalendarDialog()
            }
        })
    }

    private fun share() {
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val menuList: MutableList<HomeTopDialog.MenuBean> = ArrayList()
                menuList.add(HomeTopDialog.MenuBean(getString(R.string.all_data), 0))
                // The menu has a single entry at position 0, so only that position opens the
                // all-data screen.
                HomeTopDialog(context, menuList) { pos ->
                    //全部数据
                    if (pos == 0) HealthTotalActivity.startHealthTotalActivity(
                        context,
                        HealthData.DATA_TYPE_ACTIVE_TIME
                    )
                }.showMenuDialog()
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }
        })
    }

    override fun initData() {
        fragments = arrayOf(
            ActiveTimeFragment.newInstance(0),
            ActiveTimeFragment.newInstance(1),
            ActiveTimeFragment.newInstance(2),
            ActiveTimeFragment.newInstance(3)
        )

        // With a limit equal to the page count, every created page is kept, so its view is still
        // there when the height is recomputed.
        mBinding.viewPage.offscreenPageLimit = fragments.size
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): ActiveTimeFragment {
                return fragments[position]
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // After recreation the fragment manager returns the restored page instead of
                // calling getItem, so the array is kept pointing at the page actually shown.
                val fragment = super.instantiateItem(container, position) as ActiveTimeFragment
                fragments[position] = fragment
                return fragment
            }
        }

        mBinding.tabLayout.setViewPager(
            mBinding.viewPage,
            arrayOf(
                getString(R.string.pilao_ri),
                getString(R.string.pilao_zhou),
                getString(R.string.pilao_yue),
                getString(R.string.pilao_nian)
            )
        )
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switches without the scroll animation, then resizes the pager to the newly
                // selected page's view.
                mBinding.viewPage.setCurrentItem(position, false)
                ViewUtils.updatePagerHeightForChild(fragments[position].view, mBinding.viewPage)
            }

            override fun onTabReselect(position: Int) {}
        })

        // 初始化页面高度
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            // Runs on every global layout pass, so the pager follows the current page's height
            // after content changes as well as at start.
            ViewUtils.updatePagerHeightForChild(
                fragments[mBinding.viewPage.currentItem].view,
                mBinding.viewPage
            )
        }
    }

    override fun loadData() {}
}
