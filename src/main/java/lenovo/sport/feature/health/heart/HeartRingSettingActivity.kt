/*
 * Lets the user pick a heart measurement interval from four hour-based options. The chosen index
 * is cached in CacheManager under a key built from mMac and restored when the screen opens.
 * Picking in the dialog updates the label, sends the heart setting to the device over BLE, and
 * stores the new index.
 */
package lenovo.sport.feature.health.heart

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceLocalSupports
import lenovo.sport.commonui.dialog.ActivityGoalDialog
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityHeartRingSettingBinding

/**
 * 测设置
 *
 */
class HeartRingSettingActivity : BaseActivity<HeartViewModel, ActivityHeartRingSettingBinding>() {

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack {
            finish()
        }
        // The cached index directly indexes the four-entry selectList, so it must stay within
        // 0..3.
        selectPosition = getMeasureCache()
        mBinding.heartSettingStateTv.text = selectList[selectPosition]
        mBinding.heartRingSettingCv.setOnClickListener { selectDialog() }
    }

    private var selectPosition = 0

    private fun selectDialog() {
        ActivityGoalDialog(this, getString(R.string.rs_m_time_interval), selectList, selectPosition) {
            LogUtils.i(TAG, "position $it")
            selectPosition = it
            mBinding.heartSettingStateTv.text = selectList[selectPosition]
            //发送蓝牙格式
            saveMeasureCache()
        }.show()
    }

    /**
     * Built lazily so getString runs only on first use, once the activity's resources are
     * available.
     */
    private val selectList: ArrayList<String> by lazy {
        arrayListOf(getString(R.string.active_time_hour,1),
            getString(R.string.active_time_hour,2),
            getString(R.string.active_time_hour,3),
            getString(R.string.active_time_hour,4))
    }

    /**
     * Holds the value from DeviceLocalSupports.getType for the last device's mac. The cache key is
     * therefore shared by every device of the same type.
     */
    private val mMac: Int by lazy { DeviceLocalSupports.getType(DeviceDao.getLastDeviceMac()) }

    private fun saveMeasureCache() {
        // The 0-based index is sent as 1..4 to match the hour labels; for example, index 2 sends
        // 3, labelled 3 hours. The first argument is always 1.
        ServiceManager.getDeviceService().sendData(BleOrderManager.watchService.sendHeartSetting(1,
            selectPosition+1))
        CacheManager.saveInt("mac:$mMac", selectPosition)
    }

    private fun getMeasureCache(): Int {
        // When nothing is stored yet, the default 0 selects the first, 1-hour option.
        return CacheManager.getInt("mac:$mMac", 0)
    }
}
