/*
 * Shows one tab page of medal groups: a RecyclerView drawn by MedalAdapter, with 12 dp spacing and
 * a fixed footer. Tapping a medal opens MedalDetailActivity with that medal. The hosting activity
 * fills the page through setData, which replaces the whole list.
 */
package lenovo.sport.feature.user.medal

import android.content.Intent
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.entity.user.MedalGroupModel
import lenovo.sport.common.network.entity.user.MedalItemModel
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.viewHolder.LinearItemDecoration
import lenovo.sport.feature.user.adapter.MedalAdapter
import lenovo.sport.feature.user.databinding.FragmentMedalListBinding
import lenovo.sport.feature.user.databinding.LayoutFooterViewH40Binding

class MedalListFragment : BaseFragment<BaseViewModel, FragmentMedalListBinding>() {

    private val mAdapter = MedalAdapter()

    override fun initViews() {
        super.initViews()
        mBinding.rvMedal.addItemDecoration(LinearItemDecoration(UIHelper.dp2px(12f)))
        // attachToRoot is false, so the footer's layout params resolve against the RecyclerView
        // while the adapter still owns where the footer goes.
        val binding = LayoutFooterViewH40Binding.inflate(layoutInflater, mBinding.rvMedal, false)
        mAdapter.addFooterView(binding.root)
        mBinding.rvMedal.adapter = mAdapter
        mAdapter.setItemListener(object : MedalAdapter.OnMedalAdapterCallBack {
            override fun onClickItem(bean: MedalItemModel, position: Int) {
                val intent = Intent(
                    context, MedalDetailActivity::class.java
                ).putExtra(
                    "MedalListBean", bean
                )
                mContext.startActivity(intent)
            }
        })
    }

    fun setData(list: MutableList<MedalGroupModel>) {
        // The list replaces the adapter's data as given, so the isExpand flags the activity set on
        // the first group decide which group opens expanded.
        mAdapter.setNewInstance(list)
    }
}
