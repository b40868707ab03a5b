/*
 * Shows and edits the current user's profile and daily goals, and pushes accepted changes to the
 * connected watch. initViews loads a UserModel from UserDao, renders it through uploadView, and
 * wires each row to an editor activity or an ActivityGoalDialog. Every edit funnels into
 * updateByUserInfo with a numeric type code, which mutates userModel and asks the view model to
 * save it. The userAllInfoUpdateResult observer in addObserve then sends a BLE command chosen by
 * that code, or reloads the stored user on failure, and re-renders in both cases. Active hours and
 * active kcal skip that path: they go through modifyActive/modifyKcal and are read back from
 * RainbowTargetManager.
 */
package lenovo.sport.feature.user.info

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.snackbar.Snackbar
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.permissions.PermissionGroup
import lenovo.sport.common.permissions.PermissionsManager
import lenovo.sport.common.storage.RainbowTargetManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.storage.model.UserModel
import lenovo.sport.common.temp.event.RefreshUserInfoEvent
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.ActivityGoalDialog
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.PermissionsTipHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.work.GetDeviceDataBiz
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityUserinfoBinding
import lenovo.sport.feature.user.viewmodel.UserInfoViewModel
import org.greenrobot.eventbus.EventBus

/**
 * Profile screen whose working copy of the user is userModel; all view text is derived from it or
 * from the rainbow target.
 */
