/*
 * Shows the summary page of one recorded workout. The page has a header with distance or calories,
 * start time, sport name, user name and pace range, a link that opens the trail screen, and a
 * three-column grid of metric tiles. sportData must be assigned before the lifecycle callbacks
 * run; initData, initViews and showHeader each return early when it is unset, leaving the page
 * unfilled. initData turns the workout's location segments into the list of point lists. initViews
 * fills the header and then builds the tile list, which it hands to the adapter in one call.
 */
package lenovo.sport.feature.sport.framgent

import android.os.Bundle
import android.text.format.DateUtils
import androidx.recyclerview.widget.GridLayoutManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.GridSpacingItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.activity.SportDynamicTrailActivity
import lenovo.sport.feature.sport.adapter.SportInfoAdapter
import lenovo.sport.feature.sport.bean.SportInfoBean
import lenovo.sport.feature.sport.databinding.FragmentSportTrailBinding
import lenovo.sport.feature.sport.utils.SportUtils

class SportTrailFragment : BaseFragment<BaseViewModel, FragmentSportTrailBinding>() {

    /**
     * Set by the caller. If left unset, the guards in initData, initViews and showHeader skip all
     * work. initInfo has no guard of its own, so it must only be reached through initViews.
     */
    lateinit var sportData: SportData
    /**
     * Holds one point list per entry of sportData.mLocationList, in the same order; entries are
     * appended and never cleared here.
     */
    var list = ArrayList<List<LocationEntity>>()
    /**
     * Receives the whole tile list at once from initInfo through setNewInstance.
     */
    private val adapter = SportInfoAdapter()
    /**
     * Walks the segments in order and pads any segment holding a single point with a neighbour's
     * point, so that it has two points. The padding is added to the segment's own statisticsList,
     * so sportData itself is changed, and that same list object is then appended to list.
     */
    override fun initData() {
        super.initData()
        if (!::sportData.isInitialized) return
        for ((index, value) in sportData.mLocationList.withIndex()) {

            val data = value.statisticsList
            // a single-point segment is joined to its neighbouring segment
            if (value.statisticsList.size == 1) {
                // Borrows the previous segment's last point, e.g. segments [A,B],[C] become
                // [A,B],[C,B]. An empty previous segment has no point to lend.
                if (index > 0 && sportData.mLocationList[index - 1].statisticsList.isNotEmpty()) {
                    data.add(sportData.mLocationList[index - 1].statisticsList.last())
                }
                // The first segment has no predecessor, so it takes the first point of the second
                // segment instead: [A],[B,C] become [A,B],[B,C]. When there is only one segment in
                // total, it stays at one point.
                if (index == 0 && sportData.mLocationList.size > 1) {
                    data?.add(sportData.mLocationList[1].statisticsList.first())
                }

            }
            // Segments with zero or several points are added unchanged.
            list.add(data)
        }

    }

