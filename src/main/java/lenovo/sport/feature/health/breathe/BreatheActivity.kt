/*
 * Hosts the breathing-rate screens as four pages in a pager linked to a tab strip: one day page
 * and three statistics pages. The start time read from the launching intent is handed to each
 * page, with the page's tab index as its "type" argument. The title bar's menu and expand actions
 * look up the fragment for the current tab and forward sharing or the calendar to it, so the
 * fragments array must stay in step with the pager's live instances. After each tab switch and
 * each layout pass, the pager height is resized to fit the current page's view.
 */
package lenovo.sport.feature.health.breathe

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityBreatheBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.BreatheViewModel

class BreatheActivity : BaseActivity<BreatheViewModel, ActivityBreatheBinding>() {

    /**
     * Start time shared by all pages, in seconds, and used only to build the page arguments.
     */
    private var lastTime: Long = 0

    /**
     * Indexed by tab position, with entries replaced by the instances the pager actually attaches.
     */
    private lateinit var fragments: Array<Fragment?>

    override fun initData() {
        super.initData()
        // The default divides the current time by 1000, so callers must pass this extra in
        // seconds, not milliseconds.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val list = listOf(
                    HomeTopDialog.MenuBean(this@BreatheActivity.getString(R.string.fenxiang), 0),
                    HomeTopDialog.MenuBean(this@BreatheActivity.getString(R.string.all_data), 0),
                    HomeTopDialog.MenuBean(this@BreatheActivity.getString(R.string.explain), 0)
                )
                // The callback receives the position in the list above: 0 shares the current page,
                // 1 opens the totals screen, and 2 opens the explanation screen with the breathe
                // type.
                HomeTopDialog(context, list) {
                    when (it) {
                        0 -> {
                            // Both fragment types take the tab position when sharing, so the share
                            // screen receives which page the image came from.
                            val fragment = fragments[mBinding.tabLayout.currentTab]
                            fragment.let { f ->
                                when (f) {
                                    is BreatheDayFragment -> {
                                        f.share(mBinding.tabLayout.currentTab)
                                    }

                                    is BreatheStatisticsFragment -> {
                                        f.share(mBinding.tabLayout.currentTab)
                                    }
                                }
                            }
                        }

                        1 -> {
                            // 10008: breathe data type
                            HealthTotalActivity.startHealthTotalActivity(
                                context, HealthData.DATA_TYPE_BREATHE
                            )
                        }

                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", HealthData.DATA_TYPE_BREATHE)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }.showMenuDialog()
            }

            override fun onClickExpand() {
                // Returns early when the fragment is not attached, since BreatheDayFragment only
                // creates its calendar dialog in its initViews.
                val fragment = fragments[mBinding.tabLayout.currentTab]!!
                if (!fragment.isAdded) {
                    return
                }
                when (fragment) {
                    is BreatheDayFragment -> {
                        fragment.showCalendarDialog()
                    }

                    is BreatheStatisticsFragment -> {
                        fragment.showCalendarDialog()
                    }
                }
            }
        })

        // Tabs: day, week, month, year
        fragments = arrayOfNulls(4)
        // Every page gets the same start time, and the second argument becomes its "type", equal
        // to its tab index.
        fragments[0] = BreatheDayFragment().apply {
            this.arguments = createBundle(lastTime, 0)
        }
        fragments[1] = BreatheStatisticsFragment().apply {
            this.arguments = createBundle(lastTime, 1)
        }
        fragments[2] = BreatheStatisticsFragment().apply {
            this.arguments = createBundle(lastTime, 2)
        }
        fragments[3] = BreatheStatisticsFragment().apply {
            this.arguments = createBundle(lastTime, 3)
        }

        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild their views.
        mBinding.viewPage.offscreenPageLimit = fragments.size
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]!!
            }

            // When the fragment manager restores pages after recreation, super returns the
            // restored fragment instead of calling getItem; storing it keeps the menu and height
            // code working with the attached instance.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }
        }
        // Titles are matched to pages by position, in the same order as the fragments array.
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
                // Switches without animation, then resizes the pager to the newly selected page's
                // view.
                mBinding.viewPage.setCurrentItem(position, false)
                ViewUtils.updatePagerHeightForChild(
                    fragments[position]!!.view,
                    mBinding.viewPage
                )
            }

            override fun onTabReselect(position: Int) {
            }
        })

        // Runs on every layout pass, so the pager height follows the current page whenever its
        // content changes size.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            ViewUtils.updatePagerHeightForChild(
                fragments[mBinding.viewPage.currentItem]!!.view,
                mBinding.viewPage
            )
        }
    }

    override fun addObserve() {
        super.addObserve()

    }

    override fun loadData() {

    }

    /**
     * Keys must match those read in the fragments' initData.
     */
    private fun createBundle(lastTime: Long, type: Int): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", lastTime)
        bundle.putInt("type", type)
        return bundle
    }
}
