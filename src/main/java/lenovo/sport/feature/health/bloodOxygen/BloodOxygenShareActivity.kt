/*
 * Shows a shareable view of a blood oxygen chart image together with the user's avatar and
 * nickname, and shares a screenshot of it. The companion launcher passes an image path and a tab
 * position as extras, and initData reads them back. initData loads the image, applies a shadow to
 * the container, adds four label tabs and selects the tab at the given position. The title bar's
 * menu action renders nestedScrollView to a bitmap, saves it as a jpg and passes the result to
 * ShareUtils.shareImage.
 */
package lenovo.sport.feature.health.bloodOxygen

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
import lenovo.sport.feature.health.databinding.ActivityBloodOxygenShareBinding

class BloodOxygenShareActivity : BaseActivity<BaseViewModel, ActivityBloodOxygenShareBinding>() {

    companion object {
        /**
         * The extra keys "path" and "position" must match the ones initData reads, and position
         * should be 0 to 3 to select one of the four tabs added there.
         */
        fun startShareBloodOxygenShareActivity(context: Context, path: String, position: Int) {
            val intent = Intent(context, BloodOxygenShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        val filePath: String? = intent.getStringExtra("path")
        val position: Int = intent.getIntExtra("position", 0)

        // When the path is null or empty, no image is loaded, and shareLayout stays without one.
        if (!TextUtils.isEmpty(filePath)) {
            ImageUtil.load(mBinding.shareLayout, filePath)
        }

        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.icon, user.avatar)
        mBinding.userName.text = user.nickname

        ShadowUtils.apply(
            mBinding.container, ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this, R.color.color_1A333333))
                .setShadowRadius(UIHelper.dp2px(12F).toFloat()).setShadowSize(
                    UIHelper.dp2px(8F)
                )
        )

        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_ri)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_zhou)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_yue)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_nian)))

        // A missing extra defaults to 0, the first tab, and getTabAt returns null for an
        // out-of-range position, so then no tab is selected.
        val tab = mBinding.tabLayout.getTabAt(position)
        tab?.select()
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The file name is built from the current milliseconds, so each share normally
                // gets a new name, for example "1700000000000.jpg".
                ShareUtils.shareImage(
                    this@BloodOxygenShareActivity, ImageUtils.saveBitMap(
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
        // The tabs only label the chosen period, because clicking them does nothing on this page.
        tab.view.isClickable = false
        return tab
    }
}
