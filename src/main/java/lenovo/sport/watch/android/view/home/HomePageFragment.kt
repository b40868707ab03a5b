/*
 * Runs the home screen: it starts watch syncs, shows the health-card grid and shows daily sport
 * and step progress. A pull-to-refresh runs syncData, which sends time, time-zone, weather and
 * language orders and then asks the device service to sync. The TYPE_SYNC_OVER callback goes to
 * syncOver, which sets deviceRefreshData; its observer calls deviceEventRefresh, which reloads the
 * view model and starts uploads. The view model then emits the card list, per-card updates and
 * step records, and the observers in addObserve route these into cardHelper and the sport header.
 * The rvData tag marks whether the adapter has been filled; clearing it forces a full rebuild.
 * Listeners registered in initViews and addObserve are released in onDestroy.
 */
package lenovo.sport.watch.android.view.home

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import lenovo.sport.common.EventMgr
import lenovo.sport.common.HealthChangeManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.HomeCardManager
import lenovo.sport.common.storage.NotifyViewManager
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.view.CommonNotifyView
import lenovo.sport.commonui.viewHolder.SpaceItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.GetDeviceDataBiz
import lenovo.sport.commponent.module.h5.KeepAliveUtils
import lenovo.sport.commponent.module.health.HealthWarningListener
import lenovo.sport.commponent.module.health.StepHelp
import lenovo.sport.feature.health.rainbow.DailySportActivity
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.FragmentHomePageBinding
import lenovo.sport.watch.android.view.home.viewmodel.HomePageViewModel

/**
 * 主页
 */
class HomePageFragment : BaseFragment<HomePageViewModel, FragmentHomePageBinding>() {
    /**
     * sportCount and sportTime are written by showStepRecord, and the sport header click passes
     * their last shown values to DailySportActivity.
     */
    var sportCount = 0
    var sportTime = 0
    /**
     * Scope used only by deviceEventRefresh to run the warning check off the main thread.
     */
    private val mScope = MainScope()

    /**
     * Created on first use in initAdapter; its adapter and cardList are shared by the data
     * observers below.
     */
    private val cardHelper by lazy {
        HomeCardHelper(this)
    }

    private val service = ServiceManager.getDeviceService()
    /**
     * Pixel size of 6dp, used as the left, right and bottom padding of the card grid.
     */
    private val space12 = UIHelper.dp2px(6F)

    /**
     * Clearing the tag before reloading makes the next dataLiveData emission call setList, so the
     * grid is rebuilt and not only its backing list refilled.
     */
    private val mCardChangeListener = HomeCardManager.ChangeListener {
        mBinding.rvData.tag = null
        mViewModel.initCardData()
    }

