/*
 * Builds a tabbed screen where each tab is a fragment, keeping three parallel lists so that a
 * tab's key, title and fragment share one index. Tabs are added in a fixed order, and two of them
 * appear only when the device reports support for the matching feature number. Indexes therefore
 * shift between devices, and the start tab is found by key. Only after every page is registered
 * are the lists handed to the tab layout with the pager, and only then is the requested start tab
 * selected.
 */
package lenovo.sport.feature.device.dial

import androidx.fragment.app.Fragment
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityDialMarketBinding
import lenovo.sport.feature.device.dial.menuWallpaper.MenuMarketFragment
import lenovo.sport.feature.device.dial.ring.PersonalRingFragment

/**
 * The dial market (/devicePage/dialMarket): the dial store, the menu wallpapers (feature 157),
 * the personal rings (feature 167), dial creation and the user's own themes, one tab each. The
 * extra "initPage" opens a tab: "custom" the creation tab, "157"/"167" the wallpaper or ring tab.
 */
class DialMarketActivity : BaseActivity<BaseViewModel, ActivityDialMarketBinding>() {

    /**
     * Filled only through addPage, which appends to all three lists at once so their sizes always
     * match.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    private val pages = ArrayList<String>()

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }
        })
        addPage("44", getString(R.string.dial_market_store), DialMarketHomeFragment())
        if (DeviceDao.isSupport(157)) {
            addPage("157", getString(R.string.menu_wallpaper_title_short), MenuMarketFragment())
        }
        if (DeviceDao.isSupport(167)) {
            addPage("167", getString(R.string.personal_ring), PersonalRingFragment())
        }
        addPage("custom", tabTitle("dial_market_tab_custom"), CustomizeDialFragment())
        addPage("mine", tabTitle("dial_market_tab_mine"), MyThemeFragment())
        // Keeping every page alive means switching tabs never recreates a fragment; with all five
        // tabs present the limit is 5.
        mBinding.mViewPager.offscreenPageLimit = fragments.size
        mBinding.mSlidingTabLayout.setViewPager(mBinding.mViewPager, titles.toTypedArray(), this, fragments)
        // indexOf gives -1 when the extra is absent or names a tab this device lacks, e.g. "167"
        // on a device without ring support.
        val initPage = pages.indexOf(intent.getStringExtra("initPage"))
        // Index 0 is the store tab, already shown by default, so only later tabs need selecting;
        // -1 is skipped as well.
        if (initPage > 0) {
            mBinding.mSlidingTabLayout.setCurrentTab(initPage, false)
        }
    }

    private fun addPage(page: String, title: String, fragment: Fragment) {
        pages.add(page)
        titles.add(title)
        fragments.add(fragment)
    }

    /** Title of a tab whose string the resources may not hold yet; its name stands in until then. */
    private fun tabTitle(name: String): String {
        // getIdentifier returns 0 when no string resource of that name exists.
        val id = resources.getIdentifier(name, "string", packageName)
        return if (id != 0) getString(id) else name
    }
}
