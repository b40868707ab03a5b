/*
 * Shows the AI dial plate screen: a horizontal strip of at most three cached history images and a
 * list of AI styles. The style list first shows one local default entry, then is replaced by
 * server styles when the ViewModel's styleData emits. Tapping a style marks it selected and saves
 * it through AiGcManager. Tapping a history image opens UCrop with the connected device's aspect
 * ratio, and onActivityResult hands the cropped file to an album dial activity. A device state
 * listener is registered in initViews and removed in onDestroy.
 */
package lenovo.sport.feature.device.aigc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.yalantis.ucrop.UCrop
import java.io.File
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.storage.DeviceThumbSupport
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.dialog.BaseCommonDialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.SpaceItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.common.network.entity.aigc.AiDialBean
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.aigc.utils.AiGcManager
import lenovo.sport.feature.device.databinding.ActivityAiDialPlateBinding
import lenovo.sport.feature.device.dial.album.AlbumDialActivity
import lenovo.sport.feature.device.dial.album.AlbumDialNewActivity

class AiDialPlateActivity :
    BaseActivity<AiDialPlateViewModel, ActivityAiDialPlateBinding>() {
    private val historyAdapter = AiDialHistoryAdapter()
    private val styleAdapter = AiDialAdapter()
    /**
     * Index in styleAdapter.data of the selected style; it starts at 0 and is moved by updateData
     * and selectStyle, so it must stay inside the current list.
     */
    private var styleDefaultPosition = 0
    private var mAiDesDialog: BaseCommonDialog? = null
    override fun initViews() {
        super.initViews()
        setStatusBarColor(false)
        // Registered here and unregistered in onDestroy, so events stop once the screen is
        // destroyed.
        ServiceManager.getDeviceService().registerListener(onEventListener, EventType.TYPE_DEVICE_STATE)
        val width = UIHelper.getWindowWidth(
            context
        )
        //设置宽屏后，计算每个item宽度
        val itemWidth =
            (width - width / 5.2f - UIHelper.dp2px(24f)) / 2
        // Screen width minus a fifth-ish margin and 24dp, split across two items; for example,
        // with a width of 1080 px and 24dp equal to 72 px, (1080 - 207.7 - 72) / 2 ≈ 400.
        styleAdapter.setWidth(itemWidth.toInt())
        mBinding.aiTitleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                LogUtils.i(TAG, "onClickMenu")
                desDialog()
            }
        })

        mBinding.aiHistoryRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.aiHistoryRv.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        mBinding.aiHistoryRv.adapter = historyAdapter
        mBinding.aiStyleRv.addItemDecoration(SpaceItemDecoration(UIHelper.dp2px(6f)))
        mBinding.aiStyleRv.adapter = styleAdapter
        // The history item's icon is a local file path that becomes the crop source.
        historyAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            val data = historyAdapter.data[position]
            LogUtils.i(TAG, "click :$data")
            startCrop(data.icon)
        }
        styleAdapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            selectStyle(
                position
            )
        }
    }

    override fun addObserve() {
        super.addObserve()
        val styles = mViewModel.styleData
        styles.observe(this) {
            LogUtils.i(TAG, "it: $it")
            // Null is what the ViewModel posts on request failure, so the local default list stays
            // on screen.
            if (it == null) return@observe
            updateData(it, false)
        }
    }

    override fun onResume() {
        super.onResume()
        loadHistory()
    }

    override fun loadData() {
        super.loadData()
        // The local default is shown at once with isDefault true, which skips the selection scan;
        // the server request then replaces it.
        val list = ArrayList<AiDialBean>()
        list.add(AiGcManager.getLocationDefault())
        updateData(list, true)
        mViewModel.getAiGcStyle()
    }

    /**
     * @param data      数据
     * @param isDefault 是否本地默认数据
     */
    private fun updateData(data: List<AiDialBean>, isDefault: Boolean) {
        styleAdapter.isDefault = isDefault
        // Only server data is scanned; the first entry whose id matches the saved default is
        // marked selected and its index is kept. If nothing matches, styleDefaultPosition keeps
        // its old value.
        if (!isDefault) {
            for (i in data.indices) {
                val aiDialBean = data[i]
                if (aiDialBean.id == AiGcManager.getLocationDefault().id) {
                    styleDefaultPosition = i
                    aiDialBean.select = true
                    break
                }
            }
        }
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        styleAdapter.setNewInstance(ArrayList(data))
    }

    private fun selectStyle(position: Int) {
        // Tapping the selected row does nothing. Otherwise both rows are refreshed and the new
        // style is saved; for example, a default at 2 and a tap on 5 redraws rows 2 and 5 and sets
        // the position to 5.
        if (styleDefaultPosition == position) return
        styleAdapter.data[styleDefaultPosition].select = false
        styleAdapter.notifyItemChanged(styleDefaultPosition)
        styleDefaultPosition = position
        styleAdapter.data[position].select = true
        styleAdapter.notifyItemChanged(position)
        AiGcManager.saveDefaultStyle(styleAdapter.data[position])
    }

    private fun desDialog() {
        val builder = BaseCommonDialog.Builder(context)
        // Any earlier dialog is dismissed first, so only one description dialog is open at a time.
        mAiDesDialog?.dismiss()
        mAiDesDialog = null
        mAiDesDialog = builder.addContentViewRoot(R.layout.dialog_ai_dial_des)
            .setGravity(Gravity.BOTTOM)
            .setCancelTouchOut(false)
            .setTitle(context.getString(R.string.ai_dial_plate), getColor(R.color.white))
            .setGifBg(R.drawable.ai_generate_bg)
            .setBottomLayoutVisible(View.GONE)
            .addViewOnclick(R.id.dialog_know_btn) { v: View? ->
                mAiDesDialog?.dismiss()
            }.builder()
            .also { it?.show() }
    }

    private fun startCrop(path: String) {
        val mac = ServiceManager.getDeviceService().currentDeviceMac
        // Cropping needs the current device's MAC to look up its screen info; with no MAC it
        // returns silently.
        if (TextUtils.isEmpty(mac)) {
            LogUtils.i(TAG, "startCrop  not connect")
            return
        }

        //先获取设备的分辨率
        val add = DeviceInfoDao.getDeviceInfoModel(mac)
        // resolution[0] is passed as the width and resolution[1] as the height; a screenType of 0
        // turns on the circular dimmed layer.
        val resolution = add.resolution
        //圆形
        val screenType = add.screenType

        //要保存的裁切后的图片
        val srcFile = File(path)
        // The output keeps the source file's name in the internal cache, so cropping the same
        // image again overwrites the earlier result.
        val destFile = File(PathUtils.getInternalAppCachePath(), srcFile.name)
        val uCrop = UCrop.of(Uri.fromFile(srcFile), Uri.fromFile(destFile))

        //设置参数，宽 高
        uCrop.withOptions(buildOptions(resolution[0], resolution[1], screenType == 0))
        // The result comes back through onActivityResult with UCrop.REQUEST_CROP.
        uCrop.start(this)
        LogUtils.i(TAG, "crop start")
    }

    private fun buildOptions(
        destWidth: Int, destHeight: Int,
        screenTypeRound: Boolean
    ): UCrop.Options {
        val options = UCrop.Options()
        options.setCircleDimmedLayer(screenTypeRound) //表圆
        options.setHideBottomControls(true) //底部按钮不展示layout_aspect_ratio
        options.setShowCropFrame(false) //裁剪框是否显示
        options.setShowCropGrid(false) //网格是否显示
        options.isDarkStatusBarBlack(true) //状态栏
        // Only the ratio is fixed, not the output pixel size; for example, 466 by 466 gives a
        // square crop.
        options.withAspectRatio(destWidth, destHeight) //宽和高的比例
        options.setStatusBarColor(
            ContextCompat.getColor(
                Utils.getApp(),
                R.color.ps_color_white
            )
        ) //状态栏颜色
        return options
    }

    private fun startCustom(path: String) {
        // This reads connectingMac, while startCrop reads currentDeviceMac; with no MAC nothing
        // opens.
        val mac = ServiceManager.getDeviceService().connectingMac
        if (TextUtils.isEmpty(mac)) return
        val bundle = Bundle()
        bundle.putString("mac", mac)
        bundle.putString("imgPath", path)
        bundle.putString("title", getString(R.string.ai_dial_plate))
        bundle.putBoolean("isNewClassify", DeviceDao.isSupport(172))
        // isThumb is true only when DeviceDao reports feature 191 and DeviceThumbSupport confirms
        // flag 0x01 for this MAC.
        val isThumbSupport = if (DeviceDao.isSupport(191)) {
            DeviceThumbSupport.isSupport(mac, 0x01)
        } else {
            false
        }
        bundle.putBoolean("isThumb", isThumbSupport)
        bundle.putInt("thumbType", 1)
        // Feature 136 picks AlbumDialNewActivity; otherwise AlbumDialActivity gets the same
        // bundle.
        if (DeviceDao.isSupport(136)) {
            Navigator.start(
                context,
                AlbumDialNewActivity::class.java, bundle
            )
        } else {
            Navigator.start(
                context,
                AlbumDialActivity::class.java,
                bundle
            )
        }
    }

    private fun loadHistory() {
        // It runs on every onResume, so history entries whose files were deleted disappear when
        // the user returns.
        val datas = checkHistoryCacheFile(AiGcManager.historyCache)
        if (CollectionUtils.isEmpty(datas)) {
            mBinding.aiHistoryRv.visibility = View.GONE
            mBinding.aiHistoryNotEmpty.visibility = View.VISIBLE
            return
        }
        mBinding.aiHistoryRv.visibility = View.VISIBLE
        mBinding.aiHistoryNotEmpty.visibility = View.GONE
        // Only the first three valid entries, in cache order, are shown.
        if (datas.size > 3) {
            historyAdapter.setNewInstance(datas.subList(0, 3))
        } else {
            historyAdapter.setNewInstance(datas)
        }
    }

    /**
     * 检查缓存的文件是否存在，如果不存在则不返回
     */
    private fun checkHistoryCacheFile(dataList: ArrayList<AiDialHistoryBean>): MutableList<AiDialHistoryBean> {
        val result: MutableList<AiDialHistoryBean> =
            ArrayList()
        // Cache order is kept; entries whose icon file is missing are dropped.
        for (bean in dataList) {
            val file = File(bean.icon)
            if (file.exists()) {
                result.add(bean)
            }
        }
        return result
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed crops are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                //剪切后返回的结果
                val uri = UCrop.getOutput(data!!)
                LogUtils.i(TAG, "crop success")
                val file = UriUtils.uri2File(uri)
                val path = file.path
                startCustom(path)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(onEventListener)
    }

    private val onEventListener = object: OnEventListener {
        override fun onEvent(type: EventType, flag: Int, content: Any?) {
            // Any state flag other than connected sends the user to the main page route.
            if (type == EventType.TYPE_DEVICE_STATE &&
                flag != DeviceState.STATE_CONNECTED) {
                Navigator.start(context, "/appPage/main")
            }
        }
    }
}
