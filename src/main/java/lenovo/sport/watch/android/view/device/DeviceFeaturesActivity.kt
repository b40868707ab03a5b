/*
 * Shows a vertical list of features the connected watch supports and opens the matching screen or
 * action when one is tapped. setSupport fills mList with one DeviceFeatureModel per supported
 * capability code, in a fixed order, and the adapter shows that list. clickItem maps a tapped type
 * to a navigation call, a device command or the WeCall flow. Most screens need the connected
 * device's mac, which getDeviceModel resolves through the device service and DeviceDao. A
 * device-state listener is registered in initData, removed in onDestroy, and closes the page once
 * the watch is no longer connected.
 */
package lenovo.sport.watch.android.view.device

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.DebouncingUtils

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.wechat.WechatBean
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.CardInfoDao
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.DeviceModel
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.commonui.dialog.CommonTipDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceManagerService
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.aiAlbum.AiGcAlbumActivity
import lenovo.sport.feature.device.aigc.AiDialPlateActivity
import lenovo.sport.feature.device.barrage.BarrageSelectActivity
import lenovo.sport.feature.device.eq.EQSettingActivity
import lenovo.sport.feature.device.gallery.DeviceGalleryActivity
import lenovo.sport.feature.device.memorandum.MemorandumListActivity
import lenovo.sport.feature.device.nfc.CardBagActivity
import lenovo.sport.feature.device.nfc.CardBagNoCardActivity
import lenovo.sport.feature.device.setting.ContactActivity
import lenovo.sport.feature.device.setting.HealthReminderActivity
import lenovo.sport.feature.device.setting.QrListActivity
import lenovo.sport.feature.device.setting.WeatherActivity
import lenovo.sport.feature.device.setting.CameraActivity
import lenovo.sport.feature.device.setting.clock.ClockActivity
import lenovo.sport.module.device.wechat.CallsUtils
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityDeviceFeaturesBinding
import lenovo.sport.watch.android.view.device.home.DeviceFeatureModel

/**
 * Uses the plain BaseViewModel; all data comes from the DAOs and the device service.
 */
class DeviceFeaturesActivity : BaseActivity<BaseViewModel, ActivityDeviceFeaturesBinding>() {

    /**
     * Backing list for the adapter; clicks index into it by position, so its order must match the
     * rows shown.
     */
    private val mList: MutableList<DeviceFeatureModel> = mutableListOf()
    private val mAdapter: ActivityFeaturesAdapter = ActivityFeaturesAdapter()
    /**
     * Looked up in initData; null until then or if no device service is returned, and every use is
     * null-guarded.
     */
    private var mService: DeviceManagerService? = null
    /**
     * Holds the WeCall dialog currently shown so a new one can dismiss it first; null when none is
     * open.
     */
    private var mWeCallDialog: BaseCommonDialog? = null

    override fun initViews() {
        super.initViews()
        mBinding.featuresTitle.setCallBack { finish() }
        mBinding.featuresRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mBinding.featuresRv.adapter = mAdapter
        mAdapter.setList(mList)
        // The type is read from mList at the clicked position, not from the adapter, so the list
        // and rows must stay aligned.
        mAdapter.setOnItemClickListener { adapter, view, i -> clickItem(mList[i].type, view) }
    }

    override fun initData() {
        super.initData()
        mService = ServiceManager.getDeviceService()
        // Only device-state events reach mCallback, which finishes this page on any state other
        // than connected.
        mService?.registerListener(mCallback, EventType.TYPE_DEVICE_STATE)
        setSupport();
    }

    private fun setSupport() {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates.
        mList.clear()
        if (DeviceDao.isSupport(10)) {
            mList.add(DeviceFeatureModel(10))
        }
        if (DeviceDao.isSupport(63)) {
            mList.add(DeviceFeatureModel(63))
        }
        if (DeviceDao.isSupport(6)) {
            mList.add(DeviceFeatureModel(6))
        }
        if (DeviceDao.isSupport(14)) {
            mList.add(DeviceFeatureModel(14))
        }
        // One combined entry, type 10001, is added if any of these eight codes is supported, so it
        // appears at most once.
        if (DeviceDao.isSupport(55) || DeviceDao.isSupport(56) || DeviceDao.isSupport(57) || DeviceDao.isSupport(58)
            || DeviceDao.isSupport(59) || DeviceDao.isSupport(60) || DeviceDao.isSupport(12) || DeviceDao.isSupport(61)
        ) {
            mList.add(DeviceFeatureModel(10001))
        }
        if (DeviceDao.isSupport(62)) {
            mList.add(DeviceFeatureModel(62))
        }
        if (DeviceDao.isSupport(13)) {
            mList.add(DeviceFeatureModel(13))
        }
        if (DeviceDao.isSupport(17)) {
            mList.add(DeviceFeatureModel(17))
        }
        val phone = UserDao.getUser().phone
        // This entry needs both device support and a non-empty phone on the user record;
        // TextUtils.isEmpty treats null and "" alike.
        if (DeviceDao.isSupport(198) && !TextUtils.isEmpty(phone)) {
            mList.add(DeviceFeatureModel(198))
        }
        if (DeviceDao.isSupport(163)) {
            mList.add(DeviceFeatureModel(163))
        }
        if (DeviceDao.isSupport(121)) {
            mList.add(DeviceFeatureModel(121))
        }
        if (DeviceDao.isSupport(174)) {
            mList.add(DeviceFeatureModel(174))
        }
        if (DeviceDao.isSupport(176)) {
            mList.add(DeviceFeatureModel(176))
        }
        if (DeviceDao.isSupport(180)) {
            mList.add(DeviceFeatureModel(180))
        }
    }

