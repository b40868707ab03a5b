/*
 * Shows a shareable card made of two images whose paths arrive as intent extras, plus the current
 * user's avatar and nickname, wrapped in a soft shadow. startValidShareActivity writes the "path"
 * and "tabPath" extras that initData reads back. When the title-bar menu is clicked, the scroll
 * view is captured as a bitmap, saved as a timestamp-named jpg and passed to ShareUtils.
 */
package lenovo.sport.feature.health.valid

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ShadowUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityValidShareBinding

class ValidShareActivity : BaseActivity<BaseViewModel, ActivityValidShareBinding>() {

    companion object {
        /**
         * The extra keys here must match the ones initData reads. An empty path is allowed, and
         * the matching image is then skipped.
         */
        fun startValidShareActivity(context: Context, path: String, tabPath: String) {
            val intent = Intent(context, ValidShareActivity::class.java).apply {
                putExtra("path", path)
                putExtra("tabPath", tabPath)
            }
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()

        val path = intent.getStringExtra("path")
        val tabPath = intent.getStringExtra("tabPath")

        // TextUtils.isEmpty is true both for a missing extra (null) and for an empty string, so in
        // either case the view keeps whatever its layout defines.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.load(mBinding.shareLayout, path)
        }
        if (!TextUtils.isEmpty(tabPath)) {
            ImageUtil.load(mBinding.shareTabLayout, tabPath)
        }

        // Inside run, avatar and nickname refer to the user returned by UserDao.getUser().
        UserDao.getUser().run {
            ImageUtil.loadImageWithCircleCrop(mBinding.icon, avatar)
            mBinding.userName.text = nickname
        }

        // dp2px converts the 12dp radius and 8dp size into pixels so the shadow scales with screen
        // density. The radius setter takes a float, which is why that value is converted.
        ShadowUtils.apply(
            mBinding.container,
            ShadowUtils.Config().setShadowColor(
                ContextCompat.getColor(this@ValidShareActivity, R.color.color_1A333333)
            )
                .setShadowRadius(UIHelper.dp2px(12f).toFloat())
                .setShadowSize(UIHelper.dp2px(8f))
        )

    }

    override fun initViews() {
        super.initViews()

        // Back closes the screen, and menu shares a snapshot of the card.
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The capture happens at click time, so any image still loading is captured as it
                // currently looks. The file name comes from the current milliseconds, so each
                // share gets a new name.
                ShareUtils.shareImage(
                    this@ValidShareActivity,
                    ImageUtils.saveBitMap(
                        ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView),
                        "${System.currentTimeMillis()}.jpg",
                    )
                )
            }
        })

    }
}
