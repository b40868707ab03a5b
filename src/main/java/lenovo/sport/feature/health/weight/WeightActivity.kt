/*
 * Shows a weight screen: a day page and three statistics pages in a ViewPager switched by a tab
 * layout, plus today's step summary, an ad article list and a title-bar menu. initViews builds the
 * pages and wires the listeners, addObserve binds the view-model LiveData for ads and step
 * records, and loadData starts the requests. The fragments array is read by the menu and expand
 * callbacks, the tab listener, the layout listener and the result launcher, so initViews must
 * assign it before any of them runs. Step records are summed by StepHelp and animated into a
 * progress bar against the user's goal.
 */
package lenovo.sport.feature.health.weight

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.ad.ListAdAdapter
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.course.HomeCourseFragment
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.health.StepHelp
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityWeightBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.WeightViewModel

class WeightActivity : BaseActivity<WeightViewModel, ActivityWeightBinding>() {
    /**
     * Indexed by tab position (0 day, 1–3 statistics); lateinit and only assigned in initViews.
     */
    private lateinit var fragments: Array<Fragment>
    /**
     * Passed unchanged to every page; the default below is the current time in seconds, not
     * milliseconds.
     */
    private var lastTime: Long = 0
    private val mAdAdapter = ListAdAdapter()

