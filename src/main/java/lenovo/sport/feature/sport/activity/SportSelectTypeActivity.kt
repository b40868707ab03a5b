/*
 * Shows the sport metrics that can be displayed as a grid and returns the one the user picks to
 * the caller. initData reads the intent extras, builds the option list, marks the entry matching
 * showType as selected, and renders cached sport data for that metric. While the screen is open,
 * the registered listener keeps re-rendering that same metric from live data on the UI thread. A
 * tap in the grid reselects the option and renders it, then returns it as a result and finishes;
 * mSportTypeList is shared by the adapter and the click handler.
 */
package lenovo.sport.feature.sport.activity

import android.content.Intent
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportCacheData
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.adapter.SportTypeAdapter
import lenovo.sport.feature.sport.bean.SportTypeBean
import lenovo.sport.feature.sport.databinding.ActivitySportSelectTypeBinding
import lenovo.sport.feature.sport.manager.SportServiceManger
import lenovo.sport.feature.sport.utils.SportUtils
import lenovo.sport.module.step.ISportListener

/**
 * 选择运动类型
 */
class SportSelectTypeActivity : BaseActivity<BaseViewModel, ActivitySportSelectTypeBinding>() {

    /**
     * This value is not used here; it is only echoed back unchanged in the result intent.
     */
    private var dataType = 0
    private var sportType = 0
    /**
     * Holds the metric chosen by tapping; it is returned to the caller under the "showType" key.
     */
    private var type = 0
    /**
     * Holds the metric to display, taken from the intent and defaulting to 1 (distance); live
     * updates always render this value, not the tapped type.
     */
    private var showType = 1
    private val mAdapter by lazy { SportTypeAdapter() }
    private val mSportTypeList = mutableListOf<SportTypeBean>()

    override fun initData() {
        super.initData()
        // The listener is registered here and unregistered in onDestroy.
        SportServiceManger.registerSportListener(mSportListener)
        showType = intent.getIntExtra("showType", 1)
        sportType = intent.getIntExtra("type", 0)
        dataType = intent.getIntExtra("dataType", 0)
        // This must run after sportType is read, because createList filters options by it.
        mSportTypeList.addAll(createList())
        for (bean in mSportTypeList) {
            if (bean.type == showType) {
                bean.isSelected = true
            }
        }
        // With no cached data, the value and unit views keep their layout defaults until the first
        // listener callback.
        SportServiceManger.getCacheSportData()?.let { setSportType(showType, it) }
    }