    /**
     * The launcher is registered when the fragment is constructed, as the result API requires;
     * cards reload only on RESULT_OK, so a cancelled edit leaves the grid as it is.
     */
    private var editCardLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                mBinding.rvData.tag = null
                mViewModel.initCardData()
            }
        }

    /**
     * A connect event starts the refresh animation, and the refresh listener then runs syncData.
     * Every device-state event rechecks the chat icon, because that icon depends on the
     * connection.
     */
    private val mCallback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                if (code == DeviceState.STATE_CONNECTED) {
                    mBinding.refreshLayout.autoRefresh()
                }
                showChatGpt()
            } else if (type == EventType.TYPE_SYNC_OVER) {
                // A sync-over code of 0 counts as success; any other code only stops the refresh
                // animation.
                syncOver(code == 0)
                if (DeviceDao.isSupport(165)) {
                    mViewModel.syncMetData()
                }
            }
        }
    }

    /**
     * Step changes reload only the step list; the other registered types reload heart data and the
     * one card that datatypeToCardType maps the changed type to.
     */
    private val dataChangeListener = HealthChangeManager.OnHealthChangeListener {
        if (it != HealthData.DATA_TYPE_STEP) {
            mViewModel.getHeart()
            mViewModel.getHealthData(mViewModel.datatypeToCardType(it))
        } else {
            mViewModel.getStepList()
        }
    }

    override fun initViews() {
        service.registerListener(mCallback, EventType.TYPE_DEVICE_STATE, EventType.TYPE_SYNC_OVER)
        HomeCardManager.getInstance().registerListener(mCardChangeListener)

        registerHealthDataListener()

        initAdapter()
        // Every autoRefresh call (tvSync click, connect event, lazyLoadData) ends up here through
        // this listener.
        mBinding.refreshLayout.setOnRefreshListener { syncData() }

        showChatGpt()

        // The header shows zeros until the first stepLiveData emission reaches showStepRecord.
        mBinding.llSport.tvSportKcalValue.text =
            String.format(getString(R.string.format_kcal), 0)
        mBinding.llSport.tvSportDur.text = String.format(getString(R.string.format_min), 0)
        mBinding.llSport.tvSportTime.text = String.format(getString(R.string.format_times), 0)

        mBinding.llSport.root.setOnClickListener {
            // Navigation happens only when hasUser returns true for this context.
            if (mViewModel.hasUser(mContext)) {
                val params = Bundle()
                params.putInt("sportTime", sportTime)
                params.putInt("sportCount", sportCount)
                Navigator.start(
                    mContext,
                    DailySportActivity::class.java,
                    params
                )
            }
        }

        mBinding.tvSync.setOnClickListener {
            mBinding.refreshLayout.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtils.i(TAG, "ONrEUME: false")
        refreshKeepAliveNotifyView()
    }

    /**
     * Returns at once when NotifyViewManager does not allow the tip. Otherwise it shows the tip
     * and stores the time it was shown. Close turns the tip off; confirm opens the keep-alive
     * settings page.
     */
    private fun refreshKeepAliveNotifyView() {
        if (!NotifyViewManager.canShowKeepAliveTip()) {
            return
        }
        mBinding.notifyView.visibility = View.VISIBLE
        NotifyViewManager.refreshKeepAliveTipLastTime()
        mBinding.notifyView.setTitle(getString(R.string.keep_alive_setting_title))
        mBinding.notifyView.setContentHint(getString(R.string.keep_alive_setting_content))
        mBinding.notifyView.setBtnClickListener(object : CommonNotifyView.BtnClickListener() {
            override fun onCloseClick() {
                NotifyViewManager.setKeepAliveTip(false)
            }

            override fun onConfirmClick() {
                KeepAliveUtils.jumpPage(mContext)
            }

        })
    }

    /**
     * The icon is shown only when the cached "chat_gpt_switch" flag, device support for 133 and a
     * live connection are all true; otherwise it is GONE. It is called from initViews, from
     * device-state events and from switch event 0, so it follows connection changes.
     */
    private fun showChatGpt() {
        val isSwitch = CacheManager.getBoolean("chat_gpt_switch")
        val isDeviceSupport = DeviceDao.isSupport(133)
        val isConnect = ServiceManager.getDeviceService().isConnected
        LogUtils.i(TAG, "isSwitch: $isSwitch  isDeviceSupport: $isDeviceSupport  isConnect:$isConnect")

        if (isDeviceSupport && isSwitch && isConnect) {
            mBinding.ivGptIcon.visibility = View.VISIBLE
            Glide.with(mContext)
                .load(R.drawable.icon_chat_gpt)
                .into(mBinding.ivGptIcon)
            mBinding.ivGptIcon.setOnClickListener {
                // Both the granted and the denied callback open the same route, so the
                // RECORD_AUDIO prompt's result does not stop the page from opening.
                PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        Navigator.start(
                            mContext,
                            "/chatGpt/home",
                        )
                    }

                    override fun onDenied() {
                        Navigator.start(
                            mContext,
                            "/chatGpt/home",
                        )
                    }
                }, Manifest.permission.RECORD_AUDIO)
            }
        } else {
            mBinding.ivGptIcon.visibility = View.GONE
        }
    }

    private fun initAdapter() {
        // Two columns, so the cards lay out in pairs.
        val gridLayout = GridLayoutManager(mContext, 2)
        mBinding.rvData.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        mBinding.rvData.setPadding(space12, 0, space12, space12)
        mBinding.rvData.layoutManager = gridLayout
        mBinding.rvData.adapter = cardHelper.mAdapter
        // Without an item animator, the per-card setData updates from notifyDataLiveData redraw in
        // place.
        mBinding.rvData.itemAnimator = null
        // Called only after the adapter is attached to rvData.
        cardHelper.initAdapter()
        // The footer is inflated without a parent and opens the card editor through
        // editCardLaunch, whose result reloads the cards.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_home_edit_layout, null)
        view.setOnClickListener {
            val intent = Intent(activity, EditHomeCardActivity::class.java)
            editCardLaunch.launch(intent)
        }
        cardHelper.mAdapter.addFooterView(view)
    }

    /**
     * The user info refreshes whenever a user is stored. When disconnected, it stops the spinner
     * and still reloads local data through deviceEventRefresh. During OTA it stops and sends
     * nothing. Otherwise it sends its orders and the spinner keeps turning until TYPE_SYNC_OVER
     * reaches syncOver.
     */
    private fun syncData() {
        LogUtils.i(TAG, "syncData start")

        if (UserDao.getUser() != null) {
            mViewModel.getUserInfo()
        }

        if (!service.isConnected) {
            mBinding.refreshLayout.finishRefresh()
            deviceEventRefresh()
            Log.i(TAG, "设备未连接")
            return
        }

        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(service.getCurrentDeviceMac())
        // OTA is checked only when the device supports 123 and a stored model exists for the
        // current MAC; a null model lets the sync go ahead.
        if (DeviceDao.isSupport(123) && deviceInfoModel != null && deviceInfoModel.analyzeByte11().isOta) {
            LogUtils.i(TAG, " 正在OTA 不进行数据同步")
            mBinding.refreshLayout.finishRefresh()
            return
        }

        //同步时间戳
        val timeOrder = BleOrderManager.watchService.setTimeSync()
        service.sendData(timeOrder)

        //设置时区
        val zoneOrderZoneOrder = BleOrderManager.watchService.setTimeZoneSync()
        service.sendData(zoneOrderZoneOrder)

        //同步天气
        GetDeviceDataBiz.weatherOrder(deviceInfoModel)

        //设置语言
        GetDeviceDataBiz.setLanguage()

        //同步数据
        service.syncData()
    }

    /**
     * Returns early once the fragment is detached, so no binding is touched after that.
     */
    private fun syncOver(isSuccess: Boolean) {
        if (isDetached) return
        LogUtils.i(TAG, "设备回传, 数据已经接收完毕")
        //同步结束, 取消刷新动画
        mBinding.refreshLayout.finishRefresh()
        if (!isSuccess) return
        //设备数据同步完毕, 从数据库加载到ViewModel
        mViewModel.deviceRefreshData.value = true
    }

    /**
     * The first lazy load starts a refresh, which runs syncData through the refresh listener.
     */
    override fun lazyLoadData() {
        mBinding.refreshLayout.autoRefresh()
    }

    override fun addObserve() {
        EventMgr.getRefreshSportRecordEvent().subscribe(this) {
            mViewModel.getHealthData(0)
        }
        // Event 10 is logged as login success; it sets the HiDataManager uid from the stored user
        // and then reloads through deviceEventRefresh. Event 6 reloads only the step list.
        EventMgr.getUserEvent().subscribe(this) {
            when (it) {
                10 -> {
                    LogUtils.i(TAG, "接收到login success")
                    val userInfo = UserDao.getUser()
                    if (userInfo != null) {
                        HiDataManager.setUid(userInfo.uid)
                    }
                    deviceEventRefresh()
                }

                6 -> {
                    mViewModel.getStepList()
                }
            }
        }

        // Each emission replaces cardList, but setList runs only while the tag is not true, that
        // is once after each reset. Then health data is requested for every card's dataType; for
        // example, cards with dataTypes 3 and 8 give getHealthData(3, 8).
        mViewModel.dataLiveData.observe(this) {
            cardHelper.cardList.clear()
            cardHelper.cardList.addAll(it)
            if (mBinding.rvData.tag != true) {
                mBinding.rvData.tag = true
                cardHelper.mAdapter.setList(cardHelper.cardList)
            }
            mViewModel.getHealthData(*it.map { data -> data.dataType }.toIntArray())
            mViewModel.getStepList()
            mViewModel.getHeart()
        }
        mViewModel.stepLiveData.observe(this) {
            if (it != null) {
                showStepRecord(it)
            }
        }
        mViewModel.deviceRefreshData.observe(this) {
            deviceEventRefresh()
        }
        // Each update goes to the first card with the same dataType; updates with no matching card
        // are dropped, and on duplicate dataTypes only the first card changes.
        mViewModel.notifyDataLiveData.observe(this) {
            for (data in it) {
                val index =
                    cardHelper.cardList.indexOfFirst { card -> card.dataType == data.dataType }
                if (index >= 0) {
                    cardHelper.mAdapter.setData(index, data)
                }
            }
        }

        EventMgr.getCommonEvent().subscribe(this) {
            when (it) {
                EventMgr.COMMON_TARGET -> {
                    loadRainBowData()
                }

                EventMgr.COMMON_UNIT -> {
                    // Unit changes redraw only cards with dataType 3 or 8 and then reload steps
                    // and data type 0.
                    cardHelper.cardList.forEachIndexed { index, card ->
                        if (card.dataType == 3 || card.dataType == 8) {
                            cardHelper.mAdapter.notifyItemChanged(index)
                        }
                    }
                    mViewModel.getStepList()
                    mViewModel.getHealthData(0)
                }

                EventMgr.SPORT_DATA_REFRESH -> {
                    mViewModel.getStepList()
                }
            }
        }
        EventMgr.getSwitchEvent().subscribe(this) {
            when (it) {
                0 -> {
                    showChatGpt()
                }
            }
        }
        EventMgr.getSportRecordEvent().subscribe(this) {
            mViewModel.getHealthData(0)
        }
    }

    /**
     * Reloads steps and data type 14, then passes the stored user, which may be null, with 1 to
     * userAllInfoUpdate.
     */
    private fun loadRainBowData() {
        LogUtils.i(TAG, "666666")
        mViewModel.getStepList()
        mViewModel.getHealthData(14)
        val user = UserDao.getUser()
        mViewModel.userAllInfoUpdate(user, 1)
    }

    /**
     * Returns without touching the UI when no user is stored. Steps and kcal come from the first
     * record's "value_step_total" and "value_step_kcal"; for an empty list they come from the
     * StepHelp pair, with steps first and kcal second.
     */
    private fun showStepRecord(it: List<HealthData>) {
        val stepAllData = StepHelp.getStepAllData(it)
        val target = RainbowTargetManager.getTarget()
        val user = UserDao.getUser() ?: return
        var stepKcl = 0
        var totalStep = 0
        if (CollectionUtils.isNotEmpty(it)) {
            val dataBean = it[0]
            totalStep = dataBean.getValue("value_step_total")
            stepKcl = dataBean.getValue("value_step_kcal")
        } else {
            stepKcl = stepAllData.second
            totalStep = stepAllData.first
        }
        // When connected, the values come straight from the cache. When not, each list in sportMap
        // is checked: if its first entry's time, in seconds, falls on another day than now, the
        // value becomes 0, else the cached value is used. For example, an entry from yesterday
        // shows 0 minutes even if the cache holds 30. A null map or an empty list keeps the
        // previous field value.
        if (ServiceManager.getDeviceService().isConnected) {
            sportTime = CacheManager.getInt("sportTime")
            sportCount = CacheManager.getInt("sportCount")
        } else {
            LogUtils.i(TAG, "--> ${Gson().toJson(mViewModel.sportMap.value)}")
            if (mViewModel.sportMap.value != null) {
                val list = mViewModel.sportMap.value as Pair<MutableList<HealthData>, MutableList<HealthData>>
                val sportTime = list?.first
                if (CollectionUtils.isNotEmpty(sportTime)) {
                    if (!DateUtil.isSameDay(sportTime!!.first().time.toInt(), (System.currentTimeMillis() / 1000).toInt())) {
                        this.sportTime = 0
                    } else {
                        this.sportTime = CacheManager.getInt("sportTime")
                    }
                }
                val sportCount = list?.second
                if (CollectionUtils.isNotEmpty(sportCount)) {
                    if (!DateUtil.isSameDay(sportCount!!.first().time.toInt(), (System.currentTimeMillis() / 1000).toInt())) {
                        this.sportCount = 0
                    } else {
                        this.sportCount = CacheManager.getInt("sportCount")
                    }
                }
            }
        }
        // Progress views compare kcal with target.kcal, minutes with target.strength and count
        // with the user's goalExerciseCount.
        mBinding.llSport.viewKcal.setCurrentCount(target.kcal, stepKcl)
        mBinding.llSport.viewDuration.setCurrentCount(target.strength, sportTime)
        mBinding.llSport.viewCount.setCurrentCount(user.goalExerciseCount, sportCount)

        mBinding.llSport.tvSportKcalValue.text =
            String.format(getString(R.string.format_kcal), stepKcl)
        mBinding.llSport.tvSportDur.text = String.format(getString(R.string.format_min), sportTime)
        mBinding.llSport.tvSportTime.text = String.format(getString(R.string.format_times), sportCount)
        LogUtils.i("DailySportActivity", "---> goalNum: ${user.goalNum}")
        // For example, 4200 steps with goalNum 8000 show "4200/8000" followed by the set_bu
        // string.
        mBinding.llSport.tvTodayStep.text =
            totalStep.toString() + "/" + user.goalNum + getString(R.string.set_bu)
    }

    /**
     * Runs after a finished sync, after an offline refresh and after login. It reloads the view
     * model, starts cloud upload for the current MAC, runs one sport-data upload and checks the
     * last warning data on the IO dispatcher.
     */
    private fun deviceEventRefresh() {
        mViewModel.load()
        //启动云端上传
        HiDataManager.startUpload(service.getCurrentDeviceMac())
        //执行一次上传
        HiDataManager.execUploadDeviceSportData()
        mScope.launch(Dispatchers.IO) {
            HealthWarningListener.checkLastWarningDataWarning()
        }
    }

    /**
     * Releases the listeners and subscriptions made in initViews, addObserve and
     * registerHealthDataListener.
     */
    override fun onDestroy() {
        super.onDestroy()
        service.unregisterListener(mCallback)
        unregisterHealthDataListener()
        HomeCardManager.getInstance().unregisterListener()
        EventMgr.getCommonEvent().unsubscribe(this)
        EventMgr.getSwitchEvent().unsubscribe(this)
        EventMgr.getSportRecordEvent().unsubscribe(this)
        EventMgr.getUserEvent().unsubscribe(this)
        EventMgr.getRefreshSportRecordEvent().unsubscribe(this)
    }

    /**
     * One listener serves six data types; each registration here has a matching unregister in
     * unregisterHealthDataListener, so a type added to one list must be added to the other.
     */
    private fun registerHealthDataListener() {
        HealthChangeManager.getInstance()
            .registerListener(HealthData.DATA_TYPE_STEP, dataChangeListener)
        HealthChangeManager.getInstance()
            .registerListener(HealthData.DATA_TYPE_BP, dataChangeListener)
        HealthChangeManager.getInstance()
            .registerListener(HealthData.DATA_TYPE_BS, dataChangeListener)
        HealthChangeManager.getInstance()
            .registerListener(HealthData.DATA_TYPE_TEMPERATURE, dataChangeListener)
        HealthChangeManager.getInstance().registerListener(HealthData.DATA_TYPE_WEIGHT, dataChangeListener)
        HealthChangeManager.getInstance().registerListener(30002, dataChangeListener)
    }

    private fun unregisterHealthDataListener() {
        HealthChangeManager.getInstance()
            .unregisterListener(HealthData.DATA_TYPE_STEP, dataChangeListener)
        HealthChangeManager.getInstance()
            .unregisterListener(HealthData.DATA_TYPE_BP, dataChangeListener)
        HealthChangeManager.getInstance()
            .unregisterListener(HealthData.DATA_TYPE_BS, dataChangeListener)
        HealthChangeManager.getInstance()
            .unregisterListener(HealthData.DATA_TYPE_TEMPERATURE, dataChangeListener)
        HealthChangeManager.getInstance().unregisterListener(HealthData.DATA_TYPE_WEIGHT, dataChangeListener)
        HealthChangeManager.getInstance().unregisterListener(30002, dataChangeListener)
    }
}
