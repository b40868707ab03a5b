/*
 * Shows the details of one sport session. The SportData is read from CacheManager under the key
 * "CACHE_SPORT_DATA", so the caller must store it before starting this screen, as
 * startSportDetailActivity does. When the session was not recorded on the phone, its coordinates
 * are converted from WGS-84 to GCJ-02 before the map, trail, chart and optional pace fragments are
 * added, all in one synchronous pass. When opened right after a session ends, the data is
 * uploaded; the upload result drives both the personal-record dialog and the experience screen
 * that opens on the way back.
 */
package lenovo.sport.feature.sport.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.location.CoordinateUtils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.sport.SportUploadRecordResponse
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.CommonBottomTipDialog
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.LocationStatisticsEntity
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.Constant
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ActivitySportDetailsBinding
import lenovo.sport.feature.sport.databinding.FragmentSportAmapBinding
import lenovo.sport.feature.sport.dialog.SportInnovationRecordDialog
import lenovo.sport.feature.sport.framgent.SportChartFragment
import lenovo.sport.feature.sport.framgent.SportPaceFragment
import lenovo.sport.feature.sport.framgent.SportTrailFragment
import lenovo.sport.feature.sport.manager.SportTrailManager
import lenovo.sport.feature.sport.map.SportAMapFragment
import lenovo.sport.feature.sport.map.SportMapFragment
import lenovo.sport.feature.sport.utils.SportUtils
import lenovo.sport.feature.sport.viewmodel.SportDetailViewModel
import java.util.Locale

class SportDetailsActivity : BaseActivity<SportDetailViewModel, ActivitySportDetailsBinding>() {

    /**
     * Assigned once in initData and read by every view, dialog and fragment setup below, so it
     * must be set before those run.
     */
    lateinit var sportData: SportData
    private var isFinish: Boolean = false

