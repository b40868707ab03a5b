/*
 * Lets the user set how often sport voice broadcasts happen, either by distance or by duration,
 * and turn them on or off. initData builds three parallel tables indexed as [first][second]:
 * firstData holds the mode labels, secondData holds the interval labels, and dataList holds the
 * numeric interval values. It then restores the saved mode, value and switch from
 * BroadcastManager. Changes made in the dialog or with the switch are saved and posted on
 * EventMgr.sportPlaySetEvent as Triple(mode index, numeric value, switch). The permission row
 * opens the page provided by KeepAliveUtils.
 */
package lenovo.sport.feature.sport.activity

import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.module.h5.KeepAliveUtils
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ActivitySportSettingBinding
import lenovo.sport.feature.sport.dialog.BroadcastFrequencyDialog
import lenovo.sport.feature.sport.manager.BroadcastManager

/**
 * 运动设置页面
 */
class SportSettingActivity : BaseActivity<BaseViewModel, ActivitySportSettingBinding>() {

    /**
     * first indexes the mode and second indexes the interval within that mode; both must stay
     * valid for secondData and dataList together.
     */
    private var first = 0
    private var second = 0
    private var firstData = listOf<Any>()
    private var secondData = listOf<List<Any>>()
    private var dataList = listOf<List<Float>>()
    private var switch = true

    override fun initData() {
        super.initData()
        val isMetric = UnitConvertUtils.getUnit() == 1
        // The also block ignores its receiver and reassigns the property itself; index 0 is
        // distance and index 1 is duration.
        firstData.also {
            val json = mutableListOf<Any>()
            json.add(getString(R.string.broadcast_by_distance))
            json.add(getString(R.string.broadcast_by_duration))
            firstData = json
        }
        secondData.also {
            val json = mutableListOf<MutableList<String>>()
            val distance = mutableListOf<String>()
            // Only the unit label depends on isMetric; the numbers, and the values in dataList,
            // are the same in both systems.
            distance.add("0.5" + getString(if (isMetric) R.string.unit_gongli else R.string.mile))
            distance.add("1" + getString(if (isMetric) R.string.unit_gongli else R.string.mile))
            distance.add("2" + getString(if (isMetric) R.string.unit_gongli else R.string.mile))
            distance.add("3" + getString(if (isMetric) R.string.unit_gongli else R.string.mile))
            distance.add("5" + getString(if (isMetric) R.string.unit_gongli else R.string.mile))
            distance.add("10" + getString(if (isMetric) R.string.unit_gongli else R.string.mile))
            val duration = mutableListOf<String>()
            duration.add("5" + getString(R.string.home_fenzhong))
            duration.add("10" + getString(R.string.home_fenzhong))
            duration.add("15" + getString(R.string.home_fenzhong))
            duration.add("20" + getString(R.string.home_fenzhong))
            json.add(distance)
            json.add(duration)
            secondData = json
        }
        // Each row must match secondData in order and size, because the same indices read both
        // tables.
        dataList.also {
            val json = mutableListOf<MutableList<Float>>()
            val distance = mutableListOf<Float>()
            distance.add(0.5f)
            distance.add(1f)
            distance.add(2f)
            distance.add(3f)
            distance.add(5f)
            distance.add(10f)
            val duration = mutableListOf<Float>()
            duration.add(5f)
            duration.add(10f)
            duration.add(15f)
            duration.add(20f)
            json.add(distance)
            json.add(duration)
            dataList = json
        }

        val type = BroadcastManager.getBroadcastFrequencyType()
        val data = BroadcastManager.getBroadcastFrequencyData()
        switch = BroadcastManager.getBroadcastFrequencySwitch()

        // A saved type beyond the mode list falls back to 0; for example, 2 becomes distance.
        first = if (type < firstData.size) type else 0
        // The saved numeric value is looked up in the row for the mode; for example, 3f under
        // distance gives index 3, while an unlisted 7f falls back to index 0 (0.5).
        second = if (dataList[first].indexOf(data) >= 0) dataList[first].indexOf(data) else 0
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack {
            finish()
        }
        mBinding.broadcastLayout.setOnClickListener {
            showBroadcastFrequencyDialog()
        }

        mBinding.broadcastContentTv.text = getString(R.string.broadcast_by, secondData[first][second])
        mBinding.broadcastSwitch.isChecked = switch
        mBinding.broadcastSwitch.setOnCheckedChangeListener { _, isChecked ->
            switch = isChecked
            BroadcastManager.saveBroadcastFrequencySwitch(isChecked)
            // The event carries the current mode and value along with the new switch state.
            EventMgr.sportPlaySetEvent.post(Triple(first, dataList[first][second], switch))
        }

        mBinding.clSportPermission.setOnClickListener {
            KeepAliveUtils.jumpSportPage(context)
        }
    }

    private fun showBroadcastFrequencyDialog() {
        BroadcastFrequencyDialog(context, firstData, first, secondData, second,
            object : BroadcastFrequencyDialog.OnSelectListener {
                override fun onSelect(first: Int, second: Int) {
                    // The qualified this is needed because the callback parameters shadow the
                    // fields.
                    this@SportSettingActivity.first = first
                    this@SportSettingActivity.second = second

                    BroadcastManager.saveBroadcastFrequencyType(this@SportSettingActivity.first)
                    // The numeric value is stored rather than the index, which is why initData
                    // recovers the index with indexOf.
                    BroadcastManager.saveBroadcastFrequencyData(dataList[this@SportSettingActivity.first][this@SportSettingActivity.second])

                    mBinding.broadcastContentTv.text = getString(
                        R.string.broadcast_by,
                        secondData[this@SportSettingActivity.first][this@SportSettingActivity.second]
                    )

                    EventMgr.sportPlaySetEvent.post(Triple(first, dataList[first][second], switch))
                }
            }).show()
    }
}
