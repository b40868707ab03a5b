/*
 * Shows a grid of the medals passed in the intent under a header with the user's avatar, nickname
 * and the current time. The title bar menu turns the card into a shared image. It captures the
 * scroll view, saves it as a JPEG in the app image cache, opens the share helper, reports task ids
 * 3 and 9 as done, and closes the screen.
 */
package lenovo.sport.feature.user.medal

import android.graphics.Bitmap

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.common.work.IntegralTaskBiz
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.user.R
import lenovo.sport.feature.user.adapter.MedalItemAdapter
import lenovo.sport.feature.user.databinding.ActivityHonorlistshareBinding

/**
 * 分享
 */
class HonorListShareActivity : BaseActivity<BaseViewModel, ActivityHonorlistshareBinding>() {

    /**
     * The serialized list is read lazily, so it is first taken from the intent when initViews
     * builds the grid adapter.
     */
    private val list by lazy { intent.getSerializableExtra("list") as MutableList<MedalItemModel> }

    override fun initViews() {
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                val image = ImageUtils.getBitmapFromView(mBinding.mNestedScrollView)
                val path = AppPath.getAppImageCache() + System.currentTimeMillis() + "_course_share.jpg"
                com.blankj.utilcode.util.ImageUtils.save(image, path, Bitmap.CompressFormat.JPEG)
                ShareUtils.shareImage(context, path)
                IntegralTaskBiz.integralTaskDone(3)
                IntegralTaskBiz.integralTaskDone(9)
                finish()
            }
        })
        // The header width is the window width minus 40 dp of margin.
        val width = UIHelper.getWindowWidth(this@HonorListShareActivity) - UIHelper.dp2px(40f)
        mBinding.mGridView.adapter = MedalItemAdapter(list)

        // The height keeps a 288:634 ratio to the width using integer division. For a width of
        // 1000 px, this gives 1000 * 288 / 634 = 454 px.
        UIHelper.setViewSize(mBinding.rlTop, width, width * 288 / 634)
        val user = UserDao.getUser()
        ImageUtil.loadImageWithCircleCrop(mBinding.ivAvatar, user.avatar)
        mBinding.tvName.text = user.nickname
        mBinding.tvTime.text = DateUtil.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        mBinding.tvNo.text = getString(R.string.tip74)
    }
}
