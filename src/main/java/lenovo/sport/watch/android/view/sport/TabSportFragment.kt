/*
 * Hosts a tab screen whose TabLayout is bound to a non-swipeable ViewPager2 by TabLayoutMediator,
 * so there is one tab for each page the adapter holds. Selecting a tab drives the rest of the
 * screen: it resets the status bar, reports an analytics event through TabSportViewModel, swaps in
 * a custom title view, toggles the menu button and picks the background image. The SportFragment
 * page reports back through a callback that can also change the background. Other code switches
 * pages through checkCourse, checkPlan and checkSport, which do nothing once the fragment is
 * detached.
 */
package lenovo.sport.watch.android.view.sport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commonui.adapter.ViewPager2Adapter
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.FragmentTabSportBinding

class TabSportFragment : BaseFragment<TabSportViewModel, FragmentTabSportBinding>() {

    /**
     * Holds the position of the last selected tab and is written only in onTabSelected.
     */
    var tabPosition: Int = 0
    /**
     * The adapter is created lazily, so requireActivity runs on first use in initViews while the
     * fragment is attached to its activity.
     */
    private val adapterDelegate:Lazy<ViewPager2Adapter> = lazy {
        ViewPager2Adapter(requireActivity())
    }
    private val adapter:ViewPager2Adapter
    get() {
        return adapterDelegate.value
    }

    override fun initViews() {
        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, ViewGroup.LayoutParams.MATCH_PARENT,
            UIHelper.getStatusBarHeight())
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabPosition = tab.position

                tabSwitch(tabPosition)
                mViewModel!!.onPageEvent(tabPosition)
                val inflater = LayoutInflater.from(mContext)
                // Each selection inflates a fresh title view without a parent and copies the tab
                // text into it, because TabLayout manages that text itself.
                val customView = inflater.inflate(R.layout.view_tab_item, null)
                val textView = customView.findViewById<AppCompatTextView>(R.id.tv_title)
                textView?.text = tab.text
                tab.customView = customView
                // The margins are changed on the params of the view just attached to the tab, then
                // set back so the change is applied.
                val layoutParams = tab.customView?.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                tab.customView?.layoutParams = layoutParams
                // The more-menu button is visible only on the first tab.
                mBinding.ivMenuMore.visibility =
                    if (tabPosition != 0) View.GONE else View.VISIBLE
                notifyBg(tabPosition)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Clearing the custom view means only the selected tab carries the inflated title
                // layout.
                tab.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        val homeFragment = SportFragment()
        // The background reacts to the SportFragment only while attached and while page 2 is
        // current; a value of 1 shows the indoor-run image, and any other value shows the normal
        // run image.
        homeFragment.callback = (object:BaseCallback<Int>(){
            override fun callback(code: Int, t: Int) {
                if(isAdded && mBinding.viewPager2.currentItem == 2){
                    if(t == 1){
                        mBinding.ivBg.setImageResource(R.drawable.ic_sport_indoor_run_bg)
                    }else{
                        mBinding.ivBg.setImageResource(R.drawable.ic_sport_run_normal_bg)
                    }
                }
            }
        })
        // Only the sport page is added here, so there is no plan or course page for checkPlan and
        // checkCourse to show; checkSport shows the last page, which is the sport page.
        adapter.addFragment(homeFragment)
        mBinding.viewPager2.adapter = adapter
        // This keeps up to three pages on each side of the current one alive rather than
        // recreating them.
        mBinding.viewPager2.offscreenPageLimit = 3
        mBinding.viewPager2.isUserInputEnabled =false
        mBinding.viewPager2.currentItem = 1
        // Titles are indexed by page position, so the array needs at least as many entries as the
        // adapter has pages.
        val arrTitle = resources.getStringArray(R.array.sportArr);
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager2
        ) { tab: TabLayout.Tab, position: Int ->
            tab.setText(
                arrTitle[position]
            )
        }.attach()

        //中文环境下收紧标签间距
        val tabCount = mBinding.tabLayout.tabCount

            val currentLanguage = SystemUtils.getLanguage().language
        if (currentLanguage.contains("zh")) {
            for (i in 0 until tabCount) {
                // The first child of TabLayout is the strip that holds one view for each tab, and
                // i indexes those tab views.
                val childAt = (mBinding.tabLayout.getChildAt(0)) as ViewGroup
                val child = childAt.getChildAt(i)

                val layoutParams = child.layoutParams as (ViewGroup.MarginLayoutParams)
                // These margins are in pixels. With -20 on each side, two neighbouring tabs
                // overlap by 40 px.
                layoutParams.marginStart = -20
                layoutParams.marginEnd = -20
                child.requestLayout()
            }
        }

        mBinding.viewPager2.isUserInputEnabled = false
    }

    /**
     * Positions 0 and 1 share the plan background. For position 2 the page index of the last
     * SportFragment in the adapter is used, and it stays 0 (normal run image) when the adapter
     * holds none.
     */
    private fun notifyBg(position: Int) {
        when(position){
            0,1->{
                mBinding.ivBg.setImageResource(R.drawable.ic_plan_normal_bg)
            }
            2->{
                var pageIndex = 0
                for (fr in adapter.fragments) {
                    if (fr is SportFragment) {
                        pageIndex = fr.getPageIndex()
                    }
                }
                if(pageIndex == 1){
                    mBinding.ivBg.setImageResource(R.drawable.ic_sport_indoor_run_bg)
                }else{
                    mBinding.ivBg.setImageResource(R.drawable.ic_sport_run_normal_bg)
                }
            }
        }
    }
    /**
     * The position is ignored, and every switch resets the container and status bar to
     * transparent.
     */
    fun tabSwitch(position: Int) {
        refreshStatusBar(0)
    }
    fun checkCourse(){
        if(!isAdded) return
        if(adapter.fragments.size<=0) return
        mBinding.viewPager2.setCurrentItem(1)
    }
    /**
     * This needs at least three pages before it moves to page 0.
     */
    fun checkPlan(){
        if(!isAdded) return
        if(adapter.fragments.size < 3) return
        mBinding.viewPager2.setCurrentItem(0)
    }
    /**
     * Shows the last page (the sport page), then starts the given sport on every SportFragment held
     * by the adapter.
     */
    fun checkSport(type: Int,isStart:Boolean,isFromApp:Boolean = true) {
        if (!isAdded) {
            return
        }
        if(adapter.fragments.size<=0) return
        // This goes to the last page; with one page, size - 1 gives index 0.
        mBinding.viewPager2.setCurrentItem(adapter.fragments.size - 1)
        for (fr in adapter.fragments) {
            if(fr is SportFragment){
                fr.startSport(type,isStart,isFromApp)
            }
        }
    }

    private val mScrollCallback: BaseCallback<Int> = object : BaseCallback<Int>() {

        override fun callback(code: Int, t: Int) {
            if(!isResumed) return
            refreshStatusBar(t)
        }
    }

    /**
     * When there is no activity this returns without effect. A value of 0 makes the container and
     * status bar transparent, and any other value paints both color_f6f6f6.
     */
    private fun refreshStatusBar(t: Int) {
        val currentActivity = activity?:return
        if (t == 0) {
            mBinding.container.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.transp
                )
            )
            BarUtils.setStatusBarColor(
                currentActivity.window, (ContextCompat.getColor(
                    mContext,
                    R.color.transp
                ))
            )
        } else {
            mBinding.container.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.color_f6f6f6
                )
            )
            BarUtils.setStatusBarColor(
                currentActivity.window, (ContextCompat.getColor(
                    mContext,
                    R.color.color_f6f6f6
                )
            ))
        }
    }

}
