/*
 * Shows a horizontal tab strip and one child fragment per tab in the container, with only the
 * selected tab's child visible. loadData builds the tab list and the fragment list together, so
 * tab i always pairs with fragment i. The menu wallpaper and ring tabs are added only when the
 * device capability checks pass. A tab click records the position in mCurrentPosition and then
 * calls showHideFragment. Visibility callbacks go through the same method, so a child is shown
 * only while this fragment is visible.
 */
package lenovo.sport.feature.device.dial

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.dial.ring.MyRingFragment
import lenovo.sport.feature.device.databinding.FragmentMyThemeBinding
import lenovo.sport.feature.device.dial.adpater.MyThemeTypeAdapter
import lenovo.sport.feature.device.dial.bean.MyThemeTypeBean
import lenovo.sport.feature.device.dial.menuWallpaper.MyMenuWallpaperFragment

class MyThemeFragment : BaseFragment<BaseViewModel, FragmentMyThemeBinding>() {

    /**
     * Index into mFragmentList of the child to show; it starts at 0, the dials child.
     */
    private var mCurrentPosition = 0
    private val mAdapter = MyThemeTypeAdapter()
    /**
     * Filled in step with mTypeList, so an adapter position can be used directly as an index here.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mTypeList: ArrayList<MyThemeTypeBean> = ArrayList()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.rvType.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvType.adapter = mAdapter
        // Walks every tab so the clicked one becomes the only selected tab; the clicked row is
        // always refreshed, even when it was already selected.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var item: MyThemeTypeBean
            for ((index, o) in mAdapter.data.withIndex()) {
                item = o
                when (position) {
                    index -> {
                        mCurrentPosition = index
                        item.isSelect = true
                        mAdapter.notifyItemChanged(index)
                        showHideFragment(true)
                    }
                    else -> {
                        // Only rows whose flag actually flips are refreshed, so the rest are not
                        // rebound.
                        if (item.isSelect) {
                            item.isSelect = false
                            mAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * Lazy, so the capability is read once per fragment instance, on first use in loadData, and
     * reused afterwards.
     */
    private val isSupportMenu: Boolean by lazy {
        DeviceDao.isSupport(157)
    }
    private val isSupportRing: Boolean by lazy {
        DeviceDao.isSupport(167)
    }
    override fun loadData() {
        super.loadData()
        // The dials fragment is added with its tab entry here, so it sits at index 0 and
        // the menu wallpaper fragment, when supported, at index 1.
        if (mTypeList.none { it.name == getString(R.string.tip_21_0628_01)  }) {
            mTypeList.add(MyThemeTypeBean(0, getString(R.string.tip_21_0628_01)))
            mFragmentList.add(MyDialsFragment())
        }
        if (isSupportMenu) {
            if (mTypeList.none { it.name == getString(R.string.menu_wallpaper_title_short)  }) {
                mTypeList.add(MyThemeTypeBean(1, getString(R.string.menu_wallpaper_title_short)))
                mFragmentList.add(MyMenuWallpaperFragment())
            }
        }
        if (isSupportRing) {
            if (mTypeList.none { it.name == getString(R.string.personal_ring)  }) {
                mTypeList.add(MyThemeTypeBean(2, getString(R.string.personal_ring)))
                mFragmentList.add(MyRingFragment())
            }
        }

        mAdapter.setList(mTypeList)
        // Shows the child at mCurrentPosition right after the lists are built; before any click
        // that is index 0.
        showHideFragment(true)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This can be called before the fragment is attached; the isAdded check in
        // showHideFragment makes that call a no-op.
        showHideFragment(isVisibleToUser)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        showHideFragment(!hidden)
    }

    private fun showHideFragment(isVisibility: Boolean) {
        // childFragmentManager can only be used while attached, so nothing is done before then.
        if (!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        if (mFragmentList.isNotEmpty()) {
            for (index in mFragmentList.indices) {
                // Each child is tagged by its class, so a restored child is reused instead of being added twice.
                val restored = childFragmentManager.findFragmentByTag(mFragmentList[index].javaClass.name)
                // Swaps in the restored instance so that the hide and show below act on the
                // fragment the manager really holds.
                if (restored != null) {
                    mFragmentList[index] = restored
                } else if (!mFragmentList[index].isAdded) {
                    transaction.add(R.id.container, mFragmentList[index], mFragmentList[index].javaClass.name)
                }
                // Every child is hidden first, so at most one is shown at the end.
                transaction.hide(mFragmentList[index])
            }
        }
        // The size check covers an empty or short list: with two children and mCurrentPosition 1,
        // index 1 is shown; with none, nothing is shown.
        if (isVisibility && mFragmentList.size > mCurrentPosition) {
            transaction.show(mFragmentList[mCurrentPosition])
        }
        // Lets the transaction go through even after state has been saved, at the cost that these
        // changes may not survive a state restore.
        transaction.commitAllowingStateLoss()
    }

}
