/*
 * Builds a shareable card for one year's goals, showing the user's avatar and nickname, the year's
 * date range and a two-column grid of goal items. initData resolves that year from "param_1",
 * defaulting to the current year. initViews and loadData both read the resolved year, so initData
 * has to run before them or they would see 0. The title bar's menu action renders llShareContain
 * to a PNG in the app image cache and passes the file path to ShareUtils. Grid items come from
 * AnnualGoalHistoryShareViewModel through annualGoalShareLivaData.
 */
package lenovo.sport.feature.user.goals.activity

import android.graphics.Bitmap

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.GridSpacingItemDecoration
import lenovo.sport.feature.user.adapter.AnnualGoalHistoryShareAdapter
import lenovo.sport.feature.user.databinding.ActivityAnnualGoalHistoryShareBinding
import lenovo.sport.feature.user.goals.viewmodel.AnnualGoalHistoryShareViewModel

class AnnualGoalHistoryShareActivity :
    BaseActivity<AnnualGoalHistoryShareViewModel, ActivityAnnualGoalHistoryShareBinding>() {

    private var mAdapter = AnnualGoalHistoryShareAdapter()
    private var currentYear = 0
    private var year = 0
    override fun initData() {
        super.initData()
        // DateUtil.getYear is given seconds, so the millisecond clock is divided by 1000.
        currentYear = DateUtil.getYear(System.currentTimeMillis() / 1000)
        // getIntExtra already returns currentYear when the extra is missing; the elvis covers the
        // case where intent itself is null.
        year = intent?.getIntExtra("param_1", currentYear)?: currentYear
    }
    override fun initViews() {
        super.initViews()
        mBinding.viewTitleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                this@AnnualGoalHistoryShareActivity.finish()
            }

            // Save the share area as an image and share it
            override fun onClickMenu() {
                super.onClickMenu()
                // The bitmap captures the share area as it is laid out at tap time, including
                // whatever grid items are currently bound.
                val bitmap: Bitmap = ImageUtils.view2Bitmap(mBinding.llShareContain)
                // The millisecond prefix gives each tap a distinct file name, so repeated shares
                // write separate files.
                val savePath =
                    AppPath.getAppImageCache() + System.currentTimeMillis() + "_goal_temp_share.png"
                ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG)
                ShareUtils.shareImage(context, savePath)
            }
        })
        with(mBinding.recyclerView) {
            // The decoration is given the same span count of 2 as the layout manager, and 12dp for
            // both of its spacing arguments.
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    UIHelper.dp2px(12f),
                    UIHelper.dp2px(12f)
                )
            )
        }
        // The avatar is loaded circle-cropped and the nickname is shown beside it, both taken from
        // the stored user.
        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(
            mBinding.ivShareHeader,
            user.avatar
        )
        mBinding.tvShareTitle.text = user.nickname
        // The date range is built from the requested year, so sharing a past year shows that
        // year's dates.
        val time = DateUtil.getTime(year, 1, 1)
        // The timestamp from getTime is passed to both year-boundary helpers. Each result is
        // multiplied by 1000L to get milliseconds, and the Long literal keeps that multiplication
        // in Long arithmetic.
        SpanUtils.with(mBinding.tvDate)
            .append(
                DateUtil.toString(
                    DateUtil.getFirstDayOfYear(time) * 1000L,
                    "yyyy/MM/dd"
                )
            )
            .append("-")
            .append(
                DateUtil.toString(
                    DateUtil.getEndDayOfYear(time) * 1000L,
                    "yyyy/MM/dd"
                )
            )
            .create()
    }

    override fun loadData() {
        super.loadData()
        // The resolved year is passed in, so the view model loads that year's items rather than
        // the current year's.
        mViewModel.getAnnualGoalHistoryData(this, year)
    }

    override fun addObserve() {
        super.addObserve()
        // Each emission replaces the grid's contents. An empty list simply leaves the grid blank,
        // because this screen has no separate no-data view.
        mViewModel.annualGoalShareLivaData.observe(this
        ) { shareList ->
            mAdapter.setList(shareList)
        }
    }
}
