/*
 * Lets the user switch phone notification forwarding to the watch on or off, per app and through
 * three push switches, and saves each change. initData reads the isFirst extra and, only when both
 * feature flags are supported, shows the push switches and listens for setting-change events.
 * loadData asks the view model for the app list, and its observer fills the adapter and calls
 * init, which starts the notification-listener permission flow. The dialogs, isOpenSetting and
 * onResume guide the user through system settings and back.
 */
package lenovo.sport.feature.device

import android.view.View
import android.widget.Switch

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.DebouncingUtils

import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.event.NavigationEvent
import lenovo.sport.common.event.NavigationType
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.utils.NotificationsUtils
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.adapter.DeviceNotifyAdapter
import lenovo.sport.feature.device.databinding.ActivityDeviceNotifyBinding
import lenovo.sport.feature.device.dialog.NotifyOpenTipDialog
import lenovo.sport.feature.device.viewModel.DeviceNotifyViewModel

class DeviceNotifyActivity : BaseActivity<DeviceNotifyViewModel, ActivityDeviceNotifyBinding>() {

    /**
     * Created in initViews; the per-app listener and onDestroy both save its data list as the
     * per-app settings.
     */
    private lateinit var adapter: DeviceNotifyAdapter
    /**
     * When true, the back arrow is hidden, the confirm button is shown and onBackPressed does
     * nothing, so confirm is the way out.
     */
    private var isFirst = false
    /**
     * Set by queryNotifyPermission; onResume reads it to choose between the second prompt (1) and
     * the runtime permission request (2) when access is still off.
     */
    private var showTipDialogType = 0 //0:默认；1:首次弹框; 2:再次弹框

    /**
     * True only between sending the user to the listener settings and the next onResume, which
     * clears it so the result is checked once per trip.
     */
    private var isOpenSetting = false

    override fun initData() {
        super.initData()
        isFirst = intent.getBooleanExtra("isFirst", false)
        if (DeviceDao.isSupport(123) && DeviceDao.isSupport(83)) {
            mBinding.llPushSettings.visibility = View.VISIBLE
            refreshData()
            ServiceManager.getDeviceService().registerListener(callback, EventType.TYPE_SICHE_SETTING_CHANGE)
        } else {
            mBinding.llPushSettings.visibility = View.GONE
        }
    }

