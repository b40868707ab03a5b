/*
 * Builds a share screen for a breathing-rate result: it shows the image whose path the caller
 * passed, four period tabs with one preselected, the stored user's avatar and nickname, and a
 * fixed reference table of breathing-rate ranges. Callers open it through the companion function,
 * which writes the "path" and "position" extras that initData reads back. Tapping the title-bar
 * menu captures the nested scroll view as a bitmap, saves it under a timestamped jpg name and
 * passes the result to the share helper.
 */
package lenovo.sport.feature.health.breathe

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Html
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ShadowUtils
import com.google.android.material.tabs.TabLayout

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityBreatheShareBinding

@SuppressLint("SetTextI18n")
class BreatheShareActivity : BaseActivity<BaseViewModel, ActivityBreatheShareBinding>() {

    override fun initData() {
        super.initData()

        // These keys must match the ones written in startBreatheShareActivity; a missing position
        // falls back to 0, the first tab.
        val path = intent.getStringExtra("path")
        val position = intent.getIntExtra("position", 0)
        // 加载图片
        if (!TextUtils.isEmpty(path)) {
            // When path is null or empty, no image is loaded and the layout keeps whatever it
            // shows by default.
            ImageUtil.load(mBinding.shareLayout, path)
        }
        //日周月年 tab
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_ri)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_zhou)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_yue)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_nian)))
        // Only positions 0 to 3 exist here; any other value makes getTabAt return null, so select
        // is skipped.
        val tabAt = mBinding.tabLayout.getTabAt(position)
        tabAt?.select()
        //用户信息
        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.icon, user.avatar)
        mBinding.userName.text = user.nickname
        //阴影
        ShadowUtils.apply(
            mBinding.container, ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this, R.color.color_1A333333))
                .setShadowRadius(UIHelper.dp2px(12f).toFloat())
                .setShadowSize(UIHelper.dp2px(8f))
        )

        // The three rows read at least 24 as too high, 13 to 23 as normal and at most 12 as too
        // low, each followed by the unit string.
        mBinding.breatheReferenceLayout.tv11.text =
            "≥ 24${StringUtils.getString(R.string.qinyou_cifenzhong)}"
        mBinding.breatheReferenceLayout.tv12.text = StringUtils.getString(R.string.breath_rate_too_high)
        mBinding.breatheReferenceLayout.tv7.text = "13-23${StringUtils.getString(R.string.qinyou_cifenzhong)}"
        mBinding.breatheReferenceLayout.tv8.text = StringUtils.getString(R.string.breath_rate_normal)
        mBinding.breatheReferenceLayout.tv9.text = "≤ 12${StringUtils.getString(R.string.qinyou_cifenzhong)}"
        mBinding.breatheReferenceLayout.tv10.text = StringUtils.getString(R.string.breath_rate_too_low)
        // Newlines in the hint resource become br tags because HTML rendering ignores plain line
        // breaks, and a red asterisk is placed in front of the hint.
        mBinding.breatheReferenceLayout.tvHint.text = Html.fromHtml(
            "<big> <font color=\"#FF4848\">*</font> </big>" +
                    getString(R.string.breath_rate_illustrate_hint).replace("\n", "<br>")
        )
    }

    override fun initViews() {
        super.initViews()

        //测量分享
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The millisecond timestamp gives each share its own file name, so earlier saved
                // images are not reused.
                ShareUtils.shareImage(
                    this@BreatheShareActivity,
                    ImageUtils.saveBitMap(
                        ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView),
                        "${System.currentTimeMillis()}.jpg"
                    )
                )
            }
        })
    }

    private fun createTab(title: String): TabLayout.Tab {
        return mBinding.tabLayout.newTab().apply {
            text = title
            // With clicks disabled, the user cannot change the tab chosen from position, so the
            // tabs only label the shared period.
            view.isClickable = false
        }
    }

    companion object {
        /**
         * The position should be an index from 0 to 3 matching the four tabs added in initData.
         */
        fun startBreatheShareActivity(context: Context, path: String, position: Int) {
            val intent = Intent(context, BreatheShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
