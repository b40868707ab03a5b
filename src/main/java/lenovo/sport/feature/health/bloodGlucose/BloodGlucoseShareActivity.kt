/*
 * Builds a shareable blood glucose screen: it loads the image at the given path into the share
 * layout, adds three unclickable tabs with one preselected, shows the current user's avatar and
 * nickname, and fills two reference tables with glucose ranges and their level labels. Callers
 * launch it through the companion starter, which passes "path" and "position" as extras that
 * initData reads back. initViews wires the title bar, whose menu action renders the scroll view to
 * a bitmap, saves it as a jpg and passes the result to the share utility.
 */
package lenovo.sport.feature.health.bloodGlucose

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
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityBloodGlucoseShareBinding

class BloodGlucoseShareActivity : BaseActivity<BaseViewModel, ActivityBloodGlucoseShareBinding>() {
    companion object {
        /**
         * The extra keys "path" and "position" must match the ones read in initData, or the screen
         * opens with no image and the first tab.
         */
        fun startBloodGlucoseShareActivity(
            context: Context,
            path: String,
            position: Int
        ) {
            val intent = Intent(context, BloodGlucoseShareActivity::class.java)
            intent.putExtra("path", path)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        super.initData()
        val path = intent.getStringExtra("path")
        // A missing position falls back to 0, the first tab.
        val position = intent.getIntExtra("position", 0)
        // A null or empty path skips the image load, leaving the share layout as declared in its
        // layout file.
        if (!TextUtils.isEmpty(path)) {
            ImageUtil.load(mBinding.shareLayout, path)
        }
        mBinding.run {
            tabLayout.addTab(createTab(getString(R.string.pilao_ri)))
            tabLayout.addTab(createTab(getString(R.string.pilao_zhou)))
            tabLayout.addTab(createTab(getString(R.string.pilao_yue)))
            // getTabAt returns null for an index outside 0..2, so the safe call skips the
            // selection instead of throwing.
            tabLayout.getTabAt(position)?.select()
        }
        val user = UserDao.getUser()
        mBinding.run {
            ImageUtil.loadImageWithCircleCrop(icon, user.avatar)
            userName.text = user.nickname
        }
        // Adds a soft shadow around the container, with 12dp radius and 8dp size converted to
        // pixels first.
        ShadowUtils.apply(
            mBinding.container, ShadowUtils.Config()
                .setShadowColor(ContextCompat.getColor(this, R.color.color_1A333333))
                .setShadowRadius(UIHelper.dp2px(12F).toFloat()).setShadowSize(UIHelper.dp2px(8F))
        )
        mBinding.run {
            llBsReference.run {
                llFastingBloodSugar.run {
                    // Each of the first three labels is formatted as label + "/" + space, so four
                    // labels read as "A/ B/ C/ D".
                    tvBsInstructionsType.text = "${
                        getString(R.string.blood_sugar_fasting).run {
                            String.format("%s%s ", this, "/")
                        }
                    }${
                        getString(R.string.tip_21_0427_25).run {
                            String.format("%s%s ", this, "/")
                        }
                    }${
                        getString(R.string.tip_21_0427_27).run {
                            String.format("%s%s ", this, "/")
                        }
                    }${
                        getString(R.string.blood_sugar_random)
                    }"
                    // tv1, tv3 and tv5 hold the lower, middle and upper ranges (below 4.4, 4.4 to
                    // 7 inclusive, above 7), and tv2, tv4 and tv6 hold the matching level labels
                    // in the same row order.
                    tv1.text =
                        String.format(
                            "%s%s ",
                            getString(R.string.tip_21_0427_19),
                            "< ".plus("4.4")
                        )
                    tv3.text =
                        String.format(
                            "%s%s%s",
                            "4.4".plus("≤"),
                            getString(R.string.tip_22_0112_11),
                            "≤7"
                        )
                    tv5.text =
                        String.format(
                            "%s%s ",
                            getString(R.string.tip_21_0427_19),
                            ">7"
                        )
                    tv2.text = getString(R.string.tiwen_piandi)
                    tv4.text = getString(R.string.tiwen_zhengchang)
                    tv6.text = getString(R.string.mianyili_piangao)
                }
                // The second table reuses the same row layout with six joined labels, and its
                // upper bound is 10 instead of 7.
                llOtherBloodSugar.run {
                    tvBsInstructionsType.text =
                        "${
                            getString(R.string.tip_21_0427_24).run {
                                String.format("%s%s ", this, "/")
                            }
                        }${
                            getString(R.string.tip_21_0427_26).run {
                                String.format("%s%s ", this, "/")
                            }
                        }${
                            getString(R.string.tip_21_0427_27).run {
                                String.format("%s%s ", this, "/")
                            }
                        }${
                            getString(R.string.tip_21_0427_28).run {
                                String.format("%s%s ", this, "/")
                            }
                        }${
                            getString(R.string.blood_sugar_bedtime).run {
                                String.format("%s%s ", this, "/")
                            }
                        }${
                            getString(R.string.blood_sugar_at_night)
                        }"
                    tv1.text = getString(R.string.tip_21_0427_19).run {
                        String.format("%s%s ", this, "<".plus("4.4"))
                    }
                    tv3.text = "4.4".plus("≤").run {
                        String.format("%s%s%s", this, getString(R.string.tip_21_0427_19), "≤10")
                    }
                    // For example, this produces the label followed by ">10" and a trailing space.
                    tv5.text = String.format("%s%s ", getString(R.string.tip_21_0427_19), ">10")
                    tv2.text = getString(R.string.tiwen_piandi)
                    tv4.text = getString(R.string.tiwen_zhengchang)
                    tv6.text = getString(R.string.mianyili_piangao)
                }
                // The hint text's newlines become "<br>" because HTML rendering would otherwise
                // collapse them, and a large red asterisk is prepended.
                tvHint.text = Html.fromHtml(
                    "<big> <font color=\"#FF4848\">*</font> </big>" + getString(
                        R.string.blood_sugar_illustrate_hint
                    ).replace("\n", "<br>")
                )
            }
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.run {
            mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
                override fun onClickBack() {
                    // Back just closes the screen; nothing is saved.
                    finish()
                }

                override fun onClickMenu() {
                    super.onClickMenu()
                    // The bitmap covers the scroll view's full content. The file name comes from
                    // the current time in milliseconds, so each share writes a new file.
                    ShareUtils.shareImage(
                        this@BloodGlucoseShareActivity,
                        ImageUtils.saveBitMap(
                            ImageUtils.getScrollViewBitmap(mBinding.nestedScrollView),
                            "${System.currentTimeMillis()}.jpg"
                        )
                    )
                }
            })
        }
    }

    /**
     * Tabs are created from the binding's TabLayout, so this works only once the binding exists.
     * Making each tab view unclickable keeps the selection fixed at the position passed in by the
     * caller.
     */
    private fun createTab(title: String): TabLayout.Tab = mBinding.tabLayout.newTab().apply {
        text = title
        view.isClickable = false
    }
}
