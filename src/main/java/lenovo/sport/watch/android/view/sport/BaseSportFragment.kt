/*
 * Drives a sport start page, from showing total distance to launching a workout activity.
 * Subclasses supply the sport type code and resources. A tap on GO first asks the view model about
 * unfinished workouts, then runs a chain of checks: activity recognition, then GPS, then location,
 * then background location, each asked only when needed, before goSport starts the activity.
 * Results arrive through view-model LiveData and two EventMgr subscriptions, all made in
 * addObserve. Distance is shown in kilometres or miles, depending on the stored user's unit.
 */
package lenovo.sport.watch.android.view.sport

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.google.android.material.snackbar.Snackbar

import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.location.LocationUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.NotifyViewManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.utils.PermissionsTipHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.view.CommonNotifyView
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.data.HiDataManager
import lenovo.sport.commponent.module.h5.KeepAliveUtils
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.activity.SportActivity
import lenovo.sport.feature.sport.activity.SportGoActivity
import lenovo.sport.feature.sport.activity.SportListActivity
import lenovo.sport.feature.sport.activity.SportSettingActivity
import lenovo.sport.feature.sport.activity.music.SportAlbumListActivity
import lenovo.sport.watch.android.MyApp
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.FragmentBaseSportBinding

/**
 * The type code from getSportType decides several things: which analytics event fires, whether the
 * location checks run, which background drawable is shown and which totals are requested.
 */
abstract class BaseSportFragment : BaseFragment<HomeSportViewModel, FragmentBaseSportBinding>() {

    /**
     * The code is compared against 256 to 259 in the event mappings. 257 maps to the indoor-run
     * events and skips the GPS and location checks.
     */
    abstract fun getSportType(): Int
    abstract fun getBottomAdId():Int
    abstract fun getTopAdId():Int
    abstract fun getTextAdId():String?
    abstract fun getRecommendId():String
    abstract fun getSportIcon(): Int
    abstract fun getTipText(): Int


    /**
     * The list and total-distance entries both return early unless hasUser passes. The
     * total-distance entry also puts the sport type in the bundle under the key "type".
     */
    override fun initViews() {
        mBinding.ivMapLogo.visibility = View.VISIBLE
        mBinding.ivGO.setOnClickListener { requestSportToGo(true) }
        mBinding.ivSetSport.setOnClickListener { onClickSet() }
        mBinding.ivSportList.setOnClickListener {
            if (!mViewModel.hasUser(mContext)) return@setOnClickListener
            Navigator.start(mContext, SportListActivity::class.java)
        }
        mBinding.totalDistanceLayout.setOnClickListener {
            if (!mViewModel.hasUser(mContext)) return@setOnClickListener
            val bundle = Bundle()
            bundle.putInt("type", getSportType())
            Navigator.start(mContext, SportListActivity::class.java, bundle)
        }
        mBinding.ivGO.setImageResource(getSportIcon())
        showTip()
       // Shows zero and sets the unit label before loadData's result arrives. If no user is
       // stored, notifyDistance changes nothing.
       notifyDistance(mBinding.tvSportValue, 0)
    }

    /**
     * Re-evaluates the inactivity reminder every time the page resumes. The guide dialog needs the
     * isFirstSport flag (default true) and a visible fragment. The flag is cleared right after the
     * dialog shows, so it appears only once even if cancelled.
     */
    override fun onResume() {
        super.onResume()
        refreshKeepAliveNotifyView()

        if (CacheManager.getBoolean("isFirstSport",true) && isVisible) {
            val dialog=CommonBottomTipDialog(mContext, getString(R.string.sport_mine_permission_title),
                getString(R.string.sport_guide_tip),
                arrayOf(getString(R.string.btn_cancel), getString(R.string.setting_permission))
            )
            // Only the second, settings button leads to the keep-alive sport page.
            dialog.setCallBack {
                KeepAliveUtils.jumpSportPage(mContext)
            }
            dialog.show()
            CacheManager.saveBoolean("isFirstSport", (false))
        }

    }

    override fun loadData() {
        mViewModel.requestTotalData(getSportType())
    }

