/*
 * Shows blood oxygen records on four tabbed pages (day, week, month and year) and lets ring-type
 * devices start a single measurement. initData builds the page fragments and a pager adapter, and
 * the tab layout drives the pager, resizing it to the selected page's view. initViews registers a
 * device event listener and wires the measure button. A measurement sends a device command and
 * shows a loading dialog guarded by a timer. The listener closes that dialog on disconnect or on a
 * successful sync, and a successful sync rebuilds the pages when the day tab is selected.
 * onDestroy unregisters the listener and cancels the timer.
 */
package lenovo.sport.feature.health.bloodOxygen

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.flyco.tablayout.listener.OnTabSelectListener

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commonui.dialog.HomeTopDialog
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityBloodoxygenBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity
import lenovo.sport.feature.health.viewmodel.HealthBaseViewModel

/**
 * 血氧
 */
class BloodOxygenActivity : BaseActivity<HealthBaseViewModel, ActivityBloodoxygenBinding>() {
    /**
     * Assigned in initData and overwritten per slot by instantiateItem, so each entry is the
     * instance the pager actually attached. Reading it before initData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragments: Array<Fragment>
    /**
     * Evaluated once, on first read, from the last stored device MAC. A device change while this
     * activity is open is not picked up.
     */
    private val isRingDevice by lazy { DeviceLocalSupports.getType(DeviceDao.getLastDeviceMac()) == 6 }

    /**
     * Order must match the fragment indices in initData: index 0 is day, 1 is week, 2 is month and
     * 3 is year.
     */
    private val titles by lazy {
        arrayOf(
            getString(R.string.pilao_ri),
            getString(R.string.pilao_zhou),
            getString(R.string.pilao_yue),
            getString(R.string.pilao_nian)
        )
    }

    /**
     * Holds whichever dialog is current, either the prompt or the loading dialog. Each builder
     * dismisses the previous one before replacing it, so at most one is tracked.
     */
    private var mDialog: BaseCommonDialog? = null
    /**
     * Shared by the loading dialog and the event listener. It is cancelled on success, on
     * disconnect, on the cancel button and in onDestroy.
     */
    private val timerUtil = RxTimerUtil()
    /**
     * Bumped on every initData call so that each new adapter produces item IDs the previous
     * adapter never used.
     */
    private var pagerGeneration = 0L

    override fun initData() {
        // Falls back to the start of today when the launching intent carries no lastTime extra.
        val time = intent.getLongExtra("lastTime", DateUtil.getDayStartTime())
        // Index 0 is the day fragment. Indices 1 to 3 use BloodOxygenFragment and receive their
        // own index as the second argument.
        fragments = arrayOf(
            BloodOxygenDayFragment.newInstance(time, 0),
            BloodOxygenFragment.newInstance(time, 1),
            BloodOxygenFragment.newInstance(time, 2),
            BloodOxygenFragment.newInstance(time, 3)
        )

        // A limit of 4 keeps all pages instantiated when they are off screen, so switching tabs
        // finds existing fragment views.
        mBinding.viewPage.offscreenPageLimit = fragments.size
        // Example: the first call gives generation 1 and IDs 4 to 7, and a rebuild gives
        // generation 2 and IDs 8 to 11. FragmentPagerAdapter tags fragments by item ID, so fresh
        // IDs force new fragments instead of reuse of the old tagged ones.
        val generation = ++pagerGeneration
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getItemId(position: Int): Long {
                return generation * fragments.size + position
            }

            override fun getItem(position: Int): Fragment {
                return fragments.get(position)
            }

            // super may return a fragment already registered under that tag rather than the one
            // from getItem. Writing it back lets share and calendar calls reach the visible
            // instance.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }

            override fun getCount(): Int {
                return fragments.size
            }
        }

