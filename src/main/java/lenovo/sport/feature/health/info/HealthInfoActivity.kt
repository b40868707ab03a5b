/*
 * Builds a full-screen page that explains one kind of health data, chosen by the "type" int extra
 * and titled by the optional "title" string extra. initData reads both extras into fields,
 * initViews sets up the top bar and then calls setView, and setView creates the matching info view
 * and adds it to llContent. The top bar callback finishes the activity.
 */
package lenovo.sport.feature.health.info

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.commponent.module.data.HealthData
import lenovo.sport.feature.health.databinding.ActivityHealthInfoBinding
import lenovo.sport.feature.health.info.view.BloodGlucoseInfoView
import lenovo.sport.feature.health.info.view.BloodOxygenInfoView
import lenovo.sport.feature.health.info.view.BloodPressureInfoView
import lenovo.sport.feature.health.info.view.BreatheInfoView
import lenovo.sport.feature.health.info.view.FatigueInfoView
import lenovo.sport.feature.health.info.view.HeartInfoView
import lenovo.sport.feature.health.info.view.RainbowInfoView
import lenovo.sport.feature.health.info.view.StepInfoView
import lenovo.sport.feature.health.info.view.StrengthInfoView
import lenovo.sport.feature.health.info.view.TemperatureInfoView
import lenovo.sport.feature.health.info.view.ValidInfoView
import lenovo.sport.feature.health.info.view.WeightInfoView

class HealthInfoActivity : BaseActivity<BaseViewModel, ActivityHealthInfoBinding>() {

    /**
     * Used as is by setView if initData has not stored the extra, so the heart page is the
     * fallback.
     */
    private var mType = HealthData.DATA_TYPE_HEART
    private var mTitle = ""

    override fun initData() {
        super.initData()
        // A missing "type" extra gives the heart default, and a missing "title" gives an empty
        // string rather than null, so later checks need no null handling.
        mType = intent.getIntExtra("type", HealthData.DATA_TYPE_HEART)
        mTitle = intent.getStringExtra("title") ?: ""
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack {
            finish()
        }
        // When the title is empty, setTitle is skipped and the top bar keeps whatever title its
        // layout already shows.
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding.mTopBar.setTitle(mTitle)
        }
        setView()
    }

    private fun setView() {
        // The literal 30001 must equal the value that callers put in the "type" extra. Any type
        // not listed falls to a blank View, so the page shows only the top bar.
        val infoView = when (mType) {
            HealthData.DATA_TYPE_STEP -> StepInfoView(context)
            HealthData.DATA_TYPE_HEART -> HeartInfoView(context)
            HealthData.DATA_TYPE_BP -> BloodPressureInfoView(context)
            HealthData.DATA_TYPE_BO -> BloodOxygenInfoView(context)
            HealthData.DATA_TYPE_BS -> BloodGlucoseInfoView(context)
            HealthData.DATA_TYPE_PRESSURE -> FatigueInfoView(context)
            HealthData.DATA_TYPE_TEMPERATURE -> TemperatureInfoView(context)
            HealthData.DATA_TYPE_BREATHE -> BreatheInfoView(context)
            30001 -> RainbowInfoView(context)
            HealthData.DATA_TYPE_ACTIVE_STRENGTH -> StrengthInfoView(context)
            HealthData.DATA_TYPE_WEIGHT -> WeightInfoView(context)
            HealthData.DATA_TYPE_MET -> ValidInfoView(context)
            else -> View(context)
        }
        // Each info view fills llContent in both directions.
        infoView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        mBinding.llContent.addView(infoView)
    }

}
