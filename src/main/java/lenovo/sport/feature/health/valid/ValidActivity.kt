/*
 * Shows three ValidNormalFragment pages in a pager driven by a tab layout, an ad list below them,
 * and a title-bar menu for sharing and navigation. initData builds the pages from lastTime and
 * wires up the pager, the tabs and ad clicks. initViews sets up the title bar and resizes the
 * pager to the current page on each layout. loadData requests ads, and addObserve shows them when
 * they arrive. The adapter, the tab listener, the layout listener and the menu all index the
 * shared fragments array by the same page position.
 */
package lenovo.sport.feature.health.valid

import android.os.Bundle
import android.transition.Explode
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.ad.ListAdAdapter
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.dialog.HomeTopDialog.MenuBean
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.course.HomeCourseFragment
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityValidBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel

class ValidActivity : BaseActivity<HealthBaseViewModel, ActivityValidBinding>() {

    lateinit var fragments: Array<ValidNormalFragment>
    /**
     * This value is in seconds, not milliseconds: the fallback divides the current time by 1000,
     * and the value goes unchanged to every page.
     */
    private var lastTime = 0L
    private var mAdapter = ListAdAdapter()

    override fun initData() {
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
        fragments = arrayOf(
            ValidNormalFragment.newInstance(lastTime, 1),
            ValidNormalFragment.newInstance(lastTime, 2),
            ValidNormalFragment.newInstance(lastTime, 3))
        // Because the limit equals the page count, all three pages stay alive once created, so
        // their views are there when the pager height or a share image needs them.
        mBinding.viewPage.offscreenPageLimit = fragments.size

        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): ValidNormalFragment {
                return fragments[position]
            }

            // After the activity is recreated, FragmentPagerAdapter can return a fragment that the
            // FragmentManager restored instead of calling getItem. Writing that fragment into the
            // array keeps share, calendar and height calls on the page that is actually shown.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as ValidNormalFragment
                fragments[position] = fragment
                return fragment
            }
        }
        // The titles are given in the same order as the fragments array.
        mBinding.tabLayout.setViewPager(mBinding.viewPage, arrayOf(getString(R.string.pilao_zhou), getString(R.string.pilao_yue), getString(R.string.pilao_nian)))
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switches pages without the scroll animation, then sizes the pager to the
                // selected page's view.
                mBinding.viewPage.setCurrentItem(position, false)
                ViewUtils.updatePagerHeightForChild(fragments[position].view, mBinding.viewPage)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        mBinding.rvAdv.layoutManager = LinearLayoutManager(context)
        mBinding.rvAdv.adapter = mAdapter
        // Logs the click event first, then passes the clicked item's jumpVo to the transfer route
        // under the key model.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_METRE_ARTICLE_DETAIL)
            Navigator.start(context, "/appPage/transfer", Bundle().apply {
                putSerializable("model", mAdapter.data[position].data.jumpVo)
            })
        }
    }

    override fun initViews() {
        mBinding.mTopBar.setTitle(getString(R.string.youxiaohuodong))
        mBinding.mTopBar.setStatusBarColor(ContextCompat.getColor(context, R.color.transp))
        mBinding.tvAdv.text = getString(R.string.tip_21_0622_liu_4)
        window.enterTransition = Explode().setDuration(300)
        initListener()
        // This runs on every global layout, so the pager height keeps following the current page
        // as its content changes.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            ViewUtils.updatePagerHeightForChild(fragments[mBinding.viewPage.currentItem].view, mBinding.viewPage)
        }
    }

    override fun addObserve() {
        mViewModel.adListData.observe(this) {
            mAdapter.setList(it)
            // Both views are shown whenever data arrives, even when the list is empty.
            mBinding.rvAdv.visibility = View.VISIBLE
            mBinding.tvAdv.visibility = View.VISIBLE
        }
    }

    override fun loadData() {
        // A HomeCourseFragment in this layout, if one is found, is also refreshed; if none is
        // found, the refresh is skipped.
        mViewModel.queryAd("17")
        (mFragmentManager.findFragmentById(R.id.homeCourseFragment) as HomeCourseFragment?)?.refresh("1")
    }

    fun initListener() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                // The menu is built only after file permission is granted; if permission is
                // denied, the permission tip is shown instead.
                PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        val menus = ArrayList<MenuBean>()
                        menus.add(MenuBean(getString(R.string.fenxiang), 0))
                        menus.add(MenuBean(getString(R.string.all_data), 0))
                        menus.add(MenuBean(getString(R.string.explain), 0))
                        HomeTopDialog(context, menus) {
                            // The indexes 0, 1 and 2 follow the order in which the three items
                            // were added above.
                            when (it) {
                                0 -> {
                                    val fragment = fragments[mBinding.tabLayout.currentTab]
                                    // A snapshot of shareTabLayout is saved under a timestamped
                                    // name and handed to the current tab's page to share.
                                    fragment.share(ImageUtils.viewSaveToImage(mBinding.shareTabLayout, "valid_tab_" + System.currentTimeMillis() + ".jpg"))
                                }

                                1 -> {
                                    HealthTotalActivity.startHealthTotalActivity(context, HealthData.DATA_TYPE_MET)
                                }

                                2 -> {
                                    Navigator.start(context, HealthInfoActivity::class.java, Bundle().apply { putInt("type", HealthData.DATA_TYPE_MET) })
                                }
                            }
                        }.showMenuDialog()
                    }

                    override fun onDenied() {
                        CommonTipDialog.showPermissionsTip(context, null)
                    }
                })

            }

            override fun onClickExpand() {
                val fragment = fragments[mBinding.tabLayout.currentTab]
                // Nothing happens for a page that is not attached yet.
                if (!fragment.isAdded)
                    return
                fragment.showCalendarDialog()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This is paired with onPageEnd in onPause, so each time the screen is visible is reported
        // as one start and one end.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_METRE)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_METRE)
    }
}
