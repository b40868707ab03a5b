/*
 * Builds a shareable card for one annual goal passed in the intent. The card shows the user's
 * avatar and nickname, a progress percentage capped at 100, the goal value in the user's units and
 * a background chosen by goal type. The menu button draws the card layout into a PNG in the image
 * cache and hands that path to the share utility.
 */
package lenovo.sport.feature.user.goals.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import kotlin.math.roundToInt
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.goal.GoalBean
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityAnnalGoalsDetailShareBinding
import lenovo.sport.feature.user.goals.viewmodel.AnnualGoalViewModel

class AnnalGoalDetailShareActivity :
    BaseActivity<AnnualGoalViewModel, ActivityAnnalGoalsDetailShareBinding>() {

    private var goalBean: GoalBean? = null

    override fun initViews() {
        super.initViews()
        // The goal arrives as a Serializable under the key param_1, and later reads still use safe
        // calls with 0 as the fallback.
        this.goalBean = intent?.getSerializableExtra("param_1") as GoalBean
        mBinding.viewTitleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                // Captures llShareContain as it is drawn, so the image matches the filled-in
                // views. The timestamp in the file name gives each share its own file.
                val shareBitmap = ImageUtils.view2Bitmap(mBinding.llShareContain)
                val shareImgPath =
                    AppPath.getAppImageCache() + System.currentTimeMillis() + "_goal_temp_share.png"
                ImageUtils.save(shareBitmap, shareImgPath, Bitmap.CompressFormat.PNG);
                ShareUtils.shareImage(this@AnnalGoalDetailShareActivity, shareImgPath)
            }

        })
        val userBean = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.ivShareHeader, userBean.getAvatar());
        mBinding.tvShareTitle.text = userBean.getNickname();

        val currentValue = goalBean?.currentValue ?: 0f
        val goalValue = goalBean?.goalValue ?: 0f
        val initialValue = goalBean?.initialValue ?: 0f
        val isWeightGoal = goalBean?.goalType == 5
        val goalProgress = if (isWeightGoal) {//体重目标
            // Weight goals measure progress from initialValue toward goalValue in either
            // direction. Losing from 80 to 70 with current 75 gives (80-75)/(80-70)*100 = 50,
            // hitting the goal exactly gives 100, and a current value not past the start gives 0.
            if (currentValue == goalValue) {
                100
            } else if (initialValue > goalValue && currentValue < initialValue) {//从高到低减肥
                ((initialValue - currentValue) / ((initialValue - goalValue) * 1f) * 100).roundToInt()
            } else if (initialValue < goalValue && currentValue > initialValue) {//从低到高增加体重
                ((currentValue - initialValue) / ((goalValue - initialValue) * 1f) * 100).roundToInt()
            } else {
                0
            }
        } else {//其它目标
            // Other goals use current over goal, so 1200 of 1000 gives 120. A goal of 0 or less
            // gives 0 rather than dividing by it.
            if (goalValue > 0) {
                (currentValue / (goalValue * 1f) * 100).roundToInt()
            } else {
                0
            }
        }
        // Caps any overshoot so the card shows at most 100.
        val progress = if (goalProgress > 100) 100 else goalProgress

        SpanUtils.with(mBinding.tvGoalsTitle).apply {
            // The year comes from the current time in seconds, not from the goal.
            append(DateUtil.getYear(System.currentTimeMillis() / 1000).toString())
            append(getString(mViewModel.getAnnualTitle(goalBean?.goalType ?: 0))).create()
        }
        mBinding.tvFinishGoals.text = progress.toString()

        mBinding.tvGoalsValue.apply {
            // When the unit setting is 2, types 1 and 4 convert km to miles and type 5 converts kg
            // to pounds, each with one decimal. Other types show the goal rounded to a whole
            // number.
            text = if (goalBean?.goalType == 1 || goalBean?.goalType == 4) {
                NumberUtils.format(
                    (if (UserDao.getUnit() == 2) UnitConvertUtils.kmToMile(goalValue) else goalValue).toDouble(),
                    1
                ).toString()
            } else if (goalBean?.goalType == 5) {
                NumberUtils.format(
                    (if (UserDao.getUnit() == 2) UnitConvertUtils.kgToLb(goalValue) else goalValue).toDouble(),
                    1
                ).toString()
            } else {
                goalValue.roundToInt().toString()
            }
        }

        mBinding.tvGoalsUnit.text = getString(mViewModel.getAnnualUnit(goalBean?.goalType ?: 0))
        mBinding.tvShareCount.text = getString(
            R.string.goal_detail_desc,
            (goalBean?.keepNum ?: 0).toString()
        )
        // Unknown or missing goal types use the running background.
        when (goalBean?.goalType) {
            2 -> mBinding.bgLl.setBackgroundResource(R.drawable.ic_goal_walk_share_bg)
            1 -> mBinding.bgLl.setBackgroundResource(R.drawable.ic_goal_run_share_bg)
            3 -> mBinding.bgLl.setBackgroundResource(R.drawable.ic_goal_fitness_share_bg)
            4 -> mBinding.bgLl.setBackgroundResource(R.drawable.ic_goal_ride_share_bg)
            5 -> mBinding.bgLl.setBackgroundResource(R.drawable.ic_goal_weight_share_bg)
            else -> mBinding.bgLl.setBackgroundResource(R.drawable.ic_goal_run_share_bg)
        }

    }

}
