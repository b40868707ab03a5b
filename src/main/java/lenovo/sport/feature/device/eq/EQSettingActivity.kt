/*
 * Shows the EQ presets from EQSettingViewModel, keeps the checked row in step with the device and
 * opens EQCustomActivity for custom values. Once the list arrives, it asks the device for its
 * current mode. EQ-mode events then either store the custom values (code -1) or check the row
 * whose position equals the code, without sending anything back. Tapping a preset checks it and
 * sends setEQMode with its position. Tapping the custom row opens the editor with modeList, and
 * the editor's result replaces that list.
 */
package lenovo.sport.feature.device.eq

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.adapter.EQSettingAdapter
import lenovo.sport.feature.device.databinding.ActivityEqSettingBinding

class EQSettingActivity : BaseActivity<EQSettingViewModel, ActivityEqSettingBinding>(), OnEventListener {
    private val mAdapter = EQSettingAdapter()
    /**
     * Last known custom band values, filled from device events and from the editor's result and
     * passed to the editor when it opens.
     */
    private var modeList = ArrayList<Int>()
    /**
     * Registered while the activity is being constructed, since the result API requires
     * registration before the activity is started.
     */
    private val launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getIntegerArrayListExtra("param_1")?.let { list ->
                modeList.clear()
                modeList.addAll(list)
            }
        }
    }

    override fun initViews() {
        super.initViews()
        getMBinding().topBar.setCallBack { finish() }
        getMBinding().recyclerView.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            notifyData(position, true, true)
        }
        ServiceManager.getDeviceService().registerListener(this, EventType.TYPE_EQ_MODE, EventType.TYPE_DEVICE_STATE)
    }

    override fun loadData() {
        super.loadData()
        getMViewModel().requestEQList(this)
    }

    override fun addObserve() {
        super.addObserve()
        getMViewModel().eqSettingLiveData.observe(this) {
            mAdapter.setList(it)
            // The mode request goes out only after the list is shown, so the reply can find its
            // row in the adapter.
            ServiceManager.getDeviceService().sendData(EQOrder.requestDeviceEQMode())
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(this)
    }

    override fun onEvent(type: EventType, code: Int, data: Any?) {
        if (type == EventType.TYPE_DEVICE_STATE) {
            if (code != DeviceState.STATE_CONNECTED) {
                finish()
            }
        }
        if (type != EventType.TYPE_EQ_MODE) {
            return
        }
        when (code) {
            -1 -> {
                data?.let {
                    modeList.clear()
                    modeList.addAll(it as List<Int>)
                }
            }

            else -> {
                notifyData(code, isClick = false, isSend = false)
            }
        }
    }

    private fun notifyData(position: Int, isClick: Boolean, isSend: Boolean) {
        // Rows the adapter doesn't have are skipped, for example a device code of 7 when there are
        // six rows.
        if (position >= mAdapter.data.size) {
            return
        }
        // id -1 is the custom EQ entry, which opens the editor instead of being sent
        if (mAdapter.data[position].id == -1 && isClick) {
            val i = Intent(this, EQCustomActivity::class.java)
            i.putIntegerArrayListExtra("param_1", modeList)
            launch.launch(i)
            return
        }
        // Only one row stays checked: the previous one is cleared before the new one is set.
        val index = mAdapter.data.indexOfFirst { it.check }
        if (index >= 0 && index < mAdapter.data.size) {
            mAdapter.data[index].check = false
            mAdapter.notifyItemChanged(index)
        }
        if (position < mAdapter.data.size) {
            mAdapter.data[position].check = true
            mAdapter.notifyItemChanged(position)
            if (isSend && mAdapter.data[position].id != -1) {
                // The position is sent as the mode number, which matches the ids 0 to 4 in the
                // view model's list; tapping the third row sends mode 2.
                ServiceManager.getDeviceService().sendData(EQOrder.setEQMode(position))
            }
        }
    }
}
