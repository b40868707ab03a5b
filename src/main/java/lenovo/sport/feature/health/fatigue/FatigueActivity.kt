/*
 * A screen that shows four period pages of fatigue data in a pager driven by a tab strip, with an
 * ad list below. initViews builds the `fragments` array once. The pager adapter, tab listener,
 * top-bar menu and layout listener all index into that array, by tab position or current pager
 * item. Each fragment gets `lastTime` and its index as arguments, so initData must set `lastTime`
 * before initViews creates the fragments. The ad list stays hidden until the view model emits the
 * first ad result.
 */
package lenovo.sport.feature.health.fatigue

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.flyco.tablayout.listener.OnTabSelectListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.ad.ListAdAdapter
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityFatigueBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.FatigueViewModel

class FatigueActivity : BaseActivity<FatigueViewModel, ActivityFatigueBinding>() {

    private val titles by lazy {
        arrayOf(
            getString(R.string.pilao_ri),
            getString(R.string.pilao_zhou),
            getString(R.string.pilao_yue),
            getString(R.string.pilao_nian)
        )
    }
    /**
     * Seconds since the epoch, not milliseconds, passed unchanged to every page.
     */
    private var lastTime: Long = 0
    private lateinit var fragments: Array<FatigueFragment>
    private val mAdAdapter = ListAdAdapter()

    override fun initData() {
        // The default converts the current time to seconds, e.g. 1700000000123 ms becomes
        // 1700000000.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                val list = listOf(
                    HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0),
                    HomeTopDialog.MenuBean(getString(R.string.all_data), 0),
                    HomeTopDialog.MenuBean(getString(R.string.explain), 0)
                )
                HomeTopDialog(context, list) {
                    when (it) {
                        // The tab index is passed as the share position; it equals the fragment's
                        // `type` because fragments[i] is created with type i.
                        0 -> fragments[mBinding.tabLayout.currentTab].share(mBinding.tabLayout.currentTab)
                        1 -> HealthTotalActivity.startHealthTotalActivity(
                            context,
                            HealthData.DATA_TYPE_PRESSURE
                        )
                        else -> {
                            val bundle = Bundle()
                            bundle.putInt(
                                "type", HealthData.DATA_TYPE_PRESSURE
                            )
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }.showMenuDialog()
            }

            override fun onClickExpand() {
                val fragment = fragments[mBinding.tabLayout.currentTab]
                // A fragment that is not yet attached has no host to show a dialog from, so the
                // expand tap is ignored.
                if (!fragment.isAdded) {
                    return
                }
                fragment.showCalendarDialog()
            }
        })

        // After recreation the FragmentManager restores the old pages. Reusing them keeps this
        // array pointing at the instances the pager actually shows, not at detached new copies.
        fragments = arrayOf(
            findOrCreateFragment(0),
            findOrCreateFragment(1),
            findOrCreateFragment(2),
            findOrCreateFragment(3)
        )
        // With the limit equal to the page count, all four pages stay alive, so their views remain
        // available for the height updates below.
        mBinding.viewPage.offscreenPageLimit = fragments.size
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {

            override fun getCount(): Int {
                return fragments.size
            }

            // FragmentPagerAdapter asks for an item only when it has no fragment stored for that
            // position, and it gets the array instance.
            override fun getItem(position: Int): FatigueFragment {
                return fragments[position]
            }
        }

        mBinding.tabLayout.setViewPager(mBinding.viewPage, titles)
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false switches without a smooth-scroll animation.
                mBinding.viewPage.setCurrentItem(position, false)
                // The pager is resized to fit the newly selected page's content.
                ViewUtils.updatePagerHeightForChild(fragments[position].view, mBinding.viewPage)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        mAdAdapter.setOnItemClickListener { adapter, view, position ->
            PageEventManager.get()
                .onEventMessage(PageEventConstants.EVENT_HOME_PRESSURE_ARTICLE_DETAIL)
            Navigator.start(context, "/appPage/transfer", Bundle().apply {
                // The tapped ad's jumpVo is handed to the transfer route as the serializable
                // "model" extra.
                putSerializable("model", mAdAdapter.data[position].data.jumpVo)
            })
        }
        // This runs on every layout pass, so the pager height keeps tracking the current page as
        // its content changes.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            ViewUtils.updatePagerHeightForChild(
                fragments[mBinding.viewPage.currentItem].view,
                mBinding.viewPage
            )
        }
    }

    override fun loadData() {
        mViewModel.queryAd("18")
    }

    override fun addObserve() {

        with(mViewModel) {
            // Each emission shows the ad views, sets a new layout manager and replaces the adapter
            // data with a mutable copy.
            adListData.observe(this@FatigueActivity) {
                mBinding.tvAdv.visibility = View.VISIBLE
                mBinding.rvAdv.visibility = View.VISIBLE
                mBinding.rvAdv.layoutManager = LinearLayoutManager(context)
                mBinding.rvAdv.adapter = mAdAdapter
                mAdAdapter.setNewInstance(it.toMutableList())
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause to time how long the page is visible.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_PRESSURE)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_PRESSURE)
    }

    /**
     * Fragments without a "type" argument read -1 and never match 0 to 3; when no match is found,
     * a new fragment is built with the current `lastTime`.
     */
    private fun findOrCreateFragment(type: Int): FatigueFragment {
        return mFragmentManager.fragments.filterIsInstance<FatigueFragment>()
            .firstOrNull { it.arguments?.getInt("type", -1) == type }
            ?: FatigueFragment().apply { arguments = createBundle(lastTime, type) }
    }

    private fun createBundle(lastTime: Long, type: Int): Bundle {
        return Bundle().apply {
            putLong("lastTime", lastTime)
            putInt("type", type)
        }
    }
}
