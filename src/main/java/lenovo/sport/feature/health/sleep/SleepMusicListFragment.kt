/*
 * Shows one page of sleep music items in a recycler view. initData reads a category id and a type
 * id from the arguments and asks the view model for data. addObserve then fills the adapter or
 * shows a sized empty view, and taps open a music screen. initViews must install the
 * SleepMusicAdapter before the observer or the click handlers cast the adapter back to that type.
 */
package lenovo.sport.feature.health.sleep

import android.content.Intent
import android.os.Bundle
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentSleepMusicListBinding
import lenovo.sport.feature.health.fatigue.activity.BreathMusicActivity
import lenovo.sport.feature.health.fatigue.activity.BreathMusicExplainActivity
import lenovo.sport.feature.health.sleep.adapter.SleepMusicAdapter
import lenovo.sport.feature.health.sleep.viewModel.SleepMusicListViewModel

class SleepMusicListFragment : BaseFragment<SleepMusicListViewModel, FragmentSleepMusicListBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.recyclerView.adapter = SleepMusicAdapter().apply {
            // A tap on the row opens the screen without starting playback; only the child view
            // with id ivPlay asks it to start.
            setOnItemClickListener { _, _, position ->
                toActivity(position, false)
            }
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.ivPlay) {
                    toActivity(position, true)
                }
            }
        }
    }

    private fun toActivity(position: Int, isStartPlay: Boolean) {
        val adapter = mBinding.recyclerView.adapter as SleepMusicAdapter
        val item = adapter.getItem(position)
        startActivity(
            Intent(
                context, if (item.memberEnable == 1 && !UserDao.isVip()
                ) BreathMusicExplainActivity::class.java
                else BreathMusicActivity::class.java
            ).putExtra("id", item.id).putExtra("param_1", isStartPlay)
        )
    }

    override fun initData() {
        super.initData()
        // When arguments exist but lack a key, getInt returns 0; -1 is used only when there are no
        // arguments at all.
        val musicCategoryId = arguments?.getInt("musicCategoryId") ?: -1
        val typeId = arguments?.getInt("typeId") ?: -1
        mViewModel.getMusicData(1, musicCategoryId, typeId)
    }

    override fun addObserve() {
        mViewModel.musicLiveData.observe(this) {
            val adapter = mBinding.recyclerView.adapter as SleepMusicAdapter
            if (it.isNullOrEmpty()) {
                val view =
                    layoutInflater.inflate(R.layout.layout_sleep_music_empty_view, mBinding.recyclerView, false)
                // The empty view fills the window minus the status bar and 148 dp. For example, a
                // 2000 px window, a 60 px status bar and 148 dp at 3x density (444 px) give 1496
                // px.
                view.layoutParams.height =
                    UIHelper.getWindowHeight(mContext) - UIHelper.getStatusBarHeight() - UIHelper.dp2px(148f)
                adapter.setEmptyView(view)
                // Clears any items from an earlier delivery so only the empty view remains.
                adapter.setList(null)
            } else {
                adapter.setList(it)
            }
        }
    }
}
