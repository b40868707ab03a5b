/*
 * Lets the user browse paged breathing sounds, preview one by tapping it and return the chosen
 * item to the caller. Tapping a new row starts playback of just that sound through the shared
 * MusicPlayManager, and tapping the same row again toggles pause. The registered listener then
 * tells the adapter to redraw the play state of the row at clickPos. The title bar menu returns
 * the item at clickPos as the Serializable "bean" result before finishing, and onDestroy stops
 * playback and removes the listener registered in initViews. Refresh resets pageNum to 1,
 * load-more increments it, and the observer replaces or appends according to the layout's loading
 * state.
 */
package lenovo.sport.feature.health.fatigue.activity

import android.content.Intent
import androidx.recyclerview.widget.SimpleItemAnimator

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import java.io.Serializable

import kotlin.collections.arrayListOf

import lenovo.sport.common.base.BaseActivity
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.feature.health.databinding.ActivityBreathTrainSonundSelectBinding
import lenovo.sport.feature.health.fatigue.adapter.BreathTrainSoundAdapter
import lenovo.sport.feature.health.fatigue.viewModel.BreathTrainViewModel
import lenovo.sport.module.play.MusicPlayListener
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity

class BreathTrainSoundSelectActivity : BaseActivity<BreathTrainViewModel, ActivityBreathTrainSonundSelectBinding>() {
    private var pageNum: Int = 1
    /**
     * Adapter position of the last tapped row; -1 means nothing has been tapped yet, so the menu
     * closes without setting a result.
     */
    private var clickPos = -1
    private val musicPlayListener = object : MusicPlayListener {
        override fun onPrepared() {
        }

        override fun onMusicPlayStateChange(isPlay: Boolean, musicId: Long) {
            (mBinding.recyclerView.adapter as BreathTrainSoundAdapter).updatePlayState(clickPos, isPlay)
        }

        override fun onProgressChange(progress: Int, duration: Int) {
        }

        override fun onCompletion() {
        }
    }

    override fun initViews() {
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                if (clickPos != -1) {
                    val item = (mBinding.recyclerView.adapter as BreathTrainSoundAdapter).getItem(clickPos)
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("bean", item as Serializable)
                    })
                }
                finish()
            }
        })

        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum++;
                initData()
            }
        })

        mBinding.recyclerView.apply {
            adapter = BreathTrainSoundAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    val item = (adapter as BreathTrainSoundAdapter).getItem(position)

                    // Comparing against the previous clickPos tells a fresh selection apart from a
                    // second tap on the same row, which only pauses or resumes.
                    if (clickPos != position) {
                        MusicPlayManager.startPlay(arrayListOf(MusicEntity(item.id, item.filePath, item.name, item.cover, null)), item.id, -1L)
                    } else {
                        MusicPlayManager.playPause()
                    }
                    clickPos = position
                }
            }
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        MusicPlayManager.registerProgressListener(musicPlayListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped and the listener removed here, balancing the registration in
        // initViews so the manager keeps no reference to this finished activity.
        MusicPlayManager.finishPlay()
        MusicPlayManager.unregisterProgressListener(musicPlayListener)
    }

    override fun initData() {
        mViewModel.reqSoundData(pageNum)
    }

    override fun addObserve() {
        mViewModel.reqSoundLiveData.observe(this) {
            val adapter = (mBinding.recyclerView.adapter as BreathTrainSoundAdapter)

            if (mBinding.smartRefreshLayout.isLoading) {//加载更多，追加数据
                if (it.isNullOrEmpty()) {
                    mBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    adapter.addData(it)
                    mBinding.smartRefreshLayout.finishLoadMore()
                }
            } else {
                adapter.setList(it)
                mBinding.smartRefreshLayout.finishRefresh()
            }
        }
    }
}
