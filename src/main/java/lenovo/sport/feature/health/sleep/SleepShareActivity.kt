/*
 * Shows a read-only sleep summary built from the SleepShareChartModel passed in the launching
 * intent under "info", and lets the user share it as one image. initData first tints both rating
 * bars and fills the header with avatar, name, date and score. When total sleep duration is
 * positive, it then fills the detail card: circle chart, stage descriptions, ratio list, nap list
 * and day chart. Otherwise it hides the list and colour legend. initViews wires the title bar:
 * back finishes the screen, and the menu renders the nested scroll view to a bitmap, saves it as a
 * jpg and hands it to ShareUtils.
 */
package lenovo.sport.feature.health.sleep

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.getScrollViewBitmap
import lenovo.sport.commonui.utils.loadImageWithCircleCrop
import lenovo.sport.commonui.utils.saveBitMap
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.SleepRadio
import lenovo.sport.feature.health.bean.SleepShareChartModel
import lenovo.sport.feature.health.databinding.ActivitySleepShareBinding
import lenovo.sport.feature.health.sleep.adapter.NapAdapter
import lenovo.sport.feature.health.sleep.adapter.SleepRadioAdapter

class SleepShareActivity : BaseActivity<BaseViewModel, ActivitySleepShareBinding>() {
    /**
     * Created lazily, on first access in initData, which happens only when the detail card is
     * filled.
     */
    private val napAdapter:NapAdapter by lazy {
        NapAdapter()
    }
    /**
     * Filled only in initData and handed to sleepRadioAdapter. Rows are appended in display order:
     * total, deep, light, awake, then REM only when a REM description exists. The list is never
     * cleared first.
     */
    private var mSleepRadioList = mutableListOf<SleepRadio>()
    private val sleepRadioAdapter:SleepRadioAdapter by lazy {
        SleepRadioAdapter()
    }

