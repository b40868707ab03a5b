/*
 * Shows the alarm clocks stored for the connected device as a JSON list in
 * DeviceSettingModel.clockJson, and lets the user add, edit, delete and toggle them. Adds and
 * edits go through ClockDetailActivity. Its result is merged into the adapter and rejected if it
 * duplicates another alarm's hour, min and repeat. saveData then writes the list back through
 * DeviceSettingDao and sends it to the watch on an IO coroutine. refreshData reloads from storage
 * in loadData and again, debounced by 200 ms, on each setting-change event, while any device state
 * other than connected closes the screen.
 */
package lenovo.sport.feature.device.setting.clock

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceSettingDao
import lenovo.sport.common.storage.model.DeviceSettingModel
import lenovo.sport.common.temp.model.ClockModel
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.GetDeviceDataBiz
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.adapter.ClockAdapter
import lenovo.sport.feature.device.databinding.ActivityClockBinding

class ClockActivity : BaseActivity<BaseViewModel, ActivityClockBinding>() {
    /**
     * refreshData sets this and saveData writes into it, so a refresh must have run before any
     * save.
     */
    private var deviceSettingModel: DeviceSettingModel? = null

    private val adapter = ClockAdapter()

    /**
     * "position" -1 means a new alarm, and any other value names the row being edited. On an edit,
     * a "clockModel" extra means save and its absence means delete.
     */
    private val detailActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data!!
            // Falls back to row 0 if the extra is missing.
            val index = data.getIntExtra("position", 0)
            if (index == -1) { // add
                val clockModel = data.getSerializableExtra("clockModel") as ClockModel
                // For example, adding 07:30 with a repeat that another alarm already has shows the
                // toast and returns before anything is saved.
                if (clockModel.isSame(adapter.data)) {
                    ToastUtils.showToast(getString(R.string.clock_repert_add))
                    return@registerForActivityResult
                }
                adapter.data.add(clockModel)
                adapter.notifyDataSetChanged()
            } else { // edit
                if (data.hasExtra("clockModel")) { // save
                    val clockModel = data.getSerializableExtra("clockModel") as ClockModel
                    // compare against every other entry, not the one being edited
                    if (clockModel.isSame(adapter.data.filterIndexed { i, _ -> i != index }.toMutableList())) {
                        ToastUtils.showToast(getString(R.string.clock_repert_add))
                        return@registerForActivityResult
                    }
                    adapter.setData(index, clockModel)
                } else { // delete
                    adapter.removeAt(index)
                }
            }
            // This runs only after a real change, because the duplicate branches return first. The
            // view is updated, then the whole list is persisted.
            updateEmptyView()
            saveData()
        }
    }

    private val rxTimerUtil = RxTimerUtil()

    private val callback: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type === EventType.TYPE_DEVICE_STATE) {
                if (code != DeviceState.STATE_CONNECTED) {
                    finish()
                }
            } else { // TYPE_SICHE_SETTING_CHANGE
                // Each change event cancels the pending timer and restarts the 200 ms wait, so a
                // burst of events leads to one refresh.
                rxTimerUtil.cancel()
                rxTimerUtil.timer(200) {
                    LogUtils.i(TAG, "refreshData")
                    refreshData()
                }
            }
        }
    }
    /**
     * Matches on hour, min and repeat only, so an alarm that differs just in isOpen still counts
     * as a duplicate.
     */
    private fun ClockModel.isSame(list1: MutableList<ClockModel>): Boolean {
        return list1.any { it.hour == this.hour && it.min == this.min && it.repeat== this.repeat  }
    }
    override fun initViews() {
        PageEventManager.get().onPageStart(PageEventConstants.PAGE_DEVICE_ALARM)
        val currentDevice =
            DeviceInfoDao.getDeviceInfoModel(ServiceManager.getDeviceService().connectingMac)
        if (currentDevice == null) {
            ToastUtils.showToast(getString(R.string.tip18))
            finish()
        }
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                detailActivityLauncher.launch(
                    Intent(context, ClockDetailActivity::class.java).putExtra("position", -1)
                )
            }
        })
        adapter.setCallBack(object : ClockAdapter.OnClockAdapterCallBack {
            override fun onClickItem(position: Int, clockModel: ClockModel) {
                detailActivityLauncher.launch(
                    Intent(context, ClockDetailActivity::class.java)
                        .putExtra("position", position)
                        .putExtra("clockModel", clockModel)
                )
            }

            // Flips the flag on the model inside the adapter's list, so saveData serialises the
            // new state.
            override fun onChangeSwitch(clockModel: ClockModel) {
                clockModel.isOpen = !clockModel.isOpen
                saveData()
            }
        })
        mBinding.recyclerView.adapter = adapter
    }

    override fun loadData() {
        // Loads the stored list before listening, so the initial alarms show without waiting for
        // an event.
        refreshData()
        (ServiceManager.getDeviceService()).registerListener(
            callback,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_SICHE_SETTING_CHANGE
        )
    }

    private fun refreshData() {
        deviceSettingModel = DeviceSettingDao.getDeviceSettingModel(ServiceManager.getDeviceService().connectingMac)
        // The TypeToken supplies the generic list type that Gson needs to build ClockModel items.
        val json = Gson().fromJson<List<ClockModel>>(
            deviceSettingModel?.clockJson,
            object : TypeToken<List<ClockModel?>?>() {}.type
        )
        LogUtils.i(TAG, "--> " + deviceSettingModel?.clockJson)
        adapter.setList(json)
        updateEmptyView()
    }

    private fun saveData() {
        GlobalScope.launch(Dispatchers.IO) {
            // Serialises adapter.data as it stands when the coroutine runs.
            deviceSettingModel!!.clockJson = Gson().toJson(adapter.data)
            DeviceSettingDao.save(deviceSettingModel)
            // 发送给手表
            GetDeviceDataBiz.setClock(adapter.data)
        }
    }

    private fun updateEmptyView() {
        if (adapter.data.isEmpty()) {
            mBinding.ivEmptyData.visibility = View.VISIBLE
            mBinding.llData.visibility = View.GONE
        } else {
            mBinding.ivEmptyData.visibility = View.GONE
            mBinding.llData.visibility = View.VISIBLE
        }

        // The add menu shows only while fewer than 8 alarms exist. At 7 it is shown, and at 8 it
        // is hidden.
        mBinding.mTopBar.isShowMenu(adapter.data.size < 8)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the onPageStart call in initViews.
        PageEventManager.get().onPageEnd(PageEventConstants.PAGE_DEVICE_ALARM)
    }

    override fun onDestroy() {
        // Matches the registration in loadData, so events stop reaching this screen once it is
        // destroyed.
        super.onDestroy()
        (ServiceManager.getDeviceService()).unregisterListener(callback)
    }


}
