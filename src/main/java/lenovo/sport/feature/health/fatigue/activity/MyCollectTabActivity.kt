package lenovo.sport.feature.health.fatigue.activity

import android.os.Bundle

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.adapter.ViewPagerAdapter
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityMyCollectTabBinding
import lenovo.sport.feature.health.fatigue.fragment.CollectListFragment
import lenovo.sport.feature.health.fatigue.viewModel.MyCollectTabViewModel

class MyCollectTabActivity : BaseActivity<MyCollectTabViewModel, ActivityMyCollectTabBinding>() {

    /**
     * A missing "from" extra reads as 0, which selects the default branch in initData.
     */
    private val from by lazy { intent.getIntExtra("from", 0) }
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.titleBar.setCallBack {
            finish()
        }
    }
    override fun initData() {
        // A "from" of 0 requests tab type 8; any other value requests type 2.
        mViewModel.collectTab(if (from == 0) 8 else 2)
    }

    override fun addObserve() {
        mViewModel.collectTabLiveData.observe(this) {
            // Puts a locally named tab at index 0, so the first page is this extra entry ahead
            // of the server tabs; the tabs are a new list, so the LiveData's own list is unchanged.
            val tabs = listOf(BasicResponse.MusicCollectTabType(name = getString(R.string.tip_21_0127_02))) + it
            // A new adapter is built on every emission, replacing the pages rather than appending
            // to them.
            val adapter = ViewPagerAdapter(supportFragmentManager)
            for (item in tabs) {
                adapter.addFragment(CollectListFragment(item.categoryId), item.name)
            }
            mBinding.viewpage.adapter = adapter
            mBinding.slidingTabLayout.setViewPager(mBinding.viewpage)
        }
    }
}
