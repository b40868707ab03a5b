/*
 * Lets the user build a module dial for the current device from one large slot and three small
 * slots, then sends the chosen firmware ids to the device. initData reads the device's resolution
 * and screen type, and initImgType uses them to size the preview. loadData asks the view model for
 * the default modules and the available module lists. The two observers fill the option lists and
 * the four selection fields, and every selection change goes through refreshModel, which redraws
 * the icons and re-enables the install button. Install builds one order from the four selections,
 * sends it and marks the button done after a timer.
 */
package lenovo.sport.feature.device.dial.module

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.device.dial.DialDefModule
import lenovo.sport.common.network.entity.device.dial.DialModule
import lenovo.sport.common.network.entity.device.dial.DialModuleList
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.ActivityModuleDialBinding
import lenovo.sport.feature.device.dial.CustomizeDialViewModel
import lenovo.sport.feature.device.dial.order.CustomDialOrder

class ModuleDialActivity : BaseActivity<CustomizeDialViewModel, ActivityModuleDialBinding>() {

    /**
     * Current picks for the large slot and the three small slots. Each stays null until the
     * default-module response or a dialog choice sets it, and install refuses to run while any of
     * them is null.
     */
    var selectedBigModel: DialModule? = null
    var selectModel1: DialModule? = null
    var selectModel2: DialModule? = null
    var selectModel3: DialModule? = null

    /**
     * screenType and resolution come from the stored device info in initData. The [1, 1] start
     * value matters only if layout code runs before that, and it would then take the square
     * branch.
     */
    private var screenType = 0
    private var resolution: IntArray = intArrayOf(1, 1)
    private var mac: String = ""

    /**
     * Options offered by the selection dialogs. The module-list observer fills them; while they
     * are empty, slot clicks show a toast instead of a dialog.
     */
    private val bigModelList: MutableList<DialModule> = mutableListOf()
    private val smallModelList: MutableList<DialModule> = mutableListOf()