    /**
     * Wires the trail link, fills the header, sets up the grid and fills the tiles; all of this
     * runs only when sportData is set.
     */
    override fun initViews() {
        super.initViews()
        if (!::sportData.isInitialized) return
        mBinding.tvTrail.setOnClickListener {
            // The bundle stays empty because the workout reaches the trail screen through the
            // cache key below, so saveData must run before Navigator.start.
            val bundle = Bundle()
            CacheManager.saveData("CACHE_SPORT_DATA", sportData)
            Navigator.start(mContext, SportDynamicTrailActivity::class.java, bundle)
            // Each of these three type codes sends its own trajectory event after navigation; any
            // other type sends none.
            when (sportData.type) {
                256 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_SPORT_OUTDOOR_RUN_TRAJECTORY)
                }
                258 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_SPORT_CYCLE_TRAJECTORY)
                }
                259 -> {
                    PageEventManager.get()
                        .onEventMessage(PageEventConstants.EVENT_SPORT_WALK_TRAJECTORY)
                }
            }
        }
        showHeader()
        // Uses three columns, matching the column count passed to the spacing decoration; the two
        // dp values are that decoration's spacing arguments.
        mBinding.detailRecyclerView.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.detailRecyclerView.adapter = adapter
        mBinding.detailRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3, UIHelper.dp2px(24f), UIHelper.dp2px(12f)
            )
        )
        // Runs after the adapter is attached, so the tiles land in the grid set up above.
        initInfo()


    }

    /**
     * Builds the tiles in a fixed order and pushes them to the adapter. The order is time,
     * calories, pace, speed, cadence, stride, steps and heart rate, then the tiles for specific
     * sport types. Most generic tiles are added only when their value is positive.
     */
    private fun initInfo() {
        // A unit setting of 1 selects metric labels; any other value selects imperial ones.
        val isKm = UnitConvertUtils.getUnit() == 1

        val infoList = ArrayList<SportInfoBean>()


        // The time tile is always present and always first.
        infoList.add(
            SportInfoBean(
                SportInfoBean.TYPE_TIME, SportUtils.formatDate(sportData.duration)
            )
        )

        // Distance is in metres, so dividing by 1000 gives kilometres before Km2Mile. The calorie
        // tile appears only when there is a distance; otherwise showHeader puts calories in the
        // header, so calories appear exactly once.
        if (UnitConvertUtils.Km2Mile(sportData.distance / 1000f) > 0f) {
            infoList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_CALORIE,
                    if (sportData.kcal.toInt() > 0) sportData.kcal.toInt()
                        .toString() else "--",
                    getString(R.string.course_tip_97)
                )
            )
        }
        val otherEntity = sportData.otherEntity
        // This tile needs both a positive average pace and a sport type that has pace. For sports
        // in category 1003, paceConversion receives true as its third argument.
        if (otherEntity.averagePace > 0 && SportTypeHelp.hasAvgPace(sportData.type)) {
            infoList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_PACE,
                    if (otherEntity.averagePace > 0) SportUtils.formatPace(
                        SportUtils.paceConversion(
                            otherEntity.averagePace,
                            isKm, 1003 == SportTypeHelp.getSportCategoryID(sportData.type)
                        )
                    ) else "--",
                    if (isKm) getString(R.string.sport_gongli) else getString(R.string.sport_yingli)
                )
            )
        }
        // Speed follows the same rule as pace and is shown with two decimals and a per-hour unit.
        if (otherEntity.averageSpeed > 0f && SportTypeHelp.hasAvgSpeed(sportData.type)) {
            infoList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_SPEED,
                    if (otherEntity.averageSpeed > 0f) NumberUtils.formatNumberToStr(
                        SportUtils.speedConversion(
                            otherEntity.averageSpeed, isKm,
                            1003 == SportTypeHelp.getSportCategoryID(sportData.type)
                        ),
                        2
                    ) else "--",
                    if (isKm) getString(R.string.sport_gonglixiaoshi) else getString(R.string.sport_yinglixiaoshi)
                )
            )
        }

        // Cadence, stride and steps are only considered for sport types that have cadence and
        // stride.
        if (SportTypeHelp.hasAvgCadenceAndStride(sportData.type)) {
            if (otherEntity.averageCadence > 0) {
                infoList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_AVG_STEP_FREQUENCY,
                        if (otherEntity.averageCadence > 0)
                            otherEntity.averageCadence.toString() else "--",
                        getString(R.string.sport_bufenzhong)
                    )
                )
            }
            // distance * 100 turns metres into centimetres, and dividing by the step count gives
            // centimetres per step. For example, 5000 m over 6000 steps is about 83 cm before
            // CM2Inch and toInt. With no steps the stride is 0 and no tile is added.
            var averageStride =
                if (sportData.step > 0) UnitConvertUtils.CM2Inch((sportData.distance * 100 / sportData.step)).toInt() else 0
            if (averageStride > 0) {
                // A stride of 200 or more still gets a tile, but its value reads "--".
                infoList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_AVG_STRIDE,
                        if (averageStride > 0 && averageStride < 200) averageStride.toString() else "--",
                        if (isKm) getString(R.string.set_limi) else getString(R.string.inch)
                    )
                )
            }
            if (sportData.step > 0) {
                infoList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_STEP,
                        if (sportData.step > 0) sportData.step.toString() else "--",
                        getString(R.string.qinyou_bu)
                    )
                )
            }
        }
        // Heart rate is added for any sport type, as long as the average is positive.
        if (otherEntity.averageHeartRate > 0) {
            infoList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_HEART,
                    if (otherEntity.averageHeartRate > 0) otherEntity.averageHeartRate.toString() else "--",
                    getString(R.string.qinyou_cifenzhong)
                )
            )
        }
        LogUtils.i(TAG, "sport Type ${sportData.type}")
        // For type 27, the step count is shown with the swim count unit, followed by skip count
        // and paddle frequency. Unlike the tiles above, these are added even when their values are
        // zero, and each one carries the sport type in sportType.
        if (sportData.type == 27) {
            var bean = SportInfoBean(
                SportInfoBean.TYPE_STEP,
                sportData.step.toString(),
                getString(R.string.sport_swim_count_unit)
            )
            bean.sportType = sportData.type
            infoList.add(bean)
            bean = SportInfoBean(
                SportInfoBean.TYPE_SKIP_COUNT,
                otherEntity.skipCount.toString(),
                getString(R.string.tip_21_0721_04)
            )
            bean.sportType = sportData.type
            infoList.add(bean)
            bean = SportInfoBean(
                SportInfoBean.TYPE_PADDLE_FREQUENCY,
                otherEntity.paddleFrequency.toString(),
                getString(R.string.lrh_21_1027_23)
            )
            bean.sportType = sportData.type
            infoList.add(bean)
        }
        // Type 65 gets the same skip count and paddle frequency tiles as type 27, but without the
        // step tile.
        if (sportData.type == 65) {
            var bean = SportInfoBean(
                SportInfoBean.TYPE_SKIP_COUNT,
                otherEntity.skipCount.toString(),
                getString(R.string.tip_21_0721_04)
            )
            bean.sportType = sportData.type
            infoList.add(bean)
            bean = SportInfoBean(
                SportInfoBean.TYPE_PADDLE_FREQUENCY,
                otherEntity.paddleFrequency.toString(),
                getString(R.string.lrh_21_1027_23)
            )
            bean.sportType = sportData.type
            infoList.add(bean)
        }
        // For type 36, the four skip tiles appear only when the device looked up by the workout's
        // mac passes the isSupport check with 123. The stop-before tile is filled from
        // skipComboCount.
        if (sportData.type == 36) {
            if (DeviceDao.isSupport(
                    DeviceDao.getDevice(sportData.mac),
                    123
                )
            ) {

                infoList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_SKIP_COUNT,
                        otherEntity.skipCount.toString(),
                        getString(R.string.tip_21_0721_04)
                    )
                )
                infoList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_SKIP_STOP_COUNT,
                        otherEntity.skipStopCount.toString(),
                        getString(R.string.tip_21_0721_04)
                    )
                )
                infoList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_SKIP_STOP_BEFORE_COUNT,
                        otherEntity.skipComboCount.toString(),
                        getString(R.string.tip_21_0721_04)
                    )
                )
                infoList.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_SKIP_MAX_COMBO_COUNT,
                        otherEntity.skipMaxCount.toString(),
                        getString(R.string.tip_21_0721_04)
                    )
                )
            }

        }
        // Type 72 gets four paddle tiles, and the paddle count value is taken from skipCount.
        if (sportData.type == 72) {
            infoList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_PADDLE_COUNT,
                    otherEntity.skipCount.toString(),
                    getString(R.string.tip_21_0721_04)
                )
            )
            infoList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_PADDLE_FREQUENCY,
                    otherEntity.paddleFrequency.toString(),
                    getString(R.string.tip_21_0721_04)
                )
            )
            infoList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_PADDLE_PULL_TIME,
                    otherEntity.pullTime.toString(),
                    getString(R.string.tip_21_0721_04)
                )
            )
            infoList.add(
                SportInfoBean(
                    SportInfoBean.TYPE_PADDLE_COLLECT_TIME,
                    otherEntity.collectionTime.toString(),
                    getString(R.string.tip_21_0721_04)
                )
            )
        }
        // Replaces the adapter's whole data set with the list built above.
        adapter.setNewInstance(infoList)
    }

    private fun filterSwim(): Boolean {
        return sportData.type == 27 || sportData.type == 65
    }

    private fun swimTypeStr(type: Int): String {
        var string: String
        when (type) {
            0 -> {
                string = "未知"
            }
            1 -> {
                string = "自由式"
            }
            2 -> {
                string = "蛙式"
            }
            3 -> {
                string = "仰式"
            }
            4 -> {
                string = "蝶式"
            }
            5 -> {
                string = "混合泳"
            }
            else -> {
                string = "未知"
            }
        }
        return string
    }


    /**
     * Fills the header. When the distance is zero, it shows calories in the distance slot, and
     * "--" when calories are zero as well.
     */
    private fun showHeader() {
        if (!::sportData.isInitialized) return
        // The Km2Mile result is formatted with two decimals, and the unit label follows the same
        // unit setting as the tiles.
        if (UnitConvertUtils.Km2Mile(sportData.distance / 1000f) > 0f) {
            mBinding.tvKm.text =
                NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(sportData.distance / 1000f), 2)
            mBinding.tvUnit.text =
                getString(if (UnitConvertUtils.getUnit() == 1) R.string.unit_gongli else R.string.mile)
        } else {
            mBinding.tvKm.text =
                if (sportData.kcal.toInt() > 0) sportData.kcal.toInt().toString() else "--"
            mBinding.tvUnit.text = getString(R.string.course_tip_97)
        }

        // startTime is in seconds while DateUtils expects milliseconds, hence the * 1000L; the
        // text shows date, year and time.
        mBinding.tvTime.text =
            DateUtils.formatDateTime(
                context, sportData.startTime * 1000L,
                DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )
        mBinding.tvSportType.text =
            getString(SportTypeHelp.getSportIdName(sportData.type))
        // When no user is stored, the name is left empty.
        mBinding.tvUserName.text = if (UserDao.getUser() != null) UserDao.getUser()
            .nickname else ""

        val isKm = UnitConvertUtils.getUnit() == 1

        // For category 1003, the stored paces are converted to speeds and shown with two decimals
        // and a per-hour unit. Other categories show them as formatted paces. In both branches,
        // the unit setting chooses between the kilometre and mile pace fields.
        if (SportTypeHelp.getSportCategoryID(sportData.type) == 1003) {

            mBinding.tvPaceSlowest.text = "${getString(R.string.sport_zuimanx)}" + NumberUtils.formatNumberToStr(
                SportUtils.kmSpeedConversion(
                    SportUtils.paceToSpeed(if (isKm) sportData.otherEntity.rapidKmPace else sportData.otherEntity.rapidMilePace),
                    true
                ), 2
            ) + "${if (isKm) getString(R.string.sport_gonglixiaoshi) else getString(R.string.sport_yinglixiaoshi)}"

            mBinding.tvPaceFastest.text = "${getString(R.string.sport_zuikuaix)}" + NumberUtils.formatNumberToStr(
                SportUtils.kmSpeedConversion(
                    SportUtils.paceToSpeed(if (isKm) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace),
                    true
                ), 2
            ) + "${if (isKm) getString(R.string.sport_gonglixiaoshi) else getString(R.string.sport_yinglixiaoshi)}"
        } else {

            mBinding.tvPaceSlowest.text = "${getString(R.string.sport_zuimanx)}" +
                    SportUtils.formatPace(
                        SportUtils.paceConversion(
                            if (isKm) sportData.otherEntity.rapidKmPace
                            else sportData.otherEntity.rapidMilePace, false
                        )
                    )

            mBinding.tvPaceFastest.text = "${getString(R.string.sport_zuikuaix)}" +
                    SportUtils.formatPace(
                        SportUtils.paceConversion(
                            if (isKm) sportData.otherEntity.slowKmPace
                            else sportData.otherEntity.slowMilePace, false
                        )
                    )
        }


    }
}
