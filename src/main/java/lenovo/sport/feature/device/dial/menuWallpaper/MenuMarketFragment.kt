/*
 * Shows the menu wallpaper market home for the current device: a list of wallpapers, a horizontal
 * row of style categories and an ad banner. loadData asks MenuWallpaperViewModel for all three.
 * Each result comes back on its own LiveData, and the observer set in addObserve fills the
 * matching view. Every screen opened from here carries the equipmentId read in initData. A detail
 * screen that returns RESULT_OK reloads only the wallpaper list.
 */
package lenovo.sport.feature.device.dial.menuWallpaper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.menubg.MenuWallpaperStyle
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.commonui.utils.BannerGlideImageLoader
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.device.databinding.FragmentMenuMarketBinding
import lenovo.sport.feature.device.dial.menuWallpaper.adapter.MenuMarketHomeAdapter
import lenovo.sport.feature.device.dial.menuWallpaper.adapter.MenuStyleAdapter

class MenuMarketFragment : BaseFragment<MenuWallpaperViewModel, FragmentMenuMarketBinding>() {

    private val mAdapter = MenuMarketHomeAdapter()
    /**
     * Stays 0 when DeviceDao reports no current device, and that 0 is then passed to every load
     * and every screen launch.
     */
    private var equipmentId: Long = 0

    override fun initData() {
        val devices = DeviceDao.getCurrentDevice()
        equipmentId = devices?.equipmentId ?: 0L
    }

    override fun initViews() {
        super.initViews()
        mBinding.rvMenu.adapter = mAdapter
        mAdapter.listener = object : MenuMarketHomeAdapter.MyClickListener {
            override fun onClickMore(styleId: Int, styleName: String) {
                jumpStyleList(styleName, styleId)
            }

            override fun onClickItem(menuId: Long) {
                // The detail screen gets the menu id and the device id as extras. It is started
                // for a result so that a RESULT_OK can reload the list.
                val intent = Intent(getMContext(), MenuInfoDetailActivity::class.java)
                val bundle = Bundle()
                bundle.putLong("menuId", menuId)
                bundle.putLong("equipmentId", equipmentId)
                intent.putExtras(bundle)
                resultLaunch.launch(intent)
            }

        }
    }

    override fun loadData() {
        // These are three separate requests, and each result is drawn by its own observer, so none
        // of them waits on the others.
        mViewModel.getAll(equipmentId)
        mViewModel.getAllType()
        mViewModel.getBannerAd(32)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.allLiveData.observe(this) {
            mAdapter.setList(it)
        }
        mViewModel.adLiveData.observe(this) {
            showBanner(it)
        }
        mViewModel.styleListLiveData.observe(this) {
            showMenuStyle(it)
        }
    }

    private fun showMenuStyle(styleList: List<MenuWallpaperStyle>?) {
        // A null or empty style list hides the category row instead of leaving an empty strip.
        if (CollectionUtils.isEmpty(styleList)) {
            mBinding.rvCategory.visibility = View.GONE
            return
        }
        mBinding.rvCategory.visibility = View.VISIBLE
        // A new adapter and a new horizontal layout manager are built on each emission, so a new
        // style list fully replaces the previous one.
        val styleAdapter = MenuStyleAdapter()
        styleAdapter.setList(styleList)
        val layoutManager = LinearLayoutManager(getMContext())
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvCategory.layoutManager = layoutManager
        mBinding.rvCategory.adapter = styleAdapter
        styleAdapter.setOnItemClickListener { _, _, position ->
            val dialModel = styleAdapter.data[position]
            jumpStyleList(dialModel.styleName, dialModel.styleId)
        }
    }

    /**
     * Created while the fragment is constructed. On RESULT_OK only the wallpaper list is reloaded;
     * styles and banners stay as they are.
     */
    private val resultLaunch = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            mViewModel.getAll(equipmentId)
        }
    }

    private fun showBanner(banners: List<BannerAdModel>) {
        if (CollectionUtils.isEmpty(banners)) {
            mBinding.cardBanner.visibility = View.GONE
            return
        }
        mBinding.cardBanner.visibility = View.VISIBLE
        // Images are collected in the same order as banners, so a click position points straight
        // back into banners. For example, tapping the second image opens banners[1].jumpVo.
        val imageList: MutableList<String?> = ArrayList()
        for (model in banners) {
            imageList.add(model.img)
        }
        mBinding.banner.setImages(imageList).setImageLoader(BannerGlideImageLoader())
            .setOnBannerListener { position ->
                val stringBooksModel = banners[position]
                val bundle = Bundle()
                bundle.putSerializable("model", stringBooksModel.jumpVo)
                // The ad's jumpVo is passed under the key "model" to the route "/appPage/transfer"
                // through Navigator, not to a named activity class.
                Navigator.start(getMContext(), "/appPage/transfer", bundle)
            }
            .start()
    }

    private fun jumpStyleList(styleName: String, styleId: Int) {
        // MenuMoreListActivity reads these three keys back in its initData.
        val bundle = Bundle()
        bundle.putString("title", styleName)
        bundle.putInt("styleId", styleId)
        bundle.putLong("equipmentId", equipmentId)
        Navigator.start(
            getMContext(), MenuMoreListActivity::class.java, bundle
        )
    }

}
