/*
 * Sets up a screen whose content is captured and shared as an image for temperature data. It loads
 * a saved image path into the share area, shows four display-only tabs with one preset from the
 * caller, and shows the user's avatar and name. It also fills in temperature threshold labels in
 * the user's chosen unit. The companion launcher passes the path and tab index as extras that
 * initData reads back under the same keys. The top bar's menu action saves the scroll view as a
 * JPEG and hands it to the share helper.
 */
package lenovo.sport.feature.health.temperature

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ShadowUtils
import com.google.android.material.tabs.TabLayout

import java.util.Locale

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityTemperatureShareBinding

class TemperatureShareActivity : BaseActivity<BaseViewModel, ActivityTemperatureShareBinding>() {

    // 0 = Celsius, otherwise Fahrenheit
    private var unit = 0

    companion object {
        /**
         * The keys "path" and "position" must match the ones read in initData, and position is the
         * index of the tab to preselect, 0 to 3 for the four tabs added there.
         */
        fun startTemperatureShareActivity(context: Context, path: String, position: Int) {
            context.startActivity(Intent(context, TemperatureShareActivity::class.java).apply {
                putExtra("path", path)
                putExtra("position", position)
            })
        }
    }

    override fun initData() {
        super.initData()
        // Read before any label is built, because every threshold text below branches on this
        // value.
        unit = UserDao.getTemperatureUnit()

        val path = intent.getStringExtra("path")
        val position = intent.getIntExtra("position", 0)

        // A null or empty path skips the load, so the share area keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(path))
            ImageUtil.load(mBinding.shareLayout, path)

        // Tabs are added in a fixed order, so position 0 from the launcher maps to the first of
        // these four and 3 to the last.
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_ri)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_zhou)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_yue)))
        mBinding.tabLayout.addTab(createTab(getString(R.string.pilao_nian)))
        // TabLayout selects the first tab added by default, and a position outside 0..3 returns
        // null here, which keeps that default.
        mBinding.tabLayout.getTabAt(position)?.select()

        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.icon, user.avatar)
        mBinding.userName.text = user.nickname

        // Radius and size are given in dp and converted to pixels, so the container's shadow keeps
        // the same look across screen densities.
        ShadowUtils.apply(
            mBinding.container,
            ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this, R.color.color_1A333333))
                .setShadowRadius(UIHelper.dp2px(12f).toFloat())
                .setShadowSize(UIHelper.dp2px(8f))
        )
        // These summary labels are fixed strings for each unit, while the reference rows below
        // compute their Fahrenheit numbers through UnitConvertUtils.cToF.
        mBinding.tvTemLow.text = if (unit == 0) "< 35℃" else "< 95℉"
        mBinding.tvTemNormal.text = if (unit == 0) "35.0℃-37.2℃" else "95℉-99℉"
        mBinding.tvTemHigh.text = if (unit == 0) "≥ 37.2℃" else "≥ 99℉"

        val temUnit = if (unit == 0) "℃" else "℉"
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale is, so
        // 37.2f prints as "37.2" with one decimal place.
        mBinding.temReferenceLayout.tv1.text = "${getString(R.string.tiwen)} < ${
            String.format(
                Locale.ENGLISH,
                "%.1f",
                if (unit == 0) 35.0f else UnitConvertUtils.cToF(35.0f)
            )
        }$temUnit"

        mBinding.temReferenceLayout.tv3.text = "${
            String.format(
                Locale.ENGLISH,
                "%.1f",
                if (unit == 0) 35.0f else UnitConvertUtils.cToF(35.0f)
            )
        }$temUnit - ${
            String.format(
                Locale.ENGLISH,
                "%.1f",
                if (unit == 0) 37.2f else UnitConvertUtils.cToF(37.2f)
            )
        }$temUnit"

        mBinding.temReferenceLayout.tv5.text = "${getString(R.string.tiwen)} ≥ ${
            String.format(
                Locale.ENGLISH,
                "%.1f",
                if (unit == 0) 37.2f else UnitConvertUtils.cToF(37.2f)
            )
        }$temUnit"
    }

    override fun initViews() {
        super.initViews()

        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The current time in milliseconds names the JPEG, so each share writes a file
                // under a new name.
                ShareUtils.shareImage(
                    this@TemperatureShareActivity,
                    ImageUtils.saveBitMap(
                        ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView),
                        "${System.currentTimeMillis()}.jpg"
                    )
                )
            }
        })
    }

    /**
     * The tab view is made non-clickable, so the user cannot move away from the tab picked by the
     * launch position.
     */
    private fun createTab(title: String): TabLayout.Tab {
        return mBinding.tabLayout.newTab().apply {
            text = title
            view.isClickable = false
        }
    }
}
