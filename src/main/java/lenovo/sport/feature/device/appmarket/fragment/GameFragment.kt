/*
 * Runs the app market's game tab: it requests app list type 2 from AppMarketViewModel and shows
 * only the first group's apps as a flat list with a linear layout. It also shows an ad banner from
 * adLiveData. After each list update, a host that is an AppMarketActivity gets queryState.
 * refreshState marks install state by package name on the adapter's entities.
 */
package lenovo.sport.feature.device.appmarket.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.commonui.utils.BannerGlideImageLoader
import lenovo.sport.commponent.Navigator
import lenovo.sport.feature.device.appmarket.AppMarketUtils
import lenovo.sport.feature.device.appmarket.AppMarketViewModel
import lenovo.sport.feature.device.appmarket.activity.AppMarketActivity
import lenovo.sport.feature.device.appmarket.adpater.AppMarketGameAdapter
import lenovo.sport.feature.device.databinding.FragmentAppMarketGameBinding

class GameFragment : BaseFragment<AppMarketViewModel, FragmentAppMarketGameBinding>() {

    private val mAdapter = AppMarketGameAdapter()


    override fun initViews() {
        super.initViews()
        mBinding.rvGame.layoutManager = LinearLayoutManager(context)
        mBinding.rvGame.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Taps on entities whose isInstall is 0 are ignored; refreshState itself sets only -1,
            // 1 or 2, so a 0 comes from the loaded data.
            if (item.isInstall==0)return@setOnItemClickListener
            val bundle = Bundle()
            bundle.putLong("appId",item.id)
            Navigator.start(mContext, "/devicePage/appMarketInfo", bundle)
        }
    }

    override fun loadData() {
        // Type 2 selects this tab's list; the result comes back through the appListData observer.
        super.loadData()
        mViewModel.getAppList(2)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.appListData.observe(this){
            // An empty or null result keeps the current list; otherwise only the first group's
            // apps are shown and later groups are dropped.
            if (CollectionUtils.isEmpty(it))return@observe
            mAdapter.setList(it[0].apps)
            if (mContext is AppMarketActivity) (mContext as AppMarketActivity).queryState()
        }

        mViewModel.adLiveData.observe(this){
            showBanner(it)
        }
    }

    private fun showBanner(data: List<BannerAdModel>?) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = View.GONE
            return
        }
        mBinding.cardBanner.visibility = View.VISIBLE
        val images = ArrayList<Any?>()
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
        // Reset every entry to -1 so games missing from pkgList drop any previous state.
        mAdapter.data.forEach {
            it.isInstall = -1
        }
        pkgList.forEach {pkg->
            val appEntity = mAdapter.data.firstOrNull {
                it.packageName == pkg.first
            }
            appEntity?.let {
                // With analyzerVersion returning 4 and a pair value of 2 the state is 2; if it
                // returns 2 or less the state is 1.
                it.isInstall = if (AppMarketUtils.analyzerVersion(it.version) > pkg.second) 2 else 1
            }
        }
        // A full refresh is used because any number of rows may have changed state.
        mAdapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        // Autoplay is started here and stopped in onStop, so the banner only rotates while the
        // fragment is started.
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stopAutoPlay()
    }

}
