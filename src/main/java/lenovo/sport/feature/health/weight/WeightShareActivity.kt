/*
 * Shows a shareable card built from an image whose path comes in through the intent, the current
 * user's avatar and nickname, a shadowed container and a row of four tabs with one preselected by
 * the passed position. `startWeightShareActivity` writes the "path" and "position" extras that
 * `initData` reads back. The title bar's menu action turns the scroll view into a bitmap, saves it
 * as a JPEG and passes that file to the system share flow.
 */
package lenovo.sport.feature.health.weight

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ShadowUtils
import com.google.android.material.tabs.TabLayout
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityWeightShareBinding

class WeightShareActivity : BaseActivity<BaseViewModel, ActivityWeightShareBinding>() {

    companion object {
        /**
         * The extra keys "path" and "position" must match the ones `initData` reads, or the screen
         * opens with no image and the first tab selected.
         */
        fun startWeightShareActivity(context: Context, path: String, position: Int) {
            val intent = Intent(context, WeightShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        val path = intent.getStringExtra("path")
        val position = intent.getIntExtra("position", 0)
        // A null or empty path skips loading, so `shareLayout` keeps its layout state.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.load(mBinding.shareLayout, path)
        }
        val user = UserDao.getUser()
        // `user!!` throws if no user is stored, so this screen must only be opened while someone
        // is signed in.
        ImageUtil.loadImageWithCircleCrop(mBinding.icon, user!!.avatar)
        mBinding.userName.text = user.nickname

        ShadowUtils.apply(
            mBinding.container, ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this, R.color.color_1A333333))
                .setShadowRadius(UIHelper.dp2px(12f).toFloat())
                .setShadowSize(UIHelper.dp2px(8f))
        )

        // The tab indexes 0 to 3 follow the order of these `addTab` calls, and `position` is
        // matched against those indexes.
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_ri)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_zhou)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_yue)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_nian)))
        // `getTabAt` returns null for a position outside 0 to 3, so nothing is selected; a missing
        // extra defaults to 0, the first tab.
        val tab = mBinding.tabLayout.getTabAt(position)
        tab?.select()
    }

    private fun createTab(text: String): TabLayout.Tab {
        val tab = mBinding.tabLayout.newTab()
        tab.text = text
        // The tab views are not clickable, so the row only shows the period chosen by the caller
        // and the user cannot switch it here.
        tab.view.isClickable = false
        return tab
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                val bitmap = ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView)
                // The name is the current time in milliseconds plus ".jpg", so each press writes a
                // new file unless two presses land in the same millisecond.
                val fileName = StringBuilder().append(System.currentTimeMillis().toString())
                    .append(".jpg").toString()
                val file = ImageUtils.saveBitMap(bitmap, fileName)
                ShareUtils.shareImage(this@WeightShareActivity, file)
            }
        })
    }
}