    private fun clickItem(type: Int, view: View) {
        // Debounce shared by every item under the TAG key: a second tap within 500 ms of the last
        // accepted one is dropped.
        if (!DebouncingUtils.isValid(TAG, 500)) return
        when (type) {
            //查找设备
            178 -> {
                // A second, per-view 3000 ms debounce on top of the 500 ms one stops the find
                // command from being sent repeatedly.
                if (DebouncingUtils.isValid(view, 3000)) {
                    findBand(context.getString(R.string.string_find_sound_ing))
                }
            }
            //查找设备
            14 -> {
                if (DebouncingUtils.isValid(view, 3000)) {
                    findBand(context.getString(R.string.tip_0928_1))
                }
            }
            //wecall
            198 -> {
                // The mac comes straight from ServiceManager rather than mService, and is passed
                // to startWeCall as its mac argument.
                var phoneName = ServiceManager.getDeviceService().currentDeviceMac
                startWeCall(phoneName)
            }
            //电子书
            173 -> {
                Navigator.start(context, "/devicePage/localEBook")
            }
            //天气
            6 -> {
                openWeather();
            }
            //AI相册
            174 -> {
                Navigator.start(context, AiGcAlbumActivity::class.java)
            }
            //备忘录
            175 -> {
                Navigator.start(context, MemorandumListActivity::class.java)
            }
            //相册
            176 -> {
                Navigator.start(context, DeviceGalleryActivity::class.java)
            }
            //弹幕
            180 -> {
                Navigator.start(context, BarrageSelectActivity::class.java)
            }
            //健康提醒
            10001 -> {
                healthReminder()
            }
            //AIGC表盘
            160 -> {
                Navigator.start(context, AiDialPlateActivity::class.java)
            }
            //联系人
            10 -> {
                openContact();
            }
            //拍照
            17 -> {
                takePicture();
            }
            //闹钟
            13 -> {
                openAlarmClock();
            }
            //收款码
            62 -> {
                openWallet()
            }
            //工作台
            63 -> {
                openBusiness();
            }
            //EQ
            177 -> {
                Navigator.start(context, EQSettingActivity::class.java)
            }
            //NFC
            121 -> {
                nfcCard();
            }
            //翻译
            168 -> {
                Navigator.start(context, "/translate/home")
            }

            //表盘商城
            163 -> {
                // The dial market route is opened with initPage set to "custom".
                val bundle = Bundle()
                bundle.putString("initPage", "custom")
                Navigator.start(context, "/devicePage/dialMarket", bundle)
            }
        }
    }

    private fun openWallet() {
        val bundle = Bundle()
        // QrListActivity is shared with openBusiness; the "type" extra (0 here, 1 there) selects
        // which list it shows.
        bundle.putInt("type", 0)
        Navigator.start(context, QrListActivity::class.java, bundle)
    }

    private fun openBusiness() {
        val bundle = Bundle()
        bundle.putInt("type", 1)
        Navigator.start(context, QrListActivity::class.java, bundle)
    }

