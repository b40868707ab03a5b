/*
 * Shows a single medal passed in the "MedalListBean" extra. An obtained medal (isObtain 1) gets
 * its colour image, gainContent and a visible share menu, and any other medal gets the colourless
 * image, lessGainContent and no menu. Sharing forwards the same medal to the medal share route.
 */
package lenovo.sport.feature.user.medal

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.user.databinding.ActivityMedaldetailBinding

class MedalDetailActivity : BaseActivity<NoViewModel, ActivityMedaldetailBinding>() {
    private val bean: MedalItemModel by lazy {
        intent.getSerializableExtra("MedalListBean") as MedalItemModel
    }

    override fun initViews() {
        BarUtils.setStatusBarLightMode(this, false)
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            /**
             * 右侧按钮
             */
            override fun onClickMenu() {
                // Repeats the visibility rule from isShowMenu, so an unobtained medal never
                // reaches share even if the menu callback fires.
                if (bean.isObtain == 0) {
                    return
                }
                share()
            }
        })
        mBinding.mTopBar.isShowMenu(bean.isObtain == 1)
        if (bean.isObtain == 1) {
            ImageUtil.load(mBinding.ivMedal, bean.colourBigImg)
        } else {
            ImageUtil.load(mBinding.ivMedal, bean.colourlessBigImg)
        }
        // Uses the same date rule as the carousel: account creation time for medalTypeId 1,
        // otherwise getTime, both in seconds.
        val time = if (bean.medalTypeId == 1) UserDao.getUser().createTime else bean.getTime
        mBinding.tvTime.text =
            DateUtils.formatDateTime(getContext(), time * 1000, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE)
        // A time of 0 means there is no earned date. INVISIBLE hides the text but keeps its space,
        // so the layout does not shift.
        if (time != 0L) {
            mBinding.tvTime.visibility = View.VISIBLE
        } else {
            mBinding.tvTime.visibility = View.INVISIBLE
        }
        mBinding.tvTitle.text = bean.medalName
        if (bean.isObtain == 1) {
            mBinding.tvContent.text = bean.gainContent
        } else {
            mBinding.tvContent.text = bean.lessGainContent
        }
    }

    private fun share() {
        val bundle = Bundle()
        bundle.putSerializable("MedalListBean", bean)
        // The medal is passed under the same "MedalListBean" key this screen was opened with.
        Navigator.start(getContext(), "/userPage/medalShare", bundle)
    }
}
