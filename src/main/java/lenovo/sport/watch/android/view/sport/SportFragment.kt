/*
 * Hosts four sport pages in a ViewPager2 tied to a TabLayout, and lets other code open a page and
 * start a sport by type. initViews must run first, because it fills the adapter in the order
 * outdoor run, walking, cycling, indoor run. That order has to match both the titles list and the
 * page indices in startSport. Selecting a tab swaps in a custom title view and reports the
 * position through callback.
 */
package lenovo.sport.watch.android.view.sport

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.adapter.ViewPager2Adapter
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.FragmentSportBinding

class SportFragment : BaseFragment<BaseViewModel, FragmentSportBinding>() {
    /**
     * Receives code 0 and the new tab position on every tab selection.
     */
    var callback: BaseCallback<Int>? = null

    /**
     * Lazy, so requireActivity is only called on first use, once the fragment is attached.
     */
    private val adapter: ViewPager2Adapter by lazy {
        ViewPager2Adapter(requireActivity())
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.getStatusBarHeight())
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SuppressLint("InflateParams")
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view =
                    LayoutInflater.from(mContext).inflate(R.layout.view_sport_tab_item, null)
                view.findViewById<AppCompatTextView>(R.id.tv_title)?.text = tab.text
                tab.customView = view
                callback?.callback(0, tab.position)
                mBinding.viewPager2.setCurrentItem(tab.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clearing the custom view here keeps the custom layout on the selected tab only.
                tab.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        //添加Fragment
        adapter.addFragment(RunFragment()).addFragment(StepFragment()).addFragment(CyclingFragment()).addFragment(IndoorRunFragment())
        mBinding.viewPager2.adapter = adapter
        // A limit of 4 keeps all four pages loaded instead of recreating them while paging.
        mBinding.viewPager2.offscreenPageLimit = 4
        // Swiping is off while the adapter and mediator are wired, and it is turned back on at the
        // end of initViews.
        mBinding.viewPager2.isUserInputEnabled = false
        mBinding.viewPager2.setCurrentItem(0)
        val titles = arrayListOf(
            getString(R.string.outdoor_run),
            getString(R.string.outdoor_wakling),
            getString(R.string.outdoor_cycling),
            getString(R.string.indoor_run)
        )
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2) { tab, position ->
            tab.text = titles[position]
        }.attach()
        mBinding.viewPager2.isUserInputEnabled = true
    }

    fun startSport(type: Int, isStart: Boolean, isFromApp: Boolean) {
        // Skips the whole call when the fragment is not added, before mBinding is touched.
        if (!isAdded) return
        // The mapping is 257 to page 3, 258 to page 2 and 259 to page 1; any other type, including
        // 256, opens page 0.
        when (type) {
            257 -> mBinding.viewPager2.setCurrentItem(3)
            258 -> mBinding.viewPager2.setCurrentItem(2)
            259 -> mBinding.viewPager2.setCurrentItem(1)
            else -> mBinding.viewPager2.setCurrentItem(0)
        }
        if (isStart) {
            adapter.fragments.forEach {
                if (it is BaseSportFragment) {
                    if (it.getSportType() == type) {
                        // This return leaves startSport itself, so only the first fragment with a
                        // matching type starts; if no fragment matches, nothing starts.
                        it.requestSportToGo(isFromApp)
                        return
                    }
                }
            }
        }
    }

    fun getPageIndex(): Int {
        // Reports 0 when the fragment is not added, the same index as the first page.
        if (!isAdded) return 0
        return mBinding.viewPager2.currentItem
    }
}
