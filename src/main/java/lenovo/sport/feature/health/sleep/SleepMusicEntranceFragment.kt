/*
 * Shows three horizontal carousels: the user's collected items, and two music lists fetched by the
 * view model. Music data is requested once in lazyLoadData, while the collect list is re-requested
 * on every onResume. Each LiveData observer passes its list to a show method, which hides the
 * section's "more" link and list when the list is empty and otherwise refills that list's adapter.
 * Item taps open BreathMusicExplainActivity for member-only items when the user is not VIP, and
 * BreathMusicActivity otherwise. The "more" links navigate to "/health/sleepMusic" with param_1
 * and from extras.
 */
package lenovo.sport.feature.health.sleep

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import lenovo.sport.common.base.BaseFragment
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.FragmentSleepMusicEntranceBinding
import lenovo.sport.feature.health.fatigue.activity.BreathMusicActivity
import lenovo.sport.feature.health.fatigue.activity.BreathMusicExplainActivity
import lenovo.sport.feature.health.fatigue.adapter.FatigueBreathCollectAdapter
import lenovo.sport.feature.health.fatigue.adapter.FatigueBreathTrainAdapter
import lenovo.sport.feature.health.sleep.viewModel.SleepMusicEntranceViewModel

class SleepMusicEntranceFragment :
    BaseFragment<SleepMusicEntranceViewModel, FragmentSleepMusicEntranceBinding>() {
    /**
     * Both music lists are requested only here, so they are not refreshed when the user returns to
     * this screen.
     */
    override fun lazyLoadData() {
        mViewModel.getMusicData()
        mViewModel.getMusicData2()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume lets collect changes made on other screens appear when the
        // user comes back.
        mViewModel.getCollectData()
    }

    /**
     * Looks the item up in the collect adapter, so position must come from recyclerView01. The
     * gate works like this: memberEnable 1 for a non-VIP opens the explain screen, while the same
     * item for a VIP, or memberEnable 0 for anyone, opens the player. isStartPlay is sent as
     * "param_1" to either screen.
     */
    private fun toActivity(position: Int, isStartPlay: Boolean) {
        val adapter = mBinding.recyclerView01.adapter as FatigueBreathCollectAdapter
        val bean = adapter.getItem(position)
        val cls = if(bean.memberEnable == 1 && !UserDao.isVip()){
            BreathMusicExplainActivity::class.java
        }else{
            BreathMusicActivity::class.java
        }
        startActivity(
            Intent(context, cls).putExtra("id", bean.id)
                .putExtra("param_1", isStartPlay)
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Sends param_1 2 and from 2; unlike the other two links, it logs no page event.
        mBinding.tvCollectMore.setOnClickListener {
            Navigator.start(mContext, "/health/sleepMusic", Bundle().apply {
                putInt("param_1", 2)
                putInt("from", 2)
            })
        }
        mBinding.recyclerView01.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val collectAdapter = FatigueBreathCollectAdapter()
            collectAdapter.setOnItemClickListener { _, _, position ->
                toActivity(position,false)
            }
            // Only a tap on ivPlay reacts here, opening the item with start-play true. A tap on
            // the rest of the row passes false.
            collectAdapter.setOnItemChildClickListener { adapter, view, position ->
                if(view.id == R.id.ivPlay) {
                    toActivity(position,true)
                }
            }
            // showCollectView casts this adapter back to FatigueBreathCollectAdapter, so the type
            // set here and that cast must stay in step.
            adapter = collectAdapter
        }
        mBinding.tvMore02.setOnClickListener {
            Navigator.start(mContext, "/health/sleepMusic", Bundle().apply {
                putInt("param_1", 1)
                putInt("from", 2)
            })
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_SOOTHING_MUSIC)
        }
        mBinding.recyclerView02.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val musicAdapter = FatigueBreathTrainAdapter()
            // Applies the same VIP gate as toActivity but sends only the id with no "param_1"
            // extra, and starts the screen through the adapter's context.
            musicAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as BasicResponse.MusicItemBean
                val cls = if(bean.memberEnable == 1 && !UserDao.isVip()){
                    BreathMusicExplainActivity::class.java
                }else{
                    BreathMusicActivity::class.java
                }
                musicAdapter.context.startActivity(
                    Intent(musicAdapter.context, cls)
                        .putExtra("id", bean.id)
                )
            }
            adapter = musicAdapter
        }
        mBinding.tvMore03.setOnClickListener {
            // param_1 0 here versus 1 on tvMore02 selects a different starting page; each link
            // also logs its own page event.
            Navigator.start(mContext, "/health/sleepMusic", Bundle().apply {
                putInt("param_1", 0)
                putInt("from", 2)
            })
            PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_WHITE_NOISE)
        }
        mBinding.recyclerView03.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val noiseAdapter = FatigueBreathTrainAdapter()
            noiseAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as BasicResponse.MusicItemBean
                val cls = if(bean.memberEnable == 1 && !UserDao.isVip()){
                    BreathMusicExplainActivity::class.java
                }else{
                    BreathMusicActivity::class.java
                }
                noiseAdapter.context.startActivity(
                    Intent(noiseAdapter.context, cls)
                        .putExtra("id", bean.id)
                )
            }
            adapter = noiseAdapter
        }
    }

    /**
     * The fragment itself is the lifecycle owner, so updates arrive only while it is started.
     */
    override fun addObserve() {
        mViewModel.collectLiveData.observe(this) {
            showCollectView(it)
        }
        mViewModel.musicLiveData.observe(this) {
            showMusicView(it)
        }
        mViewModel.musicLiveData2.observe(this) {
            showMusicView2(it)
        }
    }

    /**
     * An empty list hides both the "see more" link and the carousel. A non-empty list shows them
     * again and replaces the adapter contents through setList, which covers a collection that
     * drops to zero and later refills.
     */
    private fun showCollectView(data: List<BasicResponse.MusicItemBean>) {
        if (data.isEmpty()) {
            mBinding.tvCollectMore.visibility = View.GONE
            mBinding.recyclerView01.visibility = View.GONE
            return
        }
        mBinding.tvCollectMore.visibility = View.VISIBLE
        mBinding.recyclerView01.visibility = View.VISIBLE
        val adapter = mBinding.recyclerView01.adapter as FatigueBreathCollectAdapter
        adapter.setList(data)
    }

    /**
     * Mirrors showCollectView for the musicLiveData section.
     */
    private fun showMusicView(list: List<BasicResponse.MusicItemBean>) {
        if (list.isEmpty()) {
            mBinding.tvMore02.visibility = View.GONE
            mBinding.recyclerView02.visibility = View.GONE
            return
        }
        mBinding.tvMore02.visibility = View.VISIBLE
        mBinding.recyclerView02.visibility = View.VISIBLE
        val adapter = mBinding.recyclerView02.adapter as FatigueBreathTrainAdapter
        adapter.setList(list)
    }

    /**
     * Mirrors showMusicView for the musicLiveData2 section.
     */
    private fun showMusicView2(list: List<BasicResponse.MusicItemBean>) {
        if (list.isEmpty()) {
            mBinding.tvMore03.visibility = View.GONE
            mBinding.recyclerView03.visibility = View.GONE
            return
        }
        mBinding.tvMore03.visibility = View.VISIBLE
        mBinding.recyclerView03.visibility = View.VISIBLE
        val adapter = mBinding.recyclerView03.adapter as FatigueBreathTrainAdapter
        adapter.setList(list)
    }

}
