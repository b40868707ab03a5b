/*
 * A screen that shows a fatigue image together with the user's avatar and nickname, under a tab
 * row marking which period the image belongs to. The share action in the top bar renders the whole
 * scroll content to a JPEG and shares it. Callers start the screen through the companion with the
 * image path and a tab position. The tabs only display the period and cannot be tapped.
 */
package lenovo.sport.feature.health.fatigue

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ShadowUtils
import com.google.android.material.tabs.TabLayout
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityFatigueShareBinding
import lenovo.sport.feature.health.viewmodel.FatigueViewModel

class FatigueShareActivity : BaseActivity<FatigueViewModel, ActivityFatigueShareBinding>() {

    companion object {
        /**
         * `position` is a tab index from 0 to 3, in the same period order as FatigueActivity's
         * tabs.
         */
        fun startFatigueShareActivity(context: Context, path: String, position: Int) {
            val intent = Intent(context, FatigueShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        val path = intent.getStringExtra("path")
        val position = intent.getIntExtra("position", 0)
        // A null or empty path skips loading, so the layout keeps its default look.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.load(mBinding.shareLayout, path)
        }

        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.icon, user.avatar)
        mBinding.userName.text = user.nickname

        ShadowUtils.apply(
            mBinding.container,
            ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this, R.color.color_1A333333))
                .setShadowRadius(UIHelper.dp2px(12f).toFloat())
                .setShadowSize(UIHelper.dp2px(8f))
        )

        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_ri)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_zhou)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_yue)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_nian)))
        // An out-of-range position makes getTabAt return null, and the first tab stays selected,
        // as TabLayout selects it on the first addTab.
        mBinding.tabLayout.getTabAt(position)?.select()
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The full scroll content is captured, not just the visible part. The file is
                // named after the current millis, e.g. "1700000000123.jpg", so repeated shares get
                // distinct names.
                ShareUtils.shareImage(
                    this@FatigueShareActivity,
                    ImageUtils.saveBitMap(
                        ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView),
                        System.currentTimeMillis().toString() + ".jpg"
                    )
                )
            }
        })
    }

    private fun createTab(title: String): TabLayout.Tab {
        val tab = mBinding.tabLayout.newTab()
        tab.text = title
        // A non-clickable tab view ignores taps, so the highlighted period always matches the
        // `position` the screen was started with.
        tab.view.isClickable = false
        return tab
    }

}
