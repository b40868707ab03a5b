/*
 * Runs a code-scanning screen. It puts a camera RemoteView, limited to a centred square, into the
 * rim container and passes each Activity lifecycle call on to it. Results come either from the
 * live camera callback or from a gallery image decoded with ScanUtil, and both paths end in
 * handHmsScanResult. That method returns the first decoded value to the caller and finishes, or it
 * shows a toast and keeps the screen open.
 */
package lenovo.sport.watch.android.view

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

import androidx.activity.result.contract.ActivityResultContracts

import java.io.IOException

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.watch.android.R
import lenovo.sport.watch.android.databinding.ActivityScanCaptureBinding

//扫码页面
class MyCaptureActivity : BaseActivity<BaseViewModel, ActivityScanCaptureBinding>() {
    /**
     * Created in initViews. The lifecycle overrides use safe calls, so they do nothing while this
     * is null.
     */
    private var remoteView: RemoteView? = null

    // 扫描框大小，单位dp。
    private val SCAN_FRAME_SIZE = 240

    // 屏幕宽高
    private var mScreenWidth = 0
    private var mScreenHeight = 0

    /**
     * Index 0 is the icon shown after the light is switched on, and index 1 is shown after it is
     * switched off.
     */
    private val img = intArrayOf(R.drawable.flashlight_on, R.drawable.flashlight_off)


    override fun initViews(savedInstanceState: Bundle?) {
        //标题赋值
        mBinding.tvTitle.text = intent.getStringExtra("title")
        // 获取屏幕的宽和高。
        val displayMetrics = resources.displayMetrics
        val density = resources.displayMetrics.density
        mScreenWidth = displayMetrics.widthPixels
        mScreenHeight = displayMetrics.heightPixels
        // Converts dp to pixels, for example 240 × 3 = 720 px. On a 1080×2340 screen the box below
        // becomes left 180, right 900, top 810, bottom 1530, which is a square centred on the
        // screen.
        val scanFrameSize = (SCAN_FRAME_SIZE * density).toInt()
        // 设置扫描区域，可选。
        val rect = Rect()
        rect.left = mScreenWidth / 2 - scanFrameSize / 2
        rect.right = mScreenWidth / 2 + scanFrameSize / 2
        rect.top = mScreenHeight / 2 - scanFrameSize / 2
        rect.bottom = mScreenHeight / 2 + scanFrameSize / 2
        // The callbacks, onCreate and addView below all act on this instance, so it is built
        // first.
        remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()

        //判断是否自动显示闪光灯按钮
        remoteView?.setOnLightVisibleCallback { visible ->
            if (visible) {
                // The button is only ever made visible here, and a later false does not hide it
                // again.
                mBinding.flushBtn.visibility = View.VISIBLE
            }
        }
        // 收到扫描结果回调
        remoteView?.setOnResultCallback{ result: Array<HmsScan> ->
            handHmsScanResult(result)
        }


        // 生命周期方法回调
        remoteView?.onCreate(savedInstanceState)

        // 将自定义view添加到预览界面中。
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The preview fills the rim container, but recognition stays limited to the screen-centred
        // rectangle set on the builder.
        mBinding.rim.addView(remoteView, params)
        initAnimation()
        //返回操作
        setBackOperation()
        //从图库获取图片进行扫描
        setPictureScanOperation()
        //手电筒开关
        setFlashOperation()

    }

    /**
     * 线动画
     */
    private fun initAnimation() {
        // Moves ivLine only vertically, from the top of its parent (0) to one full parent height
        // down (1f).
        val mAnimation: TranslateAnimation = TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.ABSOLUTE, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f)
        mAnimation.duration = 1000
        // -1 repeats forever. RESTART jumps the line back to the top on each cycle, so with the
        // linear interpolator it sweeps down once per second.
        mAnimation.repeatCount = -1
        mAnimation.repeatMode = Animation.RESTART
        mAnimation.interpolator = LinearInterpolator()
        mBinding.ivLine.animation = mAnimation
    }

    /**
     * 从图库获取图片进行扫描
     */
    private fun setPictureScanOperation() {
        mBinding.imgBtn.setOnClickListener {

            //跳转到图库进行选择
            try {
                // Asks for an image from external media, and the chosen content Uri comes back to
                // the launch callback.
                val intent1 = Intent("android.intent.action.PICK",
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")


                launch.launch(intent1)
            } catch (e: java.lang.Exception) {
                // A failure to launch is only logged, and the user sees no message.
                LogUtils.i(TAG, "setPictureScanOperation error")
            }
        }
    }

    private fun setBackOperation() {
        // Finishes without setResult, so the caller gets the default cancelled result.
        mBinding.backImg.setOnClickListener {
            // 关闭当前界面，退出扫码界面。
            finish()
        }
    }

    /**
     * 手电筒开关
     */
    private fun setFlashOperation() {
        mBinding.flushBtn.setOnClickListener {


            // lightStatus is read before switching. If the light was on, the switch turns it off
            // and img[1] is shown; otherwise img[0] is shown.
            if (remoteView!!.lightStatus) {
                remoteView!!.switchLight()
                mBinding.flushBtn.setImageResource(img[1])
            } else {
                remoteView!!.switchLight()
                mBinding.flushBtn.setImageResource(img[0])
            }
        }
    }

    // 注意声明周期方法的回调。
    override fun onStart() {
        super.onStart()
        // Each lifecycle override calls super first and then passes the same event to remoteView,
        // so the camera follows the Activity's state.
        remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        remoteView?.onPause()
    }

    override fun onStop() {
        super.onStop()
        remoteView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView?.onDestroy()
    }


    // 图库扫码逻辑
    private val launch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered as a property initializer, so the contract is in place before the Activity
        // starts. Only a RESULT_OK return is handled, and a cancelled pick is ignored.
        if (it.resultCode == Activity.RESULT_OK) {
            try {
                // The stream is closed by use after decoding. Photo mode tells the decoder that
                // the input is a still image.
                val bitmap = contentResolver.openInputStream(it.data?.data!!)?.use { s -> BitmapFactory.decodeStream(s) }
                val hmsScans = ScanUtil.decodeWithBitmap(this@MyCaptureActivity,
                        bitmap, HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create())
                handHmsScanResult(hmsScans)
            } catch (e: IOException) {
                e.printStackTrace()
                // Only IOException is caught here, and it shows the same toast as an empty decode.
                ToastUtils.showToast("扫码页面的未找到二维码")
            }
        }
    }


    /**
     * 扫码结果处理
     * @param hmsScans
     */
    private fun handHmsScanResult(hmsScans: Array<HmsScan>?) {

        // Only the first result is used. A null array, an empty array or an empty first value all
        // lead to the toast, and the screen stays open for another try.
        if (hmsScans != null && hmsScans.isNotEmpty() && !TextUtils.isEmpty(hmsScans[0].originalValue)) {
            LogUtils.i(TAG, "扫描结果： " + hmsScans[0].originalValue)
            val intent = Intent()
            // The caller reads the scanned text under the SCAN_RESULT key.
            intent.putExtra("SCAN_RESULT", hmsScans[0].originalValue)
            // 设置扫码成功的返回码。
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            ToastUtils.showToast("扫码页面的未找到二维码")
        }
    }


}
