/*
 * Shows a detail screen for one sleep metric, picked by an integer type that arrives in the
 * launching intent along with one integer value. The companion's starter puts type and value into
 * extras, and initData reads them back into fields. initViews sets up the list and hides the info
 * block for the explain type, and loadData fills the header and builds the list of text rows for
 * that type. setStatusText turns a range check on the value into a colored label. loadData reads
 * mType, value and mAdapter, so it relies on initData and initViews having already set them.
 */
package lenovo.sport.feature.health.sleep

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.model.SleepInfoModel
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.adapter.SleepInfoAdapter
import lenovo.sport.feature.health.databinding.ActivitySleepinfoBinding

@SuppressLint("SetTextI18n")
class SleepInfoActivity : BaseActivity<BaseViewModel, ActivitySleepinfoBinding>() {
    /**
     * Values for the "type" extra; loadData's when branches match on them, and any other value
     * matches no branch.
     */
    companion object {
        const val TYPE_TOTAL_SLEEP = 0
        const val TYPE_DEEP_SLEEP = 1
        const val TYPE_LIGHT_SLEEP = 2
        const val TYPE_AWAKE_SLEEP = 3
        const val TYPE_EXPLAIN = 4
        const val TYPE_REM_SLEEP = 5

        /**
         * The value is minutes for TYPE_TOTAL_SLEEP and a percentage for the ratio types;
         * TYPE_EXPLAIN ignores it.
         */
        fun startSleepInfoActivity(context: Context, type: Int, value: Int) {
            val intent = Intent(context, SleepInfoActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("value", value)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        // Missing extras fall back to the total sleep type with a value of 0.
        if (intent != null) {
            mType = intent.getIntExtra("type", TYPE_TOTAL_SLEEP)
            value = intent.getIntExtra("value", 0)
        }
    }

    /**
     * Set in initViews; loadData dereferences it with !!, so it throws if loadData runs before
     * initViews.
     */
    private var mAdapter: SleepInfoAdapter? = null
    private var mType = 0
    private var value = 0
    override fun initViews() {
        mAdapter = SleepInfoAdapter()
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        // The explain branch of loadData fills only the title and rows, never desc, hour or
        // status, so the info block is hidden for it.
        mBinding.infoLayout.visibility = if (mType == TYPE_EXPLAIN) View.GONE else View.VISIBLE
        mBinding.mTopBar.setCallBack {
            finish()
        }
    }

    override fun loadData() {
        super.loadData()
        // Rows collect here and reach the adapter in a single setList call at the end; an unknown
        // type leaves the list empty and the header at its layout defaults.
        val list : ArrayList<SleepInfoModel> = arrayListOf()
        when (mType) {
            TYPE_TOTAL_SLEEP -> {
                mBinding.mTopBar.setTitle(getString(R.string.night_sleep))
                mBinding.desc.text = getString(R.string.sleep_info_1)
                // Splits minutes into hours and remainder, e.g. 455 gives hour "7" and minute
                // "35".
                mBinding.hour.text = (value / 60).toString()
                mBinding.hourUnit.text = getString(R.string.hour)
                mBinding.minute.text = (value % 60).toString()
                mBinding.minuteUnit.text = getString(R.string.min)
                // The normal range is inclusive: 360 and 600 are normal, 601 is too high and 359
                // is too low.
                setStatusText(if (value in 360..600) 0 else if (value > 600) 1 else 2,mBinding.status)
                var info : String = getString(R.string.sleep_info_2)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_3)
                list.add(SleepInfoModel(1,info))
                info  = getString(R.string.sleep_info_4)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_5)
                list.add(SleepInfoModel(1,info))

            }

            TYPE_EXPLAIN -> {
                mBinding.mTopBar.setTitle(getString(R.string.explain))
                // The seven explain rows come only from string resources and do not use value.
                var info : String = ""
                info  = getString(R.string.sleep_info_21)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_22)
                list.add(SleepInfoModel(1,info))
                info  = getString(R.string.sleep_info_23)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_24)
                list.add(SleepInfoModel(1,info))
                info  = getString(R.string.sleep_info_25)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_26)
                list.add(SleepInfoModel(1,info))
                info  = getString(R.string.sleep_info_27)
                list.add(SleepInfoModel(1,info))

            }

            TYPE_DEEP_SLEEP -> {
                mBinding.mTopBar.setTitle(getString(R.string.deep_sleep_ratio))
                mBinding.desc.text = getString(R.string.sleep_info_7)
                // Percentage types reuse the hour view for the number, put "%" in its unit, and
                // hide both minute views.
                mBinding.hour.text = value.toString()
                mBinding.hourUnit.text = "%"
                mBinding.minute.visibility = View.GONE
                mBinding.minuteUnit .visibility = View.GONE
                // Inclusive 20..60 is normal, so 60 is normal, 61 is too high and 19 is too low.
                setStatusText(if (value in 20..60) 0 else if (value > 60) 1 else 2,mBinding.status)
                var info : String = getString(R.string.sleep_info_8)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_9)
                list.add(SleepInfoModel(1,info))
                info  = getString(R.string.sleep_info_10)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_11)
                list.add(SleepInfoModel(1,info))

            }

            TYPE_LIGHT_SLEEP -> {
                mBinding.mTopBar.setTitle(getString(R.string.light_sleep_ratio))
                mBinding.desc.text = getString(R.string.sleep_info_12)
                mBinding.hour.text = value.toString()
                mBinding.hourUnit.text = "%"
                mBinding.minute.visibility = View.GONE
                mBinding.minuteUnit .visibility = View.GONE
                // Light sleep has no low case: 55 is normal and 56 is too high.
                setStatusText(if (value > 55) 1 else 0,mBinding.status)
                var info : String = getString(R.string.sleep_info_13)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_14)
                list.add(SleepInfoModel(1,info))
                 info  = getString(R.string.sleep_info_15)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_11)
                list.add(SleepInfoModel(1,info))

            }

            TYPE_AWAKE_SLEEP -> {
                mBinding.mTopBar.setTitle(getString(R.string.awake_ratio))
                mBinding.desc.text = getString(R.string.sleep_info_16)
                mBinding.hour.text = value.toString()
                mBinding.hourUnit.text = "%"
                mBinding.minute.visibility = View.GONE
                mBinding.minuteUnit .visibility = View.GONE
                // Awake ratio also has only two outcomes: 10 is normal and 11 is too high.
                setStatusText(if (value > 10) 1 else 0,mBinding.status)
                var info : String = getString(R.string.sleep_info_17)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_18)
                list.add(SleepInfoModel(1,info))
                info  = getString(R.string.sleep_info_19)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_info_20)
                list.add(SleepInfoModel(1,info))
            }
            TYPE_REM_SLEEP -> {
                mBinding.mTopBar.setTitle(getString(R.string.shuimian_rembili))
                mBinding.desc.text = getString(R.string.sleep_info_rem)
                mBinding.hour.text = value.toString()
                mBinding.hourUnit.text = "%"
                mBinding.minute.visibility = View.GONE
                mBinding.minuteUnit .visibility = View.GONE
                // Inclusive 10..30 is normal, so 31 is too high and 9 is too low.
                setStatusText(if (value in 10..30) 0 else if (value > 30) 1 else 2,mBinding.status)
                var info : String = getString(R.string.sleep_know_rem_title)
                list.add(SleepInfoModel(0,info))
                info  = getString(R.string.sleep_know_rem_content)
                list.add(SleepInfoModel(1,info))

            }
        }

        // Replaces the adapter's contents with this call's rows.
        mAdapter!!.setList(list)
    }

    // status: 1 = too high, 2 = too low, anything else = normal
    private fun setStatusText(status: Int, textView: TextView) {
        // Each branch sets both the label and its color from resources; callers pass 0 for
        // in-range values, and that lands in the else branch.
        when (status) {
            1 -> {
                textView.text = getString(R.string.to_high)
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_EC6657))
            }

            2 -> {
                textView.text = getString(R.string.to_low)
                textView.setTextColor(ContextCompat.getColor(this,R.color.color_4EACFF))
            }
            else -> {
                textView.text = getString(R.string.bp_level_normal)
                textView.setTextColor(ContextCompat.getColor(this, R.color.color_75D26D))
            }
        }

    }
}
