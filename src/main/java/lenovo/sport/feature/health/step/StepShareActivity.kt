/*
 * Shows a shareable step summary card for one record and lets the user pick the card's background.
 * The launcher passes step, calorie, distance and time strings as intent extras, and initData
 * copies them into the card along with the stored user's avatar and nickname. The picker list
 * starts with a camera entry, and the view model's images are appended after it, so adapter
 * positions run one ahead of the image list. Sharing renders the card layout to a PNG in the app
 * image cache and passes that file path to the share helper.
 */
package lenovo.sport.feature.health.step

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ImageUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.health.StepShareBean
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AppPath
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil
import lenovo.sport.commponent.module.health.StepShareAdapter
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityStepShareBinding
import lenovo.sport.feature.health.viewmodel.StepShareViewModel

/**
 * 运动分享
 */
class StepShareActivity : BaseActivity<StepShareViewModel, ActivityStepShareBinding>() {

    companion object {
        /**
         * The extra keys here must match the ones read back in initData, and all four values
         * travel as display-ready strings.
         */
        fun startStepShareActivity(
            context: Context,
            timeStamp: String,
            step: String,
            kcal: String,
            distance: String
        ) {
            val intent = Intent(context, StepShareActivity::class.java)
            intent.putExtra("timeStamp", timeStamp)
            intent.putExtra("step", step)
            intent.putExtra("kcal", kcal)
            intent.putExtra("distance", distance)
            context.startActivity(intent)
        }
    }

    private val mAdapter = StepShareAdapter()


    override fun initData() {
        super.initData()
        val timeStamp = intent.getStringExtra("timeStamp")
        val step = intent.getStringExtra("step")
        val kcal = intent.getStringExtra("kcal")
        val distance = intent.getStringExtra("distance")
        // A null or empty extra falls back to zero text, so a launch without extras still shows a
        // complete card.
        mBinding.stepTv.text = if (TextUtils.isEmpty(step)) "0" else step
        mBinding.calorieTv.text = if (TextUtils.isEmpty(kcal)) "0" else kcal
        mBinding.distanceTv.text = if (TextUtils.isEmpty(distance)) "0.0" else distance
        mBinding.time.text = timeStamp
        // A unit setting of 1 selects the R.string.unit_gongli label and any other value shows
        // miles. The distance text itself is shown as passed, with no conversion.
        mBinding.distanceUnit.text =
            if (UnitConvertUtils.getUnit() == 1) getString(R.string.unit_gongli) else getString(R.string.mile)
        var user = UserDao.getUser()
        // When no user is stored, the avatar and name views keep their layout defaults.
        user?.let {
            ImageUtil.loadImageWithCircleCrop(mBinding.icon, it.avatar)
            mBinding.name.text = it.nickname
        }
    }

    override fun initViews() {
        super.initViews()
        mBinding.mTopBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                //分享
                val bitmap = ImageUtils.view2Bitmap(mBinding.shareLayout)
                val savePath: String =
                    AppPath.getAppImageCache() + System.currentTimeMillis() + "_temp_share.png"
                ImageUtils.save(bitmap, savePath, Bitmap.CompressFormat.PNG)
                ShareUtils.shareImage(this@StepShareActivity, savePath)
            }
        })
        // The grid has two rows and scrolls sideways, filling each column top to bottom before
        // moving to the next.
        mBinding.recyclerview.layoutManager = GridLayoutManager(this, 2, RecyclerView.HORIZONTAL, false)
        mBinding.recyclerview.adapter = mAdapter
        // The camera entry is added first so that it holds adapter index 0, which the click
        // handler treats as the local-photo button.
        mAdapter.addData(R.drawable.ic_step_camera)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position != 0) {
                ImageUtil.load(
                    mBinding.ivBg,
                    mViewModel.imagesData.value!![position - 1].img
                )
                // The previous selection is cleared first so that at most one image card shows as
                // selected. The item's own position is passed as the change payload.
                val selectData = mAdapter.data.firstOrNull {
                    it is StepShareBean.StepShareDetailBean && it.select
                } as? StepShareBean.StepShareDetailBean
                selectData?.let {
                    it.select = false
                    val notifyPosition = mAdapter.data.indexOf(it)
                    mAdapter.notifyItemChanged(notifyPosition, notifyPosition)
                }
                // Every entry after index 0 is one of the view model's image beans, so this cast
                // targets an image item.
                mAdapter.data[position].also {
                    it as StepShareBean.StepShareDetailBean
                    it.select = true
                    mAdapter.notifyItemChanged(position, position)
                }
            } else {
                //选择本地图片
                selectImg()
            }
        }
    }

    private fun selectImg() {
        PictureSelectorUtil.selectPicSingle(this, null, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first picked item is used, matching the single-selection picker. Its
                // real path is loaded into the background without being added to the list.
                val localMedia: LocalMedia? = result?.get(0)
                val inputPath: String? = localMedia?.realPath
                ImageUtil.load(mBinding.ivBg, inputPath)
            }

            // Cancelling the picker leaves the current background unchanged.
            override fun onCancel() {}
        })
    }


    override fun loadData() {
        super.loadData()
        mViewModel.getImages()
    }

    override fun addObserve() {
        super.addObserve()
        // Each emission is appended after the existing entries, and its first image becomes the
        // default background. An empty list leaves the background untouched.
        mViewModel.imagesData.observe(this) {
            mAdapter.addData(it)
            if (it.isNotEmpty())
                ImageUtil.load(
                    mBinding.ivBg,
                    it[0].img
                )
        }


    }

}
