/*
 * Shows heart data in a four-tab pager anchored at a timestamp from the launching intent, and runs
 * a single heart measurement from a button. initData reads lastTime, then initViews registers a
 * device listener, wires the title bar menu and calls loadView, which builds the pages and a fresh
 * adapter. A measurement moves from a prompt dialog to a loading dialog with a timeout timer. A
 * single-data event then triggers syncData, and the sync-over event closes the dialog, stops the
 * timer and rebuilds the pager if the first tab is showing. mDialog and timerUtil are shared by
 * the dialogs and the listener.
 */
package lenovo.sport.feature.health.heart

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.flyco.tablayout.listener.OnTabSelectListener
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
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
import lenovo.sport.feature.health.databinding.ActivityHeartBinding
import lenovo.sport.feature.health.info.HealthInfoActivity
import lenovo.sport.feature.health.total.HealthTotalActivity

class HeartActivity : BaseActivity<HeartViewModel, ActivityHeartBinding>() {

    /**
     * Seconds, not milliseconds: the default divides currentTimeMillis by 1000, and the value is
     * passed unchanged into every page's arguments.
     */
    private var lastTime: Long = 0L // 选中具体天数的标识
    /**
     * Order must match the fragments array: index 0 is HeartDayFragment and indices 1 to 3 are
     * HeartStatisticsFragment pages; setViewPager pairs titles with pages by index.
     */
    private val titles: Array<String> by lazy {
        arrayOf(
            getString(R.string.pilao_ri),
            getString(R.string.pilao_zhou),
            getString(R.string.pilao_yue),
            getString(R.string.pilao_nian)
        )
    }
    /**
     * Evaluated once on first access, so changing the last device while this screen is open does
     * not change the ring button's visibility.
     */
    private val isRingDevice by lazy { DeviceLocalSupports.getType(DeviceDao.getLastDeviceMac()) == 6 }
    /**
     * Assigned in loadView; onClickExpand and the tab and layout listeners index into it, so they
     * rely on loadView having run first.
     */
    private lateinit var fragments: Array<Fragment>
    /**
     * One slot shared by the prompt and loading dialogs and by the device listener, which
     * dismisses whatever is current.
     */
    private var mDialog: BaseCommonDialog? = null
    /**
     * Measurement timeout timer; cancelled on disconnect, on sync-over, from the loading dialog's
     * cancel button and in onDestroy.
     */
    private val timerUtil = RxTimerUtil()
    /**
     * Incremented on each loadView so the new adapter reports new item ids. FragmentPagerAdapter
     * finds existing fragments by a tag built from the item id, so reused ids would reattach the
     * old pages instead of the rebuilt ones.
     */
    private var pagerGeneration = 0L
    override fun initData() {
        super.initData()
        // Falls back to the current time in seconds when the extra is missing.
        lastTime = intent.getLongExtra("lastTime", System.currentTimeMillis() / 1000)
    }

    override fun loadData() {
    }

    /**
     * Paired with unregisterListener in onDestroy.
     */
    override fun initViews() {
        // 连接状态监听,单次测量数据监听
        ServiceManager.getDeviceService().registerListener(
            dataChangeListener,
            EventType.TYPE_SINGLE_DATA,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_SYNC_OVER,
        )
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val menus = mutableListOf<HomeTopDialog.MenuBean>()
                menus.add(
                    HomeTopDialog.MenuBean(
                        getString(R.string.all_data), 0
                    )
                )
                menus.add(
                    HomeTopDialog.MenuBean(
                        getString(R.string.explain), 0
                    )
                )
                HomeTopDialog(
                    context,
                    menus
                ) { position ->
                    when (position) {
                        0 -> {
                            HealthTotalActivity.startHealthTotalActivity(context, HealthData.DATA_TYPE_HEART)
                        }

                        1 -> {
                            val bundle = Bundle()
                            bundle.putInt("type", HealthData.DATA_TYPE_HEART)
                            Navigator.start(context, HealthInfoActivity::class.java, bundle)
                        }
                    }
                }.showMenuDialog()
            }

