/*
 * Lets the user choose a source and a target language on two wheel pickers, take a photo, and see
 * a translated image of it. Each capture is scaled down if either side reaches 4096 pixels and
 * saved as a JPEG. It is then shown under a sweeping scan image, compressed with Luban, and sent
 * to TranslateHelper.pictureTranslate with the codes for the two wheel positions. The callback
 * stops the sweep on the main thread and either replaces the photo with the returned bitmap or
 * shows a failure toast. leftPosition and rightPosition are shared by the pickers, the label texts
 * and the translate request.
 */
package lenovo.sport.feature.translate

import android.animation.ValueAnimator
import android.graphics.Bitmap

import androidx.core.view.isVisible

import com.aigestudio.wheelpicker.WheelPicker
import com.blankj.utilcode.util.ThreadUtils
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult

import java.io.File

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.base.SimpleCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.BitmapUtils
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.translate.common.TranslateHelper
import lenovo.sport.feature.translate.databinding.ActivityTranslateCameraBinding

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class TranslateCameraActivity :
    BaseActivity<BaseViewModel, ActivityTranslateCameraBinding>() {

    /**
     * These index both list and codeMap, so they must stay between 0 and 4. The defaults give the
     * pair zh to en.
     */
    private var leftPosition = 0
    private var rightPosition = 1

    /**
     * Keys are wheel positions, so the order of entries must match the order of list. The
     * translate call looks a code up with !! for each side.
     */
    private val codeMap = mapOf(
        0 to "zh",
        1 to "en",
        2 to "ru",
        3 to "fra",
        4 to "pt"
    )

    /**
     * This is lazy because getString needs the activity's context to be attached, which is not yet
     * true while fields are initialized.
     */
    private val list by lazy {
        listOf(
            getString(R.string.language_zh),
            getString(R.string.language_en),
            getString(R.string.language_ru),
            getString(R.string.language_fr),
            getString(R.string.language_pt)
        )
    }

    override fun initViews() {
        super.initViews()
        mBinding.ivBack.setOnClickListener {
            finish()
        }

        // Binding the camera to this lifecycle lets it open and close with the activity, without
        // separate calls in onResume or onPause.
        mBinding.cameraView.setLifecycleOwner(this)

        initTake()
        initSelect()

        // The screen starts in camera mode with the picker closed, and the labels are filled from
        // the default positions.
        hideSelect()
    }

    private fun initTake() {
        mBinding.llTake.setOnClickListener {
            mBinding.cameraView.takePicture()
        }

        mBinding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                LogUtils.i(TAG, "onPictureTaken size: ${result.size}")

                // The captured picture is decoded into a bitmap, which is passed to this lambda
                // before any resizing or saving.
                result.toBitmap { bitmap ->
                    val newBitmap = handlerBitmap(bitmap!!)

                    LogUtils.i(
                        TAG,
                        "newBitmap size: ${newBitmap.width} ${newBitmap.height}"
                    )
                    // The image is saved at quality 100 under a timestamp name. Luban reads this
                    // full-quality copy from the returned path.
                    val path = ImageUtils.saveBitMap(
                        newBitmap,
                        "${System.currentTimeMillis()}.jpg",
                        100
                    )

                    // This swaps the preview for the still image, and swaps the capture button for
                    // the restart button, while the translation is in progress.
                    mBinding.ivContent.setImageBitmap(newBitmap)
                    mBinding.cameraView.isVisible = false
                    mBinding.ivContent.isVisible = true
                    mBinding.llTake.isVisible = false
                    mBinding.llRestart.isVisible = true

                    startAnim()

                    // Luban writes a compressed copy into the image cache directory. On success
                    // that copy, not the saved original, is what gets translated.
                    Luban.with(context)
                        .load(path)
                        .setTargetDir(AppPath.getAppImageCache())
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                                LogUtils.i(TAG, "compress start")
                            }

                            override fun onSuccess(index: Int, compressFile: File) {
                                LogUtils.i(TAG, "compress onSuccess")
                                // The two positions are read when compression finishes, not at the
                                // moment the picture was taken.
                                TranslateHelper.pictureTranslate(compressFile, codeMap[leftPosition]!!, codeMap[rightPosition]!!, callback)
                            }

                            override fun onError(index: Int, e: Throwable?) {
                                LogUtils.e(TAG, "compress fail: ${e?.message}")
                                ToastUtils.showToast(getString(R.string.language_speak_translate_fail))
                                // The sweep is stopped on failure. The photo stays on screen until
                                // restart brings the preview back.
                                endAnim()
                            }
                        }).launch()
                }
            }
        })

        // This returns to the preview without stopping the sweep or any request in flight. A later
        // callback still sets ivContent's image while it is hidden.
        mBinding.llRestart.setOnClickListener {
            mBinding.cameraView.isVisible = true
            mBinding.ivContent.isVisible = false
            mBinding.llTake.isVisible = true
            mBinding.llRestart.isVisible = false
        }
    }

    private fun initSelect() {
        mBinding.tvLeft.setOnClickListener {
            showSelect()
        }

        mBinding.tvRight.setOnClickListener {
            showSelect()
        }

        mBinding.ivUp.setOnClickListener {
            showSelect()
        }

        // Confirm and the down arrow both close the picker. The positions were already stored as
        // the wheels settled, so closing only writes them into the labels.
        mBinding.llConfirm.setOnClickListener {
            hideSelect()
        }

        mBinding.ivDown.setOnClickListener {
            hideSelect()
        }

        // Both wheels show the same list, so an index means the same language on either side, and
        // both sides may pick the same one.
        mBinding.wpLeft.data = list
        mBinding.wpRight.data = list

        mBinding.wpLeft.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {

            }

            override fun onWheelSelected(position: Int) {
                // The position is stored at once, but the label is not updated until hideSelect
                // runs.
                leftPosition = position
            }

            override fun onWheelScrollStateChanged(state: Int) {

            }
        })

        mBinding.wpRight.setOnWheelChangeListener(object : WheelPicker.OnWheelChangeListener {
            override fun onWheelScrolled(offset: Int) {

            }

            override fun onWheelSelected(position: Int) {
                rightPosition = position
            }

            override fun onWheelScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * The wheels are set from the stored positions without animation, so they open on the current
     * pair. The capture button stays hidden while choosing.
     */
    private fun showSelect() {
        mBinding.clLanguage.isVisible = false
        mBinding.clSelectLanguage.isVisible = true
        mBinding.llTake.isVisible = false
        mBinding.llConfirm.isVisible = true

        mBinding.wpLeft.setSelectedItemPosition(leftPosition, false)
        mBinding.wpRight.setSelectedItemPosition(rightPosition, false)
    }

    /**
     * Besides closing the picker, this forces the camera preview back and hides any photo on
     * screen, so confirming a language clears an earlier result from view.
     */
    private fun hideSelect() {
        mBinding.clLanguage.isVisible = true
        mBinding.clSelectLanguage.isVisible = false
        mBinding.llTake.isVisible = true
        mBinding.llConfirm.isVisible = false

        mBinding.tvLeft.text = list[leftPosition]
        mBinding.tvRight.text = list[rightPosition]

        mBinding.cameraView.isVisible = true
        mBinding.ivContent.isVisible = false
    }

    /**
     * This is kept so a running sweep can be cancelled. It stays null until the first capture.
     */
    var anim: ValueAnimator? = null

    private fun startAnim() {
        mBinding.ivAnim.isVisible = true

        // ofInt with one value animates from 0 to the window height, so the scan image sweeps top
        // to bottom every 3 seconds and restarts until endAnim, or the next startAnim, cancels it.
        anim?.cancel()
        anim = ValueAnimator.ofInt(UIHelper.getWindowHeight(context))
        anim?.addUpdateListener {
            val value = it.animatedValue as Int
            mBinding.ivAnim.y = value.toFloat()
        }
        anim?.setDuration(3000)
        anim?.repeatMode = ValueAnimator.RESTART
        anim?.repeatCount = ValueAnimator.INFINITE
        anim?.start()
    }

    /**
     * This is called from the compress error path and from the translate callback. It cancels the
     * repeating animator and hides the scan image.
     */
    fun endAnim() {
        anim?.cancel()
        mBinding.ivAnim.clearAnimation()
        mBinding.ivAnim.isVisible = false
    }

    /**
     * The result is posted to the main handler so that the view changes run on the main thread,
     * whichever thread delivers it. Code 0 means value holds the translated image; any other code
     * shows the failure toast.
     */
    private val callback = object : SimpleCallback<Bitmap>(this) {
        override fun onCallback(code: Int, value: Bitmap?) {
            ThreadUtils.getMainHandler().post {
                endAnim()
                if (code == 0) {

                    mBinding.ivContent.setImageBitmap(value)
                } else {
                    ToastUtils.showToast(getString(R.string.language_speak_translate_fail))
                }
            }
        }
    }

    /**
     * The longer side is capped at 4096 pixels and the aspect ratio is kept using integer
     * division. A 3000 by 5000 image becomes 4096 tall and 4096*3000/5000 = 2457 wide. A 4000 by
     * 3000 image comes back unchanged. A square 4096 image takes the height branch and stays 4096
     * by 4096.
     */
    private fun handlerBitmap(bitmap: Bitmap): Bitmap {
        val height = bitmap.height
        val width = bitmap.width
        val max = width.coerceAtLeast(height)
        if (max < 4096) {
            return bitmap
        }

        var newHeight: Int
        var newWidth: Int
        if (height >= width) {
            newHeight = 4096
            newWidth = newHeight * width / height
        } else {
            newWidth = 4096
            newHeight = newWidth * height / width
        }

        return BitmapUtils.scale(bitmap, newWidth, newHeight)
    }
}
