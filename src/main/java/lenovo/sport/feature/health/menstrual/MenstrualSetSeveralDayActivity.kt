/*
 * Lets the user pick a period length from 2 to 15 days on a wheel, writes it into the entity
 * received under the "entity" extra, and forwards that entity to MenstrualSetCycleActivity.
 * initData registers a callback with SetMenstrualManager that closes this screen when invoked, and
 * onDestroy removes it. The Next click and the delayed wheel selection both read menuEntity, so
 * initData must have set it first.
 */
package lenovo.sport.feature.health.menstrual

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.MenstrualManager
import lenovo.sport.common.storage.model.MenstrualEntity
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityMenstrualSetSeveralDayBinding

class MenstrualSetSeveralDayActivity :
    BaseActivity<BaseViewModel, ActivityMenstrualSetSeveralDayBinding>() {

    private lateinit var menuEntity: MenstrualEntity

    /**
     * Read once when the activity is constructed, so stored data saved later is not seen by this
     * screen.
     */
    private val hasData = MenstrualManager.hasData()

    /**
     * Backs the wheel: wheel position i maps to mList[i], so position 0 means 2 days.
     */
    val mList = ArrayList<Int>()

    private val mHandle = Handler(Looper.getMainLooper())

    private val callback = SetMenstrualManager.Callback {
        finish()
    }

    override fun initData() {
        super.initData()
        SetMenstrualManager.getInstance().registerCallback(callback)

        // Expects the entity forwarded by MenstrualSetStartActivity, which already carries the
        // chosen start time.
        menuEntity = intent.getSerializableExtra("entity") as MenstrualEntity
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack { finish() }

        mBinding.tvNext.setOnClickListener {
            // The wheel position indexes mList directly, for example position 3 gives 5 days.
            val intValue = mList[mBinding.wheelView.currentItemPosition]
            menuEntity.severalDay = intValue

            val bundle = Bundle().apply {
                putSerializable("entity", menuEntity)
            }
            Navigator.start(context, MenstrualSetCycleActivity::class.java, bundle)
        }

        // The range 2 until 16 yields 14 values, 2 through 15.
        for (i in 2 until 16) {
            mList.add(i)
        }
        mBinding.wheelView.apply {
            isCurved = false
            isCyclic = false
            // Each label is a value followed by the day unit, keeping label indices equal to mList
            // indices.
            setData(mList.map { "$it  ${getString(R.string.assistant_tian)}" })
            visibleItemCount = 3
            selectedItemTextColor =
                ContextCompat.getColor(this@MenstrualSetSeveralDayActivity.context, R.color.color_ff7300)
            itemTextSize = UIHelper.dp2px(18f)
        }

        // Select the stored value once the wheel is laid out; otherwise fall back to the fourth entry
        mHandle.postDelayed({
            // Index 3 is 5 days; it is also used when the stored value lies outside 2 to 15, and
            // whenever no data is stored, even if the entity holds a value.
            val indexOf = if (hasData) {
                if (mList.contains(menuEntity.severalDay)) mList.indexOf(menuEntity.severalDay) else 3
            } else 3
            mBinding.wheelView.setSelectedItemPosition(indexOf)

        }, 100)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the callback stops the manager from holding this destroyed activity.
        SetMenstrualManager.getInstance().unregisterCallback(callback)
    }
}
