/*
 * Lets the user compose a one-line barrage text, preview it with a chosen size, font color and
 * background color, and push it to the connected device. initData reads the screen type and
 * registers for device-state and free-memory events, initViews wires the controls, and loadData
 * asks the view model for both color lists. Tapping send hands a configured text view to the view
 * model, and the saved file path comes back through saveBarrageLiveData. That path is checked
 * against the device's reported free memory or a fixed 256 KiB limit, then pushed.
 * transferCallback shows progress, sends the color and size settings once the push succeeds, and
 * cleans up when the transfer ends.
 */
package lenovo.sport.feature.device.barrage

import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DebouncingUtils
import java.io.File
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.utils.FileUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.dialog.Loading2Dialog
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.HorizontalItemDecoration
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.ble.BleOrderManager
import lenovo.sport.commponent.module.device.DeviceState
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.commponent.module.device.work.TranBarrageBean
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.adapter.BarrageColorAdapter
import lenovo.sport.feature.device.databinding.ActivityBarrageBinding
import lenovo.sport.feature.device.music.LocalMusicDialog

class BarrageActivity : BaseActivity<BarrageViewModel, ActivityBarrageBinding>() {

    /**
     * The same index is sent to the device as the font size in sendBarrageData, and
     * getTextFontSize maps it to 10, 20, 30 or 40 dp for the preview.
     */
    private var mSelectFontSize = 0                 // 0:小字体，1:中字体， 2:大字体， 3:超大字体
    /**
     * Stays 0 when no stored device info exists, and 0 makes notifyBarrageLayout turn the preview
     * into a circle.
     */
    private var screenType: Int = 0
    private val mFontColorAdapter = BarrageColorAdapter()
    private val mBgColorAdapter = BarrageColorAdapter()
    /**
     * Holds the saved image path between the free-memory query and the TYPE_AVAILABLE_MEMORY event
     * that answers it.
     */
    private var filePath = ""
    /**
     * Lazy, so the progress dialog is only built when transferCallback first uses it.
     */
    private val dialog: LocalMusicDialog by lazy {
        LocalMusicDialog(context)
    }

    /**
     * Defaults to 1x1 and is overwritten from stored device info; here it is only logged.
     */
    private var resolution: IntArray = intArrayOf(1, 1)


    override fun initData() {
        super.initData()
        val deviceMac = DeviceDao.getCurrentDeviceMac()
        val deviceInfoModel = DeviceInfoDao.getDeviceInfoModel(deviceMac)
        // Without stored info for the current device, the defaults for screenType and resolution
        // are kept.
        if (deviceInfoModel != null) {
            screenType = deviceInfoModel.screenType
            resolution[0] = deviceInfoModel.resolution[0]
            resolution[1] = deviceInfoModel.resolution[1]
        }
        LogUtils.i(TAG, "screenType = $screenType ; 分辨率 = ${resolution[0]} ; ${resolution[1]}")

        // The listener stays registered until onDestroy removes it.
        ServiceManager.getDeviceService().registerListener(mStateListener,
            EventType.TYPE_DEVICE_STATE,
            EventType.TYPE_AVAILABLE_MEMORY,
        )

    }

