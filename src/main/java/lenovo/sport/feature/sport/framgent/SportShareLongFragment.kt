/*
 * Builds a long share image of one sport record from a `SportData` that must be assigned, along
 * with `mapHeight`, before `initData` runs. `initData` derives the location segments and the
 * riding and unit flags. `initViews` then fills the map, user header, summary, info grid, charts
 * and pace list from them. When a map exists, its live view is swapped for a bitmap snapshot
 * through delayed callbacks on a main-thread `Handler`. `share()` waits for that snapshot, renders
 * `shareLayout` to a JPEG and hands the saved path to `ShareUtils`. The handler is the shared
 * state that `onDestroyView` clears so that no pending post touches a destroyed view.
 */
package lenovo.sport.feature.sport.framgent

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.ShadowUtils
import com.bumptech.glide.Glide
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.ShareView
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.GridSpacingItemDecoration
import lenovo.sport.commonui.viewHolder.LinearItemDecoration
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.Constant
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.adapter.SportInfoAdapter
import lenovo.sport.feature.sport.adapter.SportPaceAdapter
import lenovo.sport.feature.sport.bean.SportInfoBean
import lenovo.sport.feature.sport.databinding.FragmentSportShareLongBinding
import lenovo.sport.feature.sport.manager.SportTrailManager
import lenovo.sport.feature.sport.map.SportAMapFragment
import lenovo.sport.feature.sport.map.SportMapFragment
import lenovo.sport.feature.sport.utils.SportUtils
import lenovo.sport.feature.sport.view.AltitudeChartView
import lenovo.sport.feature.sport.view.HeartChartView
import lenovo.sport.feature.sport.view.PaceChartView
import lenovo.sport.feature.sport.view.SpeedChartView
import lenovo.sport.feature.sport.view.StepFrequencyChartView

/**
 * Implements `ShareView`, so the host triggers image export through `share()`; all content is
 * built once from `sportData` when views are created.
 */
