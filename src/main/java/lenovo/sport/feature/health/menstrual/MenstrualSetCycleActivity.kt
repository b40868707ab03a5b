/*
 * Lets the user pick a cycle length from 15 to 60 days on a wheel for the MenstrualEntity passed
 * in the "entity" extra, then saves it through SetMenstrualManager. initData must run before
 * initViews because both the click handler and the delayed preselection read menuEntity. When no
 * record existed before saving, MenstrualActivity is opened; the screen then finishes.
 */
package lenovo.sport.feature.health.menstrual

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
import lenovo.sport.feature.health.databinding.ActivityMenstrualSetCycleBinding
import java.util.ArrayList

/**
 * 月经记录 选择每周期时间
 */
class MenstrualSetCycleActivity : BaseActivity<BaseViewModel, ActivityMenstrualSetCycleBinding>() {
    lateinit var menuEntity: MenstrualEntity
    /**
     * Read when the activity is created and used only for the preselection; the click handler
     * reads hasData again at click time.
     */
    private val hasData = MenstrualManager.hasData()
    val mList = ArrayList<Int>()
    private val mHandle = Handler(Looper.getMainLooper())

    override fun initData() {
        super.initData()
        // The cast throws if the extra is missing or of another type.
        menuEntity = intent.getSerializableExtra("entity") as MenstrualEntity
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack {
            finish()
        }
        mBinding.tvNext.setOnClickListener {
            val hasData = MenstrualManager.hasData()
            // Wheel positions match mList indices, so position 0 means 15 days.
            val cycle: Int = mList[mBinding.wheelView.currentItemPosition]
            menuEntity.cycle = cycle
            SetMenstrualManager.getInstance()
                .saveMenstrual(menuEntity)
            // Opens the calendar only when saving creates the first record; otherwise the user
            // returns to the screen that is already open.
            if (!hasData) {
                Navigator.start(context, MenstrualActivity::class.java)
            }
            finish()
        }
        for (i in 15..60) {
            mList.add(i)
        }
        mBinding.wheelView.setCurved(false)
        mBinding.wheelView.setCyclic(false)
        mBinding.wheelView.setData(mList.map { "$it  ${getString(R.string.assistant_tian)}" }.toList())
        mBinding.wheelView.setVisibleItemCount(3)
        mBinding.wheelView.setSelectedItemTextColor(ContextCompat.getColor(context, R.color.color_ff7300))
        mBinding.wheelView.itemTextSize = UIHelper.dp2px(18F)
        mHandle.postDelayed({
            // Preselects the saved cycle only when a record exists and its value is in 15 to 60.
            // Otherwise index 12 is chosen, which is 27 days (15 + 12). This runs 100 ms after
            // setup on the main looper.
            val index = if (hasData && mList.contains(menuEntity.cycle)) mList.indexOf(menuEntity.cycle) else 12
            mBinding.wheelView.setSelectedItemPosition(index)
        }, 100)
    }
}
