/*
 * Shows the current device's dials in three grids: purchased, downloaded and a redeem-now section.
 * Each grid has its own MyDialListAdapter. The mac comes from DeviceDao in initData, onResume asks
 * MyDialsViewModel for all three lists, and addObserve pushes each LiveData result into its
 * adapter. The redeem-now section appears only when a cached name and type exist for that mac, and
 * its "more" link opens DialExchangeActivity with them. Tapping a purchased or downloaded dial
 * opens DialInfoDetailActivity, while tapping a redeem-now dial opens DialExchangeDetailActivity.
 */
package lenovo.sport.feature.device.dial

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.LogUtils
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.device.DialModel
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.device.databinding.FragmentMyDialsLayoutBinding
import lenovo.sport.feature.device.dial.adpater.MyDialListAdapter

class MyDialsFragment : BaseFragment<MyDialsViewModel, FragmentMyDialsLayoutBinding>() {

    private var mac: String? = null
    /**
     * Integer division gives each item a third of the window width, so 1080 px gives 360 px. The
     * adapter is lazy, so mContext is read only on first use.
     */
    private val buyAdapter by lazy { MyDialListAdapter(UIHelper.getWindowWidth(mContext) / 3) }
    private val downloadAdapter by lazy { MyDialListAdapter(UIHelper.getWindowWidth(mContext) / 3) }
    private val redeemNowAdapter by lazy { MyDialListAdapter(UIHelper.getWindowWidth(mContext) / 3) }
    override fun initData() {
        this.mac = DeviceDao.getCurrentDeviceMac()
    }

    override fun initViews() {
        super.initViews()
        mBinding.rvBuys.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        mBinding.rvBuys.adapter = buyAdapter
        buyAdapter.setOnItemClickListener { adapter, view, position ->
            jumpDial(buyAdapter.data[position])
        }
        mBinding.rvDownload.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        mBinding.rvDownload.adapter = downloadAdapter
        downloadAdapter.setOnItemClickListener { adapter, view, position ->
            jumpDial(downloadAdapter.data[position])
        }
        mBinding.rvRedeemNow.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        mBinding.rvRedeemNow.adapter = redeemNowAdapter
        redeemNowAdapter.setOnItemClickListener { adapter, view, position ->
            jumpDialRedeemNow(redeemNowAdapter.data[position])
        }
        // The cache keys embed the mac, and a null mac becomes the text "null" in the key.
        val redeemNowName = CacheManager.getString("redeem_now_name_$mac")
        val redeemNowType: Int = CacheManager.getInt("redeem_now_type_$mac", -1)
        // The -1 default marks a missing type. Either a missing type or an empty name hides both
        // the header and the grid.
        if (TextUtils.isEmpty(redeemNowName) || redeemNowType==-1) {
            mBinding.redeemLayout.visibility = View.GONE
            mBinding.rvRedeemNow.visibility = View.GONE
        } else {
            mBinding.redeemLayout.visibility = View.VISIBLE
            mBinding.rvRedeemNow.visibility = View.VISIBLE
        }
        mBinding.tvRedeemNowMore.setOnClickListener {
            // These are read again at click time rather than reused from initViews, so cache
            // changes made after layout count here.
            val redeemNowName = CacheManager.getString("redeem_now_name_$mac")
            val redeemNowType: Int = CacheManager.getInt("redeem_now_type_$mac", -1)
            if (TextUtils.isEmpty(redeemNowName) || redeemNowType == -1) {
                LogUtils.w(TAG,"jump DialExchange err")
                ToastUtils.showToast("jump err")
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("title",redeemNowName)
            // The int type is sent as a string, so 7 becomes "7".
            bundle.putString("type","${redeemNowType}")
            bundle.putString("mac",mac)
            Navigator.start(mContext, DialExchangeActivity::class.java,bundle)
            // The page event is recorded only after a successful navigation, since the error path
            // returns early.
            PageEventManager.get().onEventMessage(PageEventConstants.AD_MARKET_EXCHANGE_TYPE7)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume so downloads, purchases and exchanges made on other screens show
        // up when returning here.
        mViewModel.getDownloadList()
        mViewModel.getBuyList()
        mViewModel.getRedeemNow()
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.buyData.observe(this) {
            // setList replaces the adapter's items with each new emission rather than appending.
            buyAdapter.setList(it)
        }
        mViewModel.downloadData.observe(this) {
            downloadAdapter.setList(it)
        }
        mViewModel.redeemNowData.observe(this) {
            redeemNowAdapter.setList(it)
        }
    }

    private fun jumpDial(dialModel: DialModel) {
        // Unlike DialMoreListActivity, no equipmentId is passed and no result is awaited, so a
        // return relies on onResume to refresh.
        val bundle = Bundle()
        bundle.putString("id","${dialModel.id}")
        bundle.putString("mac",mac)
        Navigator.start(mContext, DialInfoDetailActivity::class.java,bundle)
    }

    private fun jumpDialRedeemNow(dialModel: DialModel) {
        // Same extras as jumpDial, but the target is the exchange detail screen.
        val bundle = Bundle()
        bundle.putString("id","${dialModel.id}")
        bundle.putString("mac",mac)
        Navigator.start(mContext, DialExchangeDetailActivity::class.java,bundle)
    }


}