    /**
     * Any showType outside 1 to 12 matches no branch, so both views are left as they were.
     */
    private fun setSportType(showType: Int, sportData: SportCacheData) {
        when (showType) {
            1 -> {
                mBinding.tvUnit.text = getString(R.string.home_juli)
                // The distance is divided by 1000 before it is handed to Km2Mile, so 5000 becomes
                // 5 before conversion; the result is formatted to two decimals.
                mBinding.tvVal.text = NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(sportData.distance / 1000f),2)
            }

            2 -> {
                mBinding.tvUnit.text = getString(R.string.sport_yongshi)
                mBinding.tvVal.text = CommonUtil.convertSecond(sportData.duration)
            }

            3 -> {
                mBinding.tvUnit.text = getString(R.string.sport_real_time_pace)
                mBinding.tvVal.text = SportUtils.formatPace(sportData.pace)
            }

            4 -> {
                mBinding.tvUnit.text = getString(R.string.sport_real_time_speed)
                mBinding.tvVal.text = NumberUtils.formatNumberToStr(sportData.speed, 2)
            }

            5 -> {
                mBinding.tvUnit.text = getString(R.string.home_reliang)
                mBinding.tvVal.text = NumberUtils.formatNumberToStr(sportData.kcal, 2)
            }

            6 -> {
                mBinding.tvUnit.text = getString(R.string.home_xinlv)
                mBinding.tvVal.text = sportData.heart.toString()
            }

            7 -> {
                mBinding.tvUnit.text = getString(R.string.sport_leijipasheng)
                mBinding.tvVal.text = NumberUtils.formatNumberToStr(sportData.climb, 2)
            }

            8 -> {
                mBinding.tvUnit.text = getString(R.string.sport_cumulative_decline)
                mBinding.tvVal.text = NumberUtils.formatNumberToStr(sportData.decline, 2)
            }

            9 -> {
                mBinding.tvUnit.text = getString(R.string.sport_altitude)
                mBinding.tvVal.text = NumberUtils.formatNumberToStr(sportData.altitude, 2)
            }

            10 -> {
                mBinding.tvUnit.text = getString(R.string.sport_stride)
                // Stride is distance*100/step; for example, 1500 and 2000 give 75, while a result
                // of 200 or more shows "--". Checking step > 0 avoids dividing by zero.
                mBinding.tvVal.text = if (sportData.step > 0) {
                    // 步幅达到2米及以上时显示--
                    if (sportData.distance * 100 / sportData.step >= 200) {
                        "--"
                    } else {
                        "${sportData.distance * 100 / sportData.step}"
                    }
                } else {
                    "0"
                }
            }

            11 -> {
                mBinding.tvUnit.text = getString(R.string.sport_pingjunbuping)
                // Cadence is steps per minute of duration; for example, 1200 steps in 600 gives
                // 1200/10 = 120. When duration/60 is not positive, "0" is shown instead of
                // dividing.
                mBinding.tvVal.text = if (sportData.duration / 60 > 0) {
                    "${sportData.step / (sportData.duration / 60)}"
                } else {
                    "0"
                }
            }

            12 -> {
                mBinding.tvUnit.text = getString(R.string.tip_21_0113_2)
                mBinding.tvVal.text = sportData.step.toString()
            }
        }
    }


    /**
     * Insertion order sets the grid order, so altitude (9) appears before climb (7) and decline
     * (8). Sport type 258 drops pace, stride, cadence and step count, sport type 257 drops
     * altitude, climb and decline, and heart rate is listed only while the device service reports
     * a connection.
     */
    private fun createList(): List<SportTypeBean> {
        val list = mutableListOf<SportTypeBean>()
        list.add(createBean(1, R.string.home_juli))
        list.add(createBean(2, R.string.sport_yongshi))
        if (sportType != 258) {
            list.add(createBean(3, R.string.sport_real_time_pace))
        }
        list.add(createBean(4, R.string.sport_real_time_speed))
        list.add(createBean(5, R.string.home_reliang))
        if (ServiceManager.getDeviceService().isConnected()) {
            list.add(createBean(6, R.string.home_xinlv))
        }
        if (sportType != 257) {
            list.add(createBean(9, R.string.sport_altitude))
            list.add(createBean(7, R.string.sport_leijipasheng))
            list.add(createBean(8, R.string.sport_cumulative_decline))
        }
        if (sportType != 258) {
            list.add(createBean(10, R.string.sport_stride))
            list.add(createBean(11, R.string.sport_pingjunbuping))
            list.add(createBean(12, R.string.tip_21_0113_2))
        }
        return list
    }

    private fun createBean(type: Int, @StringRes strId: Int): SportTypeBean {
        return SportTypeBean(type, getString(strId))
    }

    override fun initViews() {
        mBinding.rvTypeSport.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvTypeSport.adapter = mAdapter
        // The adapter gets the same list instance, so isSelected changes made on the beans show up
        // after notifyDataSetChanged.
        mAdapter.setList(mSportTypeList)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            for (bean in mSportTypeList) {
                bean.isSelected = false
            }
            val typeBean = mSportTypeList[position]
            typeBean.isSelected = true
            type = typeBean.type
            SportServiceManger.getCacheSportData()?.let { setSportType(type, it) }
            mAdapter.notifyDataSetChanged()
            val intent = Intent()
            intent.putExtra("showType", type)
            intent.putExtra("dataType", dataType)
            // The caller receives the chosen metric and the unchanged dataType.
            setResult(RESULT_OK, intent)
            finish()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        SportServiceManger.unregisterSportListener(mSportListener)
    }

    /**
     * Because this is a binder Stub, callbacks can arrive off the main thread, so view updates are
     * posted with runOnUiThread.
     */
    private val mSportListener: ISportListener = object : ISportListener.Stub() {
        override fun onSportDataChange(sportData: SportCacheData) {
            runOnUiThread(Runnable {
                setSportType(showType, sportData)
            })
        }

        // GPS callbacks are ignored on this screen.
        override fun onSportGps(entity: LocationEntity?, groupIndex: Int, index: Int) {

        }
    }
}