class UserInfoActivity : BaseActivity<UserInfoViewModel, ActivityUserinfoBinding>() {
    /**
     * Assigned in initViews before any view is filled; updateByUserInfo edits it in place, and a
     * failed save replaces it with the stored copy.
     */
    private lateinit var userModel: UserModel
    /**
     * Lazy because the intent is not available while the activity is being constructed; only
     * selects which page-event constant is reported.
     */
    private val isFromEar by lazy { intent.getBooleanExtra("isFromEar", false) }
    private val nickNameActivityResultLauncher: ActivityResultLauncher<Intent>
    private val sexActivityResultLauncher: ActivityResultLauncher<Intent>
    private val birthdayActivityResultLauncher: ActivityResultLauncher<Intent>
    private val motionActivityResultLauncher: ActivityResultLauncher<Intent>
    private val heightActivityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Launchers are registered in the constructor because registerForActivityResult must be called
     * before the activity reaches STARTED. Each callback acts only on RESULT_OK, so cancelled
     * editors change nothing; a missing data intent on OK would throw at the !! operator.
     */
    init {
        nickNameActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // Type 2 writes the nickname.
                    updateByUserInfo(
                        2,
                        result.data!!.getStringExtra("result")
                    )
                }
            }
        sexActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // The gender int is turned into a string because updateByUserInfo only takes
                    // strings; a missing extra becomes 0.
                    updateByUserInfo(
                        4,
                        result.data!!.getIntExtra("gender", 0).toString()
                    )
                }
            }
        birthdayActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // Type 5 expects a "yyyy-MM-dd" string, which updateByUserInfo converts to
                    // seconds.
                    updateByUserInfo(
                        5,
                        result.data!!.getStringExtra("result")
                    )
                }
            }
        motionActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // Type 8 is the step goal.
                    updateByUserInfo(
                        8,
                        result.data!!.getStringExtra("result")
                    )
                }
            }
        // One editor returns both height and weight.
        heightActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // Each of the two calls triggers its own userAllInfoUpdate, so one OK result
                    // causes two saves and two observer callbacks; an empty extra skips only its
                    // own call.
                    updateByUserInfo(
                        6,
                        result.data!!.getStringExtra("height")
                    )
                    updateByUserInfo(
                        7,
                        result.data!!.getStringExtra("weight")
                    )
                }
            }
    }

    /**
     * userModel must be loaded before uploadView, which reads every field from it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        userModel = UserDao.getUser()
        uploadView()
        mBinding.mTopBar.setCallBack { finish() }

        // The avatar picker routes its permission checks through PermissionsManager using the
        // camera permission group.
        mBinding.llAvatar.setOnClickListener { v ->
            PictureSelectorUtil.selectAvatar(
                this@UserInfoActivity, true,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // Only the first picked item is used; an empty list would throw here.
                        val localMedia = result[0]
                        // A cropped image is uploaded from its crop path, otherwise the original
                        // file path is used.
                        val realPath = if (localMedia.isCut) localMedia.cutPath else localMedia.realPath
                        val fileName = FileUtils.getFileName(realPath)
                        // The outcome arrives later through uploadAvatarResult in addObserve.
                        mViewModel.uploadAvatar(fileName, realPath)
                    }

                    override fun onCancel() {
                    }
                },
                object : OnPermissionsInterceptListener {
                    override fun requestPermission(
                        fragment: Fragment,
                        permissionArray: Array<String>,
                        call: OnRequestPermissionListener?
                    ) {
                        PermissionsManager.queryPermission(
                            object : PermissionsManager.Callback() {
                                override fun onGranted() {
                                    // The picker is told only about a grant; onDenied leaves the
                                    // callback uncalled.
                                    call?.onCall(permissionArray, true)
                                }

                                // Returns a snackbar anchored on the top activity's decor view, or
                                // null when there is no top activity.
                                override fun onShowDesc(): Snackbar? {
                                    ActivityUtils.getTopActivity()
                                        ?.let {
                                            val view = it.window.decorView
                                            return PermissionsTipHelper.showDesc(
                                                view,
                                                "FILE",
                                                "CAMERA"
                                            )
                                        }
                                    return null
                                }

                                override fun onDenied() {
                                }
                            }, *PermissionGroup.CAMERA_PERMISSIONS
                        )
                    }

                    override fun hasPermissions(
                        fragment: Fragment,
                        permissionArray: Array<String>
                    ): Boolean {
                        // Checks the fixed camera group rather than the permissionArray passed by
                        // the picker.
                        return PermissionsManager.checkPermission(*PermissionGroup.CAMERA_PERMISSIONS)
                    }
                })
        }
        mBinding.llNickName.setOnClickListener { v: View? ->
            val intent = Intent(this@UserInfoActivity, SetNickNameActivity::class.java)
            // The current nickname is passed under "nickName"; the reply comes back under
            // "result".
            nickNameActivityResultLauncher.launch(
                intent.putExtra(
                    "nickName",
                    userModel.nickname
                )
            )
        }
        mBinding.llSex.setOnClickListener { v: View? ->
            val intent =
                Intent(this@UserInfoActivity, SetSexActivity::class.java)
            sexActivityResultLauncher.launch(
                intent.putExtra(
                    "gender",
                    userModel.gender
                )
            )
        }
        mBinding.llBirthday.setOnClickListener { v: View? ->
            val intent = Intent(this, SetBirthdayActivity::class.java)
            birthdayActivityResultLauncher.launch(
                intent.putExtra(
                    "birthday",
                    userModel.birthday
                )
            )
        }
        mBinding.llHeight.setOnClickListener { v: View? ->
            val intent = Intent(this@UserInfoActivity, SetHeightActivity::class.java)
            // Both current values go out so that one editor can change either.
            heightActivityResultLauncher.launch(
                intent.putExtra(
                    "height",
                    userModel.height
                ).putExtra(
                    "weight",
                    userModel.weight
                )
            )
        }
        // The weight row reuses the height row's handler because both values are edited together.
        mBinding.llWeight.setOnClickListener { v: View? -> mBinding.llHeight.callOnClick() }
        mBinding.llAims.setOnClickListener { v: View? ->
            val intent =
                Intent(this@UserInfoActivity, SetMotionActivity::class.java)
            motionActivityResultLauncher.launch(
                intent.putExtra(
                    "goalNum",
                    userModel.goalNum
                )
            )
        }
        // Repeated taps within the debounce window are ignored, so only one dialog opens.
        mBinding.llExerciseDuration.setOnClickListener { v: View? ->
            if (!DebouncingUtils.isValid(
                    mBinding.llExerciseDuration
                )
            ) {
                return@setOnClickListener
            }
            val title = getString(R.string.set_exersice_duration)
            val units: MutableList<String> = ArrayList<String>()
            // Labels are built in list order, so the index returned by the dialog is also an index
            // into strengthData.
            for (integer in strengthData) {
                val sb = StringBuilder()
                sb.append(integer.toString() + getString(R.string.min) + "/")
                    .append(getString(R.string.tip_21_0519_05))
                units.add(sb.toString())
            }
            // The dialog opens on strengthPosition; the picked index is stored back so the next
            // opening preselects it, then saved as type 13.
            ActivityGoalDialog(
                this,
                title,
                units,
                strengthPosition
            ) { integer ->
                strengthPosition = integer
                updateByUserInfo(
                    13,
                    strengthData[integer].toString()
                )
            }.show()
        }
        mBinding.llActivityHour.setOnClickListener { v: View? ->
            if (!DebouncingUtils.isValid(
                    mBinding.llActivityHour
                )
            ) {
                return@setOnClickListener
            }
            val title = getString(R.string.set_active_time)
            val units: MutableList<String> = ArrayList<String>()
            for (integer in activeData) {
                val sb = StringBuilder()
                sb.append(integer.toString() + getString(R.string.hour) + "/")
                    .append(getString(R.string.tip_21_0519_05))
                units.add(sb.toString())
            }
            // Active hours are saved through modifyActive, not updateByUserInfo; the modifyResult
            // observer then refreshes the displayed rainbow values.
            ActivityGoalDialog(
                this,
                title,
                units,
                activePosition
            ) { integer ->
                activePosition = integer
                mViewModel.modifyActive(activeData[integer])
            }.show()
        }
        mBinding.llActivityHeat.setOnClickListener { v: View? ->
            if (!DebouncingUtils.isValid(
                    mBinding.llActivityHeat
                )
            ) {
                return@setOnClickListener
            }
            val title = getString(R.string.set_active_heat)
            val units: MutableList<String> = ArrayList<String>()
            for (integer in kcalData) {
                val sb = StringBuilder()
                sb.append(integer.toString() + getString(R.string.home_qianka) + "/")
                    .append(getString(R.string.tip_21_0519_05))
                units.add(sb.toString())
            }
            ActivityGoalDialog(
                this,
                title,
                units,
                kcalPosition
            ) { integer ->
                kcalPosition = integer
                // Active kcal follows the same path as active hours.
                mViewModel.modifyKcal(kcalData[integer])
            }.show()
        }
        mBinding.llNumActivities.setOnClickListener { v: View? ->
            if (!DebouncingUtils.isValid(
                    mBinding.llNumActivities
                )
            ) {
                return@setOnClickListener
            }
            val title = getString(R.string.daily_setting_count)
            val units: MutableList<String> = ArrayList<String>()
            for (integer in activityNumData) {
                val sb = StringBuilder()
                sb.append(integer.toString() + getString(R.string.youxiaohuodong_ci) + "/")
                    .append(getString(R.string.tip_21_0519_05))
                units.add(sb.toString())
            }
            ActivityGoalDialog(
                this,
                title,
                units,
                activityNumPosition
            ) { integer ->
                activityNumPosition = integer
                // Type 14 is the daily activity count, which the observer forwards to the watch on
                // its own.
                updateByUserInfo(
                    14,
                    activityNumData[integer].toString()
                )
            }.show()
        }
        // This local shadows the field and is a fresh read from UserDao, used only to find the
        // preselected index of each list below.
        val userModel = UserDao.getUser()
        // 初始化卡路里
        var i = 50
        // Fills 50, 60, … 5000 (496 entries); a goal of 300 gives position (300 - 50) / 10 = 25,
        // and kcalData[25] is 300. A goal off this grid leaves the position at 0.
        while (i < 5001) {
            kcalData.add(i)
            if (i == userModel.goalActiveKcal) {
                kcalPosition = (i - 50) / 10
            }
            i += 10
        }

        // 初始化锻炼时长
        i = 15
        // Fills 15, 30, … 240 (16 entries); a goal of 60 gives position (60 - 15) / 15 = 3, and
        // strengthData[3] is 60.
        while (i < 251) {
            strengthData.add(i)
            if (i == userModel.goalExerciseTime) {
                strengthPosition = (i - 15) / 15
            }
            i += 15
        }

        // 初始化活动时长
        i = 1
        // Fills 1 to 24, so a value v sits at index v - 1.
        while (i < 25) {
            activeData.add(i)
            if (i == userModel.goalActiveKcal) {
                activePosition = (i - 1)
            }
            i++
        }

        // 初始化活动次数
        i = 1
        // Fills 1 to 24; a count goal of 8 gives position 7.
        while (i < 25) {
            activityNumData.add(i)
            if (i == userModel.goalExerciseCount) {
                activityNumPosition = (i - 1)
            }
            i++
        }
    }

    /**
     * Re-renders every row from userModel and the rainbow target; it is called after every save
     * result, successful or not.
     */
    private fun uploadView() {
        mBinding.llAims.visibility = View.VISIBLE
        mBinding.ivAvatar.let { ImageUtil.loadHead(mBinding.ivAvatar, userModel.avatar) }
        mBinding.tvNickName.text = userModel.nickname
        // Shows R.string.nan only for gender 1; every other value, including the default 0, shows
        // R.string.nv.
        mBinding.tvSex.text =
            if (userModel.gender == 1) getString(R.string.nan) else getString(R.string.nv)
        // Birthday is stored in seconds, so it is multiplied by 1000 for TimeUtils, which takes
        // milliseconds.
        mBinding.tvBirthdayStr.text =
            TimeUtils.millis2String(userModel.birthday * 1000, "yyyy-MM-dd")
        mBinding.tvHeight.text = String.format("%scm", userModel.height)
        mBinding.tvWeight.text = getWeightStr(userModel)
        mBinding.tvGoalNum.text =
            String.format("%s%s", userModel.goalNum, getString(R.string.set_bu))
        mBinding.tvNumActivities.text =
            userModel.goalExerciseCount
                .toString() + " " + getString(R.string.youxiaohuodong_ci) + "/" + getString(R.string.tip_21_0519_05)
        mBinding.tvExerciseDuration.text =
            userModel.goalExerciseTime
                .toString() + " " + getString(R.string.min) + "/" + getString(R.string.tip_21_0519_05)
        refreshRainbowData()
    }

    private fun refreshRainbowData() {
        val rainbowTarget = RainbowTargetManager.getTarget()
        // Active kcal and active hours are read from RainbowTargetManager rather than userModel,
        // so these two rows reflect whatever modifyKcal/modifyActive stored.
        mBinding.tvActivityHeat.text = rainbowTarget.kcal.toString() + " " + getString(R.string.home_qianka) + "/" + getString(R.string.tip_21_0519_05)
        mBinding.tvActivityHour.text = rainbowTarget.active.toString() + " " + getString(R.string.hour) + "/" + getString(R.string.tip_21_0519_05)
    }

    /**
     * The stored weight is treated as kilograms; only the pound display goes through kgToLb.
     */
    private fun getWeightStr(model: UserModel): String {
        // unit 为 1 时按公斤显示，否则按磅显示
        return if (model.unit == 1) {
            String.format("%skg", model.weight)
        } else {
            UnitConvertUtils.kgToLb(model.weight).toString() + getString(R.string.lb)
        }
    }

    /**
     * The option lists are filled in initViews; their contents fix what each dialog index means.
     */
    val kcalData: MutableList<Int> = ArrayList()
    val strengthData: MutableList<Int> = ArrayList()
    val activeData: MutableList<Int> = ArrayList()
    /**
     * Each position is the preselected dialog index; it stays 0 (the first option) when the stored
     * goal is not found in its list.
     */
    var strengthPosition: Int = 0
    var activePosition: Int = 0
    var kcalPosition: Int = 0

    val activityNumData: MutableList<Int> = ArrayList()
    var activityNumPosition: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Page start and end are reported with the same constant, chosen by isFromEar, so each visit
     * is paired.
     */
    override fun onResume() {
        super.onResume()
        PageEventManager.get()
            .onPageStart(if (isFromEar) PageEventConstants.PAGE_EAR_MINE_INFO else PageEventConstants.PAGE_MINE_INFO)
    }

    override fun onPause() {
        super.onPause()
        PageEventManager.get()
            .onPageEnd(if (isFromEar) PageEventConstants.PAGE_EAR_MINE_INFO else PageEventConstants.PAGE_MINE_INFO)
    }

    /**
     * Null or empty values are dropped before any change. Otherwise the value is parsed according
     * to the type code. Numeric codes use toInt/toFloat, which throw on malformed text. A code not
     * listed in the when still reaches userAllInfoUpdate with the model unchanged. The type is
     * passed along so the observer can pick which command to send to the watch.
     */
    fun updateByUserInfo(type: Int, value: String?) {
        if (value.isNullOrEmpty()) {
            return
        }
        when (type) {
            2 -> userModel.nickname = value
            3 -> userModel.avatar = value
            4 -> userModel.gender = value.toInt()
            5 -> {
                // The date string is parsed as "yyyy-MM-dd" and divided by 1000 to keep seconds,
                // the unit uploadView multiplies back.
                userModel.birthday = DateUtil.String2Data(value, "yyyy-MM-dd").time / 1000
            }

            6 -> userModel.height = value.toInt()
            7 -> userModel.weight = value.toFloat()
            8 -> userModel.goalNum = value.toInt()
            13 -> userModel.goalExerciseTime = value.toInt()
            14 -> userModel.goalExerciseCount = value.toInt()
            17 -> userModel.goalActiveKcal = value.toInt()
        }
        mViewModel.userAllInfoUpdate(userModel, type)
    }

    /**
     * userAllInfoUpdateResult delivers the success flag as first and the type code that was saved
     * as second.
     */
    override fun addObserve() {
        mViewModel.userAllInfoUpdateResult.observe(this) { result ->
            if (result.first) {
                when (result.second) {
                    // Type 13 sends only the exercise-duration goal to the watch instead of the
                    // full profile.
                    13 -> ServiceManager.getDeviceService()
                        .sendData(
                            BleOrderManager.getWatchService()
                                .exerciseDuration(userModel.goalExerciseTime)
                        )

                    // Type 14 likewise sends only the activity-count goal.
                    14 -> ServiceManager.getDeviceService()
                        .sendData(
                            BleOrderManager.getWatchService()
                                .numberOfActivities(userModel.goalExerciseCount)
                        )

                    else -> {
                        // Every other type re-sends the full profile. Birthday is converted back
                        // to milliseconds, and the energy unit is read from preferences with 1
                        // (kcal) as the default.
                        ServiceManager.getDeviceService()
                            .sendData(
                                BleOrderManager.getWatchService().sendUserInfo(
                                    userModel.unit,
                                    userModel.temperatureUnit,
                                    userModel.birthday * 1000,
                                    userModel.height,
                                    userModel.weight,
                                    userModel.goalNum,
                                    userModel.gender,
                                    SPUtils.getInstance().getInt("select_energy_unit", 1)
                                )
                            )
                        // The temperature unit is sent separately after the profile, and then a
                        // refresh event tells other screens to reload the user.
                        GetDeviceDataBiz.sendTemperatureUnit()
                        EventBus.getDefault().post(RefreshUserInfoEvent(1))
                    }
                }
            } else {
                // On failure userModel already holds the rejected edit, so it is replaced with the
                // stored user before rendering.
                ToastUtils.showToast(getString(R.string.ke_21_8_25_10))
                userModel = UserDao.getUser()
            }
            // Runs for both outcomes, so the screen shows either the saved values or the restored
            // ones.
            uploadView()
        }
        // The emitted value is ignored; the rainbow rows are simply re-read.
        mViewModel.modifyResult.observe(this) { aBoolean ->
            refreshRainbowData()
        }

        // Only a successful upload does anything; a failure leaves the avatar as it was.
        mViewModel.uploadAvatarResult.observe(this) { result ->
            if (result.first) {
                runOnUiThread {
                    // result.third is kept as the local avatar file. The avatar value is then
                    // saved through type 3, which on success re-sends the full profile to the
                    // watch and refreshes the views.
                    userModel.avatarLocalFile = result.third
                    updateByUserInfo(
                        3,
                        "https://avatar-files.example/"
                    )
                }
            }
        }
    }
}