    /**
     * Main-looper handler, so the delayed success step runs on the UI thread and may touch views.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initData() {
        super.initData()
        // The MAC read here keys both the stored device info and the two view model requests in
        // loadData.
        mac = ServiceManager.getDeviceService().currentDeviceMac
        val model = DeviceInfoDao.getDeviceInfoModel(mac)
        resolution = model.resolution
        screenType = model.screenType
        LogUtils.i(TAG, "screenType: $screenType")
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack {
            finish()
        }
        // initImgType reads resolution and screenType, so it depends on initData having run before
        // initViews.
        initImgType()
        mBinding.flBigModel.setOnClickListener {
            if (CollectionUtils.isEmpty(bigModelList)) {
                ToastUtils.showToast("未配置")
                return@setOnClickListener
            }
            // The new list holds the same module objects as bigModelList, so setting isSelect here
            // changes those shared objects. Only the entry whose id matches the current pick is
            // flagged: with ids 1, 2, 3 and a pick with id 2, only the second is marked, and with
            // no pick none is.
            val newBigModelList: MutableList<DialModule> = mutableListOf<DialModule>()
            newBigModelList.addAll(bigModelList)
            for (model in newBigModelList) {
                model.isSelect = model.id == selectedBigModel?.id
            }
            val dialog = SelectModelDialog(context, bigModelList)
            dialog.callback = object : BaseCallback<DialModule>() {
                override fun callback(code: Int, model: DialModule) {
                    // The dialog's chosen module replaces the pick, and refreshModel redraws its
                    // icon and resets the install button.
                    selectedBigModel = model
                    refreshModel()
                }
            }
            dialog.show()
        }

        // The three small slots share smallModelList and differ only in which selection field they
        // compare against and write.
        mBinding.flModel1.setOnClickListener {
            if (CollectionUtils.isEmpty(smallModelList)) {
                ToastUtils.showToast("未配置")
                return@setOnClickListener
            }
            val newSmallModelList: MutableList<DialModule> = mutableListOf<DialModule>()
            newSmallModelList.addAll(smallModelList)
            for (model in newSmallModelList) {
                model.isSelect = model.id == selectModel1?.id
            }
            val dialog = SelectModelDialog(context, newSmallModelList)
            dialog.callback = object : BaseCallback<DialModule>() {
                override fun callback(code: Int, model: DialModule) {
                    selectModel1 = model
                    refreshModel()
                }
            }
            dialog.show()
        }

        mBinding.flModel2.setOnClickListener {
            if (CollectionUtils.isEmpty(smallModelList)) {
                ToastUtils.showToast("未配置")
                return@setOnClickListener
            }
            val newSmallModelList: MutableList<DialModule> = mutableListOf<DialModule>()
            newSmallModelList.addAll(smallModelList)
            for (model in newSmallModelList) {
                model.isSelect = model.id == selectModel2?.id
            }
            val dialog = SelectModelDialog(context, newSmallModelList)
            dialog.callback = object : BaseCallback<DialModule>() {
                override fun callback(code: Int, model: DialModule) {
                    selectModel2 = model
                    refreshModel()
                }
            }
            dialog.show()
        }

        mBinding.flModel3.setOnClickListener {
            if (CollectionUtils.isEmpty(smallModelList)) {
                ToastUtils.showToast("未配置")
                return@setOnClickListener
            }
            val newSmallModelList: MutableList<DialModule> = mutableListOf<DialModule>()
            newSmallModelList.addAll(smallModelList)
            for (model in newSmallModelList) {
                model.isSelect = model.id == selectModel3?.id
            }
            val dialog = SelectModelDialog(context, newSmallModelList)
            dialog.callback = object : BaseCallback<DialModule>() {
                override fun callback(code: Int, model: DialModule) {
                    selectModel3 = model
                    refreshModel()
                }
            }
            dialog.show()
        }

        mBinding.tvInstall.setOnClickListener {
            // DebouncingUtils.isValid returns false for a second click on the same view within 500
            // ms, so rapid taps send a single order.
            if (!DebouncingUtils.isValid(mBinding.tvInstall, 500)) {
                return@setOnClickListener
            }
            install()
        }
    }

    private fun initImgType() {
        // A square resolution, e.g. [240, 240], gets a 240 dp card with 30 dp small slots. Any
        // other, e.g. [240, 280], gets a fixed 205 by 246 dp card with 48 dp slots.
        if (resolution[0] == resolution[1]) {
            val bigWidth = UIHelper.dp2px(240F)
            val smallSize = UIHelper.dp2px(30F)

            UIHelper.setViewSize(mBinding.cardView, bigWidth, bigWidth)
            UIHelper.setViewSize(mBinding.flBigModel, UIHelper.dp2px(152F), UIHelper.dp2px(90F))

            UIHelper.setViewSize(mBinding.flModel1, smallSize, smallSize)
            UIHelper.setViewSize(mBinding.flModel2, smallSize, smallSize)
            UIHelper.setViewSize(mBinding.flModel3, smallSize, smallSize)

            val itemLpTime = mBinding.tvTime.layoutParams as ViewGroup.MarginLayoutParams
            itemLpTime.topMargin = UIHelper.dp2px(if (screenType == 0) 20F else 10F)
            mBinding.tvTime.layoutParams = itemLpTime

            // For screenType 0 the corner radius equals the full card width, otherwise it is 30
            // dp. The time label's top margin likewise is 20 dp for type 0 and 10 dp otherwise.
            mBinding.cardView.radius = (if (screenType == 0) bigWidth else UIHelper.dp2px(30F)).toFloat()
        } else {
            val smallSize = UIHelper.dp2px(48F)

            UIHelper.setViewSize(mBinding.cardView, UIHelper.dp2px(205F), UIHelper.dp2px(246F))
            UIHelper.setViewSize(mBinding.flBigModel, UIHelper.dp2px(188F), UIHelper.dp2px(98F))

            UIHelper.setViewSize(mBinding.flModel1, smallSize, smallSize)
            UIHelper.setViewSize(mBinding.flModel2, smallSize, smallSize)
            UIHelper.setViewSize(mBinding.flModel3, smallSize, smallSize)

            val itemLpTime = mBinding.tvTime.layoutParams as ViewGroup.MarginLayoutParams
            itemLpTime.topMargin = UIHelper.dp2px(10F)
            mBinding.tvTime.layoutParams = itemLpTime

            mBinding.cardView.radius = UIHelper.dp2px(30F).toFloat()
        }
    }

    override fun loadData() {
        super.loadData()
        // The two requests are independent and answer through the observers in addObserve in
        // either order, so defaults may be shown before the option lists exist.
        mViewModel.getDefaultModule(mac)
        mViewModel.getModuleList(mac)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.moduleListData.observe(this) { result: DialModuleList ->
            if (CollectionUtils.isNotEmpty(result.bigModuleList)) {
                bigModelList.clear()
                bigModelList.addAll(result.bigModuleList)
            }
            if (CollectionUtils.isNotEmpty(result.smallModuleList)) {
                smallModelList.clear()
                smallModelList.addAll(result.smallModuleList)
            }
        }
        mViewModel.defModuleData.observe(this) { module: DialDefModule ->
            if (module.bigModule != null) {
                selectedBigModel = module.bigModule
            }
            val size: Int = if (CollectionUtils.isEmpty(module.smallModule)) 0 else module.smallModule.size
            if (size >= 1) {
                selectModel1 = module.smallModule[0]
            }
            if (size >= 2) {
                selectModel2 = module.smallModule[1]
            }
            if (size >= 3) {
                selectModel3 = module.smallModule[2]
            }
            refreshModel()
        }
    }

    /**
     * Called from each dialog callback and from the default-module observer; a null slot keeps
     * whatever image its view already shows.
     */
    fun refreshModel() {
        if (selectedBigModel != null) {
            Glide.with(context).load(selectedBigModel!!.icon).into(mBinding.ivBigModel)
        }
        if (selectModel1 != null) {
            Glide.with(context).load(selectModel1!!.icon).into(mBinding.ivModel1)
        }
        if (selectModel2 != null) {
            Glide.with(context).load(selectModel2!!.icon).into(mBinding.ivModel2)
        }
        if (selectModel3 != null) {
            Glide.with(context).load(selectModel3!!.icon).into(mBinding.ivModel3)
        }
        // Because this re-enables the button, any new choice after a finished install lets the
        // user install again.
        initBtnInstall()
    }

