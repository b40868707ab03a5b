/*
 * Shows the membership privileges as a fixed list of background drawable and text pairs, built
 * from resources when the view is created. Tapping any item opens the membership info H5 page with
 * the same title.
 */
package lenovo.sport.feature.health.fatigue

import android.os.Bundle
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.NoViewModel
import lenovo.sport.common.network.host.H5Host
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.h5.H5Config
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.adapter.VipPrivilegeAdapter
import lenovo.sport.feature.health.databinding.FragmentVipPrivilegeListBinding

class VipPrivilegeListFragment : BaseFragment<NoViewModel, FragmentVipPrivilegeListBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        // Items show in the order written here, so the _7 background comes before _6; each pair is
        // a background drawable and its text.
        val privilegeMap = arrayListOf(
            //背景图, 内容
            Pair(R.drawable.shape_bg_becomevip_1, getString(R.string.tip_21_0522_10)),
            Pair(R.drawable.shape_bg_becomevip_2, getString(R.string.tip_21_0522_11)),
            Pair(R.drawable.shape_bg_becomevip_3, getString(R.string.tip_21_0522_12)),
            Pair(R.drawable.shape_bg_becomevip_4, getString(R.string.tip_21_0522_13)),
            Pair(R.drawable.shape_bg_becomevip_5, getString(R.string.tip_21_0522_14)),
            Pair(R.drawable.shape_bg_becomevip_7, getString(R.string.tip_21_0723_01)),
            Pair(R.drawable.shape_bg_becomevip_6, getString(R.string.tip_21_0522_15)),
        )

        mBinding.recyclerView.adapter = VipPrivilegeAdapter(privilegeMap).apply {
            // Position and view are ignored, so every privilege opens the same H5Host.vipInfoUrl
            // page rather than a page for that item.
            setOnItemClickListener { _, _, _ ->
                ServiceManager.getH5Service().open(requireContext(), H5Config.Builder()
                        .setTitle(getString(R.string.tip_21_0522_07))
                        .setUrl(H5Host.vipInfoUrl).build())
            }
        }
    }
}
