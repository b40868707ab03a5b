/*
 * Builds the dial market home screen from four view-model streams: a banner carousel, a floating
 * ad, a horizontal strip of dial categories and a vertical list of dial groups. loadData starts
 * the market and category requests, and the observers registered in addObserve draw each result as
 * it arrives. A dial refresh event reloads both, and an OK result from a detail screen reloads the
 * market list. Category, group and dial clicks open the exchange screens when the type id is 14,
 * or the ordinary list and detail screens otherwise, passing title, type and device MAC in a
 * bundle. Banner autoplay follows onStart and onStop, and the refresh subscription is dropped in
 * onDestroyView.
 */
package lenovo.sport.feature.device.dial

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.CollectionUtils
import com.bumptech.glide.Glide
import lenovo.sport.common.EventMgr
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.network.entity.device.dial.DialMarketGroupModel
import lenovo.sport.common.network.entity.device.dial.DialTypeModel
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.common.opt.AdvDialogHelper
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.FreeDeviceDao
import lenovo.sport.commonui.ad.AdFullDialog
import lenovo.sport.commonui.utils.BannerGlideImageLoader
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.adapter.dial.MarketTypeDialListAdapter
import lenovo.sport.feature.device.databinding.FragmentDialMarketHomeBinding
import lenovo.sport.feature.device.dial.adpater.DialTypeAdapter
import lenovo.sport.feature.device.viewModel.DialMarketViewModel

