/*
 * Shows blood pressure history as four BloodPressureFragment pages, one for each title, in a view
 * pager driven by a tab layout. Every page gets the same lastTime and its tab index as "type". The
 * pager's height is matched to the current page's view whenever a tab is selected and on every
 * global layout. The title bar menu offers sharing the current page, a totals screen and an
 * explanation screen. Ad items loaded by the view model fill a list whose clicks open a transfer
 * route. Page start and end events are reported in onResume and onPause.
 */
package lenovo.sport.feature.health.bloodPressure

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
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
import lenovo.sport.feature.health.databinding.ActivityBloodPressureBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.BloodPressureViewModel

class BloodPressureActivity : BaseActivity<BloodPressureViewModel, ActivityBloodPressureBinding>() {
    /**
     * This is a timestamp in seconds, which defaults to now divided by 1000, and each fragment
     * receives it in its arguments.
     */
    private var lastTime: Long = 0
    private val mAdAdapter = ListAdAdapter()

    private val titles: Array<String> by lazy {
        arrayOf(getString(R.string.pilao_ri), getString(R.string.pilao_zhou), getString(R.string.pilao_yue), getString(R.string.pilao_nian))
    }

    /**
     * initViews fills this array, and instantiateItem then replaces its entries with the fragments
     * the pager actually attaches, so tab and menu callbacks reach the live instances.
     */
    private lateinit var fragments: Array<BloodPressureFragment>

    override fun initData() {
        super.initData()
        // This must run before initViews builds the fragment arguments, or the fragments would get
        // the initial value of 0.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val menuBeans = listOf(
                    HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0),
                    HomeTopDialog.MenuBean(getString(R.string.heart_data_total), 0),
                    HomeTopDialog.MenuBean(getString(R.string.explain), 0)
                )

                // The item index follows the order of menuBeans: 0 shares, 1 opens the totals
                // screen and 2 opens the explanation screen.
                val homeTopDialog = HomeTopDialog(context, menuBeans) { item ->
                    when (item) {
                        // The fragment at the current tab is asked to share, and it is given that
                        // tab index.
                        0 -> fragments[mBinding.tabLayout.currentTab].share(mBinding.tabLayout.currentTab)
                        1 -> HealthTotalActivity.startHealthTotalActivity(context,HealthData.DATA_TYPE_BP)

                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", HealthData.DATA_TYPE_BP)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }
                homeTopDialog.showMenuDialog()
            }

            override fun onClickExpand() {
                // This skips the calendar when the current fragment is not yet attached, since
                // showing the dialog depends on it being added.
                if (!fragments[mBinding.tabLayout.currentTab].isAdded) return
                fragments[mBinding.tabLayout.currentTab].showCalendarDialog()
            }
        })

        fragments = arrayOf(
            BloodPressureFragment().apply { arguments = createBundle(lastTime, 0) },
            BloodPressureFragment().apply { arguments = createBundle(lastTime, 1) },
            BloodPressureFragment().apply { arguments = createBundle(lastTime, 2) },
            BloodPressureFragment().apply { arguments = createBundle(lastTime, 3) })

        // A limit of 4 keeps all four pages alive, so their views stay available for the height
        // updates below.
        mBinding.viewPage.offscreenPageLimit = 4
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            // After recreation, FragmentPagerAdapter can return fragments restored by the
            // FragmentManager instead of the ones from getItem, and writing them back keeps the
            // fragments array in step.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as BloodPressureFragment
                fragments[position] = fragment
                return fragment
            }
        }

        mBinding.tabLayout.setViewPager(mBinding.viewPage, titles)
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false jumps straight to the page without a scroll animation.
                mBinding.viewPage.setCurrentItem(position,false)
                // This resizes the pager to the newly selected page's view.
                ViewUtils.updatePagerHeightForChild(fragments[position].view, mBinding.viewPage)
            }

            override fun onTabReselect(position: Int) {
            }
        })

        mAdAdapter.setOnItemClickListener { adapter, view, position ->
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_BLOOD_ARTICLE_DETAIL)
            Navigator.start(
                this, "/appPage/transfer",
                Bundle().apply {
                    // The tapped ad's jumpVo is forwarded as "model" to the "/appPage/transfer"
                    // route.
                    putSerializable("model", mAdAdapter.data[position].data.jumpVo)
                }
            )
        }

        mBinding.tvAdd.setOnClickListener {
            Navigator.start(context, BloodPressureAddActivity::class.java)
        }

        // This runs on every layout pass, so the pager height keeps tracking the current page's
        // view as it changes.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            ViewUtils.updatePagerHeightForChild(fragments[mBinding.viewPage.currentItem].view, mBinding.viewPage)
        }
    }

    /**
     * The type is the tab index from 0 to 3, matching the position of the title in titles.
     */
    private fun createBundle(lastTime: Long, type: Int): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", lastTime)
        bundle.putInt("type", type)
        return bundle
    }

    override fun addObserve() {
        super.addObserve()
        // The ad header and list stay hidden until data arrives, and each emission reassigns the
        // layout manager and adapter and replaces the adapter's items.
        mViewModel.adListData.observe(this) {
            mBinding.tvAdv.visibility = View.VISIBLE
            mBinding.rvAdv.visibility = View.VISIBLE
            mBinding.rvAdv.layoutManager = LinearLayoutManager(context)
            mBinding.rvAdv.adapter = mAdAdapter
            mAdAdapter.setNewInstance(it.toMutableList())
        }
    }

    override fun loadData() {
        // The result arrives through adListData, which addObserve observes.
        mViewModel.queryAd("6")
    }

    override fun onResume() {
        super.onResume()
        // This is paired with the onPageEnd call in onPause for the same page constant.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_BLOOD)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get()
            .onPageEnd(PageEventConstants.PAGE_HOME_BLOOD)
    }
}
