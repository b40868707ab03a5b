/*
 * Renders a shareable card for one medal from the "MedalListBean" extra, showing the user's avatar
 * and nickname, the medal's colour image, gainContent and earned date. The card is always drawn as
 * an obtained medal. The menu button captures the llShare view as a bitmap, saves it as a JPEG and
 * passes the saved result to ShareUtils.shareImage.
 */
package lenovo.sport.feature.user.medal

import android.text.format.DateUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.databinding.ActivityMedalShareBinding

class MedalShareActivity : BaseActivity<BaseViewModel, ActivityMedalShareBinding>() {
    private val bean: MedalItemModel by lazy {
        intent.getSerializableExtra("MedalListBean") as MedalItemModel
    }

    override fun initViews() {
        super.initViews()
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                share()
            }
        })
        // The current user supplies the avatar and nickname shown on the card.
        val mine = UserDao.getUser()
        ImageUtil.load(getContext(), mine.avatar, mBinding.ivUserAvatar)
        mBinding.tvUserName.text = mine.nickname
        ImageUtil.load(mBinding.ivMedal, bean.colourBigImg)
        mBinding.tvTitle.text = bean.medalName
        mBinding.tvContent.text = bean.gainContent
        // Same date rule as the other medal screens: account creation time for medalTypeId 1,
        // otherwise getTime, in seconds and scaled to milliseconds.
        val time = if (bean.medalTypeId == 1) UserDao.getUser().createTime else bean.getTime
        mBinding.tvTime.text = DateUtils.formatDateTime(
            getContext(), time * 1000, DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_SHOW_DATE
        ) + " " + getString(R.string.xunzhang_huode)
    }

    private fun share() {
        ShareUtils.shareImage(
            getContext(), ImageUtils.saveBitMap(
                ImageUtils.getBitmapFromView(mBinding.llShare), "${System.currentTimeMillis()}.jpg"
            )
        )
    }
}