            override fun onClickExpand() {
                // Uses the tab index as the fragment index; the entry may be the instance stored
                // by instantiateItem rather than the one loadView created.
                val currentFragment = fragments[mBinding.tabLayout.currentTab]
                // A page that is not attached yet cannot open its calendar, so the tap is ignored.
                if (!currentFragment.isAdded) {
                    return
                }
                if (currentFragment is HeartDayFragment) {
                    currentFragment.showCalendarDialog()
                } else if (currentFragment is HeartStatisticsFragment) {
                    currentFragment.showCalendarDialog()
                }
            }
        })

        // Runs before the button setup below, so this connection-checking click listener replaces
        // the one loadView installs.
        loadView()
        mBinding.activityHeartRingBtn.visibility = if (isRingDevice) View.VISIBLE else View.GONE
        mBinding.activityHeartRingBtn.setOnClickListener {
            if (!ServiceManager.getDeviceService().isConnected()) {// 手环未连接
                ToastUtils.showToast(getString(R.string.headphone_reconnect_content))
            } else {// 手环已连接
                ringMeasureDialog()
            }
        }
    }


    private fun loadView() {
        fragments = arrayOf(
            HeartDayFragment().also {
                it.arguments = createBundle(lastTime, 0)
            },
            HeartStatisticsFragment().also { it.arguments = createBundle(lastTime, 1) },
            HeartStatisticsFragment().also { it.arguments = createBundle(lastTime, 2) },
            HeartStatisticsFragment().also { it.arguments = createBundle(lastTime, 3) },
        )
        // Keeps all four pages alive so their views exist when the pager height is matched to the
        // selected page.
        mBinding.viewPage.offscreenPageLimit = fragments.size
        val generation = ++pagerGeneration
        mBinding.viewPage.adapter = object : FragmentPagerAdapter(mFragmentManager) {
            override fun getItemId(position: Int): Long {
                // Example: generation 2 with 4 pages gives ids 8 to 11, and the next rebuild gives
                // 12 to 15, so none collide with the previous adapter's tags.
                return generation * fragments.size + position
            }
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

            // super may return a fragment the FragmentManager already holds rather than the
            // getItem instance; storing it keeps the array pointing at the page actually shown.
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val fragment = super.instantiateItem(container, position) as Fragment
                fragments[position] = fragment
                return fragment
            }
        }
        mBinding.tabLayout.setViewPager(mBinding.viewPage, titles)
        mBinding.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {

                // false switches pages without a smooth-scroll animation.
                mBinding.viewPage.setCurrentItem(position, false)
                // Resizes the pager to the selected page's view, which may not have been created
                // yet.
                ViewUtils.updatePagerHeightForChild(
                    fragments[position].view,
                    mBinding.viewPage
                )
            }

            override fun onTabReselect(position: Int) {

            }
        })
        mBinding.activityHeartRingBtn.visibility = if (isRingDevice) View.VISIBLE else View.GONE
        mBinding.activityHeartRingBtn.setOnClickListener {
            ringMeasureDialog()
        }
        // 初始化之后需要调整一下Viewpage的高度
        mBinding.viewPage.viewTreeObserver.addOnGlobalLayoutListener {
            ViewUtils.updatePagerHeightForChild(
                fragments[mBinding.viewPage.currentItem].view,
                mBinding.viewPage
            )
        }
    }

    /**
     * onDayStatus is stored under "type" and equals the page's tab index, 0 to 3.
     */
    private fun createBundle(lastTime: Long, onDayStatus: Int): Bundle {
        val bundle = Bundle()
        bundle.putLong("lastTime", lastTime)
        bundle.putInt("type", onDayStatus)
        return bundle
    }

    override fun onResume() {
        super.onResume()
        // Starts the page-tracking event that onPause ends, so each visible period is recorded
        // once.
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_HOME_HEART)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_HOME_HEART)
    }

    /**
     * Confirming posts a navigation event selecting tab 2 and finishes this screen.
     */
    fun showConnectDevice() {//去连接设备
        val commonBottomTipDialog = CommonBottomTipDialog(
            context, "", getString(R.string.dialog_device_connect_tip),
            arrayOf(getString(R.string.dialog_quxiao), getString(R.string.dialog_device_connect_btn))
        )
        commonBottomTipDialog.setCallBack {
            EventMgr.navigationEvent.post(NavigationEvent.createSelectTab(2))
            finish()
        }
        commonBottomTipDialog.show()
    }

    /**
     * One listener handles all three registered event types; other types fall through to the empty
     * else branch.
     */
    private val dataChangeListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            LogUtils.i(TAG, ">>>dataChangeListener")
            when (type) {
                // Any state other than connected counts as a drop: the user is told, and the open
                // dialog and the timeout are cleared.
                EventType.TYPE_DEVICE_STATE -> if (code != DeviceState.STATE_CONNECTED) {
                    LogUtils.w(TAG, "disconnected")
                    ToastUtils.showToast(getString(R.string.headphone_reconnect_content))
                    mDialog?.dismiss()
                    timerUtil.cancel()
                }

                // A single result only starts a sync; the display is refreshed later, when the
                // sync-over event arrives.
                EventType.TYPE_SINGLE_DATA -> if (code == HealthData.DATA_TYPE_HEART) {
                    LogUtils.i(TAG, "单次测量成功")
                    ServiceManager.getDeviceService().syncData()
                }

                // Code 0 means success. Only the first tab is rebuilt, so statistics pages keep
                // their current data until reopened.
                EventType.TYPE_SYNC_OVER -> if (code == 0) {
                    LogUtils.i(TAG, "刷新数据成功")
                    mDialog?.dismiss()
                    timerUtil.cancel()
                    if (mBinding.tabLayout.currentTab == 0) {
                        // Rebuilds every page with the same lastTime under a new pager generation.
                        loadView()
                    }
                } else {
                    LogUtils.w(TAG, ">>>dataChangeListener sync_over fail")
                }

                else -> {
                }
            }
        }
    }

    private fun ringMeasureDialog() {
        LogUtils.i(TAG, "ringMeasureDialog")
        val builder = BaseCommonDialog.Builder(this@HeartActivity)
        // Dismisses the existing dialog first so only one dialog is ever on screen.
        if (mDialog != null) mDialog!!.dismiss()
        mDialog = null
        mDialog = builder
            .addContentViewRoot(R.layout.dialog_heart_measure)
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setBottomLayoutVisible(View.VISIBLE)
            .setTextContentTitle(R.id.dialog_heart_title, getString(R.string.rs_cardiac_testing))
            .setImageView(R.id.dialog_heart_iv, R.drawable.icon_measure_hand, false)
            .setLeftBtnListener { view: View? ->
                if (mDialog != null) mDialog!!.dismiss()
            }
            .setRightBtnListener { view: View? ->
                measureLoadingDialog()
                // The loading dialog is shown before the command is sent; its cancel button sends
                // the same command with 0 in place of 1.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setOnceOrRealTimeMeasure(9, 1))
            }
            .builder()

        if (mDialog != null) mDialog!!.show()
    }

    private fun measureLoadingDialog() {
        LogUtils.i(TAG, "ringMeasureDialog")
        val builder = BaseCommonDialog.Builder(this@HeartActivity)
        // 超时未收到数据则提示测量失败
        timerUtil.interval(1, 90) { number: Long ->
            if (number <= 1) {
                LogUtils.i(TAG, "count down over")
                if (mDialog != null) mDialog!!.dismiss()
                ToastUtils.showToast(getString(R.string.rs_m_failed))
            }
        }
        // This replaces the prompt dialog that launched the measurement, so mDialog then refers to
        // the loading dialog.
        if (mDialog != null) mDialog!!.dismiss()
        mDialog = null
        mDialog = builder
            .addContentViewRoot(R.layout.dialog_measure_loading)
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setBottomLayoutVisible(View.GONE)
            .setTextContentTitle(R.id.dialog_measure_title, getString(R.string.rs_cardiac_testing))
            .addViewOnclick(
                R.id.dialog_measure_cancel
            ) {
                // Tells the device to stop, then closes the dialog and stops the timeout so no
                // failure toast follows.
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().setOnceOrRealTimeMeasure(9, 0))
                if (mDialog != null) mDialog!!.dismiss()
                timerUtil.cancel()
            }
            .builder()
        if (mDialog != null) mDialog!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops device events from reaching this finished activity's views and
        // dialogs; cancelling the timer stops a pending timeout toast.
        ServiceManager.getDeviceService().unregisterListener(dataChangeListener)
        timerUtil.cancel()
    }
}
