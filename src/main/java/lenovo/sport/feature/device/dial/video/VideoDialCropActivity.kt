/*
 * Lets the user trim and crop a picked video into a clip for a watch dial, then returns the saved
 * file's path to the caller. It reads the source path, crop size, duration bounds and shape type
 * from intent extras and feeds them into the embedded VideoEditor. The save button starts the
 * edit, and the edit listener drives the loading dialog and the result. A successful edit sets
 * RESULT_OK with a "path" extra and finishes. Cancel or error only hides the loading dialog, so
 * the user stays on the screen. Resume, pause and destroy are passed on to the editor view.
 */
package lenovo.sport.feature.device.dial.video

import android.content.Intent
import android.net.Uri
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.AppPath
import lenovo.sport.commonui.dialog.LoadingDialog
import lenovo.sport.feature.device.databinding.ActivityVideoDialCropBinding
import lenovo.sport.module.video.interfaces.OnVideoEditedListener
import lenovo.sport.module.video.utils.VideoQuality
import lenovo.sport.module.video.view.VideoEditor

class VideoDialCropActivity : BaseActivity<BaseViewModel, ActivityVideoDialCropBinding>() {

    /**
     * Width and height share the "param_2" array: index 0 is the width and index 1 the height, and
     * a missing array gives a 1x1 cropper.
     */
    private val screenWidth: Int by lazy { (intent.getIntArrayExtra("param_2") ?: intArrayOf(1, 1))[0] }
    private val screenHeight: Int by lazy { (intent.getIntArrayExtra("param_2") ?: intArrayOf(1, 1))[1] }
    /**
     * Index 0 of "param_3" is the minimum and index 1 the maximum, defaulting to 3 and 30.
     */
    private val minDuration: Int by lazy { (intent.getIntArrayExtra("param_3") ?: intArrayOf(3, 30))[0] }
    private val maxDuration: Int by lazy { (intent.getIntArrayExtra("param_3") ?: intArrayOf(3, 30))[1] }
    /**
     * Only the value 0 maps to setShapeType(true) below, and any other value passes false.
     */
    private val screenType: Int by lazy { intent.getIntExtra("param_4", 0) }
    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack { finish() }
        val videoPath = intent.getStringExtra("param_1")
        // The chained setters below configure the VideoEditor that setVideoURI returns.
        val videoEditor: VideoEditor = mBinding.videoEdit.setVideoURI(Uri.parse(videoPath))
        videoEditor.setDestinationPath_2(AppPath.getVideoFileDir())
            .setVideoQuality(VideoQuality.Low)
            .setFrameRate(24)
            .setCropper(screenWidth, screenHeight)
            .setShapeType(screenType == 0)
            .setMinDuration(minDuration)
            .setMaxDuration(maxDuration)
        mBinding.tvSave.setOnClickListener {
            mBinding.videoEdit.onSaveClicked()
        }
        mBinding.videoEdit.setOnTrimVideoListener(object : OnVideoEditedListener {
            override fun onTrimStarted() {
                LogUtils.i(TAG, "onTrimStarted")
                // Dialog calls are posted to the main thread, so the callbacks work from whatever
                // thread the editor calls them on.
                runOnUiThread { showLoading() }
            }

            override fun getResult(uri: Uri) {
                LogUtils.i(TAG, "getResult = $uri")
                runOnUiThread {
                    dismissLoading()
                    // Only the URI's path component is returned, under the "path" key the caller
                    // reads.
                    setResult(RESULT_OK, Intent().putExtra("path", uri.path))
                    finish()
                }
            }

            override fun cancelAction() {
                LogUtils.i(TAG, "cancelAction")
                runOnUiThread { dismissLoading() }
            }

            override fun onError(message: String) {
                LogUtils.i(TAG, "onError = $message")
                runOnUiThread { dismissLoading() }
            }

            override fun onProgress(percentage: Int) {
                LogUtils.i(TAG, "onProgress = $percentage")
            }
        })
    }

    override fun showLoading() {
        super.showLoading()
        LoadingDialog.showLoading(this)
    }

    override fun dismissLoading() {
        super.dismissLoading()
        LoadingDialog.dismissLoading()
    }

    /**
     * Because super is not called, the title bar callback set above is the only way to leave
     * before a result.
     */
    override fun onBackPressed() {
        // Back press is ignored on this screen
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoEdit.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoEdit.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoEdit.destroy()
    }
}
