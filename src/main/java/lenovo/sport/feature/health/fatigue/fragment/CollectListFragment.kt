/*
 * Shows the user's collected items for one music category in a list, requested again on each
 * resume with the page number, an optional page id and the category id. The category id starts
 * from the constructor argument and is kept through saved instance state, because a recreated
 * fragment is built with the no-argument constructor and would lose it. The page id comes from a
 * positive "from" argument. An empty result swaps in an empty view sized to the window.
 */
package lenovo.sport.feature.health.fatigue.fragment

import android.content.Intent
import android.os.Bundle
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentCollectListBinding
import lenovo.sport.feature.health.fatigue.activity.BreathMusicActivity
import lenovo.sport.feature.health.fatigue.activity.BreathMusicExplainActivity
import lenovo.sport.feature.health.fatigue.adapter.MyCollectAdapter
import lenovo.sport.feature.health.fatigue.viewModel.MyCollectTabViewModel

class CollectListFragment(private val musicCategoryId: Int? = null) :
    BaseFragment<MyCollectTabViewModel, FragmentCollectListBinding>() {
    override fun initViews(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Property initializers have already run, so a saved value overrides the null default
            // that a recreated fragment gets.
            if (it.containsKey("musicCategoryId")) categoryId = it.getInt("musicCategoryId")
        }
        mBinding.recyclerview.run {
            adapter = mAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    toActivity(position, false)
                }
                // Any child view click counts as a play request; the view id is not checked.
                setOnItemChildClickListener { _, _, position ->
                    toActivity(position, true)
                }
            }
        }
    }

    private fun toActivity(position: Int, isStartPlay: Boolean) {
        val item = mAdapter.getItem(position)
        startActivity(
            Intent(
                context,
                if (item.memberEnable == 1 && !UserDao.isVip())
                    BreathMusicExplainActivity::class.java
                else BreathMusicActivity::class.java
            ).putExtra("id", item.id)
                .putExtra("param_1", isStartPlay)
        )
    }

    private var pageId: Int? = null
    private var categoryId: Int? = musicCategoryId
    private val mAdapter = MyCollectAdapter()
    private var pageNum = 1
    override fun initData() {
        super.initData()
        // A missing "from" reads as 0, and only values above 0 set pageId, so the request
        // otherwise gets null.
        val from = arguments?.getInt("from", 0) ?: 0
        if (from > 0) {
            pageId = from
        }
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getCollectData(pageNum, pageId, categoryId)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        categoryId?.let { outState.putInt("musicCategoryId", it) }
    }

    override fun addObserve() {
        mViewModel.collectLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                val emptyView = layoutInflater.inflate(
                    R.layout.layout_sleep_music_empty_view,
                    mBinding.recyclerview, false
                )
                // Example: a 2000px window, an 80px status bar and 148dp at density 3 (444px) give
                // an empty view 1476px tall.
                emptyView.layoutParams.height = UIHelper.getWindowHeight(mContext) -
                        UIHelper.getStatusBarHeight() - UIHelper.dp2px(148f)
                mAdapter.setEmptyView(emptyView)
                // Clearing the list lets the adapter show the empty view just set.
                mAdapter.setList(null)
            } else {
                mAdapter.setList(it)
            }
        }
    }
}