    private fun install() {
        if (selectedBigModel == null) {
            LogUtils.w(TAG, "install bigModel is null")
            return
        }
        // Returns with only a log entry, so the user sees no message when a slot is empty.
        if (selectModel1 == null || selectModel2 == null || selectModel3 == null) {
            LogUtils.w(TAG, "select model is null ")
            return
        }

        Loading2Dialog.showLoading(context)
        // The order carries the firmwareId values in the fixed order large, slot 1, slot 2, slot
        // 3.
        val order = CustomDialOrder.sendModuleDial(
            selectedBigModel!!.firmwareId,
            selectModel1!!.firmwareId,
            selectModel2!!.firmwareId,
            selectModel3!!.firmwareId
        )
        ServiceManager.getDeviceService().sendData(order)
        // No device acknowledgement is awaited; success is shown after a fixed delay
        mHandler.postDelayed({
            Loading2Dialog.dismissLoading()
            installSuccess()
        }, 1500)
    }

    private fun installSuccess() {
        // Disables the button and swaps its background and text; only initBtnInstall, reached
        // through refreshModel, enables it again.
        mBinding.tvInstall.isEnabled = false
        mBinding.tvInstall.setBackgroundResource(R.drawable.shape_e3e3e3_r6)
        mBinding.tvInstall.text = getString(R.string.tip77)
    }

    private fun initBtnInstall() {
        mBinding.tvInstall.isEnabled = true
        mBinding.tvInstall.setBackgroundResource(R.drawable.shape_ff7300_r6)
        mBinding.tvInstall.text = getString(R.string.tip56)
    }
}