    override fun initData() {
        super.initData()
        mBinding.apply {
            // The progress drawable is cast to LayerDrawable, which throws if the theme supplies
            // another drawable type. Layers 1 and 2 are the secondary and primary progress layers
            // of a standard RatingBar. Tinting them with SRC_ATOP colours the filled stars while
            // layer 0, the empty-star background, keeps its own look.
            ratingBar.progressDrawable.apply {
                (this as LayerDrawable).apply {
                    getDrawable(1).setColorFilter(
                        ContextCompat.getColor(
                            this@SleepShareActivity,
                            R.color.color_ffcc00
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    getDrawable(2).setColorFilter(
                        ContextCompat.getColor(
                            this@SleepShareActivity,
                            R.color.color_ffcc00
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
            // Same tint for the rating bar inside the detail card, so both bars match in the
            // shared image.
            sleepDetailList.ratingBar.progressDrawable.apply {
                (this as LayerDrawable).apply {
                    getDrawable(1).setColorFilter(
                        ContextCompat.getColor(
                            this@SleepShareActivity,
                            R.color.color_ffcc00
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    getDrawable(2).setColorFilter(
                        ContextCompat.getColor(
                            this@SleepShareActivity,
                            R.color.color_ffcc00
                        ),
                        PorterDuff.Mode.SRC_ATOP
                    )
                }
            }
            // Precondition: the caller must put a SleepShareChartModel under "info". A missing
            // extra gives null, and the cast to a non-null type then throws.
            val sleepShareChartModel = intent.getSerializableExtra("info") as SleepShareChartModel
            icon.loadImageWithCircleCrop(sleepShareChartModel.avatar)
            userName.text = sleepShareChartModel.nickName
            // timeStamp is held in seconds, so it is multiplied by 1000 to get the milliseconds
            // DateUtils expects; only year and date are shown, no time of day.
            time.text = DateUtils.formatDateTime(
                context,
                sleepShareChartModel.timeStamp * 1000,
                DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE
            )
            point.text = "${sleepShareChartModel.score}"
            // Maps a 0–100 score onto five stars; for example, score 80 gives 80 / 100 * 5 = 4.0
            // stars, and 73 gives 3.65, which the bar rounds to its step size.
            ratingBar.rating =
                (sleepShareChartModel.score * 1.0f) / 100f * 5f
            pointDesc.text = sleepShareChartModel.percentDesc
            mSleepBarDayChart.setDrawIndicator(false)
            sleepDetailList.sleepDetailContainer.setBackgroundColor(Color.WHITE)
            //睡眠详情
            if (sleepShareChartModel.totalSleepDuration > 0) {
                //RatingBar
                sleepDetailList.ratingBar.rating =
                    (sleepShareChartModel.score * 1.0f) / 100f * 5f
                //socre
                sleepDetailList.scoreTv.text = "${sleepShareChartModel.score}"
                //percentDesc
                sleepDetailList.scoreDescTv.text = sleepShareChartModel.percentDesc
                // The short and long texts come ready-made from the model; nothing here formats
                // them.
                sleepDetailList.sleepInstructions.text = sleepShareChartModel.shortWrite
                sleepDetailList.sleepLongDesc.text = sleepShareChartModel.longWrite

                //圆环
                sleepDetailList.mSleepCircleView.setSleepPercentageData(
                    sleepShareChartModel.deepPercent,
                    sleepShareChartModel.shallowPercent,
                    sleepShareChartModel.awakePercent,
                    sleepShareChartModel.remPercent
                )

                //底部
                sleepDetailList.deepSleep.text = sleepShareChartModel.deepSleepDesc
                sleepDetailList.lightSleep.text = sleepShareChartModel.shallowSleepDesc
                sleepDetailList.remSleep.text = sleepShareChartModel.remSleepDesc
                sleepDetailList.awakeSleep.text = sleepShareChartModel.awakeSleepDesc

                // sleepType codes used here are 0 total, 2 deep, 1 light, 4 awake and 3 REM, so
                // list order, not code order, decides the row order. Total duration goes in the
                // same titleValue slot that the other rows use for percentages.
                mSleepRadioList.add(
                    SleepRadio(
                        isDay = true,
                        sleepType = 0,
                        titleValue = sleepShareChartModel.totalSleepDuration,
                        desc = getString(R.string.sleep_info_1)
                    )
                )
                mSleepRadioList.add(
                    SleepRadio(
                        isDay = true,
                        sleepType = 2,
                        titleValue = sleepShareChartModel.deepPercent,
                        desc = getString(R.string.sleep_info_7)
                    )
                )
                mSleepRadioList.add(
                    SleepRadio(
                        isDay = true,
                        sleepType = 1,
                        titleValue = sleepShareChartModel.shallowPercent,
                        desc = getString(R.string.sleep_info_12)
                    )
                )
                // A negative awake percentage is clamped to 0, so -5 shows as 0; other stages are
                // passed through unchanged.
                mSleepRadioList.add(
                    SleepRadio(
                        isDay = true,
                        sleepType = 4,
                        titleValue = if (sleepShareChartModel.awakePercent < 0) {
                            0
                        } else {
                            sleepShareChartModel.awakePercent
                        },
                        desc = getString(R.string.sleep_info_16)
                    )
                )

                // TextUtils.isEmpty treats both null and "" as empty. In that case the header REM
                // legend and the detail REM layout are both hidden and no REM row is added, so the
                // list has four rows instead of five.
                if (!TextUtils.isEmpty(sleepShareChartModel.remSleepDesc)) {
                    mBinding.llRem.visibility = View.VISIBLE
                    mBinding.sleepDetailList.sleepRemLayout.visibility = View.VISIBLE
                    mSleepRadioList.add(
                        SleepRadio(
                            isDay = true,
                            sleepType = 3,
                            titleValue = sleepShareChartModel.remPercent,
                            desc = getString(R.string.sleep_info_rem)
                        )
                    )
                } else {
                    mBinding.llRem.visibility = View.GONE
                    mBinding.sleepDetailList.sleepRemLayout.visibility = View.GONE
                }
                sleepDetailList.rvSleepRadio.layoutManager =
                    LinearLayoutManager(this@SleepShareActivity)
                sleepDetailList.rvSleepRadio.adapter = sleepRadioAdapter
                // The adapter is attached before setList, so the rows appear as soon as the list
                // is set.
                sleepRadioAdapter.setList(mSleepRadioList)
                sleepDetailList.rvNap.layoutManager = LinearLayoutManager(this@SleepShareActivity)
                sleepDetailList.rvNap.adapter = napAdapter
                // Naps come straight from the model; the adapter decides how an empty nap list
                // looks.
                napAdapter.setList(sleepShareChartModel.getmNapList())
                mSleepBarDayChart.setData(sleepShareChartModel.sleepData)
                // The customer-service note and fold control are hidden so the captured image
                // carries only sleep data.
                sleepDetailList.customerServiceDescription.visibility = View.GONE
                sleepDetailList.foldLayout.visibility = View.GONE
            } else {
                // With no recorded sleep, only the list and colour legend are hidden; the header
                // score, stars and chart view stay visible.
                sleepListLayout.visibility = View.GONE
                sleepColorLayout.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                this@SleepShareActivity.finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // The bitmap covers the scroll view's full content, not just the visible part, and
                // is built on the main thread at tap time. Naming the file from the current
                // milliseconds gives each share its own file instead of overwriting the previous
                // one.
                ShareUtils.shareImage(
                    this@SleepShareActivity,
                    getScrollViewBitmap(mBinding.nestedScrollView).saveBitMap("${System.currentTimeMillis()}.jpg")
                )
            }
        })
    }

    /**
     * 状态文本设置
     * 默认0正常，1高，2低
     */
    private fun setStatusText(status: Int, textView: TextView) {
        // Status 1 shows the "high" text in red, 2 shows "low" in blue, and any other value,
        // including 0 or unexpected codes, falls to "normal" in green.
        when (status) {
            1 -> {
                textView.text = getString(R.string.to_high)
                textView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_EC6657
                    )
                )
            }

            2 -> {
                textView.text = getString(R.string.to_low)
                textView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_4EACFF
                    )
                )
            }

            else -> {
                textView.text = getString(R.string.bp_level_normal)
                textView.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_75D26D
                    )
                )
            }
        }
    }
}
