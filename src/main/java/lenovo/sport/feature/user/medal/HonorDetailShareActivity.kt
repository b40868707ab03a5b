/*
 * Builds a shareable medal card from the user's avatar and nickname, the current time, and the
 * ranking, grade image and count passed in the intent. initData starts the download URL request,
 * and the observer draws a QR code from the URL it returns. Pressing the title bar menu captures
 * the scroll view as a bitmap, saves it as a JPEG in the app image cache, and hands that file to
 * the share helper.
 */
package lenovo.sport.feature.user.medal

import android.graphics.Bitmap
import android.os.Bundle

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.king.zxing.util.CodeUtils

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.feature.user.GradeImgUtils
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityHonordetailshareBinding
import lenovo.sport.feature.user.viewmodel.HonorDetailShareViewModel

/**
 * 分享
 */
class HonorDetailShareActivity : BaseActivity<HonorDetailShareViewModel, ActivityHonordetailshareBinding>() {

    /**
     * Intent extras are read lazily on first use. When an extra is missing, the level falls back
     * to 1, the count to 0 and the ranking string to null.
     */
    private val userLevel by lazy { intent.getIntExtra("userLevel", 1) }
    private val rankingStr by lazy { intent.getStringExtra("rankingStr") }
    private val gradeNum by lazy { intent.getIntExtra("gradeNum", 0) }

    override fun initViews(savedInstanceState: Bundle?) {
        val user = UserDao.getUser()
        ImageUtil.load(context, user.avatar, mBinding.ivAvatar)
        mBinding.tvName.text = user.nickname
        mBinding.tvTime.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd HH:mm:ss"))
        mBinding.tvNo.text = rankingStr
        ImageUtil.load(mBinding.ivContent, GradeImgUtils.getUserGradImg(userLevel))
        // Concatenating with an empty string turns the Int into text, so a gradeNum of 3 shows as
        // "3" followed by the localized string.
        mBinding.tvTip.text = "" + gradeNum + getString(R.string.sport_zaici)

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                share()
            }
        })
    }

    private fun share() {
        val image =
            ImageUtils.getBitmapFromView(mBinding.nestedScrollView)
        // Adding the millisecond timestamp gives each saved share image its own file name in the
        // cache directory.
        var path = AppPath.getAppImageCache() + System.currentTimeMillis() + ".jpg"
        com.blankj.utilcode.util.ImageUtils.save(image, path, Bitmap.CompressFormat.JPEG)
        ShareUtils.shareImage(this, path)
    }

    override fun addObserve() {
        mViewModel.downloadUrlResult.observe(this) {
            // The QR size is 80 dp converted to pixels, so its pixel size scales with screen
            // density.
            val qrCode = CodeUtils.createQRCode(it, SizeUtils.dp2px(80F))
            mBinding.ivQr.setImageBitmap(qrCode)
        }
    }

    override fun initData() {
        mViewModel.downloadUrl()
    }
}
