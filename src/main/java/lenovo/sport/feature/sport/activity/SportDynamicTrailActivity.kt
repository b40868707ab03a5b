/*
 * Replays a finished workout as an animated map trail while recording the screen, then muxes the
 * recording with the chosen music, saves it to the album and shares it. The cached SportData is
 * loaded once into per-segment location lists that feed a SportAMapFragment, and a bottom panel
 * lets the user pick map style, trail style and music, persisted through CustomTrailManager.
 * Tapping play asks for screen-capture consent; on grant the controls are hidden, HBRecorder
 * starts and music plays, and only the recorder's start callback launches the map animation, the
 * distance counter and the speed or step-frequency chart. Peak labels pause the chart and counter
 * until their animation ends, and the end of the trail stops the recording. Pausing the activity
 * mid-recording aborts it and restores the static summary.
 */
package lenovo.sport.feature.sport.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.Entry
import lenovo.sport.common.ProxyVideoCacheManager
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.dialog.PermissionsDialog
import lenovo.sport.commonui.expand.SimpleAnimationListener
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.viewHolder.HorizontalItemDecoration
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportHeartEntity
import lenovo.sport.commponent.module.sport.SportSpeedEntity
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.commponent.module.sport.util.LocationUtil
import lenovo.sport.feature.sport.Constant
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.adapter.CustomAdapter
import lenovo.sport.feature.sport.bean.CustomItem
import lenovo.sport.feature.sport.bean.CustomTrailEntity
import lenovo.sport.feature.sport.databinding.ActivitySportDynamicTrailBinding
import lenovo.sport.feature.sport.map.SportAMapFragment
import lenovo.sport.feature.sport.map.SportMapFragment
import lenovo.sport.feature.sport.trail.DynamicCallback
import lenovo.sport.feature.sport.trail.TrailUtils
import lenovo.sport.feature.sport.utils.CustomTrailManager
import lenovo.sport.feature.sport.utils.SportUtils
import lenovo.sport.feature.sport.viewmodel.SportTrailViewModel
import lenovo.sport.module.record.HBRecorder
import lenovo.sport.module.record.HBRecorderListener

/**
 * mViewModel and mBinding come from BaseActivity. initViews, initMapFragment and startAnim read
 * sportData, which only initData assigns, so initData must run before them.
 */
