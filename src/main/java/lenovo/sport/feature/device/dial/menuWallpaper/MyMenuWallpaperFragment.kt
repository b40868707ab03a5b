/*
 * Shows two three-column grids for the current device, one of purchased menu wallpapers and one of
 * installed ones. Tapping an entry opens a detail screen. initData resolves the device's
 * equipmentId. loadData asks the view model for both lists with that id. addObserve feeds each
 * returned list into its own adapter. The tap handlers read the item id from that adapter's data.
 */
package lenovo.sport.feature.device.dial.menuWallpaper

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.device.databinding.FragmentMyMenuWallpaperBinding
import lenovo.sport.feature.device.dial.menuWallpaper.adapter.MyMenuListAdapter

/**
 * @Description: 我的表盘
 */
class MyMenuWallpaperFragment :
  BaseFragment<MyMenuViewModel, FragmentMyMenuWallpaperBinding>() {

  /**
   * Stays 0 when there is no current device, and that 0 is then sent to both list requests and to
   * the detail screen.
   */
  private var equipmentId: Long = 0

  private val buyMenuAdapter: MyMenuListAdapter by lazy {
    // Gets one third of the window width, matching the grid's three spans; a 1080 px wide window
    // gives 360.
    MyMenuListAdapter(UIHelper.getWindowWidth(mContext) / 3)
  }

  private val installMenuAdapter: MyMenuListAdapter by lazy {
    MyMenuListAdapter(UIHelper.getWindowWidth(mContext) / 3)
  }

  override fun initData() {
    super.initData()
    val currentDevice = DeviceDao.getCurrentDevice()
    equipmentId = currentDevice?.equipmentId ?: 0L
  }

  override fun initViews() {
    super.initViews()
    mBinding.rvBuysMenu.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
    mBinding.rvBuysMenu.adapter = buyMenuAdapter
    // The position indexes the adapter's current data, so the id comes from the list most recently
    // set by the observer.
    buyMenuAdapter.setOnItemClickListener { _, _, position ->
      jumpMenu(buyMenuAdapter.data[position].id)
    }
    mBinding.rvInstallMenu.layoutManager =
      GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
    mBinding.rvInstallMenu.adapter = installMenuAdapter
    installMenuAdapter.setOnItemClickListener { _, _, position ->
      jumpMenu(installMenuAdapter.data[position].id)
    }
  }

  override fun loadData() {
    super.loadData()
    mViewModel.getMenuBuyList(equipmentId)
    mViewModel.getMenuInstallList(equipmentId)
  }

  override fun addObserve() {
    super.addObserve()
    // The fragment is the lifecycle owner, so list updates reach the adapter only while it is
    // active.
    mViewModel.getMenuBuyData().observe(this) {
      buyMenuAdapter.setList(it)
    }
    mViewModel.getMenuInstallData().observe(this) {
      installMenuAdapter.setList(it)
    }
  }

  /**
   * menuId="表盘的id"    --equipmentId="设备型号id"
   * */
  private fun jumpMenu(menuId: Long) {
    // Both ids are passed to the detail screen as Long extras under these keys.
    val bundle = Bundle()
    bundle.putLong("menuId", menuId)
    bundle.putLong("equipmentId", equipmentId)
    Navigator.start(mContext, MenuInfoDetailActivity::class.java, bundle)
  }
}
