/*
 * Fills a sport share card with one workout's time, calories, distance, pace or speed, type and
 * date, and lets the user choose the card background from a server image list or the gallery. The
 * sportData field must be set before initViews runs, since every value on the card is read from
 * it. The adapter holds a camera tile at position 0 followed by the images from the view model,
 * which is why clicked positions are shifted by one when reading imagesData. share renders the
 * finished layout to a JPEG and hands it to ShareUtils.
 */
package lenovo.sport.feature.sport.framgent

import androidx.recyclerview.widget.GridLayoutManager

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.text.SimpleDateFormat

import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.health.StepShareBean
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.common.utils.ShareUtils
import lenovo.sport.commonui.ShareView
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commonui.utils.ImageUtils
import lenovo.sport.commonui.utils.UnitConvertUtils
import lenovo.sport.commonui.utils.pictureselector.PictureSelectorUtil
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.health.StepShareAdapter
import lenovo.sport.commponent.module.sport.SportTypeHelp
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.FragmentSportShareCardBinding
import lenovo.sport.feature.sport.utils.SportUtils
import lenovo.sport.feature.sport.viewmodel.SportShareViewModel

class SportShareCardFragment : BaseFragment<SportShareViewModel, FragmentSportShareCardBinding>(), ShareView {
    /**
     * Must be assigned before the fragment builds its views, or reading it throws.
     */
    lateinit var sportData: SportData

    /**
     * Shared by initViews, the click handler and the imagesData observer, which all read or change
     * its data list.
     */
    private val mAdapter = StepShareAdapter()

    override fun initViews() {
        super.initViews()
        // A unit setting of 1 selects kilometre units, and any other value selects mile units.
        val isMetric = UnitConvertUtils.getUnit() == 1
        mBinding.tvTimeValue.text = SportUtils.formatDate(sportData.duration)
        mBinding.tvCalorieValue.text = NumberUtils.formatNumberToInt(sportData.kcal).toString()
        // Distance is divided by 1000 before conversion, for example 5230 becomes 5.23, and the
        // result is shown with two decimals.
        mBinding.tvDistanceValue.text =
            NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile((sportData.distance / 1000f).toDouble()), 2)

        // Set pace or speed based on sport type
        if (SportTypeHelp.getSportCategoryID(sportData.type) == 1003) {
            mBinding.tvPaceTitle.text = getString(R.string.sport_speed)
            mBinding.tvPaceValue.text = NumberUtils.formatNumberToStr(
                SportUtils.speedConversion(sportData.otherEntity.averageSpeed, isMetric, true),
                2
            )
            mBinding.tvPaceUnit.text = getString(
                if (isMetric) R.string.sport_gonglixiaoshi
                else R.string.sport_yinglixiaoshi
            )
        } else {
            mBinding.tvPaceValue.text = SportUtils.formatPace(
                SportUtils.paceConversion(sportData.otherEntity.averagePace, isMetric, false)
            )
            mBinding.tvPaceUnit.text = getString(
                if (isMetric) R.string.sport_gongli
                else R.string.sport_yingli
            )
        }

        // Set sport type and date
        val sportTypeName = mContext.getString(SportTypeHelp.getSportIdName(sportData.type))
        val dateFormat = SimpleDateFormat("MM/dd")
        // startTime is multiplied by 1000 because SimpleDateFormat expects milliseconds, for
        // example 1700000000 becomes 1700000000000.
        val formattedDate = dateFormat.format(sportData.startTime * 1000L)
        mBinding.tvTypeTime.text = sportTypeName + " " + formattedDate

        mBinding.tvDistanceUnit.text = getString(
            if (isMetric) R.string.unit_gongli
            else R.string.mile
        )

        initUser()

        // Set up RecyclerView with adapter
        mBinding.recyclerview.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false)
        mBinding.recyclerview.adapter = mAdapter
        // Adding the camera tile first puts it at position 0, ahead of the view model's images.
        mAdapter.addData(R.drawable.ic_step_camera)

        // Handle adapter item clicks
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                selectImg()
            } else {
                // The shift by one holds only while the camera tile stays the single item ahead of
                // the images.
                val stepShareDetailBean = mViewModel.imagesData.value!![position - 1]
                val bgPath = stepShareDetailBean.img
                ImageUtil.load(mBinding.ivBg, bgPath)
                // Only one item is meant to be selected, so any previously selected item is
                // cleared and redrawn before the clicked one is marked.
                mAdapter.data.filter { (it as? StepShareBean.StepShareDetailBean)?.select == true }
                    .let {
                        val selectedItem = it.firstOrNull() as? StepShareBean.StepShareDetailBean
                        if (selectedItem != null) {
                            selectedItem.select = false
                            val index = mAdapter.data.indexOf(selectedItem)
                            // The index is passed as both the position and the change payload.
                            mAdapter.notifyItemChanged(index, index)
                        }
                    }
                (mAdapter.data[position] as StepShareBean.StepShareDetailBean).select = true
                mAdapter.notifyItemChanged(position, position)
            }
        }
    }

    // Select image from gallery using PictureSelectorUtil
    private fun selectImg() {
        val myImageFileList: List<LocalMedia>? = null
        // No current selection is passed in, so the picker opens empty each time.
        PictureSelectorUtil.selectPicSingle(activity, myImageFileList, object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                // Only the first picked file is used, and the adapter selection flags stay
                // unchanged.
                ImageUtil.load(mBinding.ivBg, result?.get(0)?.realPath)
            }

            override fun onCancel() {}
        })
    }

    // Initialize user details
    private fun initUser() {
        val model = UserDao.getUser()
        // With no stored user, the avatar and name views keep their layout defaults.
        if (model != null) {
            ImageUtil.loadImageWithCircleCrop(mBinding.ivUserAvatar, model.avatar)
            mBinding.tvUserName.text = model.nickname
        }
    }

    // Load data from ViewModel
    override fun loadData() {
        super.loadData()
        mViewModel.getImages()
    }

    // Observe data changes from ViewModel
    override fun addObserve() {
        super.addObserve()
        // Each emission appends the whole list to the adapter, and the first item already flagged
        // as selected becomes the background.
        mViewModel.imagesData.observe(this) { list ->
            mAdapter.addData(list)
            val selectedItems = list.filter { it.select }
            if (selectedItems.isNotEmpty()) {
                ImageUtil.load(mBinding.ivBg, selectedItems[0].img)
            }
        }
    }

    // Share the share layout as an image
    override fun share() {
        // The timestamp in the file name keeps repeated shares from reusing the same file.
        ShareUtils.shareImage(
            context,
            ImageUtils.saveBitMap(
                ImageUtils.getBitmapFromView(mBinding.shareLayout),
                System.currentTimeMillis().toString() + ".jpg"
            )
        )
    }
}