    /**
     * The answer comes back asynchronously through hasUncompletedSportLiveData. Its observer in
     * addObserve passes the pair's first value on to onClickGo as isFromApp.
     */
    fun requestSportToGo(isFromApp: Boolean) {
        if (!mViewModel.hasUser(mContext)) return
        mViewModel.hasUncompletedSport(isFromApp)
    }

    /**
     * Shows the ad first, then enters the permission chain that ends in goSport.
     */
    fun onClickGo(isFromApp: Boolean) {
        MyApp.showAd(activity)
        requestStepPermission(isFromApp)
    }

    private fun onClickSet() {
        if (!mViewModel.hasUser(mContext)) return
        Navigator.start(requireContext(), SportSettingActivity::class.java)
    }

    /**
     * DebouncingUtils keyed by TAG ignores taps within 300 ms of the last valid one. The album
     * list opens before logging, and types outside 256 to 259 log no event.
     */
    private fun onClickMusic() {
        if (DebouncingUtils.isValid(TAG, 300L)) {
            Navigator.start(requireContext(), SportAlbumListActivity::class.java)
            when (getSportType()) {
                256 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_SPORT_OUTDOOR_RUN_MUSIC)
                }
                257 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_SPORT_INDOOR_RUN_MUSIC)
                }
                258 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_SPORT_CYCLE_MUSIC)
                }
                259 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_SPORT_WALK_MUSIC)
                }
            }
        }
    }

    /**
     * Activity recognition is checked only from Android Q; on older devices the method goes
     * straight to the type branch. When a request is sent, the method returns, and onGranted
     * repeats that same branch later.
     */
    private fun requestStepPermission(isFromApp: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val needRequestPermission =
                !PermissionsManager.checkPermission(Manifest.permission.ACTIVITY_RECOGNITION)
            if (needRequestPermission) {
                PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
                    override fun onGranted() {
                        if (257 == getSportType()) {
                            goSport(isFromApp)
                        } else {
                            checkGps(isFromApp)
                        }
                    }

                    // A denial stops the chain and offers the app's settings page; the user must
                    // tap GO again afterwards.
                    override fun onDenied() {
                        showPermissionTip(
                            getString(R.string.sport_step_permission_title),
                            getString(R.string.sport_step_permission_content)
                        )
                    }

                    // The string key passed to PermissionsTipHelper selects which description the
                    // snackbar shows while the request is pending.
                    override fun onShowDesc(): Snackbar {
                        return PermissionsTipHelper.showDesc(
                            activity!!.window.decorView, "HEALTH"
                        )
                    }
                }, Manifest.permission.ACTIVITY_RECOGNITION)
                return
            }
        }
        // Indoor running needs no GPS or location permission
        if (257 == getSportType()) {
            goSport(isFromApp)
        } else {
            checkGps(isFromApp)
        }
    }

    /**
     * With GPS off, the chain stops at the settings dialog. Nothing resumes automatically after
     * GPS is enabled.
     */
    private fun checkGps(isFromApp: Boolean) {
        if (!LocationUtils.isGpsEnabled()) {
            showGpsTipDialog()
            return
        }
        checkPermissions(isFromApp)
    }

    /**
     * Coarse and fine location are checked together and requested together. Already having both
     * skips the request and moves on to background location.
     */
    private fun checkPermissions(isFromApp: Boolean) {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (PermissionsManager.checkPermission(*permissions)) {
            checkBackgroundLocationPermission(isFromApp)
            return
        }
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                checkBackgroundLocationPermission(isFromApp)
            }

            override fun onDenied() {
                showPermissionTip(
                    getString(R.string.sport_location_permission_title),
                    getString(R.string.permission_tip_01)
                )
            }

            override fun onShowDesc(): Snackbar {
                return PermissionsTipHelper.showDesc(
                    activity!!.window.decorView, "LOCATION"
                )
            }
        }, *permissions)
    }

    /**
     * Below Android Q, no background-location check is made, so goSport runs directly.
     */
    private fun checkBackgroundLocationPermission(isFromApp: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            || PermissionsManager.checkPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        ) {
            goSport(isFromApp)
            return
        }
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                goSport(isFromApp)
            }

            override fun onDenied() {
                showPermissionTip(
                    getString(R.string.sport_location_permission_title),
                    getString(R.string.permission_tip_01)
                )
            }

            override fun onShowDesc(): Snackbar {
                return PermissionsTipHelper.showDesc(
                    activity!!.window.decorView, "BACK_LOCATION"
                )
            }
        }, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    /**
     * Used for every denied permission. The second button opens this app's details screen in
     * system settings.
     */
    private fun showPermissionTip(title: String, content: String) {
        val dialog = CommonBottomTipDialog(
            mContext, title, content,
            arrayOf(getString(R.string.tip40), getString(R.string.setting_permission))
        )
        dialog.setCallBack { AppUtils.launchAppDetailsSettings() }
        dialog.show()
    }

    /**
     * Records a start event for the current type just before the activity launches; any other code
     * records nothing.
     */
    private fun onEventMessage() {
        when (getSportType()) {
            256 -> {
                PageEventManager.get()
                    .onEventMessage(PageEventConstants.EVENT_SPORT_OUTDOOR_RUN_START)
            }
            257 -> {
                PageEventManager.get()
                    .onEventMessage(PageEventConstants.EVENT_SPORT_INDOOR_RUN_START)
            }
            258 -> {
                PageEventManager.get()
                    .onEventMessage(PageEventConstants.EVENT_SPORT_CYCLE_START)
            }
            259 -> {
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_SPORT_WALK_START)
            }
        }
    }

    /**
     * Reached only after every check that applies to the type has passed. The bundle carries the
     * type and, under "param_1", isFromApp. True opens SportGoActivity and false opens
     * SportActivity.
     */
    private fun goSport(isFromApp: Boolean) {
        onEventMessage()
        val bundle = Bundle()
        bundle.putInt("type", getSportType())
        bundle.putBoolean("param_1", isFromApp)
        if (isFromApp)
            startActivity(Intent(activity, SportGoActivity::class.java).putExtras(bundle))
        else
            startActivity(Intent(activity, SportActivity::class.java).putExtras(bundle))
    }

    /**
     * The second button opens the system GPS settings through LocationUtils.
     */
    private fun showGpsTipDialog() {
        val dialog=CommonBottomTipDialog(requireContext(), getString(R.string.tip32),
            getString(R.string.tip31),
            arrayOf(getString(R.string.tip40), getString(R.string.tip33))
        )
        dialog.setCallBack {
            LocationUtils.openGpsSettings()
        }
        dialog.show()

    }

    /**
     * Drops both EventMgr subscriptions made in addObserve, which are keyed by this fragment
     * instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventMgr.getCommonEvent().unsubscribe(this)
        EventMgr.getSportRecordEvent().unsubscribe(this)
    }

    /**
     * Runs from initViews and again on every statistics update. Type 257 gets the indoor drawable;
     * every other type gets the shared one.
     */
    private fun showTip() {
        if (getSportType() == 257) {
            mBinding.clContentBg.setBackgroundResource(R.drawable.ic_indoor_run)
        } else {
            mBinding.clContentBg.setBackgroundResource(R.drawable.ic_sport_bg)
        }

    }

    /**
     * Every observer and subscription the page depends on is registered here. They are tied to
     * this fragment, and the two EventMgr ones are released in onDestroy.
     */
    override fun addObserve() {
        super.addObserve()
        // COMMON_UNIT reloads the totals so notifyDistance reformats the distance; other codes
        // only log.
        EventMgr.getCommonEvent().subscribe(this) { code ->
            LogUtils.i(TAG, "commonEvent 接收到了")
            when (code) {
                EventMgr.COMMON_UNIT -> mViewModel.requestTotalData(getSportType())
            }
        }
        // notifyDistance divides the first value by 1000 before showing kilometres, so it is read
        // as metres.
        mViewModel.totalStatisticsLiveData.observe(this) {
            notifyDistance(mBinding.tvSportValue, it.first)
            showTip()
        }
        // The event payload is compared with this page's type code; only a matching type reloads
        // the totals.
        EventMgr.getSportRecordEvent().subscribe(this) {
            LogUtils.i(TAG, "sportRecordEvent 接收到了")
            val type = getSportType()
            LogUtils.i(TAG, "---> $type  $it")
            if (type == it) mViewModel.requestTotalData(it)
        }
        // A null record hides the reminder, as does a record from within the last day.
        mViewModel.lastSportDataLiveData.observe(this) { dbSportRecord ->
            dbSportRecord?.run {
                // Both times are cut to the start of their day, in seconds, so the count is in
                // whole calendar days whatever the time of day.
                val days = DateUtil.getTimeDifferenceDays(
                    DateUtil.getDayStartTime(startTime), DateUtil.getDayStartTime(System.currentTimeMillis() / 1000)
                )
                // For example, a last workout three calendar days back gives days 3. That passes
                // the threshold, and the content is filled with 2.
                if (days >= 2) {
                    mBinding.sportNotifyView.visibility = View.VISIBLE
                    mBinding.sportNotifyView.setSportNotifyType()
                    mBinding.sportNotifyView.setConfirm(getString(R.string.know))
                    mBinding.sportNotifyView.setTitle(getString(R.string.sport_reminder))
                    mBinding.sportNotifyView.setContent(
                        getString(R.string.sport_reminder_content, (days - 1).toString())
                    )
                    mBinding.sportNotifyView.setBtnClickListener(object : CommonNotifyView.BtnClickListener() {
                        // Confirm calls closeTodaySportTip, while close calls closeSportTip.
                        // refreshKeepAliveNotifyView hides the view whenever isOpenSportTip is
                        // false.
                        override fun onConfirmClick() {
                            NotifyViewManager.closeTodaySportTip()
                            mBinding.sportNotifyView.visibility = View.GONE
                        }

                        override fun onCloseClick() {
                            super.onCloseClick()
                            NotifyViewManager.closeSportTip()
                            mBinding.sportNotifyView.visibility = View.GONE
                        }
                    })
                } else {
                    mBinding.sportNotifyView.setVisibility(View.GONE)
                }
            } ?: mBinding.sportNotifyView.setVisibility(View.GONE)
        }
        // The second value is the list of unfinished records, and the first is the isFromApp flag
        // from requestSportToGo. An empty list starts normally.
        mViewModel.hasUncompletedSportLiveData.observe(this) {
            if (it.second.isNotEmpty()) {
                val dialog = CommonBottomTipDialog(
                    mContext, getString(R.string.tip144),
                    getString(R.string.sport_uncomplete_tip),
                    arrayOf(
                        getString(R.string.dialog_fangqi),
                        getString(R.string.string_continue)
                    )
                )
                dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
                    // Continue resumes only the first record, passing its type and its startTime
                    // under "timeStamp". It always opens SportActivity, whatever isFromApp is.
                    override fun onSuccess() {
                        val i = Intent(context, SportActivity::class.java)
                        i.putExtra("type", it.second[0].type)
                        i.putExtra("timeStamp", it.second[0].startTime)
                        mContext.startActivity(i)
                    }

                    // Abandon deletes every listed record before starting a new workout through
                    // the full permission chain.
                    override fun onFail() {
                        HiDataManager.deleteSportData(it.second)
                        onClickGo(it.first)
                    }

                })
                dialog.show()
            } else {
                onClickGo(it.first)
            }
        }
    }

    /**
     * With the tip switched on, only sport category 1001 requests the last record. The
     * lastSportDataLiveData observer then decides whether the reminder shows.
     */
    private fun refreshKeepAliveNotifyView() {
        if (!NotifyViewManager.isOpenSportTip()) {
            mBinding.sportNotifyView.visibility = View.GONE
        } else {
            if (SportTypeHelp.getSportCategoryID(getSportType()) == 1001) {
                mViewModel.requestLastSportData()
            } else {
                mBinding.sportNotifyView.visibility = View.GONE
            }
        }

    }

    /**
     * Returns early without a stored user. For example, 12345 with unit 1 becomes 12.345 km and is
     * formatted with 2 as the digit count. Any other unit passes 12.345 to Km2Mile and sets the
     * mile label.
     */
    private fun notifyDistance(distanceTv: TextView, sportDistance: Int) {
        if (UserDao.getUser() == null) return
        if (UserDao.getUser().unit == 1) {
            mBinding.tvSportUnit.text = getString(R.string.unit_gongli)
            distanceTv.text = NumberUtils.formatNumberToStr((sportDistance / 1000F).toDouble(), 2)
        } else {
            mBinding.tvSportUnit.text = getString(R.string.mile)
            val distance = UnitConvertUtils.Km2Mile(sportDistance / 1000f)
            distanceTv.text = NumberUtils.formatNumberToStr(distance, 2)
        }

    }
}
