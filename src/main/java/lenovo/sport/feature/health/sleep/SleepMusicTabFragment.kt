/*
 * Builds a tab bar over a pager whose pages are SleepMusicListFragment instances. The param_1
 * argument picks the category, and initData requests that category's tabs and wires up tab
 * selection. addObserve turns each delivered tab list into pages and titles, with a local first
 * tab ahead of the server's entries. The selected tab alone carries a custom view, and the pager's
 * height is recomputed from the current page's view on layout passes.
 */
package lenovo.sport.feature.health.sleep

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.commonui.adapter.ViewPager2Adapter
import lenovo.sport.commonui.databinding.ViewTabItemBinding
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.commonui.utils.ViewUtils
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentSleepMusicTabBinding
import lenovo.sport.feature.health.sleep.viewModel.SleepMusicTabViewModel

class SleepMusicTabFragment : BaseFragment<SleepMusicTabViewModel, FragmentSleepMusicTabBinding>() {

    /**
     * Missing arguments or a missing key both give 0.
     */
    private val from by lazy { arguments?.getInt("param_1", 0) ?: 0 }

    /**
     * A from value of 0 gives category 4; any other value gives 3.
     */
    private val categoryId: Int by lazy { if (from == 0) 4 else 3 }

    /**
     * A single adapter is kept for the fragment's life, so each delivery refills the same
     * instance.
     */
    private val adapter by lazy { ViewPager2Adapter(requireActivity()) }

    override fun initData() {
        mViewModel.tabData(categoryId)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: Tab) {
                // The custom view shows the tab's text at 16sp with a 32 dp underline.
                // onTabUnselected sets it back to null, so only the selected tab has it.
                tab.customView = createCustomView(tab)
                // Reports the selected position together with the from value each time a tab
                // becomes selected.
                mViewModel.onPageEvent(tab.position, from)
            }

            override fun onTabUnselected(tab: Tab) {
                tab.customView = null
            }

            override fun onTabReselected(tab: Tab) {
            }

        })
    }

    override fun addObserve() {
        mViewModel.tabLiveData.observe(this) {
            val title = getString(R.string.tip_21_0127_02)
            // Puts a first tab, titled from a string resource, that carries only the fragment's
            // category id. Its typeId is null, so its list fragment receives -1. The tabs are a new
            // list, so the live data's own list keeps only the server's entries.
            val tabs = listOf(BasicResponse.MusicCollectTabType(name = title, categoryId = categoryId)) + it
            val titleList = ArrayList<String?>()
            // A list delivered again replaces the pages built for the one before.
            adapter.fragments.clear()
            tabs.apply {
                forEach {
                    val bundle = Bundle()
                    bundle.putInt("musicCategoryId", it.categoryId ?: -1)
                    bundle.putInt("typeId", it.typeId ?: -1)
                    val fragment = SleepMusicListFragment()
                    fragment.arguments = bundle
                    // Fragments are appended to the lazily created adapter.
                    adapter.addFragment(fragment)
                    titleList.add(it.name)
                }
            }
            mBinding.viewpage.adapter = adapter
            // Keeps up to three pages on each side of the current one alive.
            mBinding.viewpage.offscreenPageLimit = 3
            mBinding.viewpage.isUserInputEnabled = true
            // Titles are looked up by position, so titleList must stay in the same order as the
            // fragments added above.
            TabLayoutMediator(mBinding.tabLayout, mBinding.viewpage) { tab, position ->
                tab.text = titleList[position]
            }.attach()
            // Runs on each layout pass and resizes the pager to the view of the page now shown.
            mBinding.viewpage.viewTreeObserver.addOnGlobalLayoutListener {
                val view = adapter.getFragment(mBinding.viewpage.currentItem).view
                ViewUtils.updatePagerHeightForChild(view, mBinding.viewpage)
            }
        }
    }

    private fun createCustomView(tab: Tab): View {
        // Builds the selected-tab look from the shared tab item layout.
        val inflate = ViewTabItemBinding.inflate(layoutInflater)
        inflate.tvTitle.text = tab.text
        inflate.tvTitle.textSize = 16f
        inflate.line.layoutParams.width = UIHelper.dp2px(32f)
        return inflate.root
    }
}