    override fun initViews() {
        super.initViews()
        setFilter(mBinding.contentEdt)

        mBinding.mTopBar.setCallBack {
            finish()
        }

        mBinding.barrageTv.isSelected = true
        // 字体大小
        notifyFontSize(mSelectFontSize)

        // 发送内容 & 弹幕预览框
        mBinding.contentEdt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The preview mirrors the input, but the image that is sent takes its text from
            // contentEdt directly.
            override fun afterTextChanged(s: Editable?) {
                mBinding.barrageTv.text = s.toString()
            }
        })

        // 字体颜色列表
        mBinding.fontColorRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.fontColorRecyclerView.adapter = mFontColorAdapter
        mBinding.fontColorRecyclerView.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(12f)))
        // 背景颜色列表
        mBinding.bgColorRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.bgColorRecyclerView.adapter = mBgColorAdapter
        mBinding.bgColorRecyclerView.addItemDecoration(HorizontalItemDecoration(UIHelper.dp2px(12f)))

        // 小字体
        mBinding.fontSmall.setOnClickListener {
            notifyFontSize(0)
        }
        // 中字体
        mBinding.fontIn.setOnClickListener {
            notifyFontSize(1)
        }
        // 大字体
        mBinding.fontLarge.setOnClickListener {
            notifyFontSize(2)
        }
        // 超大字体
        mBinding.fontVeryLarge.setOnClickListener {
            notifyFontSize(3)
        }


        mFontColorAdapter.setOnItemClickListener { _, _, position ->
            notifyFontOrBgColor(mFontColorAdapter, position, true)
        }

        mBgColorAdapter.setOnItemClickListener { _, _, position ->
            notifyFontOrBgColor(mBgColorAdapter, position, false)
        }

        /*
        *  发送按钮
        * */
        mBinding.tvSend.setOnClickListener {
            LogUtils.i(TAG, "点击发送弹幕")
            // Rejects repeated taps that come too close together on the send button.
            if(!DebouncingUtils.isValid(mBinding.tvSend)){
                return@setOnClickListener
            }
            // A tap is ignored while the transfer service reports a transfer still in progress.
            val isUploading=ServiceManager.getTransferService().isInstalling()
            if(isUploading){
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(mBinding.contentEdt.text.toString())) {
                ToastUtils.showToast(getString(R.string.tip9))
                return@setOnClickListener
            }

            // An offscreen text view is sized to the width the preview text measures at the
            // current font size and 180 px high, for example 300x180 for text measuring 300 px,
            // and uniform auto-size fits the text into it.
            val outBitmap = AppCompatTextView(this)
            val textWidth = mBinding.barrageTv.paint.measureText(mBinding.barrageTv.text.toString()).toInt()
            outBitmap.layoutParams = ViewGroup.LayoutParams(textWidth, 180)
            outBitmap.measure(View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY))
            // The background stays transparent because the background color travels separately as
            // RGB values in sendBarrageData.
            outBitmap.setBackgroundColor(Color.TRANSPARENT)
            val fontColorIndex = mFontColorAdapter.data.indexOfFirst { it.check }
            outBitmap.setTextColor(ContextCompat.getColor(this, mFontColorAdapter.data[fontColorIndex].color))
            outBitmap.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            outBitmap.setGravity(Gravity.CENTER_VERTICAL)
            outBitmap.maxLines = 1
            outBitmap.text = mBinding.contentEdt.text.toString()
            // The saved file path comes back through saveBarrageLiveData, which addObserve
            // handles.
            mViewModel.saveBarrageImg(outBitmap)

        }

        // Applies the round layout at startup, before any font size is picked again.
        notifyBarrageLayout()

    }

    override fun loadData() {
        super.loadData()

        // 查询字体颜色列表
        mViewModel.requestFontColor()

        // 查询背景颜色列表
        mViewModel.requestBgColor()

    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.fontColorListLiveData.observe(this) {
            mFontColorAdapter.setList(it)
        }

        mViewModel.bgColorListLiveData.observe(this) {
            mBgColorAdapter.setList(it)
        }

        mViewModel.saveBarrageLiveData.observe(this) {

            // An empty path means nothing was saved, so nothing is sent.
            if (TextUtils.isEmpty(it)) {
                return@observe
            }
            // 设备支持时先查询可用空间
            if (DeviceDao.isSupport(192)) {
                // The path is stored because the memory answer arrives later in mStateListener,
                // which also closes the loading dialog and only acts on state 4.
                filePath = it
                showLoading()
                ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().getAvailableMemory(4))
            } else {
                // 256 * 1024 = 262144 bytes, so any file of that size or larger is refused with a
                // toast and never pushed.
                if (File(it).length() >= 256 * 1024) {
                    ToastUtils.showToast("字数超限，需精简")
                    return@observe
                }
                startBarragePush(it)
            }
        }

    }

    override fun showLoading() {
        super.showLoading()
        // Shows both the base loading state and Loading2Dialog, and dismissLoading hides both.
        Loading2Dialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        Loading2Dialog.dismissLoading()
    }

    /**
     * For screenType 0 the card becomes a square with a side of at least 168 dp, keeping a larger
     * existing height. A corner radius of half the side makes it a circle; for example, a 600 px
     * side gets a radius of 300.
     */
    private fun notifyBarrageLayout() {
        if (screenType == 0) {
            // 圆形预览框
            var barrageViewSize = UIHelper.dp2px(168f)
            val params = mBinding.barrageCardView.layoutParams
            if (barrageViewSize <= params.height) {
                barrageViewSize = params.height
            }
            params.height = barrageViewSize
            params.width = barrageViewSize
            mBinding.barrageCardView.layoutParams = params
            mBinding.barrageCardView.radius = (barrageViewSize / 2f)
        }
    }

    private fun setFontBgShadow(cardView: CardView, tv: TextView, check: Boolean) {
        // The selected size button gets 1 dp of elevation and a white background; the others are
        // flat and grey.
        cardView.cardElevation = if (check) UIHelper.dp2px(1f).toFloat() else 0f
        tv.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (check) R.color.white else R.color.color_f8f9fa
            )
        )
    }

    private fun notifyFontSize(fontSize: Int) {
        // All four buttons are refreshed, so only the one matching mSelectFontSize stays
        // highlighted.
        mSelectFontSize = fontSize
        setFontBgShadow(mBinding.fontSmallCardView, mBinding.fontSmall, mSelectFontSize == 0)
        setFontBgShadow(mBinding.fontInCardView, mBinding.fontIn, mSelectFontSize == 1)
        setFontBgShadow(mBinding.fontLargeCardView, mBinding.fontLarge, mSelectFontSize == 2)
        setFontBgShadow(mBinding.fontVeryLargeCardView, mBinding.fontVeryLarge, mSelectFontSize == 3)

        // The size from dp2px is already in pixels, so it is applied with the pixel unit.
        mBinding.barrageTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextFontSize())

        // The layout is re-applied after each size change.
        notifyBarrageLayout()

    }


    /**
     * Keeps a single checked item per adapter and applies its color to the preview, text for the
     * font list and background for the other.
     */
    private fun notifyFontOrBgColor(adapter: BarrageColorAdapter, position: Int, isFont: Boolean) {

        val index = adapter.data.indexOfFirst { it.check }
        // Tapping the already checked item changes nothing.
        if (index == position) {
            return
        }

        // Skipped when no item was checked yet, since indexOfFirst then returns -1.
        if (index in 0 until adapter.data.size) {
            adapter.data[index].check = false
            adapter.notifyItemChanged(index)
        }

        adapter.data[position].check = true
        adapter.notifyItemChanged(position)

        if (isFont) {
            mBinding.barrageTv.setTextColor(
                ContextCompat.getColor(
                    this,
                    adapter.data[position].color
                )
            )
        } else {
            mBinding.barrageTv.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    adapter.data[position].color
                )
            )
        }
    }

    /**
     * Any index outside 0..3 falls back to the small size.
     */
    private fun getTextFontSize(): Float {
        return when (mSelectFontSize) {
            0 -> {
                UIHelper.dp2px(10f).toFloat()
            }

            1 -> {
                UIHelper.dp2px(20f).toFloat()
            }

            2 -> {
                UIHelper.dp2px(30f).toFloat()
            }

            3 -> {
                UIHelper.dp2px(40f).toFloat()
            }

            else -> UIHelper.dp2px(10f).toFloat()
        }
    }

    /**
     * Runs only after a successful image transfer, and splits both checked colors into red, green
     * and blue parts for the command.
     */
    private fun sendBarrageData() {


        val fontColorIndex = mFontColorAdapter.data.indexOfFirst { it.check }
        val fontColor = ContextCompat.getColor(this, mFontColorAdapter.data[fontColorIndex].color)

        val bgIndex = mBgColorAdapter.data.indexOfFirst { it.check }
        val bgColor = ContextCompat.getColor(this, mBgColorAdapter.data[bgIndex].color)

        val barrageCmd = BarrageOrder.sendBarrageInfo(
            TranBarrageBean().apply {
                setR(Color.red(bgColor))
                setG(Color.green(bgColor))
                setB(Color.blue(bgColor))
                setFont_r(Color.red(fontColor))
                setFont_g(Color.green(fontColor))
                setFont_b(Color.blue(fontColor))
                setFontSize(mSelectFontSize)
                // Takes the file path from the view model's last saved value, or an empty string
                // if none is held.
                setFilePath(mViewModel.saveBarrageLiveData.value ?: "")
                setContent(mBinding.contentEdt.text.toString())
                // Direction 1 and type 0 are fixed for every barrage sent from this screen.
                setDirection(1)
                setType(0)
            },
        )
        ServiceManager.getDeviceService().sendData(barrageCmd)
    }

    private fun startBarragePush(filePath: String) {
        // Send stays disabled until transferCallback reports code 3.
        mBinding.tvSend.isEnabled = false
        // Speed mode is turned on before the push, and code 3 in transferCallback turns it off
        // again.
        ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(true))
        ServiceManager.getTransferService().startPushBarrage(filePath, transferCallback)
    }

    private val mStateListener=object : OnEventListener {
        override fun onEvent(type: EventType, state: Int, data: Any?) {
            if (type == EventType.TYPE_DEVICE_STATE) {
                // Any state other than connected, including a drop during a transfer, closes the
                // screen.
                if (state != DeviceState.STATE_CONNECTED) {
                    finish()
                }
            } else if (type == EventType.TYPE_AVAILABLE_MEMORY) {
                Loading2Dialog.dismissLoading()
                when (state) {
                    4 -> {
                        // The payload is read as an Int byte count; for example, with 100000
                        // reported free, a 120000-byte file is refused and nothing is pushed.
                        val availableMemory = (data as Int)
                        if (File(filePath).length() >= availableMemory) {
                            ToastUtils.showToast("字数超限，需精简")
                            return
                        }
                        startBarragePush(filePath)
                    }

                }
            }
        }

    }


    /**
     * Handles error codes -1 (failure), 0 (start), 1 (progress), 2 (success) and 3 (finished); any
     * other code is ignored.
     */
    private val transferCallback= object : SimpleCallback<Int>(this) {

        override fun onCallback(errorCode: Int, progress: Int) {

            when (errorCode) {
                -1 -> {
                    LogUtils.i(TAG, "传输弹幕图片失败")
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBulletState(1, 1))
                    if (!isFinishing) {
                        // The dialog is dismissed only while the activity is not finishing.
                        dialog.dismiss()
                    }
                }
                0 -> {
                    LogUtils.i(TAG, "开始传输弹幕图片")
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBulletState(0, 0))
                    dialog.setProgress(0)
                    dialog.setTip(getString(R.string.local_gallery_trans))
                    dialog.show()

                }

                1 -> {
                    LogUtils.i(TAG, "传输弹幕图片进度 = $progress")
                    dialog.setProgress(progress)
                }

                2 -> {
                    LogUtils.i(TAG, "传输弹幕图片成功")
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().sendBulletState(1, 0))
                    dialog.dismiss()
                    // The barrage settings are sent only after the image has arrived on the
                    // device.
                    sendBarrageData()
                }

                3 -> {
                    // Posted to the UI thread so the button can be re-enabled from whatever thread
                    // delivers this code.
                    runOnUiThread {
                        mBinding.tvSend.isEnabled = true
                    }
                    // A local copy that shadows the field; it deletes the image at the view
                    // model's path once the transfer is over.
                    val filePath = mViewModel.saveBarrageLiveData.value
                    if (!TextUtils.isEmpty(filePath)) {
                        FileUtils.delete(filePath)
                    }
                    ServiceManager.getDeviceService().sendData(BleOrderManager.getWatchService().switchSpeed(false))
                }
            }
        }
    }

    private fun setFilter(textView: TextView) {

        // Any inserted chunk that contains a newline or carriage return is dropped whole, so
        // pasting "ab\ncd" inserts nothing, which keeps the text on one line.
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            if (source.toString().contains("\n") ||
                source.toString().contains("\r")
            ) {
                ""
            } else source
        }
        // Assigning a new array replaces any filters already set on the view.
        textView.filters = arrayOf(filter)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener registered in initData so no events reach the destroyed activity.
        ServiceManager.getDeviceService().unregisterListener(mStateListener)
    }


}
