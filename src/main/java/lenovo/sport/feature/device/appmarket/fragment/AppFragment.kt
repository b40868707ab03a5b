/*
 * Runs the app market's app tab: it requests app list type 1 from AppMarketViewModel, shows the
 * grouped result in AppMarketAppAdapter and shows an ad banner from adLiveData. After each list
 * update, a host that is an AppMarketActivity gets queryState. refreshState takes package name and
 * number pairs and writes an isInstall value into every app entity held by the adapter. The
 * adapter must be attached in initViews before data arrives, and refreshState only affects
 * entities already set into the adapter.
 */
package lenovo.sport.feature.device.appmarket.fragment

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.device.AppMarketEntity
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.commonui.utils.BannerGlideImageLoader
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.device.appmarket.AppMarketUtils
import lenovo.sport.feature.device.appmarket.AppMarketViewModel
import lenovo.sport.feature.device.appmarket.activity.AppMarketActivity
import lenovo.sport.feature.device.appmarket.activity.AppMoreActivity
import lenovo.sport.feature.device.appmarket.adpater.AppMarketAppAdapter
import lenovo.sport.feature.device.databinding.FragmentAppMarketAppBinding

class AppFragment : BaseFragment<AppMarketViewModel , FragmentAppMarketAppBinding>(){

    /**
     * Holds groups that each carry an apps list; refreshState reads and mutates those app entities
     * in place.
     */
    private val mAdapter = AppMarketAppAdapter()

    override fun initViews() {
        super.initViews()
        mBinding.rvApp.adapter = mAdapter
        // A plain item click opens the detail route with appId, while a group's more click opens
        // AppMoreActivity with that group's label id and name.
        mAdapter.callback = object :AppMarketAppAdapter.OnClickCallback{
            override fun onItemClick(id: Long) {
                val bundle = Bundle()
                bundle.putLong("appId",id)
                Navigator.start(mContext, "/devicePage/appMarketInfo", bundle)
            }

            override fun onItemMoreClick(labelId: Int, labelName: String) {

                val bundle = Bundle()
                bundle.putInt("labelId",labelId)
                bundle.putString("labelName",labelName)
                Navigator.start(mContext, AppMoreActivity::class.java, bundle)
            }
        }


    }

    override fun loadData() {
        // Type 1 selects this tab's list; the result comes back through the appListData observer.
        mViewModel.getAppList(1)
    }

    override fun addObserve() {
        super.addObserve()

        mViewModel.appListData.observe(this){
            mAdapter.setList(it)
            // queryState runs only after setList, so any state query starts from the newly loaded
            // entities.
            if (mContext is AppMarketActivity) (mContext as AppMarketActivity).queryState()
        }

        mViewModel.adLiveData.observe(this){
            showBanner(it)
        }
    }

    private fun showBanner(data: List<BannerAdModel>?) {
        // A null or empty ad list hides the banner card and leaves the banner untouched.
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = View.GONE
            return
        }
        mBinding.cardBanner.visibility = View.VISIBLE
        val images = ArrayList<Any>()
        if (data != null) {
            for (model in data) {
                images.add(model.img)
            }
        }
        mBinding.banner.setImages(images)
            .setImageLoader(BannerGlideImageLoader())
            .setOnBannerListener { position: Int ->
                val model: BannerAdModel = data!![position]
                val bundle = Bundle()
                bundle.putSerializable("model", model.jumpVo)
                Navigator.start(mContext, "/appPage/transfer", bundle)
            }
            .start()
    }

    fun refreshState(pkgList: List<Pair<String, Int>>){
        // Flattens every group's apps into one list so each entity can be matched by package name.
        val appList = mutableListOf<AppMarketEntity>()
        mAdapter.data.forEach {
            appList.addAll(it.apps)
        }
        // Resetting every app to -1 first means apps absent from pkgList lose any earlier state.
        appList.forEach {
            it.isInstall = -1
        }
        pkgList.forEach {pkg->
            appList.forEach {
                if (it.packageName == pkg.first)
                    // Every entity with the package is updated, including duplicates across
                    // groups; e.g. analyzerVersion giving 5 against a pair value of 3 yields 2,
                    // while 3 against 3 yields 1.
                    it.isInstall = if (AppMarketUtils.analyzerVersion(it.version) > pkg.second) 2 else 1
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Autoplay runs only between onStart and onStop, so the banner does not rotate while the
        // fragment is stopped.
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stopAutoPlay()
    }
}
