/*
 * Shows blood glucose data in three tabs, a day page and week and month pages. Each page gets the
 * same lastTime and a period index of 0, 1 or 2. The title-bar menu and expand button act on
 * whichever fragment the tab layout has selected, and the shared fragments array keeps those
 * lookups pointed at live pages. Ads requested in loadData arrive through the view model's
 * adListData and fill a list below. Page start and end are reported in onResume and onPause.
 * initData must set lastTime before initViews builds the fragment arguments.
 */
package lenovo.sport.feature.health.bloodGlucose

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.tablayout.listener.OnTabSelectListener

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.other.AdMultiItemEntity
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.ad.ListAdAdapter
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityBloodGlucoseBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.BloodGlucoseViewModel

class BloodGlucoseActivity : BaseActivity<BloodGlucoseViewModel, ActivityBloodGlucoseBinding>() {
    /**
     * The order is day, week, month, matching both the fragments array and the type index in each
     * bundle.
     */
    private val titles: Array<String> by lazy { arrayOf(getString(R.string.pilao_ri), getString(R.string.pilao_zhou), getString(R.string.pilao_yue)) }
    private lateinit var fragments: Array<Fragment>
    /**
     * This stays 0 until initData reads the intent, and initViews passes it into every fragment's
     * bundle.
     */
    private var lastTime = 0L
    private val mAdAdapter = ListAdAdapter()
    override fun initData() {
        super.initData()
        // When the caller gives no "lastTime", it defaults to the current time in seconds, not
        // milliseconds.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val mList = listOf(
                    HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0),
                    HomeTopDialog.MenuBean(getString(R.string.heart_data_total), 0),
                    HomeTopDialog.MenuBean(getString(R.string.explain), 0),
                )
                // The menu index follows the order of mList: 0 shares, 1 opens the totals page for
                // DATA_TYPE_BS, and 2 opens the info page with the same type.
                HomeTopDialog(context, mList) { index: Int ->
                    when (index) {
                        0 -> {
                            val currItem = mBinding.tabLayout.currentTab
                            val fragment = fragments[currItem]
                            if (fragment is BloodGlucoseFragment) {
                                // The current tab index (0 day, 1 week, 2 month) is passed so the
                                // fragment knows which period it is sharing. Other fragment types
                                // are ignored.
                                fragment.share(currItem)
                            } else if (fragment is BloodGlucoseDayFragment) {
                                fragment.share(currItem)
                            }
                        }

                        1 -> HealthTotalActivity.startHealthTotalActivity(context, HealthData.DATA_TYPE_BS)
                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", HealthData.DATA_TYPE_BS)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }.showMenuDialog()
            }

            override fun onClickExpand() {
                // This returns early when the current fragment is not attached, so no calendar
                // dialog opens from a detached page.
                if (!fragments[mBinding.tabLayout.currentTab].isAdded) return
                when (val fragment = fragments[mBinding.tabLayout.currentTab]) {
                    is BloodGlucoseFragment -> fragment.showCalendarDialog()
                    is BloodGlucoseDayFragment -> fragment.showCalendarDialog()
                }
            }
        })
        mBinding.tvAdd.setOnClickListener {
            Navigator.start(this@BloodGlucoseActivity.context, BloodGlucoseAddActivity::class.java)
        }
        val bloodGlucoseDayFragment = BloodGlucoseDayFragment()
        bloodGlucoseDayFragment.arguments = createBundle(lastTime, 0)

        val bloodGlucoseWeekFragment = BloodGlucoseFragment()
        bloodGlucoseWeekFragment.arguments = createBundle(lastTime, 1)

        val bloodGlucoseMonthFragment = BloodGlucoseFragment()
        bloodGlucoseMonthFragment.arguments = createBundle(lastTime, 2)

        fragments = arrayOf(bloodGlucoseDayFragment, bloodGlucoseWeekFragment, bloodGlucoseMonthFragment)
        // The limit is above the three pages, so the pager keeps every page alive and each entry
        // in fragments keeps a view.
        mBinding.viewPage.offscreenPageLimit = 4
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(arg0: Int): Fragment {
                return fragments[arg0]
            }

            // FragmentPagerAdapter can hand back a fragment the FragmentManager already holds
            // instead of calling getItem. Storing that instance keeps share, calendar and height
            // lookups on the fragment actually shown.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPage, titles)
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mBinding.viewPage.setCurrentItem(position, false)
                // The tab listener switches page without animation, then resizes the pager to the
                // new page's view.
                ViewUtils.updatePagerHeightForChild(fragments[position].view, mBinding.viewPage)
            }

            override fun onTabReselect(position: Int) {
            }

        })
        // Each click logs the article-detail event before it navigates.
        mAdAdapter.setOnItemClickListener { adapter, view, position ->
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_BLOOD_SUGAR_ARTICLE_DETAIL)
            // Every row is treated as an AdMultiItemEntity and opens the transfer page with its
            // jumpVo.
            when (val mItem: AdMultiItemEntity = mAdAdapter.data[position]) {
                else -> Navigator.start(
                    this@BloodGlucoseActivity.context,
                    "/appPage/transfer",
                    Bundle().apply { putSerializable("model", mItem.data.jumpVo) })
            }
        }
        // Keep the pager height matched to the current page's content
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            // This runs on every layout pass. It reads the current item through the same fragments
            // array that instantiateItem keeps up to date.
            ViewUtils.updatePagerHeightForChild(fragments[mBinding.viewPage.currentItem].view, mBinding.viewPage)
        }

    }

    /**
     * Every page gets its own bundle, with lastTime under "lastTime" and the period index under
     * "type".
     */
    private fun createBundle(lastTime: Long, type: Int): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", lastTime)
        bundle.putInt("type", type)
        return bundle
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.apply {
            // Every emission makes the ad section visible, sets a new layout manager and adapter
            // again, and replaces the list with a copy of adList.
            adListData.observe(this@BloodGlucoseActivity) { adList ->
                mBinding.tvAdv.visibility = View.VISIBLE
                mBinding.rvAdv.visibility = View.VISIBLE
                mBinding.rvAdv.layoutManager = LinearLayoutManager(this@BloodGlucoseActivity.context)
                mBinding.rvAdv.adapter = mAdAdapter
                mAdAdapter.setNewInstance(adList.toMutableList())
            }
        }
    }

    override fun loadData() {
        // The request's result comes back through adListData, which addObserve observes.
        mViewModel.queryAd("14")
    }

    override fun onResume() {
        super.onResume()
        // This is paired with onPageEnd in onPause, so each visible stretch of the page is
        // reported as one start and end.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_BLOOD_SUGAR)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_BLOOD_SUGAR)
    }
}