        mBinding.tabLayout.setViewPager(mBinding.viewPage, titles)

        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Jumps without smooth scrolling, then fits the pager height to the selected page,
                // whose view may still be null if it was never created.
                mBinding.viewPage.setCurrentItem(position, false)
                ViewUtils.updatePagerHeightForChild(
                    fragments[position].view,
                    mBinding.viewPage
                )
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    override fun initViews() {
        ServiceManager.getDeviceService().registerListener(
            dataChangeListener,
            EventType.TYPE_SINGLE_DATA,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_SYNC_OVER
        )
        // Runs on every layout pass and is never removed, so the pager height keeps tracking the
        // current page's view as its content changes.
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            ViewUtils.updatePagerHeightForChild(
                fragments[mBinding.viewPage.currentItem].view,
                mBinding.viewPage
            )
        }
        mBinding.mTopBar.setTitle(getString(R.string.home_xueyang))
        // The measure button is shown only for the ring device type.
        mBinding.activityHeartRingBtn.visibility = if (isRingDevice) View.VISIBLE else View.GONE
        mBinding.activityHeartRingBtn.setOnClickListener {
            // Measuring requires a live connection. Otherwise a reconnect toast is shown and no
            // dialog opens.
            if (!ServiceManager.getDeviceService().isConnected) {
                ToastUtils.showToast(getString(R.string.headphone_reconnect_content))
                return@setOnClickListener
            }
            ringMeasureDialog()
        }
        initListener()
    }

    fun initListener() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finishAfterTransition()
            }

            override fun onClickMenu() {
                share()
            }

            override fun onClickExpand() {
                // currentTab indexes the same array as the pager. Fragments that are not attached
                // are skipped so their dialogs are not shown without a host.
                val fragment = fragments[mBinding.tabLayout.currentTab]
                if (!fragment.isAdded) return
                if (fragment is BloodOxygenFragment) {
                    fragment.showCalendarDialog()
                    return
                }
                if (fragment is BloodOxygenDayFragment) {
                    fragment.showCalendarDialog()
                    return
                }
            }
        })
    }

    override fun loadData() {}
    override fun addObserve() {}
    override fun onResume() {
        super.onResume()
        // Paired with onPageEnd in onPause, so each visible period is reported as one page
        // session.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_OXYGEN)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_OXYGEN)
    }

    /**
     * The menu appears only after file permission is granted. Its entries map to callback indices
     * 0 (share), 1 (all data) and 2 (explanation).
     */
    private fun share() {
        PermissionsManager.queryFilePermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val menuBeans = mutableListOf<HomeTopDialog.MenuBean>()
                menuBeans.add(HomeTopDialog.MenuBean(getString(R.string.fenxiang), 0))
                menuBeans.add(HomeTopDialog.MenuBean(getString(R.string.all_data), 0))
                menuBeans.add(HomeTopDialog.MenuBean(getString(R.string.explain), 0))
                HomeTopDialog(context, menuBeans) {
                    when (it) {
                        0 -> {
                            // The tab index is passed on so that the page can label what it
                            // shares.
                            val fragment = fragments[mBinding.tabLayout.currentTab]
                            if (fragment is BloodOxygenFragment)
                                fragment.share(mBinding.tabLayout.currentTab)
                            if (fragment is BloodOxygenDayFragment)
                                fragment.share(mBinding.tabLayout.currentTab)
                        }
                        1 -> {
                            // Opens the overall view for blood oxygen data.
                            HealthTotalActivity.startHealthTotalActivity(context, HealthData.DATA_TYPE_BO)
                        }
                        2 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", HealthData.DATA_TYPE_BO)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }.showMenuDialog()
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }
        })
    }

    private fun ringMeasureDialog() {
        LogUtils.i(TAG, "ringMeasureDialog")
        // Left button only closes the prompt. Right button sends the measure command with argument
        // 1 and swaps to the loading dialog.
        val builder = BaseCommonDialog.Builder(this)
        mDialog?.dismiss()
        mDialog = null
        mDialog = builder
            .addContentViewRoot(R.layout.dialog_heart_measure)
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setBottomLayoutVisible(View.VISIBLE)
            .setTextContentTitle(R.id.dialog_heart_title, getString(R.string.rs_b_o_detection))
            .setImageView(R.id.dialog_heart_iv, R.drawable.icon_measure_hand, false)
            .setLeftBtnListener {
                mDialog?.dismiss()
            }
            .setRightBtnListener {
                ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService()
                        .setOnceOrRealTimeMeasure(17, 1)
                )
                measureLoadingDialog()
                LogUtils.i(TAG, "ringMeasureDialog...")
            }.builder()
        mDialog?.show()
    }

    private fun measureLoadingDialog() {
        LogUtils.i(TAG, "ringMeasureDialog")
        val builder = BaseCommonDialog.Builder(this)
        // When the value passed to the callback is 1 or less, the attempt counts as failed. The
        // callback reads mDialog when it fires, so it dismisses whichever dialog is current at
        // that moment.
        timerUtil.interval(1, 90) {
            if (it <= 1) {
                mDialog?.dismiss()
                ToastUtils.showToast(getString(R.string.rs_m_failed))
            }
        }
        mDialog?.dismiss()
        mDialog = null
        mDialog = builder
            .addContentViewRoot(R.layout.dialog_measure_loading)
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setBottomLayoutVisible(View.GONE)
            .setTextContentTitle(R.id.dialog_measure_title, getString(R.string.rs_b_o_detection))
            .addViewOnclick(R.id.dialog_measure_cancel) {
                // Sends the same command with 0 instead of 1, then closes the dialog and stops the
                // timer so no failure toast follows.
                ServiceManager.getDeviceService().sendData(
                    BleOrderManager.getWatchService()
                        .setOnceOrRealTimeMeasure(17, 0)
                )
                mDialog?.dismiss()
                timerUtil.cancel()
            }
            .builder()
        mDialog?.show()
    }

    /**
     * 设备事件监听：连接状态、单次测量结果、同步完成
     */
    private val dataChangeListener = object : OnEventListener {
        // Flow: a BO single result triggers syncData, and the later sync-over with code 0 ends the
        // loading state. Any state other than connected aborts it.
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            LogUtils.i(TAG, ">>>dataChangeListener")
            when (type) {
                EventType.TYPE_DEVICE_STATE -> {
                    when (code) {
                        DeviceState.STATE_CONNECTED -> {}
                        else -> {
                            LogUtils.w(TAG, "disconnected")
                            ToastUtils.showToast(getString(R.string.headphone_reconnect_content))
                            mDialog?.dismiss()
                            timerUtil.cancel()
                        }
                    }
                }

                EventType.TYPE_SINGLE_DATA -> {
                    if (code == HealthData.DATA_TYPE_BO) {
                        LogUtils.i(TAG, "单次测量成功")
                        ServiceManager.getDeviceService().syncData()
                    }
                }

                EventType.TYPE_SYNC_OVER -> {
                    when (code) {
                        0 -> {
                            LogUtils.i(TAG, "刷新数据成功")
                            mDialog?.dismiss()
                            timerUtil.cancel()
                            if (mBinding.tabLayout.currentTab == 0) {
                                // Rebuilds every page with a new adapter generation so the day
                                // page reloads. It reuses the intent's lastTime and reattaches the
                                // tab listener.
                                initData()
                            }
                        }
                        else -> {
                            // A failed sync leaves the dialog and timer running, so the timeout
                            // path eventually closes the dialog.
                            LogUtils.w(TAG, ">>>dataChangeListener sync_over fail")
                        }
                    }
                }

                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from touching the binding or dialogs after destruction. The
        // timer cancel prevents a late failure toast.
        ServiceManager.getDeviceService().unregisterListener(dataChangeListener)
        timerUtil.cancel()
    }
}
