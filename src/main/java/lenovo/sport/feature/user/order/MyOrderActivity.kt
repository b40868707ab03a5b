/*
 * Hosts the order history screen as a swipeable pager of MyOrderFragment pages under a sliding tab
 * strip. initViews builds the fragment list, giving each page its order type through a "type"
 * argument, then hands the list to a FragmentPagerAdapter and attaches the tab titles. A fifth
 * ring page and its title are added only when the device supports feature 167. Page-view analytics
 * start in onResume and end in onPause.
 */
package lenovo.sport.feature.user.order

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityMyorderBinding

class MyOrderActivity : BaseActivity<BaseViewModel, ActivityMyorderBinding>() {

    private val fragmentList: MutableList<Fragment> = ArrayList()
    // 167: device feature id for ring support
    private val isSupportRing: Boolean by lazy { DeviceDao.isSupport(167) }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setStatusBarColor(getColor(R.color.transp))
        mBinding.mTopBar.setCallBack { finish() }

        // Tabs pair with titles by position, so the type order 2, 1, 3, 4, 5 here must match the
        // order of the titles built below.
        fragmentList.add(createFragment(2))
        fragmentList.add(createFragment(1))
        fragmentList.add(createFragment(3))
        fragmentList.add(createFragment(4))
        if (isSupportRing) {
            fragmentList.add(createFragment(5))
        }

        // The adapter reads fragmentList live, so the list must be complete before the pager is
        // assigned.
        mBinding.mViewPager.adapter = object : FragmentPagerAdapter(mFragmentManager) {

            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getItem(position: Int): Fragment {
                return fragmentList[position]
            }
        }

        val titles = arrayOf(getString(R.string.tip_21_0628_01), getString(R.string.tip_21_0517_01), getString(R.string.tip_21_0803_01), getString(R.string.menu_wallpaper_title_short))
        val list = arrayListOf<String>(*titles)
        if (isSupportRing) {
            list.add(getString(R.string.ring))
        }
        mBinding.mSlidingTabLayout.setViewPager(mBinding.mViewPager, list.toTypedArray())
    }

    private fun createFragment(type: Int): MyOrderFragment {
        val bundle = Bundle()
        bundle.putInt("type", type)
        val fragment = MyOrderFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_MINE_ORDER)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_MINE_ORDER)
    }

}
