/*
 * Builds a shareable summary card for one finished workout: a route map, the user's name and
 * avatar, distance, sport type, start time, duration, calories and pace or speed figures.
 * sportData and mapHeight must be set before the views are built. initData collects the route
 * points, then initViews fills the user row, embeds a map fragment fed with those points, writes
 * the stats and asks the map for a snapshot. The snapshot replaces the live map in ivMap, and
 * share() treats a visible ivMap as the sign that the card can be captured as an image.
 */
package lenovo.sport.feature.sport.framgent

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View

import androidx.core.content.ContextCompat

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
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.Constant
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.FragmentSportShareTrailBinding
import lenovo.sport.feature.sport.manager.SportTrailManager
import lenovo.sport.feature.sport.map.SportAMapFragment
import lenovo.sport.feature.sport.map.SportMapFragment
import lenovo.sport.feature.sport.utils.SportUtils

class SportShareTrailFragment :
    BaseFragment<BaseViewModel, FragmentSportShareTrailBinding>(), ShareView {

    /**
     * Assigned only in initMapView; any earlier access throws because it is lateinit.
     */
    private lateinit var mapFragment: SportMapFragment<*, *>
    /**
     * Applied as the height of both the live map container and the snapshot image; stays 0 unless
     * set before initViews.
     */
    var mapHeight: Int = 0
    /**
     * Must be assigned before initData and the view setup read it, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sportData: SportData
    /**
     * Holds one inner list per entry of sportData.mLocationList, in the same order, and is handed
     * whole to the map fragment.
     */
    var list = arrayListOf<List<LocationEntity>>()

    override fun initData() {
        super.initData()
        // Each entry becomes one separate segment of points; the list is appended to, not cleared
        // first.
        for (locationStatisticsEntity in sportData.mLocationList) {
            list.add(locationStatisticsEntity.statisticsList);
        }
    }

    override fun initViews() {
        super.initViews()
        // Order matters: initMapView must create mapFragment before getMapBitmap calls into it.
        initUser()
        initMapView()
        initDataView()
        getMapBitmap()
    }

    /**
     * Bound to the main looper, so the delayed snapshot and share tasks run on the UI thread where
     * views may be touched.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Renders the map to a bitmap; on failure retries once when [isRestart] is set.
     */
    fun getMapBitmap(isRestart: Boolean = true) {
        // Each attempt waits 300 ms before asking the map, so a retry adds another 300 ms.
        handler.postDelayed({
            mapFragment.getMapBitmap(object : BaseCallback<Bitmap?>() {
                override fun callback(code: Int, bitmap: Bitmap?) {
                    // Code 1 counts as success. A failed first attempt recurses with isRestart
                    // false, so the second attempt reaches the display step whatever its code; for
                    // example, code 0 twice still loads a null bitmap.
                    if (code != 1 && isRestart) {
                        getMapBitmap(false)
                        return
                    }

                    Glide.with(this@SportShareTrailFragment)
                        .load(bitmap)
                        .into(mBinding.ivMap)
                    mBinding.ivMap.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the container's space in the layout;
                    // share() later tests ivMap's visibility set just above.
                    mBinding.flContainer.visibility = View.INVISIBLE
                }
            })
        }, 300)
    }


    /**
     * 初始化地图试图
     */
    private fun initMapView() {
        // Both views get the same height, so swapping the live map for its snapshot keeps the
        // layout size unchanged.
        UIHelper.setViewSize(mBinding.flContainer, -1, mapHeight)
        UIHelper.setViewSize(mBinding.ivMap, -1, mapHeight)

        mapFragment = SportAMapFragment()
        mapFragment.sportType = sportData.type
        // The sport type, locations and kilometre markers are all set before the fragment is added
        // to the container.
        mapFragment.initType(Constant.MAP_VIEW_TYPE_SHARE)
        mapFragment.initLocations(list)

        val kmNumberList = SportUtils.getKmList(sportData.distance)
        mapFragment.kmNumberList = kmNumberList

        val manager = childFragmentManager

        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(R.id.fl_container, mapFragment)
        // commitNow attaches the fragment synchronously, so it is already in the manager when
        // getMapBitmap schedules its request.
        fragmentTransaction.commitNow()

    }

    /**
     * 初始化用户
     */
    private fun initUser() {
        val user = UserDao.getUser()
        if (user != null) {
            ImageUtil.loadImageWithCircleCrop(mBinding.ivUserAvatar, user.avatar)
            mBinding.tvUserName.text = user.nickname
            ShadowUtils.apply(
                mBinding.ivUserAvatar, ShadowUtils.Config()
                    .setShadowColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_ff7300
                        )
                    )
                    .setCircle()
                    .setShadowSize(UIHelper.dp2px(2f))
            );
            // When showMapType is 1, the name uses the color_333333 text colour with one
            // background drawable; any other value gets white text and a different drawable.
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
        // Distance is divided by 1000 before the unit conversion, e.g. 5000 becomes 5f, and the
        // result is shown with 2 decimals.
        mBinding.tvKm.text =
            NumberUtils.formatNumberToStr(
                UnitConvertUtils.Km2Mile(sportData.distance / 1000f),
                2
            )
        mBinding.tvUnit.text =
            if (UnitConvertUtils.getUnit() == 1)
                getString(R.string.unit_gongli) else getString(
                R.string.mile
            )
        mBinding.tvType.text = getString(
            SportTypeHelp.getSportIdName(sportData.type)
        )
        // startTime is multiplied by 1000 because DateUtils expects milliseconds; the flags show
        // date, year and time in 24-hour form.
        mBinding.tvTime.text = DateUtils.formatDateTime(
            context, sportData.startTime * 1000L,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_24HOUR
        )
        mBinding.tvSportTime.text = SportUtils.formatDate(sportData.duration)
        mBinding.tvSportKcal.text =
            NumberUtils.formatNumberToInt(sportData.kcal).toString()
        val unit = UnitConvertUtils.getUnit() == 1
        // The fastest and slowest lines need a distance of at least 2000 when unit is 1 and 3218
        // otherwise; for a distance of 2500 they show in the first case and are hidden in the
        // second.
        val showExt = if (unit) sportData.distance >= 2000 else sportData.distance >= 3218
        // Category 1003 shows an average speed with a per-hour unit label; every other category
        // shows a pace and hides the unit label.
        if (SportTypeHelp.getSportCategoryID(sportData.type) == 1003) {
            mBinding.tvSportPaceUnit.visibility = View.VISIBLE
            mBinding.tvSportPaceUnit.text =
                getString(
                    if (unit) R.string.sport_gonglixiaoshi
                    else R.string.sport_yinglixiaoshi
                )
            mBinding.tvSportPaceTitle.text = getString(R.string.sport_pingjunsudu)
            mBinding.tvSportPace.text = NumberUtils.formatNumberToStr(
                SportUtils.speedConversion(
                    sportData.otherEntity.averageSpeed,
                    unit,
                    true
                ), 2
            )
            // Each pace value is turned into a speed with paceToSpeed, converted by
            // kmSpeedConversion, formatted to 2 decimals and followed by the same per-hour label
            // as the average.
            mBinding.tvPaceSlowest.text =
                "${getString(R.string.sport_zuimanx)}" +
                        "${
                            NumberUtils.formatNumberToStr(
                                SportUtils.kmSpeedConversion(
                                    SportUtils.paceToSpeed(
                                        if (unit) sportData.otherEntity.rapidKmPace else sportData.otherEntity.rapidMilePace
                                    ), true
                                ), 2
                            )
                        }${
                            getString(
                                if (unit) R.string.sport_gonglixiaoshi
                                else R.string.sport_yinglixiaoshi
                            )
                        }"
            mBinding.tvPaceFastest.text =
                "${getString(R.string.sport_zuikuaix)}" +
                        "${
                            NumberUtils.formatNumberToStr(
                                SportUtils.kmSpeedConversion(
                                    SportUtils.paceToSpeed(
                                        if (unit) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace
                                    ), true
                                ), 2
                            )
                        }${
                            getString(
                                if (unit) R.string.sport_gonglixiaoshi
                                else R.string.sport_yinglixiaoshi
                            )
                        }"
        } else {
            mBinding.tvSportPaceUnit.visibility = View.GONE
            // Pace is converted for the chosen unit and formatted by formatPace instead of being
            // printed as a plain number.
            mBinding.tvSportPace.text = SportUtils.formatPace(
                SportUtils.paceConversion(
                    sportData.otherEntity.averagePace,
                    unit, false
                )
            )
            mBinding.tvPaceSlowest.text =
                getString(R.string.sport_zuimanx) +
                        "${
                            SportUtils.formatPace(
                                SportUtils.paceConversion(
                                    if (unit) sportData.otherEntity.rapidKmPace else sportData.otherEntity.rapidMilePace,
                                    false
                                )
                            )
                        }"
            mBinding.tvPaceFastest.text =
                getString(R.string.sport_zuikuaix) +
                        "${
                            SportUtils.formatPace(
                                SportUtils.paceConversion(
                                    if (unit) sportData.otherEntity.slowKmPace else sportData.otherEntity.slowMilePace,
                                    false
                                )
                            )
                        }"
        }
        // Visibility is set after either branch, so both categories use the same distance
        // threshold.
        mBinding.tvPaceFastest.visibility = if (showExt) View.VISIBLE else View.GONE
        mBinding.tvPaceSlowest.visibility = if (showExt) View.VISIBLE else View.GONE
    }

    override fun share() {

        // If the snapshot is not visible, the map is not ready: a toast is shown, one non-retrying
        // snapshot request is made, and this call ends without sharing.
        if (mBinding.ivMap.visibility != View.VISIBLE) {
            ToastUtils.showToast("地图未初始化完成")
            getMapBitmap(false)
            return
        }

        // After 100 ms on the main thread, shareLayout is drawn to a bitmap and saved under a name
        // built from the current milliseconds plus .jpg. The returned Uri is then passed to
        // ShareUtils.
        handler.postDelayed({
            val shareBitmap =
                ImageUtils.getBitmapFromView(mBinding.shareLayout)
            val bitmapUri =
                ImageUtils.saveBitMap(shareBitmap, System.currentTimeMillis().toString() + ".jpg")
            ShareUtils.shareImage(context, bitmapUri)
        }, 100)

    }
}
