/*
 * Shows a shareable blood pressure summary. It loads the image at the path extra into the share
 * layout and adds four period tabs that cannot be clicked. It selects the tab given by the
 * position extra and fills in the stored user's avatar and nickname. The title bar menu renders
 * the whole nested scroll view to a bitmap, saves it under a timestamp file name and passes it to
 * ShareUtils. Callers should start it through startBloodPressureShareActivity so that both extras
 * are set.
 */
package lenovo.sport.feature.health.bloodPressure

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
import lenovo.sport.feature.health.databinding.ActivityBloodPressureShareBinding

class BloodPressureShareActivity : BaseActivity<BaseViewModel, ActivityBloodPressureShareBinding>() {

    companion object {
        /**
         * position indexes the four tabs added in initData, so it runs from 0 to 3. An index
         * outside that range makes getTabAt return null, and then no tab is selected.
         */
        fun startBloodPressureShareActivity(context: Context, path: String, position: Int) {
            val intent = Intent(context, BloodPressureShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        val path = intent.getStringExtra("path")
        val position: Int = intent.getIntExtra("position", 0)
        // If path is null or empty, the share layout gets no loaded image.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.load(mBinding.shareLayout, path)
        }
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_ri)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_zhou)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_yue)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_nian)))
        // If the extra is missing, the default of 0 selects the first tab.
        val tab = mBinding.tabLayout.getTabAt(position)
        tab?.select()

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
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object :
            MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The file name comes from the current time in milliseconds, so each share writes
                // a new file.
                ShareUtils.shareImage(
                    this@BloodPressureShareActivity, ImageUtils.saveBitMap(
                        ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView),
                        "${System.currentTimeMillis()}.jpg"
                    )
                )
            }
        })
    }


    private fun createTab(title: String): TabLayout.Tab {
        val tab = mBinding.tabLayout.newTab()
        tab.text = title
        // The tabs only show the period passed in through position. Making their views unclickable
        // stops the user from changing that selection on this screen.
        tab.view.isClickable = false
        return tab
    }
}
