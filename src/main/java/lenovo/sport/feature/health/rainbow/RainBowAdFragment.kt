/*
 * Shows a list of banner ads fetched by type and opens an ad's jump target when it is tapped.
 * refresh asks the view model for ads, and the result arrives through adLiveData. Its observer
 * hides the title and list when nothing comes back, and otherwise replaces the adapter's items.
 */
package lenovo.sport.feature.health.rainbow

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.entity.other.AdMultiItemEntity
import lenovo.sport.commonui.ad.ListAdAdapter
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.LinearItemDecoration
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.health.databinding.FragmentRainbowAdBinding

/**
 * 彩虹广告
 */
class RainBowAdFragment :
    BaseFragment<BaseViewModel, FragmentRainbowAdBinding>() {

    private val mAdapter = ListAdAdapter()

    companion object {
        const val TYPE_RAIN_BOW = 33 //彩虹
        const val TYPE_ACTIVE_HEAT = 34 //活动热量
        const val TYPE_EXERCISE_DURATION = 35 //运动时长
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.addItemDecoration(LinearItemDecoration(UIHelper.dp2px(12f)))
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            Navigator.start(mContext, "/appPage/transfer", Bundle().apply {
                // The tapped position indexes the adapter's current data, and that item's jumpVo
                // travels under the key "model".
                putSerializable("model", mAdapter.data[position].data.jumpVo)
            })
        }
    }

    /**
     * @param type 广告类型，33为彩虹，34为运动热量，35为运动时间
     */
    fun refresh(type: Int) {
        // Nothing is returned here; the ads reach the screen only through the observer set up in
        // addObserve.
        mViewModel.getBannerAd(type)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.adLiveData.observe(this) {
            // On an empty result the old items stay in the adapter but are hidden.
            if (it.isEmpty()) {
                mBinding.adTitle.visibility = View.GONE
                mBinding.recyclerView.visibility = View.GONE
            } else {
                mBinding.adTitle.visibility = View.VISIBLE
                mBinding.recyclerView.visibility = View.VISIBLE
                mAdapter.setList(it.map { bean -> AdMultiItemEntity(2, bean) })
            }
        }
    }
}
