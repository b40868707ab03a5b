/*
 * Shows temperature charts in four tabs, one day page and three period pages, on a pager whose
 * fragments are held in an array. The title bar's share and calendar actions go to whichever
 * fragment the tab layout marks as current, and the other menu entries open the all-data, info and
 * add-record screens. The pager's height is recomputed from the current page's view after each tab
 * switch and on every layout pass. Articles from the ad query appear in a list below only when the
 * result is non-empty, and page start and end events bracket each period the screen is visible.
 */
package lenovo.sport.feature.health.temperature

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.CollectionUtils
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
import lenovo.sport.feature.health.databinding.ActivityTemperatureBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.TemperatureViewModel

/**
 * 体温
 */
class TemperatureActivity : BaseActivity<TemperatureViewModel, ActivityTemperatureBinding>() {
    /**
     * These are the tab labels in pager order. Each label's index matches the type passed to the
     * fragment at that position.
     */
    private val titles: Array<String> by lazy { arrayOf(getString(R.string.pilao_ri), getString(R.string.pilao_zhou), getString(R.string.pilao_yue), getString(R.string.pilao_nian)) }
    /**
     * This array is filled in initViews. The pager adapter later replaces its entries with the
     * instances it actually attaches.
     */
    private lateinit var fragments: Array<Fragment>

    /**
     * This is the reference time in seconds, handed to every page. It defaults to the current time
     * when the launcher gives none.
     */
    private var lastTime: Long = 0
    private val mAdAdapter = ListAdAdapter()

    override fun initData() {
        super.initData()
        // Dividing by 1000 keeps the default in seconds, so 5000 ms becomes 5.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                //点击三个点
                val context = context
                val menuBeans: List<HomeTopDialog.MenuBean> =
                    mutableListOf<HomeTopDialog.MenuBean>(
                        HomeTopDialog.MenuBean(getString(R.string.fenxiang),0),
                        HomeTopDialog.MenuBean(getString(R.string.all_data),0),
                        HomeTopDialog.MenuBean(getString(R.string.explain),0)
                    )
                // The callback receives the tapped row's index in menuBeans order: 0 is share, 1
                // is all data and 2 is the explanation.
                HomeTopDialog(context, menuBeans) {
                    when (it) {
                        // Share goes to the current tab's fragment only when that fragment is
                        // attached. The day page and the period pages have separate share methods,
                        // and each is given the tab index.
                        0 -> {
                            //分享
                            if (fragments[mBinding.tabLayout.currentTab] is TemperatureDayFragment && fragments[mBinding.tabLayout.currentTab].isAdded) {
                                (fragments[mBinding.tabLayout.currentTab] as TemperatureDayFragment).share(mBinding.tabLayout.currentTab)
                            } else if (fragments[mBinding.tabLayout.currentTab] is TemperatureFragment && fragments[mBinding.tabLayout.currentTab].isAdded) {
                                (fragments[mBinding.tabLayout.currentTab] as TemperatureFragment).share(mBinding.tabLayout.currentTab)
                            }

                        }
                        // Both this entry and the next pass DATA_TYPE_TEMPERATURE, so the screens
                        // they open work on temperature data.
                        1 -> {
                            HealthTotalActivity.startHealthTotalActivity(
                                context,
                                HealthData.DATA_TYPE_TEMPERATURE
                            )
                        }
                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", HealthData.DATA_TYPE_TEMPERATURE)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }.showMenuDialog()
            }

            override fun onClickExpand() {
                // The calendar is not shown while the current page's fragment is unattached, so
                // the dialog only opens from an attached fragment.
                if (!fragments[mBinding.tabLayout.currentTab].isAdded)
                    return
                if (fragments[mBinding.tabLayout.currentTab] is TemperatureDayFragment) {
                    (fragments[mBinding.tabLayout.currentTab] as TemperatureDayFragment).showCalendarDialog()
                } else if (fragments[mBinding.tabLayout.currentTab] is TemperatureFragment) {
                    (fragments[mBinding.tabLayout.currentTab] as TemperatureFragment).showCalendarDialog()
                }
            }
        })
        mBinding.tvAdd.setOnClickListener {
            //点击记录一笔
            Navigator.start(context, TemperatureAddActivity::class.java)
        }
        val fragmentDay = TemperatureDayFragment()
        // The type follows the tab position: 0 is for the day page, and 1 to 3 are for the period
        // pages that share TemperatureFragment.
        fragmentDay.arguments = createBundle(lastTime, 0)
        val fragmentWeek = TemperatureFragment()
        fragmentWeek.arguments = createBundle(lastTime, 1)
        val fragmentMonth = TemperatureFragment()
        fragmentMonth.arguments = createBundle(lastTime, 2)
        val fragmentYear = TemperatureFragment()
        fragmentYear.arguments = createBundle(lastTime, 3)
        fragments = arrayOf<Fragment>(fragmentDay, fragmentWeek, fragmentMonth, fragmentYear)
        // A limit of 4 on each side of the current page keeps all four pages created, so a tab
        // switch does not destroy a page.
        mBinding.viewPage.offscreenPageLimit = 4
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(p0: Int): Fragment {
                return fragments[p0]
            }