    override fun initData() {
        super.initData()
        // Defaults to false, so only an explicit true triggers the upload and the record dialog.
        isFinish = intent.getBooleanExtra("isFinish", false)
        // The unchecked cast requires the cache entry to exist and hold a SportData.
        sportData =
            CacheManager.getData("CACHE_SPORT_DATA", SportData::class.java) as SportData
        // Only sessions not recorded on the phone with at least one segment are converted; phone
        // data is used as stored.
        if (sportData.mac != "Phone" && !CollectionUtils.isEmpty(sportData.mLocationList)) {
            val newLocationList: MutableList<LocationStatisticsEntity> = mutableListOf()
            // Segment order is kept, so the segment indexes used later in initMap still match.
            sportData.mLocationList.forEach { data ->
                val newData = data.statisticsList.map { item ->
                    val correctLocation = CoordinateUtils.wgs84ToGcj02(item.longitude, item.latitude)
                    // Each converted point keeps only latitude, longitude and timeStamp from the
                    // original item.
                    LocationEntity(
                        latitude = correctLocation[1],
                        longitude = correctLocation[0],
                        timeStamp = item.timeStamp
                    )
                }
                data.statisticsList = newData.toMutableList()
                newLocationList.add(data)
            }
            sportData.mLocationList = newLocationList
        }

        if (isFinish) {
            // The result arrives through uploadSportDataLiveData, which addObserve turns into a
            // record dialog.
            mViewModel.uploadSportData(sportData)
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                // The experience screen opens only if an upload result has arrived; otherwise the
                // screen just closes.
                val data = mViewModel.uploadSportDataLiveData.value
                if (data != null) {
                    SportExperienceActivity.startSportExperienceActivity(context, data)
                }
                finish()
            }

            override fun onClickMenu() {
                val bundle = Bundle()
                // Re-saves the data, with any converted coordinates, under the shared key before
                // the share screen opens.
                CacheManager.saveData("CACHE_SPORT_DATA", sportData)
                bundle.putInt("mapHeight", UIHelper.dp2px(400f))

                Navigator.start(context, SportShareActivity::class.java, bundle)
            }
        })

        mBinding.titleBar.tvTitle.text = getString(SportTypeHelp.getSportIdName(sportData.type))
        mBinding.titleBar.isShowMenu(true)
        // Lets the share icon fill the menu slot before Glide loads it.
        val layoutParams = mBinding.titleBar.ivMenu.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        mBinding.titleBar.ivMenu.layoutParams = layoutParams
        Glide.with(context).load(R.drawable.sport_share).into(mBinding.titleBar.ivMenu)

        showExceptionsDuplicatesDialog()

        initMap()

        initSportTrail()

        initChart()

        LogUtils.i(getTAG(),"type: "+sportData.type)
        // The pace panel is shown only for types 16, 17 and 18 when the session was recorded on
        // the phone.
        if((sportData.type == 16 || sportData.type == 17 || sportData.type == 18) && sportData.mac == "Phone" ){
            mBinding.clPace.visibility = View.VISIBLE
            initPace()
        }
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.uploadSportDataLiveData.observe(this) {
            // Null values are ignored, so only a real upload result can show a record dialog.
            it?.let {
                dealRecord(it)
            }
        }
    }

    override fun onBackPressed() {
        // Calls the base handling first, then opens the experience screen under the same condition
        // as the title-bar back button.
        super.onBackPressed()
        val data = mViewModel.uploadSportDataLiveData.value
        if (data != null) {
            SportExperienceActivity.startSportExperienceActivity(context, data)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared trail state in SportTrailManager when this screen goes away.
        SportTrailManager.resetSportTrail()
    }

    /**
     * 显示异常或重复数据弹窗
     */
    private fun showExceptionsDuplicatesDialog() {
        // The two flags are checked independently, so a session marked both abnormal and duplicate
        // shows two dialogs.
        if (sportData.otherEntity.unusually == 1) {//异常数据
            CommonBottomTipDialog(
                context,
                getString(R.string.tip89),
                getString(R.string.abnormal_data_description),
                arrayOf(getString(R.string.know))
            ).show()
        }

        if (sportData.otherEntity.repeated == 1) {//重复数据
            CommonBottomTipDialog(
                context,
                getString(R.string.tip89),
                getString(R.string.duplicate_data_description),
                arrayOf(getString(R.string.know))
            ).show()
        }
    }

    /**
     * Shows at most one record: the branches are tried in a fixed order and only the first with a
     * positive value is used. The sport label is the cycling string for type 258, the walking
     * string for 259, and the running string otherwise.
     */
    private fun dealRecord(sportUploadData: SportUploadRecordResponse) {
        val sportType = when (sportUploadData.sportTypeId) {
            258 -> getString(R.string.cycling)
            259 -> getString(R.string.sport_buxing)
            else -> getString(R.string.sport_paobu)
        }
        var title = ""
        var mark = ""
        // Stays empty for the time and pace records, which carry no unit text.
        var unit = ""
        //最长距离
        if (sportUploadData.farthestDistance > 0) {
            title = getString(R.string.max_run_distance, sportType)
            // The distance is divided by 1000 before Km2Mile, e.g. 5230 becomes 5.23, then printed
            // with two decimals.
            mark = String.format(
                Locale.ENGLISH, "%.2f", UnitConvertUtils.Km2Mile(sportUploadData.farthestDistance / 1000f)
            )
            // The label is miles when getUnit() returns 2, otherwise kilometres.
            unit = if (UnitConvertUtils.getUnit() == 2) getString(R.string.mile) else getString(R.string.unit_gongli)
            showRecordDialog(sportUploadData, Triple(title, mark, unit))
        }
        //最长时间
        else if (sportUploadData.longestTime > 0) {
            title = getString(R.string.max_run_time, sportType)
            mark = CommonUtil.convertSecond(sportUploadData.longestTime)
            showRecordDialog(sportUploadData, Triple(title, mark, unit))
        }
        //最佳配速
        else if (sportUploadData.bestPace > 0) {
            title = getString(R.string.best_run_pace, sportType)
            mark = SportUtils.formatPace(sportUploadData.bestPace)
            showRecordDialog(sportUploadData, Triple(title, mark, unit))
        }
        //最佳时速
        else if (sportUploadData.bestSpeed > 0f) {
            title = getString(R.string.best_ride_speed, sportType)
            // Multiplying by 3.6 turns metres per second into km/h, e.g. 5.0 gives "18.00".
            mark = String.format(Locale.ENGLISH, "%.2f", (sportUploadData.bestSpeed * 3.6))
            unit = getString(R.string.sport_gonglixiaoshi)
            showRecordDialog(sportUploadData, Triple(title, mark, unit))
        }
        //最短时间-3k
        else if (sportUploadData.shortestTimeThreeKm > 0 && sportUploadData.sportTypeId != 257) {
            title = getString(R.string.run_time_minimum, 3)
            mark = CommonUtil.convertSecond(sportUploadData.shortestTimeThreeKm)
            showRecordDialog(sportUploadData, Triple(title, mark, unit))
        }
        //最短时间-5k
        else if (sportUploadData.shortestTimeFiveKm > 0 && sportUploadData.sportTypeId != 257) {
            title = getString(R.string.run_time_minimum, 5)
            mark = CommonUtil.convertSecond(sportUploadData.shortestTimeFiveKm)
            showRecordDialog(sportUploadData, Triple(title, mark, unit))
        }
        //最短时间-10k
        else if (sportUploadData.shortestTimeTenKm > 0 && sportUploadData.sportTypeId != 257) {
            title = getString(R.string.run_time_minimum, 10)
            mark = CommonUtil.convertSecond(sportUploadData.shortestTimeTenKm)
            showRecordDialog(sportUploadData, Triple(title, mark, unit))
        }
        //最短时间-半马
        else if (sportUploadData.shortestTimeHalfMarathon > 0 && sportUploadData.sportTypeId != 257) {
            title = getString(R.string.short_of_half_marathon)
            mark = CommonUtil.convertSecond(sportUploadData.shortestTimeHalfMarathon)
            showRecordDialog(sportUploadData, Triple(title, mark, unit))
        }
        //最短时间-全马
        else if (sportUploadData.shortestTimeFullMarathon > 0 && sportUploadData.sportTypeId != 257) {
            title = getString(R.string.short_of_full_marathon)
            mark = CommonUtil.convertSecond(sportUploadData.shortestTimeFullMarathon)
            showRecordDialog(sportUploadData, Triple(title, mark, unit))
        }
    }

    private fun showRecordDialog(sportUploadData: SportUploadRecordResponse, data: Triple<String, String, String>) {
        val name = getString(R.string.app_name)
        // Joins title, value and unit with no separators, e.g. a title, "18.00" and the km/h
        // label.
        val message = data.first + data.second + data.third
        // The same text is sent to the watch as a notification before the dialog appears, titled
        // with the app name.
        sendInAppPushMes(name, message)

        val sportInnovationRecordDialog =
            SportInnovationRecordDialog(context, data.first, data.second, data.third)
        sportInnovationRecordDialog.show()
        sportInnovationRecordDialog.setOnShareListener(object : SportInnovationRecordDialog.OnShareListener {
            override fun onShare() {
                // Note the argument order: the value (data.second) comes before the title
                // (data.first), then the unit.
                SportRecordShareActivity.startSportRecordShareActivity(
                    context,
                    sportUploadData.sportTypeId,
                    sportUploadData.startingTime,
                    data.second,
                    data.first,
                    data.third
                )
            }
        })
    }

    override fun showLoading() {
        super.showLoading()
        Loading2Dialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        Loading2Dialog.dismissLoading()
    }

    /**
     * 发送手机通知
     */
    private fun sendInAppPushMes(title: String, content: String) {
        // The payload is built with the content before the title, then passed to the device
        // service to send.
        ServiceManager.getDeviceService().sendData(
            BleOrderManager.getWatchService()
                .sendProjectMessageNotification(content, title)
        )
    }

    private fun initMap() {
        // Peek and max height both start at the window height minus 48dp, so the sheet covers the
        // screen unless a map is added below.
        val behavior = BottomSheetBehavior.from(mBinding.nestedScrollView).apply {
            peekHeight = UIHelper.getWindowHeight(this@SportDetailsActivity) - UIHelper.dp2px(48f)
            maxHeight = UIHelper.getWindowHeight(this@SportDetailsActivity) - UIHelper.dp2px(48f)
        }
        // A map is drawn only when there are locations and the type is neither 257 nor 17; the
        // lower 150dp peek then leaves the map visible above the sheet.
        if (sportData.mLocationList.isNotEmpty() && sportData.type != 257 && sportData.type != 17) {
            behavior.peekHeight = UIHelper.dp2px(150f)

            val newList = arrayListOf<List<LocationEntity>>()

            // locationList is the same list object as statisticsList, so points added here also
            // change sportData.
            sportData.mLocationList.forEachIndexed { indexInside, list ->
                val locationList: MutableList<LocationEntity> = list.statisticsList
                // A single-point segment is joined to its neighbouring segment so it can be drawn
                if (list.statisticsList.size == 1) {
                    if (indexInside > 0 && sportData.mLocationList[indexInside - 1].statisticsList.isNotEmpty()) {
                        val element =
                            sportData.mLocationList[indexInside - 1].statisticsList.last()
                        locationList.add(element)

                    }
                    if (indexInside == 0 && sportData.mLocationList.size > 1) {
                        val element = sportData.mLocationList[indexInside + 1].statisticsList.first()
                        locationList.add(element)
                    }
                }
                newList.add(locationList)
            }
            // The type, view type, locations and km marks are set before the fragment is added, so
            // it has them when it attaches.
            val sportAmapFragment: SportMapFragment<BaseViewModel, FragmentSportAmapBinding> =
                SportAMapFragment().apply {
                    sportType = sportData.type
                    initType(Constant.MAP_VIEW_TYPE_TRAIL)
                    initLocations(newList)
                    kmNumberList = SportUtils.getKmList(sportData.distance)
                }
            val beginTransaction = supportFragmentManager.beginTransaction()
            beginTransaction.add(R.id.fl_container, sportAmapFragment)
            // commitNow attaches the fragment synchronously, before the next init step adds its
            // own fragment.
            beginTransaction.commitNow()
        }
    }

    private fun initSportTrail() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Receives the same SportData instance, including any coordinate and segment changes made
        // above.
        val sportTrailFragment = SportTrailFragment().apply {
            this.sportData = this@SportDetailsActivity.sportData
        }
        beginTransaction.add(R.id.trail_layout_container, sportTrailFragment)
        beginTransaction.commitNow()
    }

    private fun initPace() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        val sportTrailFragment = SportPaceFragment().apply {
            this.sportData = this@SportDetailsActivity.sportData
        }
        beginTransaction.add(R.id.pace_layout_container, sportTrailFragment)
        beginTransaction.commitNow()
    }

    private fun initChart() {
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Shares the same SportData instance as the trail and pace fragments.
        val sportChartFragment = SportChartFragment().apply {
            this.sportData = this@SportDetailsActivity.sportData
        }
        beginTransaction.add(R.id.chart_layout_container, sportChartFragment)
        beginTransaction.commitNow()
    }

    companion object {
        fun startSportDetailActivity(context: Context, isFinish: Boolean, sportData: SportData) {
            // The data is cached before the activity starts because initData reads it back from
            // the same key.
            CacheManager.saveData("CACHE_SPORT_DATA", sportData)

            Intent(context, SportDetailsActivity::class.java).apply {
                putExtra("isFinish", isFinish)
                context.startActivity(this)
            }
        }
    }
}
