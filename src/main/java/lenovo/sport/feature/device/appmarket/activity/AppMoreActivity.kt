/*
 * Shows the apps of one market label in a three-column grid and marks each app with its state on
 * the connected device. The app list comes from the view model's label query. The installed
 * packages come from the device service as strings, which are parsed into name and version pairs.
 * Both sources end in refreshState. mPkgList keeps the last parsed pairs, so a list that is
 * delivered later still gets its states. The listener registered in initViews is removed in
 * onDestroy.
 */
package lenovo.sport.feature.device.appmarket.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.DebouncingUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener
import lenovo.sport.feature.device.appmarket.AppMarketUtils
import lenovo.sport.feature.device.appmarket.AppMarketViewModel
import lenovo.sport.feature.device.appmarket.adpater.AppMarketItemAdapter
import lenovo.sport.feature.device.appmarket.order.AppMarketOrder
import lenovo.sport.feature.device.databinding.FragmentAppMoreBinding

class AppMoreActivity : BaseActivity<AppMarketViewModel, FragmentAppMoreBinding>() {
    val mAdapter = AppMarketItemAdapter()
    private var mLabelId = -1
    private var mPkgList: List<Pair<String, Int>>? = null
    override fun initViews() {
        super.initViews()
        ServiceManager.getDeviceService().registerListener(mCallback, EventType.TYPE_APP_PACKAGE_NAME)
        mBinding.titleBar.tvTitle.text = intent.getStringExtra("labelName")
        mBinding.titleBar.setCallBack {
            onBackPressed()
        }
        mBinding.rvApp.layoutManager = GridLayoutManager(context, 3)
        mBinding.rvApp.adapter = mAdapter
        // Taps that come within 500 ms of the last accepted one are ignored. An accepted tap opens
        // the detail page with the tapped app's id.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (!DebouncingUtils.isValid("setOnItemClickListener", 500)) {
                return@setOnItemClickListener
            }
            val bundle = Bundle()
            bundle.putLong("appId", mAdapter.data.get(position).id)
            Navigator.start(context, "/devicePage/appMarketInfo", bundle)
        }
        ServiceManager.getDeviceService().sendData(AppMarketOrder.installApp)
    }

    override fun initData() {
        super.initData()
        // -1 is the default when the caller passed no labelId, and in that case the screen closes
        // without querying.
        mLabelId = intent.getIntExtra("labelId", -1)
        if (mLabelId == -1) {
            LogUtils.i(getTAG(), "mLabelId invalid")
            finish()
            return
        }
        // Requests page 1 of the label's app list, and the results arrive through
        // appListLabelData.
        mViewModel.getAppListLabelMore(1, mLabelId)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.appListLabelData.observe(this, androidx.lifecycle.Observer {
            if (CollectionUtils.isEmpty(it)) {
                LogUtils.i(getTAG(), "moreList isEmpty")
                return@Observer
            }
            // Only the first category in the result is shown. Reapplying the cached pairs keeps
            // the install states after the list is replaced.
            mAdapter.setList(it.get(0).apps)
            mPkgList?.let { pkgs -> refreshState(pkgs) }
        })
    }

    /**
     * Every item is first reset to -1 and then set by each pair whose package name matches. For
     * example, if analyzerVersion turns the item's version into 5 and the device reports 3, the
     * item becomes 2. If the device reports 5 or more, it becomes 1. When several pairs share a
     * name, the last one wins.
     */
    fun refreshState(pkgList: List<Pair<String, Int>>) {
        for (i in 0 until mAdapter.data.size) {
            var item = mAdapter.getItem(i)
            item.isInstall = -1
            for (pkg in pkgList) {
                if (TextUtils.equals(mAdapter.getItem(i).packageName, pkg.first)) {
                    // 2 when the market version is newer than the one on the device
                    item.isInstall =
                        if (AppMarketUtils.analyzerVersion(item.version) > pkg.second) 2 else 1
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private val mCallback: OnEventListener = object : OnEventListener {
        override fun onEvent(type: EventType, code: Int, data: Any?) {
            if (type == EventType.TYPE_APP_PACKAGE_NAME) {
                var list = data as List<String>
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }
                // Each reported string becomes a name and version pair, which is cached before the
                // states are applied.
                var pkgList = list.map { AppMarketUtils.analyzerPkg(it) }
                mPkgList = pkgList
                refreshState(pkgList)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        ServiceManager.getDeviceService().unregisterListener(mCallback)
    }
}