            // FragmentPagerAdapter reuses a fragment already held by the FragmentManager, for
            // example after the activity is recreated, instead of calling getItem. Writing the
            // returned instance back keeps the array pointing at the attached fragments that the
            // menu and tab callbacks use.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPage, titles)
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(p0: Int) {
                // The pager switches without animation and is then sized to the selected page's
                // view, which is null while that page has no view yet.
                mBinding.viewPage.setCurrentItem(p0, false)
                val mCurrentView: View? = fragments[p0].view
                ViewUtils.updatePagerHeightForChild(mCurrentView, mBinding.viewPage)
            }

            override fun onTabReselect(p0: Int) {}
        })
        // Tapping an article logs an event and opens the transfer route, with the item's jump data
        // stored under "model".
        mAdAdapter.setOnItemClickListener{ _,_,position ->
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_TEMPERATURE_ARTICLE_DETAIL)
            val bundle = Bundle()
            bundle.putSerializable("model",mAdAdapter.data[position].data.jumpVo)
            Navigator.start(this@TemperatureActivity,"/appPage/transfer", bundle)
        }
        // This runs on every layout pass of the pager, so the pager's height follows page content
        // that changes after the fragments load their data.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            val mCurrentView: View? = fragments[mBinding.viewPage.currentItem].view
            ViewUtils.updatePagerHeightForChild(mCurrentView, mBinding.viewPage)
        }
    }

    /**
     * The bundle carries the shared reference time and the page type read by the fragments. Every
     * caller here passes lastTime, which is never null.
     */
    private fun createBundle(time: Long?, type: Int): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", time!!)
        bundle.putInt("type", type)
        return bundle
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.adListData.observe(this){
            // A null or empty result returns early and leaves the article header and list with
            // their layout visibility.
            if (CollectionUtils.isEmpty(it)) return@observe
            mBinding.tvAdv.visibility= View.VISIBLE
            mBinding.rvAdv.visibility = View.VISIBLE

            // The layout manager and adapter are set again on each non-empty emission, and
            // setNewInstance replaces the earlier article list rather than appending to it.
            mBinding.rvAdv.layoutManager = LinearLayoutManager(context)
            mBinding.rvAdv.adapter = mAdAdapter
            mAdAdapter.setNewInstance(it.toMutableList())
        }
    }

    override fun loadData() {
        // This requests the article list for the screen, and the result arrives through adListData
        // in addObserve.
        mViewModel.queryAd("11")
    }

    override fun onResume() {
        super.onResume()
        // This start call and the end call in onPause mark each period the page is visible for the
        // event manager.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_TEMPERATURE)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_TEMPERATURE)
    }

}
