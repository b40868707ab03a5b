/*
 * Builds a shareable card for a breath session from intent extras and, when the title bar menu is
 * tapped, captures the card as a PNG and hands it to the share helper. Extras param_1 to param_5
 * carry the title, the duration, the frequency, the total duration divided by 60 for display, and
 * a serializable list of cover URLs. Each extra is read lazily on first use in initViews.
 */
package lenovo.sport.feature.health.fatigue.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityBreathTrainShareBinding
import lenovo.sport.feature.health.fatigue.viewModel.BreathTrainMainViewModel

class BreathTrainShareActivity : BaseActivity<BreathTrainMainViewModel, ActivityBreathTrainShareBinding>() {
    private val shareTitle by lazy {
        intent.getStringExtra("param_1")
    }
    private val duration by lazy {
        intent.getIntExtra("param_2", 0)
    }
    private val frequency by lazy {
        intent.getIntExtra("param_3", 0)
    }
    private val totalDuration by lazy {
        intent.getIntExtra("param_4", 0)
    }
    private val coverUrls by lazy {
        intent.getSerializableExtra("param_5") as java.util.ArrayList<String>
    }

    override fun initViews() {
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                share()
            }
        })

        // Each cover that differs from the URL saved before the loop is loaded into the view and
        // saved, so the view ends on the last such cover; when the list holds only the saved URL,
        // nothing is loaded.
        val curImage = SPStaticUtils.getString("breath_share_cover_url")
        for (cover in coverUrls) {
            if (curImage != cover) {
                ImageUtil.load(mBinding.ivCover, cover)
                SPStaticUtils.put("breath_share_cover_url", cover)
            }
        }
        val user = UserDao.getUser()
        if (user != null) {
            mBinding.tvName.text = user.nickname
            ImageUtil.loadImageWithCircleCrop(mBinding.ivHead, user.avatar)
        }
        mBinding.tvTitle.text = shareTitle
        mBinding.tvDate.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM/dd"))
        SpanUtils.with(mBinding.tvBoutLeft)
            .append("$duration").setFontSize(26, true)
            .append(getString(R.string.min)).setFontSize(12, true)
            .create()

        SpanUtils.with(mBinding.tvBout)
            .append("$frequency").setFontSize(26, true)
            .append(getString(R.string.ke_21_8_18_2)).setFontSize(12, true)
            .create()

        // param_4 goes through integer division by 60 before the minutes label, so 150 shows as 2.
        SpanUtils.with(mBinding.tvBoutRight)
            .append("${totalDuration / 60}").setFontSize(26, true)
            .append(getString(R.string.min)).setFontSize(12, true)
            .create()
    }

    private fun share() {
        // Renders the whole root layout to a bitmap and writes it to a timestamped file in the app
        // image cache, so repeated shares don't overwrite each other, then shares that path.
        val bitmap = ImageUtils.view2Bitmap(mBinding.clRoot)
        val file = AppPath.getAppImageCache() + System.currentTimeMillis() + "_breath_share.png"
        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)
        ShareUtils.shareImage(context, file)
    }
}
