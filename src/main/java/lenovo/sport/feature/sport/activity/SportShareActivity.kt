/*
 * Builds a share screen for a finished sport session. initData loads the session from the cache
 * and the map height from the intent, and initViews builds pages from them, so initData has to run
 * first. A trail page is added only when the session has location points, followed by a long-graph
 * page and a card page, all in a ViewPager2 tied to a TabLayout. A separate long-graph fragment is
 * attached to fl_container, and the title bar's menu action asks that instance to share.
 */
package lenovo.sport.feature.sport.activity

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.material.tabs.TabLayoutMediator
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.ShareView
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ActivitySportShareBinding
import lenovo.sport.feature.sport.framgent.SportShareCardFragment
import lenovo.sport.feature.sport.framgent.SportShareLongFragment
import lenovo.sport.feature.sport.framgent.SportShareTrailFragment

class SportShareActivity : BaseActivity<BaseViewModel, ActivitySportShareBinding>() {

    /**
     * Read from the cache in initData; the !! throws if nothing is stored under that key, so the
     * session must be cached before this screen opens.
     */
    lateinit var sportData: SportData
    /**
     * Map height from the intent, 0 when absent; it is handed to the trail and long-graph
     * fragments.
     */
    var mapHeight: Int = 0

    /**
     * Holds the ShareView fragments in page order: trail (only when present), the fl_container
     * long-graph instance rather than its paged copy, then card.
     */
    val shareViews = ArrayList<ShareView>()

    private val longFragment = SportShareLongFragment()

    override fun initData() {
        super.initData()
        sportData = CacheManager.getData("CACHE_SPORT_DATA", SportData::class.java)!!
        mapHeight = intent.getIntExtra("mapHeight", 0)
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                // isValid returns false for another click on the same view within 500 ms, so a
                // double tap starts one share.
                if (DebouncingUtils.isValid(mBinding.titleBar, 500)) {
                    longFragment.share()
                }
            }
        })

        // A session with a null or empty location list gets no trail page or tab, leaving two
        // pages.
        val hasTrail = CollectionUtils.isNotEmpty(sportData.mLocationList)

        mBinding.titleBar.tvMenu.text = getString(R.string.sport_generate_preview)
        mBinding.titleBar.tvMenu.setTextColor(ContextCompat.getColor(context, R.color.color_ff7300))
        mBinding.titleBar.tvMenu.textSize = 14F
        val fragments = ArrayList<Fragment>()
        val tabs = ArrayList<String>()
        if (hasTrail) {
            val trailFragment = SportShareTrailFragment()
            trailFragment.mapHeight = mapHeight
            trailFragment.sportData = sportData
            fragments.add(trailFragment)
            tabs.add(getString(R.string.sport_track))
            shareViews.add(trailFragment)
        }
        // Tab titles are added in the same order as their fragments, so tabs[position] always
        // names fragments[position].
        tabs.add(getString(R.string.sport_data_long_graph))
        tabs.add(getString(R.string.sport_card))
        longFragment.sportData = sportData
        longFragment.mapHeight = mapHeight
        // the page shows its own copy: a fragment can be added only once, and longFragment goes into fl_container below
        fragments.add(SportShareLongFragment().also { it.sportData = sportData; it.mapHeight = mapHeight })
        shareViews.add(longFragment)
        val cardFragment = SportShareCardFragment()
        cardFragment.sportData = sportData
        fragments.add(cardFragment)
        shareViews.add(cardFragment)
        // A limit of 3 covers every page (at most three), so none is destroyed while the user
        // switches tabs.
        mBinding.viewPage.offscreenPageLimit = 3
        // Swiping is disabled, so pages change only through tab taps.
        mBinding.viewPage.isUserInputEnabled = false
        // Returns the prebuilt instances rather than new ones.
        mBinding.viewPage.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Mediator flags: autoRefresh is true and smoothScroll is false, so a tab tap jumps
        // straight to its page.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPage, true, false) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        val childFrameLayout = R.id.fl_container
        val transaction = supportFragmentManager.beginTransaction()
        transaction.apply{
            // commitNow adds the fragment synchronously, so it is attached before initViews
            // returns and before any menu click can reach share().
            add(childFrameLayout, longFragment).commitNow()
        }

    }

}