    /**
     * Runs when the target screen returns, whatever its result code, and refreshes the axis range
     * of each statistics page that is still attached.
     */
    private val mLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        fragments.forEach { f ->
            if (f is WeightStatisticsFragment && f.isAdded) {
                f.refreshAxisRange()
            }
        }
    }

    override fun initData() {
        super.initData()
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val menuList = mutableListOf<HomeTopDialog.MenuBean>()
                // The callback index is the list position: 0 shares, 1 opens totals, 2 opens the
                // explanation page.
                menuList.add(HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0))
                menuList.add(HomeTopDialog.MenuBean(getString(R.string.heart_data_total), 0))
                menuList.add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                HomeTopDialog(context, menuList) {
                    when (it) {
                        0 -> {
                            // currentTab matches the pager position, so it indexes the same
                            // fragment the user sees; a page not yet attached is skipped.
                            val fragment = fragments[mBinding.tabLayout.currentTab]
                            if (!fragment.isAdded) return@HomeTopDialog
                            if (fragment is WeightStatisticsFragment) {
                                fragment.share(mBinding.tabLayout.currentTab)
                            } else if (fragment is WeightDayFragment) {
                                fragment.share(mBinding.tabLayout.currentTab)
                            }
                        }

                        1 -> HealthTotalActivity.startHealthTotalActivity(
                            context,
                            HealthData.DATA_TYPE_WEIGHT
                        )

                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", HealthData.DATA_TYPE_WEIGHT)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }.showMenuDialog()
            }

            override fun onClickExpand() {
                // Same tab-to-page lookup as the share action; only the current page opens its
                // calendar.
                val expandFragment = fragments[mBinding.tabLayout.currentTab]
                if (!expandFragment.isAdded) return
                if (expandFragment is WeightDayFragment) {
                    expandFragment.showCalendarDialog()
                } else if (expandFragment is WeightStatisticsFragment) {
                    expandFragment.showCalendarDialog()
                }
            }
        })
        // Every page gets the same lastTime; the type value 0–3 tells it which period to show.
        val fragment1 = WeightDayFragment().apply {
            arguments = createBundle(lastTime, 0)
        }

        val fragment2 = WeightStatisticsFragment().apply {
            arguments = createBundle(lastTime, 1)
        }

        val fragment3 = WeightStatisticsFragment().apply {
            arguments = createBundle(lastTime, 2)
        }

        val fragment4 = WeightStatisticsFragment().apply {
            arguments = createBundle(lastTime, 3)
        }

        // Pages the pager restored after recreation are reused, so the array matches what is shown.
        fragments = arrayOf<Fragment>(fragment1, fragment2, fragment3, fragment4).mapIndexed { i, f ->
            mFragmentManager.findFragmentByTag("android:switcher:${mBinding.viewPage.id}:$i") ?: f
        }.toTypedArray()

        // With four pages this keeps every page alive, so fragments[i].view stays set once
        // created.
        mBinding.viewPage.offscreenPageLimit = 4

        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount(): Int = fragments.size

            override fun getItem(position: Int): Fragment = fragments[position]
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
                // Jumps without a scroll animation, then resizes the pager to the newly selected
                // page.
                mBinding.viewPage.setCurrentItem(position, false)
                ViewUtils.updatePagerHeightForChild(fragments[position].view, mBinding.viewPage)
            }

            // Re-selecting the current tab does nothing.
            override fun onTabReselect(position: Int) {
            }
        })
        mBinding.tvAdd.setOnClickListener {
            Navigator.start(context, WeightAddActivity::class.java)
        }

        val userInfo = UserDao.getUser()
        // Falls back to 10000 when there is no user or the goal is zero or negative; showStep uses
        // the same rule so label and bar agree.
        val target = if (userInfo != null && userInfo.goalNum > 0) userInfo.goalNum else 10000
        mBinding.tvTargetStep.text = target.toString()

        // Posts a navigation event for the sport tab and closes this screen.
        mBinding.stepGo.setOnClickListener {
            val navigationEvent =
                NavigationEvent.createEvent(NavigationType.GO_SPORT)
            EventMgr.navigationEvent.post(navigationEvent)
            finish()
        }

        // Fires on every global layout, so the pager height keeps following the current page as
        // its content changes; a null view is passed through when the page is not created yet.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            ViewUtils.updatePagerHeightForChild(
                fragments[mBinding.viewPage.currentItem].view,
                mBinding.viewPage
            )
        }
        mAdAdapter.setOnItemClickListener { adapter, view, position ->
            PageEventManager.get()
                .onEventMessage(PageEventConstants.EVENT_HOME_WEIGHT_ARTICLE_DETAIL)
            Navigator.start(
                this,
                "/appPage/transfer",
                Bundle().apply {
                    // position indexes the adapter's current data list, replaced on each ad
                    // emission.
                    putSerializable(
                        "model",
                        mAdAdapter.data[position].data.jumpVo
                    )
                })
        }
    }

    /**
     * Builds the arguments each page reads: "lastTime" as a Long and "type" as an Int.
     */
    private fun createBundle(lastTime: Long, type: Int): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", lastTime)
        bundle.putInt("type", type)
        return bundle
    }

    override fun addObserve() {
        super.addObserve()
        // The ad section stays hidden until the first emission; each emission re-sets the layout
        // manager and adapter and replaces the whole list.
        mViewModel.adListData.observe(this) {
            mBinding.tvAdv.visibility = View.VISIBLE
            mBinding.rvAdv.visibility = View.VISIBLE
            mBinding.rvAdv.layoutManager = LinearLayoutManager(context)
            mBinding.rvAdv.adapter = mAdAdapter
            mAdAdapter.setNewInstance(it.toMutableList())
        }

        mViewModel.stepData.observe(this) {
            // A null or empty list leaves the step views and progress bar as they were.
            if (CollectionUtils.isEmpty(it)) return@observe
            showStep(it.toMutableList())
        }
    }

    private fun showStep(it: MutableList<HealthData>) {
        // first is the step total and second the calories, both computed by StepHelp from the
        // records.
        val pair = StepHelp.getStepAllData(it)
        val steps = pair.first
        val kcal = pair.second
        mBinding.apply {
            tvDayStep.text = steps.toString()
            tvKcal.text = kcal.toString()
        }
        val userInfo = UserDao.getUser()
        val target = if (userInfo != null && userInfo.goalNum > 0) userInfo.goalNum else 10000
        // Any progress below 1% is still shown as 1%
        val percentage = (steps * 100f / target).let {
            if (it > 0f && it < 1f) 1f else it
        }.toInt()
        setProcess(percentage)
    }

    private fun setProcess(process: Int) {
        // Each call animates from 0 to the new value over 500 ms, so a new emission restarts the
        // bar from empty.
        val valueAnimator = ValueAnimator.ofInt(0, process)
        valueAnimator.duration = 500
        valueAnimator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            mBinding.progress.setProgress(animatedValue)
        }
        valueAnimator.start()
    }

    override fun loadData() {
        // Asks for the ad list, refreshes the embedded course fragment if it is present, then
        // requests today's step records.
        mViewModel.queryAd("16")
        val fragment =
            mFragmentManager.findFragmentById(R.id.homeCourseFragment) as HomeCourseFragment?
        fragment?.refresh("2")
        // The step window spans today's start to today's end as returned by DateUtil.
        val start = DateUtil.getDayStartTime()
        val end = DateUtil.getDayEndTime()
        mViewModel.requestStep(start, end)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause so the page-time event spans exactly the visible
        // period.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_WEIGHT)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_WEIGHT)
    }

    /**
     * Called from outside this class; the result comes back through mLauncher, which refreshes the
     * statistics pages.
     */
    fun startSetTarget() {
        mLauncher.launch(Intent(context, WeightTargetActivity::class.java))
    }
}
