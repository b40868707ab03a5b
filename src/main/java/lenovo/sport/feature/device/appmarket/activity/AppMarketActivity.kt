/*
 * Shows a two-tab app market, with apps on one tab and games on the other, paged by a view pager
 * and tab strip. A device-service listener is registered in initViews and removed in onDestroy. It
 * converts reported package names and pushes them to both tabs. Any state other than connected
 * sends the user to the main page.
 */
package lenovo.sport.feature.device.appmarket.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.blankj.utilcode.util.CollectionUtils

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.appmarket.AppMarketUtils
import lenovo.sport.feature.device.appmarket.AppMarketViewModel
import lenovo.sport.feature.device.appmarket.fragment.AppFragment
import lenovo.sport.feature.device.appmarket.fragment.GameFragment
import lenovo.sport.feature.device.appmarket.order.AppMarketOrder
import lenovo.sport.feature.device.databinding.ActivityAppMarketBinding

class AppMarketActivity : BaseActivity<AppMarketViewModel, ActivityAppMarketBinding>() {
    /**
     * Index 0 must stay the AppFragment and index 1 the GameFragment, because the adapter pages
     * them in this order, the tab titles follow it, and the callback casts by these positions.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    init {
        fragments.add(AppFragment())
        fragments.add(GameFragment())
    }

    override fun initViews() {
        super.initViews()
        ServiceManager.getDeviceService()
            .registerListener(
                mCallback,
                EventType.TYPE_DEVICE_STATE,
                EventType.TYPE_APP_PACKAGE_NAME
            )
        mBinding.titleBar.setCallBack {
            onBackPressed()
        }

        val mTabEntities = ArrayList<String>().apply {
            add(getString(R.string.dial_market_store))
            add(getString(R.string.dial_market_games))

        }
        // With only two pages, a limit of 2 keeps both fragments retained while switching tabs.
        mBinding.viewPage.offscreenPageLimit = 2
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getItem(position: Int): Fragment = fragments[position]
            override fun getCount(): Int = fragments.size
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPage, mTabEntities.toTypedArray())
        mBinding.tabLayout.setCurrentTab(0)

    }


    /**
     * Asks the device about installed apps by sending the installApp order through the device
     * service.
     */
    fun queryState() {
        ServiceManager.getDeviceService().sendData(AppMarketOrder.installApp)
    }

    // Leaves the market when the device disconnects and passes installed package names to both tabs.
    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    // Any state other than connected ends this screen, not only a disconnect.
                    if (code != DeviceState.STATE_CONNECTED) {
                        Navigator.start(context, "/appPage/main")
                        finish()
                    }
                }
                EventType.TYPE_APP_PACKAGE_NAME -> {
                    // A null payload becomes an empty list, which the next check skips, so neither
                    // tab is refreshed.
                    val list: List<String> = (data as List<String>?).orEmpty()
                    if (CollectionUtils.isEmpty(list)) {
                        return
                    } else {
                        // The converted list keeps the length and order of the reported names.
                        val localArray = list.map {
                            AppMarketUtils.analyzerPkg(it)
                        }
                        (fragments[0] as AppFragment).refreshState(localArray)
                        (fragments[1] as GameFragment).refreshState(localArray)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in initViews, so events stop reaching this finished
        // activity and its fragments.
        ServiceManager.getDeviceService().unregisterListener(mCallback)
    }

}
