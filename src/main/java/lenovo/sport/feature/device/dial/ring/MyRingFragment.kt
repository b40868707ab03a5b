/*
 * Shows the user's own ring list: loadData asks MyRingViewModel for it, and each emission replaces
 * the adapter list and requests the device's current ring. Row taps play a ring, and the
 * right_layout child starts a purchase.
 */
package lenovo.sport.feature.device.dial.ring

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import lenovo.sport.feature.device.R
import lenovo.sport.feature.device.databinding.FragmentMyRingBinding
import lenovo.sport.feature.device.dial.ring.viewModel.MyRingViewModel

class MyRingFragment : BaseRingFragment<MyRingViewModel, FragmentMyRingBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Both configuration flags are off here, unlike the custom list, which turns deletion on.
        mAdapter.initConfiguration(false, false)

        mBinding.rvRing.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvRing.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.data[position]
            // Only layoutType 0 rows play; taps on rows of any other layout type do nothing.
            if (item.layoutType == 0) {
                startMusicPlay(item)
            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.data[position]
            when (view.id) {
                R.id.right_layout -> startPurchaseRing(position, item)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        mViewModel.getMyRingList(mContext)
    }

    override fun addObserve() {
        super.addObserve()
        mViewModel.myRingLiveData.observe(this) {
            mAdapter.setList(it)
            RingMgr.requestDeviceCurrentRing()
        }
    }
}