class SportShareLongFragment :
    BaseFragment<BaseViewModel, FragmentSportShareLongBinding>(), ShareView {
    /**
     * Stays null when the record has no location segments; `share()` uses null to mean there is no
     * snapshot to wait for.
     */
    private var mapFragment: SportMapFragment<*, *>? = null;
    /**
     * Pixel height applied to both the live map container and the snapshot image, so the bitmap
     * replaces the map without changing the layout height.
     */
    var mapHeight = 0
    lateinit var sportData: SportData
    var isRiding = false
    /**
     * The second argument sums horizontal insets, 2×24 + 2×16 + 2×12 = 104 dp, each converted to
     * pixels separately; `initPaceView` subtracts the same 104 dp from the window width.
     */
    private val adapter =
        SportInfoAdapter(
            true,
            UIHelper.dp2px(24F) * 2 + UIHelper.dp2px(16F) * 2 + UIHelper.dp2px(12F) * 2
        )
    /**
     * Holds one statistics list per entry of `mLocationList`; `initMapView` passes it to the map,
     * so it must be filled before that call.
     */
    var list: ArrayList<List<LocationEntity>> = arrayListOf()
    var isKm = true
    override fun initData() {
        super.initData()
        sportData.mLocationList.forEach {
            list.add(it.statisticsList)
        }
        // This flag switches speed versus pace formatting in the summary, the info grid and the
        // charts, and suppresses the step frequency chart.
        isRiding = SportTypeHelp.getSportCategoryID(sportData.type) == 1003
        // A unit setting of 1 selects kilometres; any other value is treated as miles.
        isKm = UnitConvertUtils.getUnit() == 1
    }

    override fun initViews() {
        super.initViews()
        // With no location segments the container shrinks to 100 dp and `mapFragment` stays null,
        // so no snapshot is scheduled.
        if (CollectionUtils.isNotEmpty(sportData.mLocationList)) {
            initMapView()
        }else {
            UIHelper.setViewSize(mBinding.flContainer, ViewGroup.LayoutParams.MATCH_PARENT, UIHelper.dp2px(100f))
        }
        initUser()
        initDataView()
        initInfoView()
        initChartViews()
        initPaceView()
        if (null != mapFragment) {
            getMapBitmap()
        }
    }

    /**
     * Bound to the main looper so the map callbacks and share posts run on the UI thread; every
     * delayed post goes through it so that a single call can cancel them all.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        // Drops the pending snapshot and share posts before the view is torn down, since they read
        // `mBinding`.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
    /**
     * After 300 ms it asks the map for a bitmap. A result with state 1, or any result on a call
     * with `isRestart` false, is shown; otherwise it retries once with `isRestart` false. Example:
     * the first call gets state 0 and retries, and after another 300 ms the second result is
     * displayed whatever it is, even null.
     */
    fun getMapBitmap( isRestart:Boolean = true) {
        handler.postDelayed({
            mapFragment!!.getMapBitmap(object : BaseCallback<Bitmap?>() {
                override fun callback(state: Int, result: Bitmap?) {
                    // The view can be destroyed during the 300 ms wait or while the map renders,
                    // so the binding is left untouched in that case.
                    if (view == null) return
                    if (state==1 || !isRestart){
                        Glide.with(this@SportShareLongFragment).load(result).into(mBinding.ivMap)
                        mBinding.ivMap.visibility = View.VISIBLE
                        // INVISIBLE rather than GONE keeps the map container's space in the layout
                        // while the static image is shown.
                        mBinding.flContainer.visibility = View.INVISIBLE
                    } else {
                        getMapBitmap(false)
                    }
                }
            })
        }, 300)
    }
    /**
     * Sizes both views to `mapHeight`, configures the map for share mode with the segment list and
     * per-distance markers, then attaches it.
     */
    private fun initMapView() {
        UIHelper.setViewSize(mBinding.flContainer, ViewGroup.LayoutParams.MATCH_PARENT, mapHeight)
        UIHelper.setViewSize(mBinding.ivMap, ViewGroup.LayoutParams.MATCH_PARENT, mapHeight)
        mapFragment = SportAMapFragment()
        mapFragment!!.sportType = sportData.type
        mapFragment!!.initType(Constant.MAP_VIEW_TYPE_SHARE)
        mapFragment!!.initLocations(list)
        mapFragment!!.kmNumberList = SportUtils.getKmList(sportData.distance)
        mapFragment!!.isShareLong = true
        childFragmentManager.beginTransaction().apply {
            add(R.id.fl_container, mapFragment!!)
            // `commitNow` attaches the fragment synchronously, so it already exists when
            // `getMapBitmap` later posts its request.
            commitNow()
        }
    }

    /**
     * When no user is stored, the avatar, name and header background keep their layout defaults.
     */
    private fun initUser() {
        val user = UserDao.getUser()
        if (null != user) {
            ImageUtil.loadImageWithCircleCrop(mBinding.ivUserAvatar, user.avatar)
            mBinding.tvUserName.text = user.nickname
            ShadowUtils.apply(
                mBinding.ivUserAvatar,
                ShadowUtils.Config()
                    .setShadowColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_ff7300
                        )
                    )
                    .setCircle().setShadowSize(UIHelper.dp2px(2f))
            )
            // Map type 1 gets dark text on a white pill; every other type gets white text on a
            // translucent dark pill, keeping the name readable over the map.
            if (SportTrailManager.showMapType == 1 || SportTrailManager.showMapType == 1) {
                mBinding.tvUserName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_333333
                    )
                )
                mBinding.llUser.setBackgroundResource(R.drawable.shape_write_r20)
            } else {
                mBinding.tvUserName.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                mBinding.llUser.setBackgroundResource(R.drawable.shape_66000000_r20)
            }
        }
    }

    private fun initDataView() {
        // Falls back to an empty name when no user is stored.
        mBinding.userName.text = if (null != UserDao.getUser()) UserDao.getUser().nickname else ""
        mBinding.tvSportType.text = getString(SportTypeHelp.getSportIdName(sportData.type))
        // The headline shows distance with two decimals when its converted value is positive;
        // otherwise it shows calories. Example: for distance 0 and kcal 0.8, `toInt` gives 0, so
        // the text is "--".
        if (UnitConvertUtils.Km2Mile((sportData.distance) / 1000f)>0) {
            mBinding.tvKm.text = NumberUtils.formatNumberToStr( UnitConvertUtils.Km2Mile((sportData.distance) / 1000f),2)
            mBinding.tvUnit.text = getString(if(UnitConvertUtils.getUnit() == 1 )  R.string.unit_gongli else R.string.mile)
        } else {
            mBinding.tvKm.text = if (sportData.kcal.toInt()>0) sportData.kcal.toInt().toString() else "--"
            mBinding.tvUnit.text = getString(R.string.course_tip_97)
        }
        // `startTime` is multiplied by 1000 before formatting, so it is held in seconds.
        mBinding.tvTime.text = DateUtils.formatDateTime(
            context, sportData.startTime * 1000L,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_TIME
        )
        val otherEntity = sportData.otherEntity
        val distance = if (isKm) sportData.distance
             else sportData.distance
        // Riding shows both extremes as speeds derived from the pace fields with two decimals,
        // while other sports show formatted paces. The slowest label reads the rapid*Pace fields
        // and the fastest label reads the slow*Pace fields.
        if (isRiding) {
            mBinding.tvPaceSlowest.text = getString(R.string.sport_zuimanx) + NumberUtils.formatNumberToStr(SportUtils.kmSpeedConversion(
                SportUtils.paceToSpeed(if (isKm) otherEntity.rapidKmPace else otherEntity.rapidMilePace),
                true
            ),2) + getString(
                if (isKm) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi
            )
            mBinding.tvPaceFastest.text = getString(R.string.sport_zuikuaix) + NumberUtils.formatNumberToStr(SportUtils.kmSpeedConversion(
                SportUtils.paceToSpeed(if (isKm) otherEntity.slowKmPace else otherEntity.slowMilePace),
                true
            ),2) + getString(
                if (isKm) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi
            )
        } else {
            mBinding.tvPaceSlowest.text =
                getString(R.string.sport_zuimanx) + SportUtils.formatPace(
                    SportUtils.paceConversion(
                    if (isKm) otherEntity.rapidKmPace else otherEntity.rapidMilePace,
                        false
                    )
                )
            mBinding.tvPaceFastest.text =
                getString(R.string.sport_zuikuaix) + SportUtils.formatPace(
                    SportUtils.paceConversion(
                    if (isKm) otherEntity.slowKmPace else otherEntity.slowMilePace,
                        false
                    )
                )
        }
    }

    /**
     * Builds a two-column grid in which time is always the first cell. Every other cell is added
     * only when its value is positive and, for pace, speed and cadence, when `SportTypeHelp`
     * allows it for this sport type.
     */
    private fun initInfoView() {
        mBinding.detailRecyclerView.layoutManager = GridLayoutManager(context, 2)
        mBinding.detailRecyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2, UIHelper.dp2px(30f),
                UIHelper.dp2px(12f)
            )
        )
        mBinding.detailRecyclerView.adapter = adapter
        val list = arrayListOf<SportInfoBean>()
        list.add(
            SportInfoBean(
                SportInfoBean.TYPE_TIME,
                SportUtils.formatDate(sportData.duration)
            )
        )
        // Calories are listed only when distance is positive, because otherwise the header already
        // shows calories in the distance slot.
        if (UnitConvertUtils.Km2Mile((sportData.distance) / 1000f)>0) {
            val kcca = NumberUtils.formatNumberToInt(sportData.kcal)
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_CALORIE,
                    if (kcca > 0) kcca.toString() else "--",
                    getString(
                        R.string.course_tip_97
                    )
                )
            )
        }
        val otherEntity = sportData.otherEntity
        if (otherEntity.averagePace > 0
            && SportTypeHelp.hasAvgPace(sportData.type) ) {
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_PACE,
                    if (otherEntity.averagePace>0) SportUtils.formatPace(
                        SportUtils.paceConversion(
                            otherEntity.averagePace,
                            isKm, isRiding
                        )
                    ) else "--",
                    if (isKm) getString(R.string.sport_gongli) else getString(
                        R.string.sport_yingli
                    )
                )
            )
        }
        // Speed is formatted to two decimals in km/h or mph according to `isKm`.
        if (otherEntity.averageSpeed > 0 && SportTypeHelp.hasAvgSpeed(sportData.type) ) {
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_SPEED,
                    if (otherEntity.averageSpeed > 0) NumberUtils.formatNumberToStr(
                        SportUtils.speedConversion(
                            otherEntity.averageSpeed,
                            isKm, isRiding
                        ),2) else "--",
                    if (isKm) getString(R.string.sport_gonglixiaoshi)  else getString(
                        R.string.sport_yinglixiaoshi
                    )
                )
            )
        }
        // Cadence, stride and step cells appear only for sport types with cadence and stride and a
        // positive average cadence.
        if (otherEntity.averageCadence > 0 && SportTypeHelp.hasAvgCadenceAndStride(sportData.type) ) {
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_STEP_FREQUENCY,
                    if (otherEntity.averageCadence > 0) otherEntity.averageCadence.toString() else "--",
                    getString(R.string.sport_bufenzhong)
                )
            )
            // Stride is distance×100 divided by steps, passed through `CM2Inch` and truncated to
            // Int; the step guard prevents a division by zero. Example: 1200 and 1500 steps give
            // 120000/1500 = 80 before conversion.
            var averageStride = 0
            if (sportData.step>0){
                averageStride= UnitConvertUtils.CM2Inch(sportData.distance * 100 / sportData.step).toInt()
            }
            // A zero stride is omitted, and a stride of 200 or more is shown as "--".
            if (averageStride>0) {
                list.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_AVG_STRIDE,
                        if (averageStride<200 && averageStride > 0) averageStride.toString() else "--",
                        if (isKm) getString(R.string.set_limi) else getString(
                            R.string.inch
                        )
                    )
                )
            }
            if (sportData.step>0) {
                list.add(
                    SportInfoBean(
                        SportInfoBean.TYPE_STEP,
                        if (sportData.step>0) sportData.step.toString() else "--",
                        getString(R.string.qinyou_bu)
                    )
                )
            }
        }
        // Heart rate is listed for any sport type when the average is positive.
        if (otherEntity.averageHeartRate > 0) {
            list.add(
                SportInfoBean(
                    SportInfoBean.TYPE_AVG_HEART,
                    otherEntity.averageHeartRate.toString(),
                    getString(R.string.qinyou_cifenzhong)
                )
            )
        }
        // Replaces the adapter's contents with the freshly built list.
        adapter.setNewInstance(list)
    }

    /**
     * Appends charts in a fixed order: heart, speed or pace, step frequency, altitude. Each chart
     * is added only when its series is non-empty, and all of them share x-axis labels derived from
     * the duration.
     */
    private fun initChartViews() {
        val labels = SportUtils.getXLabel(sportData.duration)
        val hPadding = UIHelper.dp2px(12F)
        if (sportData.heartRateList.isNotEmpty()) {
            val heartChartView = HeartChartView(mContext)
            heartChartView.setLabels(labels)
            heartChartView.setData(sportData.otherEntity,sportData.heartRateList)
            heartChartView.setPadding(hPadding, 0, hPadding, 0)
            addChartView(heartChartView)
        }

        if (sportData.speedList.isNotEmpty()) {
                // Riding plots `speedList` as speed; other sports plot the same list as pace.
                if (isRiding) {
                    val speedChartView = SpeedChartView(mContext)
                    speedChartView.setLabels(labels)
                    speedChartView.setData(sportData.otherEntity,sportData.speedList)
                    speedChartView.setPadding(hPadding, 0, hPadding, 0)
                    addChartView(speedChartView)
                } else {
                    val chartView = PaceChartView(mContext)
                    chartView.setLabels(labels)
                    chartView.setData(sportData.otherEntity,sportData.speedList)
                    chartView.setPadding(hPadding, 0, hPadding, 0)
                    addChartView(chartView)
                }

        }

        // Step frequency is never charted for riding, even when the list has data.
        if (sportData.stepFrequencyList.isNotEmpty() && !isRiding) {
            val chartView = StepFrequencyChartView(mContext)
            chartView.setLabels(labels)
            chartView.setData(sportData.otherEntity,sportData.stepFrequencyList)
            chartView.setPadding(hPadding, 0, hPadding, 0)
            addChartView(chartView)
        }

        // Altitude is charted for every sport type whenever samples exist.
        if (sportData.altitudeList.isNotEmpty()) {

                val chartView = AltitudeChartView(mContext)
                chartView.setLabels(labels)
                chartView.setData(sportData.otherEntity,sportData.altitudeList)
                chartView.setPadding(hPadding, 0, hPadding, 0)
                addChartView(chartView)

        }
    }

    /**
     * Wraps each chart in a flat CardView with 12 dp corners, full width and content height, so
     * the charts stack vertically in `llChartContainer`.
     */
    private fun addChartView(chartView: View) {
        val cardView = CardView(mContext).apply {
            radius = UIHelper.dp2px(12F).toFloat()
            elevation = 0f
            translationZ = 0f
            addView(
                chartView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }
        mBinding.llChartContainer.addView(
            cardView, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
    }

    private fun initPaceView() {
        // 根据单位设置
        val useKmUnit = UnitConvertUtils.getUnit() == 1
        // 判断距离是否足够
        val hasEnoughDistance = if (UnitConvertUtils.getUnit() == 1) {
            // The threshold follows the unit setting. Example: 1500 m in mile mode is below 1609,
            // so the whole pace section is hidden.
            sportData.distance >= 1000 // 至少1公里
        } else {
            sportData.distance >= 1609 // 至少1英里
        }

        if (!hasEnoughDistance) {
            mBinding.paceLayout.visibility = View.GONE
            return
        }

        // Mile splits are used only in mile mode when they exist; otherwise the kilometre list
        // with 1000 m units is shown even in mile mode.
        val actualUseMileUnit = !useKmUnit&&sportData.milePaceList.isNotEmpty()
        // 获取配速数据
        val paceList =
            ArrayList(if (actualUseMileUnit) sportData.milePaceList else sportData.paceList)
        // 设置数据生成参数
        val distanceUnit = if (actualUseMileUnit) 1609f else 1000f // 每单位多少米

        // 设置RecyclerView
        mBinding.rvPace.layoutManager = LinearLayoutManager(mContext)
        // Adds 8 dp spacing between the split rows.
        mBinding.rvPace.addItemDecoration(LinearItemDecoration(UIHelper.dp2px(8F)))

        // 计算进度条最大宽度
        val maxBarWidth = UIHelper.getWindowWidth(context) - UIHelper.dp2px(104F) // margin

        // 创建并设置适配器
        val adapter = SportPaceAdapter().also {
            mBinding.rvPace.adapter = it
        }
        // The adapter receives a copy of the split list, together with the bar width limit, the
        // metres per unit and the sport type.
        adapter.setData(paceList, maxBarWidth, distanceUnit, sportData.type)

        // 设置UI文本内容
        if (sportData.type == 258) {
            mBinding.tvPaceType.text = getString(R.string.sport_speed)
            mBinding.tvPaceTypeUnit.text = if (useKmUnit) {
                getString(R.string.sport_gonglixiaoshi)
            } else {
                getString(R.string.sport_yinglixiaoshi)
            }
            // 平均速度文本
            mBinding.tvPaceAvgTitle.text = getString(R.string.sport_pingjunsudu)
            mBinding.tvPaceAvg.text =
                NumberUtils.formatNumberToStr(sportData.otherEntity.averageSpeed*  if (useKmUnit) 3.6f else 2.236936f,2)
            mBinding.tvPaceAvgUnit.text = if (useKmUnit) {
                getString(R.string.sport_gonglixiaoshi)
            } else {
                getString(R.string.sport_yinglixiaoshi)
            }
            // 最高配速部分隐藏
            mBinding.tvPaceMaxLayout.visibility = View.GONE

            // 速度标签文本
            mBinding.tvPaceFlag.text =
                getString(if(UnitConvertUtils.getUnit() == 1)R.string.sport_km_speed_km
                else  R.string.sport_mile_speed_mile)
        } else {
            // Every other type shows pace; the average goes through `paceConversion` with the
            // riding flag.
            mBinding.tvPaceType.text = getString(R.string.sport_pace)
            mBinding.tvPaceTypeUnit.text = if (useKmUnit) {
                getString(R.string.sport_gongli)
            } else {
                getString(R.string.sport_yingli)
            }
            // 平均配速
            mBinding.tvPaceAvg.text = SportUtils.formatPace(
                SportUtils.paceConversion(sportData.otherEntity.averagePace, useKmUnit, isRiding)
            )
            // 显示最快配速
            mBinding.tvPaceMax.text = SportUtils.formatPace(
                if (useKmUnit) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace
            )
            // 配速标签文本
            mBinding.tvPaceFlag.text =
                getString(if (useKmUnit) R.string.sport_km_pace_km else R.string.sport_mile_pace_mile)
            mBinding.tvPaceMaxTitle.text =
                getString(if (useKmUnit) R.string.sport_fastest_pace_km else R.string.sport_fastest_pace_mile)

            mBinding.tvPaceAvgUnit.text = if (useKmUnit) {
                getString(R.string.sport_gongli)
            } else {
                getString(R.string.sport_yingli)
            }
            mBinding.tvPaceMaxUnit.text = if (useKmUnit) {
                getString(R.string.sport_gongli)
            } else {
                getString(R.string.sport_yingli)
            }
        }


    }

    /**
     * With no map it shares at once; with the snapshot visible it shares after 100 ms. If the
     * snapshot is not yet shown, it shows a toast and asks for one attempt that accepts any
     * result, so the user must tap share again.
     */
    override fun share() {
        if (null==mapFragment){
            startShare()
        }else if (mBinding.ivMap.visibility== View.VISIBLE) {
            handler.postDelayed({ startShare() }, 100)
        }else{
            ToastUtils.showToast("地图未初始化完成")
            getMapBitmap(false)
        }
    }

    private fun startShare() {

        // Forces the share layout to the window width less 2×24 dp, and the inner container to
        // 2×16 dp narrower, before capture, so the bitmap has a fixed share width.
        val width = UIHelper.getWindowWidth(mContext) - UIHelper.dp2px(24F) * 2

        UIHelper.setViewSize(mBinding.shareLayout, width, ViewGroup.LayoutParams.MATCH_PARENT)
        UIHelper.setViewSize(
            mBinding.llContainer,
            width - UIHelper.dp2px(16F) * 2,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The file name is the current time in milliseconds plus ".jpg"; the path returned by
        // `saveBitMap` is what gets shared.
        val savePath = ImageUtils.saveBitMap(
            ImageUtils.getBitmapFromView(mBinding.shareLayout),
            System.currentTimeMillis().toString() + ".jpg"
        )
        ShareUtils.shareImage(context, savePath)
    }
}
