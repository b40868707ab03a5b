/*
 * Renders a shareable card for one sport record from intent extras and shares a screenshot of it.
 * The companion starter packs the extras, and lazy properties read them back when initViews first
 * touches them. initViews fills the card with the stored user's avatar and nickname plus the
 * record values. The title bar's menu action captures shareLayout as a bitmap, saves it as a PNG
 * in the app image cache and hands that path to ShareUtils.
 */
package lenovo.sport.feature.sport.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ActivitySportRecordShareBinding

class SportRecordShareActivity : BaseActivity<BaseViewModel, ActivitySportRecordShareBinding>() {
    /**
     * Extras are read lazily, on first use in initViews; missing numeric extras default to 0 and
     * missing strings to null.
     */
    private val sportType: Int by lazy { intent.getIntExtra("sportType", 0) }
    private val timeStamp: Long by lazy { intent.getLongExtra("timeStamp", 0) }
    private val content: String? by lazy { intent.getStringExtra("content") }
    private val contentUnit: String? by lazy { intent.getStringExtra("contentUnit") }
    private val desc: String? by lazy { intent.getStringExtra("desc") }

    companion object {
        //开始运动记录分享
        fun startSportRecordShareActivity(context: Context, sportType: Int, timeStamp: Long, content: String, desc: String, contentUnit: String) {
            context.startActivity(Intent(context, SportRecordShareActivity::class.java)
                .putExtra("sportType", sportType)
                .putExtra("timeStamp", timeStamp)
                .putExtra("content", content)
                .putExtra("contentUnit", contentUnit)
                .putExtra("desc", desc)
            )
        }
    }

    override fun initViews() {
        super.initViews()
        // The avatar and nickname are filled only when a stored user exists; otherwise those views
        // keep their layout defaults.
        UserDao.getUser()?.let {
            ImageUtil.loadImageWithCircleCrop(mBinding.icon, it.avatar)
            mBinding.name.text = it.nickname
        }
        // Corners of the background image are rounded by 6dp converted to pixels for the current
        // screen density.
        Glide.with(context).load(R.drawable.ic_sport_record_share_bg).apply(RequestOptions().transform(RoundedCorners(SizeUtils.dp2px(6f)))).into(mBinding.bg)
        mBinding.sportType.text = getString(SportTypeHelp.getSportIdName(sportType))
        // timeStamp is treated as seconds and multiplied by 1000 into milliseconds before being
        // formatted as month/day.
        mBinding.sportTime.text = DateUtil.toString(timeStamp * 1000, "MM/dd")
        mBinding.sportData.text = content
        mBinding.sportRecordName.text = desc
        // The unit view is hidden when contentUnit is null or empty.
        mBinding.sportDataUnit.visibility = if (TextUtils.isEmpty(contentUnit)) View.GONE else View.VISIBLE
        mBinding.sportDataUnit.text = contentUnit
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() = finish()
            override fun onClickMenu() {
                super.onClickMenu()
                //截图分享
                val bitmap = ImageUtils.view2Bitmap(mBinding.shareLayout)
                // The current time in milliseconds makes each share's file name distinct within
                // the image cache.
                val shareImage = AppPath.getAppImageCache() + System.currentTimeMillis() + "_temp_share.png"
                ImageUtils.save(bitmap, shareImage, Bitmap.CompressFormat.PNG)
                // Sharing starts only after the PNG has been written, using its path.
                ShareUtils.shareImage(this@SportRecordShareActivity, shareImage)
            }
        })
    }
}