class DialMarketHomeFragment :
    BaseFragment<DialMarketViewModel, FragmentDialMarketHomeBinding>() {

    /**
     * Only starts the requests; nothing is drawn here, because the observers in addObserve render
     * each result.
     */
    override fun loadData() {
        mViewModel.getDialMarketList()
        mViewModel.getAllTypeList()
    }

    override fun addObserve() {
        super.addObserve()
        // Either ad stream may deliver null, which reaches the show method as a null list and
        // hides that view; the two dial streams are used without a null check.
        mViewModel.adLiveData.observe(this) {
            showBanner(it?.toMutableList())
        }
        mViewModel.dialTypeLiveData.observe(this) {
            showDialType(it.toMutableList())
        }
        mViewModel.dialMarketLiveData.observe(this) {
            showDialList(toUpData(it.toMutableList()))
        }
        mViewModel.adLiveData2.observe(this) {
            showFloatAd(it?.toMutableList())
        }
        // Any dial refresh event re-runs both requests; this subscription is removed in
        // onDestroyView.
        EventMgr.dialRefreshEvent.subscribe(this) {
            loadData()
        }
    }

    // 展示表盘市场列表，只保留含有表盘的分组
    private fun showDialList(list: List<DialMarketGroupModel>) {
        if (CollectionUtils.isEmpty(list)) {
            mBinding.rvDial.visibility = View.GONE
        } else {
            mBinding.rvDial.visibility = View.VISIBLE
            // Groups whose dialList is empty are dropped, so a non-empty input can still give an
            // empty but visible list. Each emission builds a fresh adapter that replaces the
            // previous one.
            val adapter = MarketTypeDialListAdapter(list.filter { CollectionUtils.isNotEmpty(it.dialList) }.toMutableList())
            adapter.listener = object : MarketTypeDialListAdapter.MyClickListener {
                override fun onClickMore(title: String, type: String) {
                    val mac = DeviceDao.getCurrentDeviceMac()
                    jumpToDialMoreListActivity(title, type, mac, false)
                }

                override fun onClickItem(dialId: String, areaId: Int, equipmentId: Int) {
                    val mac = DeviceDao.getCurrentDeviceMac()
                    jumpToDialInfoDetailActivity(dialId, mac, areaId, equipmentId)
                }

            }
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = RecyclerView.VERTICAL
            mBinding.rvDial.layoutManager = layoutManager
            mBinding.rvDial.adapter = adapter
        }
    }

    private fun showFloatAd(data: MutableList<BannerAdModel>?) {
        if (CollectionUtils.isEmpty(data)){
            visibleAd(false)
        }else{
            visibleAd(true)
            // Only the first ad is shown, and its click opens that same element's jumpVo.
            Glide.with(mContext).load(data!![0].img).into(mBinding.adFloatIv)
            mBinding.adFloatIv.setOnClickListener {
                val bundle = Bundle()
                bundle.putSerializable("model", data[0].jumpVo)
                Navigator.start(mContext, "/appPage/transfer", bundle)
                PageEventManager.get().onEventMessage(PageEventConstants.AD_SHEBEI_YUNYING_XUNFU)
            }
            mBinding.adCloseIv.setOnClickListener {
                // Closing hides both the image and the close button until the next non-empty
                // emission.
                visibleAd(false)
            }
        }
    }

    private fun visibleAd(visibility:Boolean){
        mBinding.adFloatIv.visibility = if (visibility) View.VISIBLE else View.GONE
        mBinding.adCloseIv.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    /**
     * The copy made by toMutableList holds the same DialModel objects, so setting type in
     * refreshType changes the groups returned here; the same list that came in is returned.
     */
    private fun toUpData(dataList: MutableList<DialMarketGroupModel>): List<DialMarketGroupModel> {
        dataList.forEach {
            refreshType( it.dialList.toMutableList())
        }
        return dataList
    }

    // 当前设备为免费表盘时，将表盘类型标记为1
    private  fun refreshType(dialModelList:MutableList<DialModel>){
        // Free status is read once per group for the current device; when it is false, every type
        // is left as delivered.
        val mac = DeviceDao.getCurrentDeviceMac()
        val free = FreeDeviceDao.isFreeDial(mac)
        dialModelList.forEach {
            if (free) it.type = 1
        }
    }

    // 设备支持时添加免费表盘快捷选项
    private fun showDialType(data: MutableList<DialTypeModel>) {
        // Checking for id -1 first keeps a second free entry from being added if a list that
        // already holds one is delivered again.
        val isFreeDial = data.find { it.id == -1 }
        if (DeviceDao.isSupport(149) && isFreeDial == null) {
            data.add(
                DialTypeModel(
                    -1,
                    -10,
                    getString(R.string.dial_new_free),
                    "",
                    "",
                    "",
                    R.drawable.ic_dial_free,
                    0,
                    "",
                    0,
                    0,
                )
            )
        }
        if (CollectionUtils.isEmpty(data)) {
            mBinding.rvCategory.visibility = View.GONE
        } else {
            // The name and type of the typeId 14 category are cached per device, under keys that
            // end with the current MAC.
            val jf = data.find { it.typeId == 14 }
            if (jf != null) {
                val currentDeviceMac = DeviceDao.getCurrentDeviceMac()
                CacheManager.saveString("redeem_now_name_$currentDeviceMac", jf.name)
                CacheManager.saveInt("redeem_now_type_$currentDeviceMac", jf.typeId)
            }
            mBinding.rvCategory.visibility = View.VISIBLE
            val adapter = DialTypeAdapter(data)
            val layoutManager = LinearLayoutManager(mContext)
            layoutManager.orientation = RecyclerView.HORIZONTAL
            mBinding.rvCategory.layoutManager = layoutManager
            mBinding.rvCategory.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                val obj = adapter.data[position]
                val title: String = obj.name
                val type: String = obj.typeId.toString()
                // Category clicks pass the last device MAC, while group and dial clicks pass the
                // current device MAC.
                val mac = DeviceDao.getLastDeviceMac()
                jumpToDialMoreListActivity(title, type, mac, true)
            }
        }
    }

    /**
     * For type "14", isType picks the event that is logged: true comes from a category strip
     * click, false from a group's more link. Any other type opens DialMoreListActivity and logs
     * nothing.
     */
    fun jumpToDialMoreListActivity(
        name: String,
        typeId: String,
        mac: String,
        isType: Boolean
    ) {
        val mBundle = Bundle()
        mBundle.putString("title", name)
        mBundle.putString("type", typeId)
        mBundle.putString("mac", mac)
        if (typeId == "14") {
            Navigator.start(mContext, DialExchangeActivity::class.java, mBundle)
            val event = if (isType) {
                PageEventConstants.AD_MARKET_EXCHANGE_TYPE1
            } else {
                PageEventConstants.AD_MARKET_EXCHANGE_TYPE2
            }
            PageEventManager.get().onEventMessage(event)
        } else {
            Navigator.start(mContext, DialMoreListActivity::class.java, mBundle)
        }
    }

    /**
     * typeId receives the adapter's areaId, and 14 opens the exchange detail screen. The screen is
     * started through resultLaunch so that a successful return reloads the list.
     */
    fun jumpToDialInfoDetailActivity(
        dialId: String,
        mac: String,
        typeId: Int,
        equipmentId: Int
    ) {
        val mBundle = Bundle()
        mBundle.putString("id", dialId)
        mBundle.putString("mac", mac)
        mBundle.putInt("equipmentId", equipmentId)
        val intent = if (typeId == 14) {
            // 跳转到兑换详情页
            Intent(context, DialExchangeDetailActivity::class.java)
        } else {
            Intent(context, DialInfoDetailActivity::class.java)
        }
        intent.putExtras(mBundle)
        resultLaunch.launch(intent)
    }

    /**
     * Created as a property so that registration happens at construction, before the fragment is
     * created, as the Activity Result API requires. On RESULT_OK only the market list is reloaded,
     * not the categories.
     */
    private var resultLaunch: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mViewModel.getDialMarketList()
            }
        }

    private fun showBanner(data: MutableList<BannerAdModel>?) {
        if (CollectionUtils.isEmpty(data)) {
            mBinding.cardBanner.visibility = View.GONE
        } else {
            mBinding.cardBanner.visibility = View.VISIBLE
            // The image list keeps the order of data, so the banner position passed to the click
            // listener indexes straight back into data.
            val list = mutableListOf<Any>()
            data?.forEach { item ->
                list.add(item.img)
            }
            mBinding.banner.setImages(list)
                .setImageLoader(BannerGlideImageLoader())
                .setOnBannerListener {
                    val bannerAdModel = data!![it]
                    val bundle = Bundle()
                    bundle.putSerializable("model", bannerAdModel.jumpVo)
                    Navigator.start(mContext, "/appPage/transfer", bundle)
                }
                .start()
        }
    }

    /**
     * Shows a full-screen ad only when AdvDialogHelper returns a model for id. A click opens that
     * model's jumpVo through the transfer page and logs an event.
     */
    private fun showAdvDialog(id: String) {
        val canAdvDialogShow = AdvDialogHelper.canAdvDialogShow(id)
        if (canAdvDialogShow != null) {
            val adFullDialog = AdFullDialog(mContext, canAdvDialogShow, id)
            adFullDialog.callBack = object : AdFullDialog.OnCallBack {
                override fun onClick() {
                    val bundle = Bundle()
                    bundle.putSerializable("model", canAdvDialogShow.jumpVo)
                    Navigator.start(mContext, "/appPage/transfer", bundle)
                    PageEventManager.get().onEventMessage(PageEventConstants.AD_SHEBEI_YUNYING_TANCHUANG)
                }

            }
            adFullDialog.showDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // Autoplay runs only while the fragment is started and is paused again in onStop.
        mBinding.banner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        mBinding.banner.stopAutoPlay()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventMgr.dialRefreshEvent.unsubscribe(this)
    }
}