class SportDynamicTrailActivity :
    BaseActivity<SportTrailViewModel, ActivitySportDynamicTrailBinding>() {

    /**
     * Map host that draws and animates the trail; it is created and committed in initMapFragment,
     * so every click handler and callback that touches it relies on initViews having run.
     */
    lateinit var fragment: SportMapFragment<*, *>

    /**
     * One entry per trail segment, each the statisticsList of a SportData location record;
     * startAnim flattens these in order to find anchor distances.
     */
    private val list = ArrayList<List<LocationEntity>>()
    /**
     * Replaced by a new recorder on every startRecord call; onPause and onDestroy check
     * isInitialized because it stays unset until the first recording.
     */
    private lateinit var hbRecorder: HBRecorder
    /**
     * Set by onPause when it stops a running recording, so HBRecorderOnComplete skips muxing and
     * sharing for that aborted clip; startRecord clears it again.
     */
    private var isClearRecord = false

    //分享录制视频文件路径
    private var shareFilePath: String? = null
    /**
     * Widest text width measured so far for tvKm, starting at the full distance string; the
     * counter in onStartMove only ever widens the view from it, never narrows it.
     */
    private var maxKmWidth = 0f
    /**
     * True from startRecord until the recording completes, fails or is aborted in onPause; while
     * true, onBackPressed ignores the back key.
     */
    private var isRecording = false
    private lateinit var sportData: SportData
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Handles the screen-capture consent result: a cancel shows the permission explanation dialog,
     * any other result starts the trail recording with the returned Intent 100 ms later on the
     * main looper.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_CANCELED) {
                PermissionsDialog.create(
                    getString(R.string.sport_trail_permission_title),
                    getString(R.string.sport_trail_permission_content)
                    , getString(R.string.tip38)
                ).showNow(supportFragmentManager, TAG)
                return@registerForActivityResult
            }
            mHandler.postDelayed({ startDynamicTrail(it.resultCode, it.data!!) }, 100)
        }

    /**
     * The three adapters back the map-style, trail-style and music pickers; their selected items
     * are read back when the commit button is tapped.
     */
    private val customMapAdapter = CustomAdapter()
    private val customTrailAdapter = CustomAdapter()
    private val customMusicAdapter = CustomAdapter()
    /**
     * Chooses kilometre or mile unit strings; true when UnitConvertUtils.getUnit() returns 1.
     */
    private var isKm = true
    override fun initData() {
        super.initData()
        isRecording = false

        // Loads the workout from the cache entry named CACHE_SPORT_DATA; each segment's point list
        // is then copied into list for the map and the anchor search.
        sportData =
            CacheManager.getData("CACHE_SPORT_DATA", SportData::class.java) as SportData
        sportData.mLocationList.forEach {
            list.add(it.statisticsList)
        }
        isKm = UnitConvertUtils.getUnit() == 1
    }


    override fun initViews() {
        super.initViews()

        UIHelper.setViewSize(mBinding.statusBarLayout.statusBar, -1, UIHelper.getStatusBarHeight())
        UIHelper.hideBottomUIMenu(this)


        // Back first closes the style panel if it is open and finishes the activity only when the
        // panel is already hidden, matching onBackPressed.
        mBinding.ivBack.setOnClickListener {
            if (isShowStyle()) {
                hidStyle()
                return@setOnClickListener
            }
            finish()
        }
        val user = UserDao.getUser()
        Glide.with(this).load(user.avatar).into(mBinding.ivAvatar)
        mBinding.tvName.text = user.nickname
        mBinding.tvKmUnit.text =
            getString(if (isKm) R.string.unit_gongli else R.string.mile)
        mBinding.tvPaceUnit.text =
            getString(if (isKm) R.string.sport_gongli else R.string.sport_yingli)
        mBinding.tvKcalUnit.text = getString(R.string.sport_kcal)

        mBinding.ivType.setImageResource(TrailUtils.getSportTypeTrailImg(sportData.type))
        // startTime is multiplied by 1000 because DateUtils expects milliseconds, so the stored
        // value is in seconds; the date is shown with its year.
        mBinding.tvDesc.text =
            DateUtils.formatDateTime(
                context,
                sportData.startTime * 1000,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR
            )

        // Distance is divided by 1000 before conversion and formatted to two decimals, e.g. 5234
        // becomes 5.23 when the value passes through unchanged; the width of this string seeds
        // maxKmWidth.
        val s =
            NumberUtils.formatNumberToStr(
                UnitConvertUtils.Km2Mile(sportData.distance / 1000f),
                2
            )
        mBinding.tvKm.text = s
        maxKmWidth = mBinding.tvKm.paint.measureText(s)
        mBinding.tvTime.text = SportUtils.formatDate(sportData.duration)
        // Average pace is converted for the current unit; the third argument is true only when the
        // sport's category ID is 1003.
        mBinding.tvPace.text = SportUtils.formatPace(
            SportUtils.paceConversion(
                sportData.otherEntity.averagePace,
                isKm,
                SportTypeHelp.getSportCategoryID(sportData.type) == 1003
            )
        )
        mBinding.tvKcal.text =
            NumberUtils.formatNumberToInt(sportData.kcal).toString()

        // Once a muxed file exists, the play button shares it again instead of recording a new
        // clip; otherwise it asks the system for screen-capture consent, whose result arrives in
        // activityResultLauncher. The navigation bar is hidden again 500 ms after the share sheet
        // opens.
        mBinding.llPlay.setOnClickListener {

            if (!shareFilePath.isNullOrEmpty()) {
                ShareUtils.shareFile(this, shareFilePath)
                mHandler.postDelayed({ UIHelper.hideBottomUIMenu(this) }, 500)
                return@setOnClickListener
            }
            val systemService =
                this.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            activityResultLauncher.launch(systemService.createScreenCaptureIntent())
        }

        // Applies the panel's choices. Music position 0 is the no-music item inserted by the list
        // observer, so position n maps to track n - 1; e.g. position 2 saves the second track's
        // filePath. Position 0, a missing list or a position past its size stores the literal
        // string "null", which startPlay treats as no music. The map restyles at once, the trail
        // is reset and text colours follow the new map type before the panel closes.
        mBinding.ivCommit.setOnClickListener {
            val customEntity = CustomTrailManager.getCustomEntity()
            val selectPosition = customMusicAdapter.getSelectPosition()
            val value = mViewModel.getTrailMusicList().value
            if (selectPosition == 0 || value == null || value.size < selectPosition) {
                customEntity.musicUrl = "null"
            } else {
                customEntity.musicUrl = value.get(selectPosition - 1).filePath
            }
            customEntity.trailType = customTrailAdapter.getSelect().type
            customEntity.mapType = customMapAdapter.getSelect().type

            fragment.refreshCustomMap(customMapAdapter.getSelect().type)
            CustomTrailManager.saveCustomEntity(customEntity)
            fragment.resetTrail()
            refreshTextColor()

            hidStyle()
        }
        // Opens the style panel; showCustomData rebuilds the map and trail pickers from the saved
        // entity, so selections left uncommitted earlier are discarded.
        mBinding.tvCustom.setOnClickListener {
            mBinding.llBottom.visibility = VISIBLE

            mBinding.ivCommit.visibility = VISIBLE

            showCustomData()

            val loadAnimation = AnimationUtils.loadAnimation(context, R.anim.custom_trail_in_anim)
            mBinding.llBottom.startAnimation(loadAnimation)
        }
        initMapFragment()
        initCustomView()
        refreshTextColor()
        // The loading dialog covers the 300 ms delay plus the fragment's zoom preload; the
        // callback ignores code and value, so it dismisses the dialog, calls resetLocation and
        // removes maskView2 whatever the outcome.
        Loading2Dialog.showLoading(context)
        mHandler.postDelayed({
            fragment.preLoadTrailZoom(object : BaseCallback<Boolean>() {
                override fun callback(code: Int, t: Boolean) {
                    Loading2Dialog.dismissLoading()
                    fragment.resetLocation()
                    mBinding.maskView2.visibility = View.GONE
                }
            })
        }, 300)
    }

    /**
     * True while the style panel is shown; back navigation uses it to close the panel before
     * leaving.
     */
    fun isShowStyle(): Boolean {
        return mBinding.llBottom.visibility == VISIBLE
    }

    /**
     * Hides the commit button and the panel, then plays the slide-out animation on the panel.
     */
    private fun hidStyle() {
        mBinding.ivCommit.visibility = GONE
        mBinding.llBottom.visibility = GONE
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.custom_trail_out_anim)
        mBinding.llBottom.startAnimation(animation)
    }

    override fun loadData() {
        super.loadData()
        // Requests the music catalogue; the result arrives through the getTrailMusicList observer
        // in addObserve.
        mViewModel.getTrailMusic()
    }


    /**
     * Debounced under a fixed key, so repeated triggers within 500 ms do nothing. Controls are
     * hidden, the recorder is started and music begins, in that order; the map animation itself
     * waits for HBRecorderOnStart.
     */
    private fun startDynamicTrail(resultCode: Int, data: Intent) {
        if (!DebouncingUtils.isValid("SportDynamicTrailActivity", 500)) return
        preHideView()
        startRecord(resultCode, data)
        startPlay()
    }

    /**
     * Sets the three pickers as horizontal lists with 6 dp spacing and fills the map and trail
     * lists; the music list is filled later by its observer.
     */
    private fun initCustomView() {
        mBinding.rvMapStyle.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.rvTrailStyle.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.rvMusic.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        val dp2px = UIHelper.dp2px(6f)
        mBinding.rvMapStyle.addItemDecoration(HorizontalItemDecoration(dp2px))
        mBinding.rvTrailStyle.addItemDecoration(HorizontalItemDecoration(dp2px))
        mBinding.rvMusic.addItemDecoration(HorizontalItemDecoration(dp2px))
        mBinding.rvMapStyle.adapter = customMapAdapter
        mBinding.rvTrailStyle.adapter = customTrailAdapter
        mBinding.rvMusic.adapter = customMusicAdapter

        showCustomData()

    }

    /**
     * Builds four map styles and four trail styles, checking the item whose type equals the saved
     * entity's; if the saved type matches none, no item in that list is checked.
     */
    private fun showCustomData() {
        val customEntity = CustomTrailManager.getCustomEntity()

        val data = ArrayList<CustomItem>()
        data.add(
            CustomItem(
                imgId = R.drawable.ic_map_type_0,
                name = getString(R.string.sport_map_standard),
                type = CustomTrailEntity.MAP_TYPE_DEF,
                check = customEntity.mapType == CustomTrailEntity.MAP_TYPE_DEF
            )
        )
        data.add(
            CustomItem(
                imgId = R.drawable.ic_map_type_1,
                name = getString(R.string.sport_map_satellite),
                type = CustomTrailEntity.MAP_TYPE_SATELLITE,
                check = customEntity.mapType == CustomTrailEntity.MAP_TYPE_SATELLITE
            )
        )
        data.add(
            CustomItem(
                imgId = R.drawable.ic_map_type_2,
                name = getString(R.string.sport_map_autumn),
                type = CustomTrailEntity.MAP_TYPE_AUTUMN,
                check = customEntity.mapType == CustomTrailEntity.MAP_TYPE_AUTUMN
            )
        )
        data.add(
            CustomItem(
                imgId = R.drawable.ic_map_type_3,
                name = getString(R.string.sport_map_summer),
                type = CustomTrailEntity.MAP_TYPE_SUMMER,
                check = customEntity.mapType == CustomTrailEntity.MAP_TYPE_SUMMER
            )
        )
        customMapAdapter.setNewInstance(data)
        val trailData = ArrayList<CustomItem>()
        trailData.add(
            CustomItem(
                imgId = R.drawable.img_tracksharing_1,
                type = CustomTrailEntity.TRAIL_TYPE_NORMAL,
                check = customEntity.trailType == CustomTrailEntity.TRAIL_TYPE_NORMAL
            )
        )
        trailData.add(
            CustomItem(
                imgId = R.drawable.img_tracksharing_2,
                type = CustomTrailEntity.TRAIL_TYPE_YEAR,
                check = customEntity.trailType == CustomTrailEntity.TRAIL_TYPE_YEAR
            )
        )
        trailData.add(
            CustomItem(
                imgId = R.drawable.img_tracksharing_3,
                type = CustomTrailEntity.TRAIL_TYPE_HU,
                check = customEntity.trailType == CustomTrailEntity.TRAIL_TYPE_HU
            )
        )
        trailData.add(
            CustomItem(
                imgId = R.drawable.img_tracksharing_4,
                type = CustomTrailEntity.TRAIL_TYPE_RUN,
                check = customEntity.trailType == CustomTrailEntity.TRAIL_TYPE_RUN
            )
        )
        customTrailAdapter.setNewInstance(trailData)

    }


    private fun initMapFragment() {
        fragment = SportAMapFragment()
        fragment.sportType = sportData.type
        // initType(MAP_VIEW_TYPE_DYNAMIC) is passed before locations and km markers are set, and
        // the fragment is committed synchronously so `fragment` is usable right after this call.
        fragment.initType(Constant.MAP_VIEW_TYPE_DYNAMIC)

        // Segments, per-kilometre markers from SportUtils.getKmList and the saved map style are
        // handed over before the fragment is added.
        fragment.initLocations(list)
        val kmList = SportUtils.getKmList(sportData.distance)
        fragment.kmNumberList = kmList
        val customEntity = CustomTrailManager.getCustomEntity()
        fragment.customType = customEntity.mapType
        supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment).commitNow()

    }


    //获取 speed anchor、心率anchor 和 步频anchor
    private fun startAnim() {
        // Peak samples for speed, heart rate and step frequency; each stays null when its data
        // yields no peak, and all three are passed to startDynamicAnim.
        var speedEntity: SportSpeedEntity? = null
        var heartEntity: SportHeartEntity? = null
        var stepEntity: SportStepFrequencyEntity? = null

        // Type 259 charts step frequency, any other type charts speed. The >= comparison makes the
        // latest of equal peaks win, and an empty list leaves stepEntity null. The chart range
        // runs from -max to 1.5 x max, e.g. a peak of 180 gives -180 to 270.
        if (sportData.type == 259) {
            val data = ArrayList<Entry>()
            var maxValue = Integer.MIN_VALUE

            for ((index, stepFrequencyEntity) in sportData.stepFrequencyList.withIndex()) {
                if (stepFrequencyEntity.stepFrequency >= maxValue) {
                    maxValue = stepFrequencyEntity.stepFrequency
                    stepEntity = stepFrequencyEntity
                }
                data.add(Entry(index.toFloat(), stepFrequencyEntity.stepFrequency.toFloat()))
            }
            mBinding.tvLabelStep.text = maxValue.toString()
            mBinding.chartView.setColor(Color.parseColor("#DFBF43"))
            mBinding.chartView.setValueRange((-maxValue).toFloat(), maxValue * 1.5f)
            mBinding.chartView.setData(data)
            mBinding.tvChartDescribe.text = getString(R.string.step_frequency_curve)
        } else {
            // Speed per sample is distance / duration x 3.6, which turns metres per second into
            // km/h, e.g. 500 over 100 gives 18; values are capped at 70 for type 258 and 40
            // otherwise.
            val maxLine = if (sportData.type == 258) 70f else 40f
            val data = ArrayList<Entry>()
            // Float.MIN_VALUE is the smallest positive float, not a negative one, so when every
            // speed is zero no sample passes the strict > test and speedEntity stays null; with
            // ties the earliest peak wins.
            var maxSpeed = Float.MIN_VALUE
            for ((index, entity) in sportData.speedList.withIndex()) {
                var speed = sportData.run { entity.distance / entity.duration.toFloat() * 3.6f }
                if (speed > maxLine) speed = maxLine
                data.add(Entry(index.toFloat(), speed))
                if (speed > maxSpeed) {
                    maxSpeed = speed
                    speedEntity = entity
                }
            }
            mBinding.tvLabelSpeed.text =
                NumberUtils.formatNumber(UnitConvertUtils.Km2Mile(maxSpeed), 1).toString()
            mBinding.tvLabelSpeedUnit.text =
                getString(if (isKm) R.string.sport_gonglixiaoshi else R.string.sport_yinglixiaoshi)
            mBinding.chartView.setColor(Color.parseColor("#1EC972"))
            // The range spans -maxSpeed to maxSpeed + 2, e.g. a peak of 18 gives -18 to 20.
            mBinding.chartView.setValueRange(-maxSpeed, maxSpeed + 2)
            mBinding.chartView.setData(data)

            mBinding.tvChartDescribe.text = getString(R.string.velocity_curve)
        }
        // Highest heart rate, the latest sample winning ties; the label is set only when the list
        // is non-empty, otherwise heartEntity stays null.
        var heartPace = Int.MIN_VALUE
        //最大心率anchor
        if (CollectionUtils.isNotEmpty(sportData.heartRateList)) {
            for (heartRateEntity in sportData.heartRateList) {
                if (heartRateEntity.heart >= heartPace) {
                    heartPace = heartRateEntity.heart
                    heartEntity = heartRateEntity
                }
            }
            mBinding.tvLabelHeart.text = heartPace.toString()
        }

        // Segments are flattened in order so timestamps can be compared across the whole route.
        val locationEntityList = ArrayList<LocationEntity>()
        //合并所有轨迹点
        list.forEach {
            it.forEach {
                locationEntityList.add(it)
            }
        }

        //计算上述三个anchor 所代表的路程
        for (i in 0 until locationEntityList.size - 1) {
            val timeStamp1 = locationEntityList[i].timeStamp
            val timeStamp2 = locationEntityList[i + 1].timeStamp

            if (speedEntity != null) {
                val timeStamp = speedEntity.timeStamp
                if (timeStamp1 <= timeStamp && timeStamp <= timeStamp2) {
                    val subList = locationEntityList.subList(0, i + 1)
                    speedEntity.anchorDistance = LocationUtil.getDistance(subList)
                }
            }
            if (heartEntity != null) {
                val timeStamp = heartEntity.timeStamp
                if (timeStamp1 <= timeStamp && timeStamp <= timeStamp2) {
                    val subList = locationEntityList.subList(0, i + 1)
                    heartEntity.anchorDistance = LocationUtil.getDistance(subList)
                }
            }
            if (stepEntity != null) {
                val timeStamp = stepEntity.timeStamp
                if (timeStamp1 <= timeStamp && timeStamp <= timeStamp2) {
                    val subList = locationEntityList.subList(0, i + 1)
                    stepEntity.anchorDistance = LocationUtil.getDistance(subList)
                }
            }
        }

        // The callback drives the overlays as the fragment animates: onStartMove starts the
        // counter and chart, onStartLabelAnim pauses for a peak label, and onAnimEnd ends the
        // recording.
        fragment.startDynamicAnim(object : DynamicCallback {
            /**
             * 轨迹动画开始
             */
            override fun onStartMove() {
                mBinding.tvKm.visibility = View.VISIBLE
                mBinding.tvKmUnit.visibility = View.VISIBLE
                mBinding.ivType.visibility = View.VISIBLE
                // ValueAnimator.ofInt with one value counts from 0 up to the distance over a
                // linear 12 s; each frame is formatted like the final total, divided by 1000 with
                // two decimals.
                valueAnim = ValueAnimator.ofInt(sportData.distance)
                valueAnim!!.interpolator = LinearInterpolator()
                valueAnim!!.duration = 12000
                valueAnim!!.start()
                valueAnim!!.addUpdateListener {
                    val animatedValue = it.animatedValue as Int

                    val s =
                        NumberUtils.formatNumberToStr(
                            UnitConvertUtils.Km2Mile(animatedValue / 1000f),
                            2
                        )
                    val measureText = mBinding.tvKm.paint.measureText(s)
                    if (measureText > maxKmWidth) {
                        maxKmWidth = measureText
                        UIHelper.setViewSize(mBinding.tvKm, maxKmWidth.toInt(), -1)
                    }
                    mBinding.tvKm.text = s
                }
                mBinding.chartView.startAnim()
            }

            // Timed in sequence on the main looper: resetLocation(true) runs at 500 ms, the
            // summary views return at 600 ms, and the recorder stops at 1700 ms, after both.
            override fun onAnimEnd() {
                mHandler.postDelayed({ fragment.resetLocation(true) }, 500)
                mHandler.postDelayed({
                    mBinding.maskView.visibility = GONE
                    mBinding.ivBack.visibility = VISIBLE
                    mBinding.tvTime.visibility = VISIBLE
                    mBinding.clPace.visibility = VISIBLE
                    mBinding.clKcal.visibility = VISIBLE

                }, 600)
                mHandler.postDelayed({
                    hbRecorder.stopScreenRecording()
                }, 1700)

            }

            // Type 3 shows the step label, 2 the heart label and 1 the speed label; the chart
            // stays paused until showLabelAnim's animation ends.
            override fun onStartLabelAnim(type: Int) {
                mBinding.chartView.pauseAnim()
                when (type) {
                    3 -> showLabelAnim(mBinding.llLabelStep)
                    2 -> showLabelAnim(mBinding.llLabelHeart)
                    1 -> showLabelAnim(mBinding.llLabelSpeed)
                }
            }
        }, speedEntity, heartEntity, stepEntity)
    }

    /**
     * Hides the customise and play controls and the back button, and shows maskView, before
     * recording begins, so they are absent from the capture.
     */
    private fun preHideView() {
        UIHelper.hideBottomUIMenu(this)
        mBinding.tvCustom.visibility = INVISIBLE

        mBinding.llPlay.visibility = GONE
        mBinding.maskView.visibility = View.VISIBLE
        mBinding.ivBack.visibility = GONE
    }

    /**
     * Distance counter started in onStartMove; it is paused and resumed around label animations
     * and cancelled in onPause.
     */
    private var valueAnim: ValueAnimator? = null
    /**
     * Background music player; startPlay creates it only when a music URL is saved, and it is
     * released on error, pause and destroy.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Switches from the static summary to the replay layout: the chart appears, the totals hide,
     * and tvKm restarts at 0.00 for the counter.
     */
    private fun hideOtherView() {
        mBinding.tvCustom.visibility = INVISIBLE
        mBinding.chartView.visibility = VISIBLE
        mBinding.tvChartDescribe.visibility = VISIBLE
        mBinding.tvTime.visibility = GONE
        mBinding.clPace.visibility = GONE
        mBinding.clKcal.visibility = GONE
        mBinding.tvKm.visibility = GONE
        mBinding.tvKmUnit.visibility = GONE
        mBinding.ivType.visibility = GONE
        mBinding.tvKm.text = "0.00"
    }

    /**
     * Shows a peak label with its pop animation and pauses the counter; when the animation ends,
     * the chart, the counter and the fragment's trail animation all resume together.
     */
    private fun showLabelAnim(view: View) {
        view.visibility = VISIBLE

        val loadAnimation = AnimationUtils.loadAnimation(
            context, R.anim.trail_label_anim
        )
        view.startAnimation(loadAnimation)
        if (valueAnim != null) {
            valueAnim?.pause()
        }
        loadAnimation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                mBinding.chartView.resumeAnim()
                if (valueAnim != null) {
                    valueAnim?.resume()
                }
                fragment.resumeDynamicAnim()
            }
        })
    }


    /**
     * HBRecorder callbacks that tie the recording lifecycle to the replay.
     */
    private val hbRecorderListener = object : HBRecorderListener {
        // The replay starts only once the recorder reports it is running, 100 ms later on the main
        // looper.
        override fun HBRecorderOnStart() {
            LogUtils.i(TAG, "HBRecorder Start")
            mHandler.postDelayed({
                hideOtherView()
                startAnim()
            }, 100)
        }

        // A completion caused by onPause stopping the recorder is ignored through isClearRecord.
        // Otherwise, unless the activity is finishing, the play button becomes a share action and
        // the raw file is muxed with the saved musicUrl; the muxed path arrives through
        // getMuxerResult.
        override fun HBRecorderOnComplete() {
            LogUtils.i(TAG, "HBRecorder Complete")
            if (isClearRecord) {
                LogUtils.i(TAG, "HBRecorder Complete isClearRecord")
                return
            }
            if (!isFinishing) {
                LogUtils.i(TAG, "filePath：${hbRecorder.filePath}")
                mBinding.llPlay.visibility = View.VISIBLE
                mBinding.tvPlay.text = getString(R.string.share_dynamic_trajectory)
                val customEntity = CustomTrailManager.getCustomEntity()
                ToastUtils.showToast(getString(R.string.tracks_saved_album))
                mViewModel.mux(hbRecorder.filePath, customEntity.musicUrl)
                isRecording = false
            }

        }

        // Logs the failure and, on the main looper, releases the music and restores the controls
        // so another recording can be started.
        override fun HBRecorderOnError(errorCode: Int, reason: String) {
            LogUtils.e(TAG, "HBRecorder Error errorCode" + errorCode + "reason:" + reason)
            mHandler.post {
                isRecording = false
                if (mediaPlayer != null) {
                    mediaPlayer!!.release()
                }
                mBinding.tvCustom.visibility = VISIBLE
                mBinding.llPlay.visibility = VISIBLE
                mBinding.maskView.visibility = GONE
                mBinding.ivBack.visibility = VISIBLE
            }

        }

    }

    /**
     * Configures HEVC video without audio at 45 fps, with a bitrate of screen height x width x 3,
     * e.g. 2400 x 1080 gives 7,776,000. Each clip gets its own folder under the external app
     * cache, named trail/ followed by the current time in seconds. isClearRecord is reset so an
     * earlier abort does not suppress this clip's completion.
     */
    private fun startRecord(resultCode: Int, data: Intent) {
        hbRecorder = HBRecorder(this, hbRecorderListener)
        hbRecorder.setVideoEncoder("HEVC")
        hbRecorder.recordHDVideo(false)
        hbRecorder.isAudioEnabled(false)

        hbRecorder.enableCustomSettings()
        hbRecorder.setVideoFrameRate(45)

        val height = UIHelper.getWindowHeight(context)
        val width = UIHelper.getWindowWidth(context)
        hbRecorder.setVideoBitrate(height * width * 3)
        val timeStamp = System.currentTimeMillis() / 1000
        val rootPath = PathUtils.getExternalAppCachePath() + "/trail/" + timeStamp
        FileUtils.createOrExistsDir(rootPath)
        hbRecorder.setOutputPath(rootPath)
        hbRecorder.startScreenRecording(
            data, resultCode
        )
        isRecording = true
        isClearRecord = false
    }

    /**
     * When muxing finishes, the path is kept for later shares, saved to the album and shared at
     * once; the navigation bar is hidden again 500 ms later.
     */
    override fun addObserve() {
        super.addObserve()
        mViewModel.getMuxerResult().observe(this) {
            shareFilePath = it
            mViewModel.saveToAlbum(context, it)
            ShareUtils.shareFile(this, shareFilePath)
            mHandler.postDelayed({ UIHelper.hideBottomUIMenu(this) }, 500)
        }
        // Music items follow a no-music entry at position 0. An empty saved musicUrl defaults to
        // the first track and is persisted; the literal "null" is not empty, so a saved no-music
        // choice is kept.
        mViewModel.getTrailMusicList().observe(this) {
            val dataList = it.map { music ->
                CustomItem(
                    coverUrl = music.cover,
                    name = music.musicName
                )
            }
            //如果路径为空默认第一首音乐
            var customEntity = CustomTrailManager.getCustomEntity()
            if (TextUtils.isEmpty(customEntity.musicUrl) && it.isNotEmpty()) {
                customEntity.musicUrl = it.get(0).filePath
                CustomTrailManager.saveCustomEntity(customEntity)
            }
            val dataList2 = dataList.toMutableList()
            dataList2.add(
                0, CustomItem(
                    imgId = R.drawable.ic_no_music,
                    name = this.getString(R.string.no_music),
                    check = false
                )
            )
            // pos is the adapter position of the saved track, its index plus 1, with the last
            // match winning; with no tracks only the no-music item exists, and it is the one
            // checked.
            var pos = 1
            for ((index, musicItem) in it.withIndex()) {
                if (customEntity.musicUrl.equals(musicItem.filePath)){
                    pos = index + 1
                }
            }

            if (dataList2.size>1){
                dataList2[pos].check = true
            }else{
                dataList2[0].check = true
            }
            customMusicAdapter.setNewInstance(dataList2)
        }
    }

    /**
     * Closes the style panel first and swallows back while a recording runs.
     */
    override fun onBackPressed() {
        if (isShowStyle()) {
            hidStyle()
            return
        }
        if (isRecording) return
        super.onBackPressed()
    }

    /**
     * Releases the player and stops any recorder that was created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer != null) mediaPlayer!!.release()
        if (this::hbRecorder.isInitialized) {
            hbRecorder.stopScreenRecording()
        }
    }

    /**
     * Leaving the screen mid-recording aborts the clip: isClearRecord makes the completion
     * callback skip muxing, and the screen returns to the static summary with the full distance,
     * labels hidden, the counter cancelled and the fragment's animation stopped, ready for another
     * attempt.
     */
    override fun onPause() {
        super.onPause()
        if (!this::hbRecorder.isInitialized) return
        if (hbRecorder.isBusyRecording){
            isClearRecord = true
            isRecording = false
            hbRecorder.stopScreenRecording()
            if (mediaPlayer != null) {
                mediaPlayer!!.release()
            }
            mBinding.chartView.clear()
            mBinding.tvCustom.visibility = VISIBLE
            mBinding.chartView.visibility = GONE
            mBinding.tvChartDescribe.visibility = GONE
            mBinding.tvTime.visibility = VISIBLE
            mBinding.clPace.visibility = VISIBLE
            mBinding.clKcal.visibility = VISIBLE
            mBinding.tvKm.visibility = VISIBLE
            mBinding.tvKmUnit.visibility = VISIBLE
            mBinding.ivType.visibility = VISIBLE
            mBinding.llPlay.visibility = VISIBLE
            mBinding.maskView.visibility = GONE
            mBinding.ivBack.visibility = VISIBLE
            mBinding.llLabelSpeed.visibility = GONE
            mBinding.llLabelHeart.visibility = GONE
            mBinding.llLabelStep.visibility = GONE
            if (valueAnim != null) {
                valueAnim!!.cancel()
            }

            val s =
                NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(sportData.distance / 1000f), 2)
            mBinding.tvKm.text = s
            fragment.stopDynamicAnim()
        }
    }

    /**
     * Any previous player is released first. Nothing plays when musicUrl is empty or the string
     * "null". Audio goes through the music proxy: a cached track is opened as a Uri, otherwise the
     * proxy URL string is used, and playback starts once async preparation completes. A
     * data-source failure is only logged, so recording goes on without music.
     */
    private fun startPlay() {
        if (mediaPlayer != null) mediaPlayer!!.release()
        val customEntity = CustomTrailManager.getCustomEntity()
        val musicUrl = customEntity.musicUrl
        if (!TextUtils.isEmpty(musicUrl) && "null" != musicUrl) {
            mediaPlayer = MediaPlayer()
            mediaPlayer?.setWakeMode(applicationContext, PowerManager.PARTIAL_WAKE_LOCK)
            mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer?.setOnPreparedListener { it.start() }
            val cached = ProxyVideoCacheManager.getMusicProxy().isCached(musicUrl)
            val proxyUrl = ProxyVideoCacheManager.getMusicProxy().getProxyUrl(musicUrl)
            try {
                if (cached){
                    mediaPlayer?.setDataSource(context, Uri.parse(proxyUrl))
                }else{
                    mediaPlayer?.setDataSource(proxyUrl)
                }
                mediaPlayer?.prepareAsync()
            } catch (e: Exception) {
                LogUtils.e(TAG, "setMedPlay error")
            }
        }


    }

    /**
     * Only the satellite map uses white text, the top and bottom masks, the white logo and an
     * unfiltered type icon; every other map style uses dark text, hides the masks and tints the
     * icon black.
     */
    private fun refreshTextColor() {
        val mapType = CustomTrailManager.getCustomEntity().mapType
        val isLight = mapType ==CustomTrailEntity.MAP_TYPE_SATELLITE
        var color: Int = ContextCompat.getColor(
            context,
            if (isLight) R.color.white else R.color.textBlack
        )
        mBinding.ivMasksTop.visibility =if (isLight) VISIBLE else GONE
        mBinding.ivMasksBottom.visibility =if (isLight) VISIBLE else GONE

        mBinding.tvName.setTextColor(color)
        mBinding.tvDesc.setTextColor(color)
        mBinding.tvKm.setTextColor(color)
        mBinding.tvKmUnit.setTextColor(color)
        mBinding.tvTime.setTextColor(color)
        mBinding.tvPace.setTextColor(color)
        mBinding.tvPaceUnit.setTextColor(color)
        mBinding.tvKcal.setTextColor(color)
        mBinding.tvKcalUnit.setTextColor(color)
        mBinding.tvLabelSpeed.setTextColor(color)
        mBinding.tvLabelSpeedUnit.setTextColor(color)
        mBinding.tvLabelHeart.setTextColor(color)
        mBinding.tvLabelHeartUnit.setTextColor(color)
        mBinding.ivLogo.setImageResource(if (isLight) R.drawable.ic_trail_logo_w else R.drawable.ic_trail_logo_b

        )

        mBinding.tvChartDescribe.setTextColor(color)
        if (isLight){
            mBinding.ivType.clearColorFilter()

        }else{
            mBinding.ivType.setColorFilter(ContextCompat.getColor(context,R.color.black))
        }
    }


}
