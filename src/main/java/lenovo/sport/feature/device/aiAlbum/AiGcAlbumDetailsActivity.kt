/*
 * Shows one AI album entry passed in by intent and lets the user crop its image to the watch
 * screen shape. When the crop finishes, it opens the dial activity with the cropped file.
 * initViews reads the bean, fills the name and image, and wires the create button to the view
 * model, which launches UCrop from this activity. The crop result returns through
 * onActivityResult, which packs the mac, the cropped path, the title and a size of 1 into a bundle
 * for AiGcAlbumDialActivity. The lazily read mac is shared by the click check and that bundle.
 */
package lenovo.sport.feature.device.aiAlbum

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.UriUtils
import com.yalantis.ucrop.UCrop
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.feature.device.aigc.AiDialHistoryBean
import lenovo.sport.feature.device.databinding.ActivityAiAlbumDetailsBinding

class AiGcAlbumDetailsActivity :
    BaseActivity<AiGcAlbumViewModel, ActivityAiAlbumDetailsBinding>() {

    /**
     * Read on first use and then kept for the life of the activity, so a device that becomes
     * current later is not picked up here.
     */
    private val currentDeviceMac: String by lazy {
        ServiceManager.getDeviceService().getCurrentDeviceMac()
    }

    override fun initViews() {
        super.initViews()
        setStatusBarColor(false)
        // The typed getSerializableExtra overload exists only from API 33, so older versions use
        // the untyped call and cast.
        val selectedBean: AiDialHistoryBean? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "ai_album",
                    AiDialHistoryBean::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("ai_album") as AiDialHistoryBean
            }
        // Without a bean there is nothing to show or crop, so the screen closes before any view or
        // listener is set up.
        if (selectedBean == null) {
            finish()
            return
        }
        mBinding.aiTitleBar.setCallBack {
            finish()
        }
        mBinding.aiAlbumDetailsName.text = selectedBean.name
        ImageUtil.load(context, selectedBean.icon, mBinding.aiAlbumDetailsIv)

        // Both this click check and startCrop test the mac, so no crop starts while no device is
        // current.
        mBinding.aiAlbumCreate.setOnClickListener {
            if (TextUtils.isEmpty(currentDeviceMac)) {
                LogUtils.i(TAG, "aiAlbumCreate click invalid")
                return@setOnClickListener
            }
            mViewModel.startCrop(this, selectedBean.icon)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled crops and other request codes are ignored; only a finished UCrop crop moves on
        // to the dial screen.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri = UCrop.getOutput(data!!)
            val path = UriUtils.uri2File(resultUri).path
            LogUtils.i(TAG, "crop success path $path")
            val bundle = Bundle()
            bundle.putString("mac", currentDeviceMac)
            bundle.putString("imgPath", path)
            // The title is taken from the title bar view as it is shown, not from the bean.
            bundle.putString("title", mBinding.aiTitleBar.tvTitle.text.toString())
            bundle.putInt("imgMaxSize", 1)
            Navigator.start(this, AiGcAlbumDialActivity::class.java, bundle)
        }
    }
}