    /**
     * Loaded for the current device MAC at construction and reloaded by refreshData; every switch
     * writes into this object before it is saved.
     */
    private var mDeviceModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)

    /**
     * Registered in initData only when both features are supported; any setting-change event
     * reloads the model and the three push switches, ignoring code and data.
     */
    private val callback = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            refreshData()
        }
    }

    /**
     * A stored value of 1 shows a switch on; 0 or any other value shows it off.
     */
    private fun refreshData() {
        mDeviceModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().currentDeviceMac)
        // Setting isChecked here also fires the listeners from initViews, which return early
        // because the button is not pressed, so nothing is sent back to the watch.
        mBinding.redDotSwitch.isChecked = mDeviceModel.redPointShowControl == 1
        mBinding.notificationSwitch.isChecked = mDeviceModel.notificationRemindControl == 1
        mBinding.hideNotificationSwitch.isChecked = mDeviceModel.hideNotificationContentControl == 1
    }

    override fun initViews() {
        super.initViews()
        if (isFirst) {
            mBinding.titleBar.ivBack.visibility = View.GONE
            mBinding.deviceNotifyConfirm.visibility = View.VISIBLE
        }

        mBinding.titleBar.setCallBack { finish() }

        adapter = DeviceNotifyAdapter(mCheckedChangeListener)
        mBinding.rvDeviceNotify.layoutManager = LinearLayoutManager(context)
        mBinding.rvDeviceNotify.adapter = adapter

        // This listener has no isPressed check, so it also runs when init or onResume set
        // isChecked, saving the model each time. Turning it off dims both sections, shows the mask
        // and disables the push switches.
        mBinding.deviceNotifySwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            mDeviceModel.isNoticeControl = isChecked
            checkIsClose()
            controlSwitch(isChecked)
            DeviceSettingDao.save(mDeviceModel)
        }
        mBinding.deviceNotifyConfirm.setOnClickListener {
            // A repeated click within the debounce window is ignored, so a double tap posts the
            // connected event only once.
            if (!DebouncingUtils.isValid(mBinding.deviceNotifyConfirm)) return@setOnClickListener
            EventMgr.navigationEvent.post(NavigationEvent.createEvent(NavigationType.DEVICE_CONNECTED))
            finish()
        }
        // Runs each time the app list is published: it closes the loading dialog from loadData,
        // fills the list and then calls init, so the permission dialogs appear after the list.
        mViewModel.msgModelList.observe(this) {
            Loading2Dialog.dismissLoading()
            adapter.setList(it)
            init()
        }

        // The isPressed guard skips programmatic changes. Each push switch sends all three current
        // values with only its own replaced, e.g. turning this on while the others are 0 and 1
        // sends (1, 0, 1).
        mBinding.redDotSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            mDeviceModel.redPointShowControl = if (isChecked) 1 else 0
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().mesNotifyPush(if (isChecked) 1 else 0, mDeviceModel.notificationRemindControl, mDeviceModel.hideNotificationContentControl))
            DeviceSettingDao.save(mDeviceModel)
        }

        mBinding.notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            mDeviceModel.notificationRemindControl = if (isChecked) 1 else 0
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().mesNotifyPush(mDeviceModel.redPointShowControl, if (isChecked) 1 else 0, mDeviceModel.hideNotificationContentControl))
            DeviceSettingDao.save(mDeviceModel)
        }

        mBinding.hideNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            mDeviceModel.hideNotificationContentControl = if (isChecked) 1 else 0
            ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().mesNotifyPush(mDeviceModel.redPointShowControl, mDeviceModel.notificationRemindControl, if (isChecked) 1 else 0))
            DeviceSettingDao.save(mDeviceModel)
        }
    }

    /**
     * When listener access is off, the explanation dialog comes first and the runtime permissions
     * wait for its callbacks; otherwise they are requested directly. The master switch and
     * dependent views are then synced to the stored isNoticeControl.
     */
    fun init() {
        if (!NotificationsUtils.isNotificationListenersEnabled(context)) {
            showTipDialog()
        }else{
            queryPermissions()
        }
        mBinding.deviceNotifySwitch.isChecked = mDeviceModel.isNoticeControl
        checkIsClose()
        controlSwitch(mDeviceModel.isNoticeControl)
    }

    override fun loadData() {
        super.loadData()
        Loading2Dialog.showLoading(this, getString(R.string.tip63))
        mViewModel.loadAppList(context)
    }

    /**
     * First prompt, not cancellable: onSuccess opens the listener settings with type 1, so a
     * refusal there leads to the second prompt; onFail goes straight to the runtime permissions.
     */
    private fun showTipDialog() {
        val dialog = CommonBottomTipDialog(
            context, getString(R.string.device_notify_dialog_title), getString(R.string.device_notify_dialog_desc1),
            arrayOf(getString(R.string.dialog_quxiao), getString(R.string.tip123))
        )
        dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onSuccess() {
                queryNotifyPermission(1)
            }

            override fun onFail() {
                queryPermissions()
            }

        })
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Second prompt: onSuccess uses type 2, so if access is still off on return onResume requests
     * runtime permissions instead of prompting a third time.
     */
    private fun showAgainTipDialog() {
        val dialog = CommonBottomTipDialog(
            context, getString(R.string.device_notify_dialog_title), getString(R.string.device_notify_dialog_desc2),
            arrayOf(getString(R.string.dialog_quxiao), getString(R.string.tip123))
        )
        dialog.setCallBack(object : CommonBottomTipDialog.OnCommonBottomTipDialogCallBack {
            override fun onSuccess() {
                queryNotifyPermission(2)
            }

            override fun onFail() {
                queryPermissions()
            }

        })
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shown after access is granted; closing it continues to the runtime permission request.
     */
    private fun showOpenSuccessDialog() {
        NotifyOpenTipDialog(context) {
            queryPermissions()
        }.show()
    }

    /**
     * Builds one array from the call, contacts, SMS and background-location groups and requests
     * them in a single call.
     */
    fun queryPermissions() {
        val permission: Array<String> = PermissionGroup.MultipleBuild()
            .append(PermissionGroup.CALL_PERMISSIONS)
            .append(PermissionGroup.CONTACTS_PERMISSIONS)
            .append(PermissionGroup.SMS_PERMISSIONS)
            .append(PermissionGroup.BACK_LOCATION_PERMISSIONS)
            .build()
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {

            }

            override fun onDenied() {

            }

        }, *permission)
    }

    /**
     * Records which prompt led here and marks the trip so onResume checks the result when the user
     * comes back.
     */
    private fun queryNotifyPermission(type: Int) {
        showTipDialogType = type
        isOpenSetting = true
        NotificationsUtils.requestNotifyListeners(this)
    }

    /**
     * When returning from settings, granted access turns the master switch on, which its listener
     * saves, and shows the success dialog. Denied access after type 1 shows the second prompt;
     * after type 2 it requests runtime permissions.
     */
    override fun onResume() {
        super.onResume()
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_NOTIFICATION)
        if (isOpenSetting) {
            isOpenSetting = false
            if (NotificationsUtils.isNotificationListenersEnabled(context)) {
                mBinding.deviceNotifySwitch.isChecked = true
                showOpenSuccessDialog()
            } else {
                if (showTipDialogType == 1) {
                    showAgainTipDialog()
                } else if (showTipDialogType == 2) {
                    queryPermissions()
                }
            }
        }
    }

    /**
     * While isFirst, back does nothing.
     */
    override fun onBackPressed() {
        if (!(isFirst)) {
            super.onBackPressed()
        }
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_NOTIFICATION)
    }

    /**
     * Saves the model with a copy of the adapter's list, then unregisters the listener; the same
     * save also runs on each per-app toggle.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.saveSetting(mDeviceModel, adapter.data.toList())
        ServiceManager.getDeviceService().unregisterListener(callback)
        System.gc()
    }

    /**
     * Full opacity when notifications are on and 0.4 when off; llMask is visible only when off.
     */
    private fun checkIsClose() {
        mBinding.llPushSettings.alpha = if (mDeviceModel.isNoticeControl) 1.0f else 0.4f
        mBinding.rvDeviceNotify.alpha = if (!(mDeviceModel.isNoticeControl)) 0.4f else 1.0f
        mBinding.llMask.visibility = if (mDeviceModel.isNoticeControl) View.GONE else View.VISIBLE
    }

    /**
     * Each direct child of llPushSettings is cast to ConstraintLayout, which throws if one is not.
     * Each Switch inside becomes clickable and enabled when isClose is true.
     */
    private fun controlSwitch(isClose: Boolean) {
        for (i in 0 until mBinding.llPushSettings.childCount) {
            val childAt = mBinding.llPushSettings[i] as ConstraintLayout
            for (j in 0 until childAt.childCount) {
                val child = childAt[j]
                if (child is Switch) {
                    child.isClickable = isClose
                    child.isEnabled = isClose
                }
            }
        }
    }

    /**
     * Updates the row model, saves the whole list, then routes the change: the package name
     * compared here is kept only as a cached local flag, while every other app gets a command
     * through the view model.
     */
    private val mCheckedChangeListener = DeviceNotifyAdapter.onAppMsgCheckedChangeListener { model, isChecked ->
        model.isOpen = isChecked
        mViewModel.saveSetting(mDeviceModel, adapter.data.toList())
        LogUtils.i(TAG, "--->> " + mDeviceModel.noticeJson)
        if ("ChatGpt" == model.packageName) {
            CacheManager.saveBoolean("chat_gpt_notify_switch", isChecked)
        } else {
            mViewModel.sendOrder(model, isChecked)
        }
    }
}