    private fun openWeather() {
        // A null model means no service, no connected device or no stored record; the toast is
        // shown and nothing opens.
        val deviceModel = getDeviceModel();
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01))
            return
        }
        // Background location is requested, but both callbacks open WeatherActivity with the same
        // mac, so the page opens whether or not the permission is granted.
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val bundle = Bundle()
                bundle.putString("mac", deviceModel.mac)
                Navigator.start(context, WeatherActivity::class.java, bundle)
            }

            override fun onDenied() {
                val bundle = Bundle()
                bundle.putString("mac", deviceModel.mac)
                Navigator.start(context, WeatherActivity::class.java, bundle)
            }
        }, *PermissionGroup.BACK_LOCATION_PERMISSIONS)
    }

    private fun openAlarmClock() {
        val deviceModel = getDeviceModel()
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01))
            return
        }
        // The connected device's mac is the only extra passed to the clock screen.
        val bundle = Bundle()
        bundle.putString("mac", deviceModel.mac)
        Navigator.start(context, ClockActivity::class.java, bundle)
    }

    /**
     * 打开联系人
     */
    private fun openContact() {
        val deviceModel = getDeviceModel()
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01))
            return
        }
        val bundle = Bundle()
        bundle.putString("mac", deviceModel.mac)
        Navigator.start(context, ContactActivity::class.java, bundle)
    }

    private fun takePicture() {
        val deviceModel = getDeviceModel()
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01))
            return
        }
        // Unlike weather, denial here shows the permission tip dialog and CameraActivity is not
        // opened.
        PermissionsManager.queryPermission(object : PermissionsManager.Callback() {
            override fun onGranted() {
                val bundle = Bundle()
                bundle.putString("mac", deviceModel.mac)
                Navigator.start(context, CameraActivity::class.java, bundle)
            }

            override fun onDenied() {
                CommonTipDialog.showPermissionsTip(context, null)
            }
        }, *PermissionGroup.CAMERA_PERMISSIONS)
    }

    /**
     * 查找设备
     */
    private fun findBand(tip: String) {
        // Sends the find-band command over BLE if the service exists, but the page event and toast
        // fire even when mService is null.
        mService?.sendData(BleOrderManager.watchService.findBand())
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_FIND_DEVICE)
        ToastUtils.showToast(tip)
    }

    /**
     * 健康提醒
     */
    private fun healthReminder() {
        val deviceModel = getDeviceModel()
        if (deviceModel == null) {
            ToastUtils.showToast(BaseApplication.getContext().getString(R.string.tip_21_0204_01))
            return
        }
        // The saved settings for this mac are passed whole as a Serializable extra rather than
        // just the mac.
        val deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(deviceModel.mac)
        val bundle = Bundle()
        bundle.putSerializable("deviceSettingModel", deviceSettingModel)
        Navigator.start(context, HealthReminderActivity::class.java, bundle)
    }

    private fun nfcCard() {
        val cardInfoList =
            CardInfoDao.queryAllCard()
        // Three outcomes: a non-empty list opens the card bag, an empty list opens the no-card
        // screen, and null only logs without navigating.
        if (cardInfoList != null) {
            LogUtils.i("cardInfoList 长度:" + cardInfoList.size)
            if (cardInfoList.size > 0) {
                val bundle = Bundle()
                Navigator.start(context, CardBagActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                Navigator.start(context, CardBagNoCardActivity::class.java, bundle)
            }
        } else {
            LogUtils.i("cardInfoList TextUtils null")
        }
    }

    private fun startWeCall(mac: String) {
        // Separate 1000 ms debounce under its own "weCall" key, applied after clickItem's 500 ms
        // one.
        if (!DebouncingUtils.isValid("weCall", 1000)) {
            return
        }
        CallsUtils.goWechat(mac, object : BaseCallback<WechatBean?>() {
            override fun callback(type: Int, bean: WechatBean?) {
                // Result types: -1 opens a cached scheme, -2 shows a failure toast, 1 shows the
                // invite dialog; any other type does nothing.
                when (type) {
                    -1 -> {
                        // The scheme is read from the cache under "wxScheme"; if it is empty or
                        // absent nothing is launched.
                        val path = CacheManager.getString("wxScheme")
                        if (TextUtils.isEmpty(path)) return
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(path)
                        LogUtils.i(TAG, "--> $path")
                        // ActivityNotFoundException is caught because no installed app may handle
                        // the URI; it is logged and ignored.
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            LogUtils.i(TAG, "no activity for $path")
                        }
                    }
                    -2 -> {
                        ToastUtils.showToast("设备激活失败")
                    }
                    1 -> {
                        showWeCallDialog(bean!!)
                    }
                }
            }
        })
    }

    private fun showWeCallDialog(bean: WechatBean) {
        // Dismissing any open dialog first keeps at most one WeCall dialog on screen.
        if (mWeCallDialog != null) {
            mWeCallDialog!!.dismiss()
        }
        mWeCallDialog = null
        // Bottom sheet with the avatar from the bean, outside-touch cancel and the default bottom
        // bar hidden.
        mWeCallDialog = BaseCommonDialog.Builder(context)
            .addContentViewRoot(R.layout.dialog_wechat_calls)
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(true)
            .setBottomLayoutVisible(View.GONE)
            .setImageView(R.id.iv_head, bean.wxAvatar)
            .addViewOnclick(R.id.wechat_invite_tv) { view ->
                CallsUtils.shareUrl(context, bean)
                // After sharing, the dialog closes itself and the field is cleared so the next
                // showWeCallDialog starts fresh.
                if (mWeCallDialog != null) {
                    mWeCallDialog!!.dismiss()
                }
                mWeCallDialog = null
            }
            .builder()
        mWeCallDialog?.show()
    }

    /**
     * 拿到设备model
     */
    private fun getDeviceModel(): DeviceModel? {
        // Returns null when mService is null or it reports no connected device; otherwise the
        // stored record for that device's mac is returned, which the callers also check for null.
        val connectedDevice = (if (mService == null) {
            null
        } else mService!!.connectedDevice) ?: return null
        return DeviceDao.getDevice(connectedDevice.mac)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initData so the service stops calling back into this
        // finished activity.
        if (mService != null) {
            mService!!.unregisterListener(mCallback)
        }
    }

    /**
     * Any device-state value except STATE_CONNECTED, for example a disconnect, closes this page; a
     * connected state does nothing.
     */
    private val mCallback = OnEventListener { type: EventType, state: Int, data: Any? ->
        when (state) {
            DeviceState.STATE_CONNECTED -> {
            }
            else -> {
                finish()
            }
        }
    }
}
