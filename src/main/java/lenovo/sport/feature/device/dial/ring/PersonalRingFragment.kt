/*
 * Builds the ring catalogue home page: an ad banner, a horizontal category strip and a mixed list
 * of category headers and rings. loadData fires two view model requests, and their results arrive
 * through separate LiveData observers that fill the banner, the list and the strip. In the list,
 * layoutType 1 rows open RingCategoryListActivity through goToCategory, layoutType 0 rows play,
 * and the right_layout child starts a purchase. A successful payment result marks that row free in
 * place instead of reloading.
 */
package lenovo.sport.feature.device.dial.ring

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.commonui.utils.BannerGlideImageLoader
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.FragmentPersonalRingBinding
import lenovo.sport.feature.device.dial.ring.adapter.RingTypeAdapter
import lenovo.sport.feature.device.dial.ring.viewModel.PersonalRingViewModel

class PersonalRingFragment : BaseRingFragment<PersonalRingViewModel, FragmentPersonalRingBinding>() {

    private val mTypeAdapter = RingTypeAdapter()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.rvRing.adapter = mAdapter
        mBinding.rvCategory.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvCategory.adapter = mTypeAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            if (item.layoutType == 1) {
                // A null name is passed on as an empty string, since goToCategory takes a non-null
                // name.
                goToCategory(item.name ?: "", item.musicTypeId, item.musicCategoryId)
            } else if (item.layoutType == 0) {
                startMusicPlay(item)
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.right_layout -> startPurchaseRing(position, item)
            }
        }
        mTypeAdapter.setOnItemClickListener { _, _, position ->
            val item = mTypeAdapter.data[position]
            goToCategory(item.name, item.typeId, item.categoryId)
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getDataAll()
        mViewModel.getListType()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.adLiveData.observe(this) {
            // CollectionUtils.isEmpty treats null the same as an empty list, so both hide the
            // banner card.
            if (CollectionUtils.isEmpty(it)) {
                mBinding.cardBanner.visibility = View.GONE
            } else {
                mBinding.cardBanner.visibility = View.VISIBLE
                val data = ArrayList<String>()
                for (model in it) {
                    data.add(model.img)
                }

                mBinding.banner.setImages(data).setImageLoader(BannerGlideImageLoader())
                    .setOnBannerListener { position ->
                        val model = it[position]
                        val bundle = Bundle()
                        bundle.putSerializable("model", model.jumpVo)
                        Navigator.start(mContext, "/appPage/transfer", bundle)
                    }.start()
            }

        }

        mViewModel.personalRingDataLiveData.observe(this) {
            mAdapter.setList(it)
            RingMgr.requestDeviceCurrentRing(true)
        }
        mViewModel.listTypeLiveData.observe(this) {
            mTypeAdapter.setList(it)
        }
        mViewModel.payResult.observe(this) {
            if (it.first) {
                // The item at the reported position is changed in place, and only that row is
                // rebound with the "free" payload.
                val item = mAdapter.data[it.second]
                item.feeType = 0
                mAdapter.notifyItemChanged(it.second, "free")
            }
        }
    }

    private fun goToCategory(name: String, typeId: Int, categoryId: Int) {
        val bundle = Bundle()
        bundle.putString("param_1", name)
        bundle.putInt("param_2", typeId)
        bundle.putInt("param_3", categoryId)
        Navigator.start(mContext, RingCategoryListActivity::class.java, bundle)
    }
}
