/*
 * Builds an entrance screen of three horizontal rows (collected items, breathing training courses,
 * music), each with a "more" link. initViews fixes every row's layout manager, adapter and click
 * routing; addObserve then ties the view model's three LiveData streams to the show methods, which
 * hide a row and its link when the list is empty. Training and music are requested once through
 * lazyLoadData, while the collected row is fetched again on every onResume. Taps on collected or
 * music items open either an explain activity or the player, depending on the item's memberEnable
 * flag and the user's VIP state.
 */
package lenovo.sport.feature.health.fatigue.fragment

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
import lenovo.sport.feature.health.databinding.FragmentBreathTrainEntranceBinding
import lenovo.sport.feature.health.fatigue.activity.BreathMusicActivity
import lenovo.sport.feature.health.fatigue.activity.BreathMusicExplainActivity
import lenovo.sport.feature.health.fatigue.activity.BreathTrainConfigActivity
import lenovo.sport.feature.health.fatigue.activity.BreathTrainListActivity
import lenovo.sport.feature.health.fatigue.adapter.BreathTrainSAdapter
import lenovo.sport.feature.health.fatigue.adapter.FatigueBreathCollectAdapter
import lenovo.sport.feature.health.fatigue.adapter.FatigueBreathTrainAdapter
import lenovo.sport.feature.health.fatigue.viewModel.BreathTrainEntranceViewModel

class BreathTrainEntranceFragment :
    BaseFragment<BreathTrainEntranceViewModel, FragmentBreathTrainEntranceBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        mBinding.run {
            // Opens the shared "/health/sleepMusic" route; this link and tvBreathMusicMore send
            // the same "from" value of 8 and differ only in "param_1" (2 here, 1 there).
            tvCollectMore.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("param_1", 2)
                bundle.putInt("from", 8)
                Navigator.start(mContext, "/health/sleepMusic", bundle)
            }
            recyclerView01.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = FatigueBreathCollectAdapter().apply {
                    // A tap on the row itself opens the item without autoplay.
                    setOnItemClickListener { _, _, position ->
                        toActivity(position, false)
                    }
                    // Only the ivPlay child view passes true, so the opened activity receives
                    // "param_1" = true; other child clicks do nothing.
                    setOnItemChildClickListener { _, view, position ->
                        if (view.id == R.id.ivPlay) {
                            toActivity(position, true)
                        }
                    }
                }
            }

            tvBreathingTrainingMore.setOnClickListener {
                startActivity(Intent(context, BreathTrainListActivity::class.java))
                PageEventManager.get()
                    .onEventMessage(PageEventConstants.EVENT_HOME_BREATHE_TRAIN_COURSE)
            }
            recyclerView02.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter =
                    BreathTrainSAdapter().apply {
                        // The listener hands over the adapter untyped, so the item is cast to the
                        // training bean before its id is read.
                        setOnItemClickListener { adapter, view, position ->
                            val item =
                                adapter.getItem(position) as BasicResponse.BreathingTrainBean
                            // The course id travels as the "id" extra, which
                            // BreathTrainConfigActivity is opened with.
                            context.startActivity(
                                Intent(
                                    context,
                                    BreathTrainConfigActivity::class.java
                                ).putExtra(
                                    "id",
                                    item.id
                                )
                            )
                        }
                    }
            }

            tvBreathMusicMore.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("param_1", 1)
                bundle.putInt("from", 8)
                Navigator.start(mContext, "/health/sleepMusic", bundle)
                PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_SOOTHING_MUSIC)
            }
            recyclerView03.run {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = FatigueBreathTrainAdapter().apply {
                    setOnItemClickListener { adapter, view, position ->
                        val item = adapter.getItem(position) as BasicResponse.MusicItemBean
                        // Example: with isVip 0 and memberEnable 1 the explain activity opens;
                        // with memberEnable 0, or any non-zero isVip, BreathMusicActivity opens
                        // directly, both with the item id.
                        startActivity(
                            Intent(
                                context,
                                if (UserDao.getUser().isVip == 0 && item.memberEnable == 1)
                                    BreathMusicExplainActivity::class.java
                                else BreathMusicActivity::class.java
                            ).putExtra("id", item.id)
                        )
                    }
                }
            }

        }
    }

    override fun addObserve() {
        mViewModel.run {
            // The fragment is the lifecycle owner, so updates reach the show methods only while it
            // is started.
            collectLiveData.observe(this@BreathTrainEntranceFragment) {
                showCollectView(it)
            }
            trainLiveData.observe(this@BreathTrainEntranceFragment) {
                showTrainingView(it)
            }
            musicLiveData.observe(this@BreathTrainEntranceFragment) {
                showMusicView(it)
            }
        }
    }

    override fun lazyLoadData() {
        // Loaded once when the fragment is first lazily shown, not on every resume.
        mViewModel.getTrainData(1)
        mViewModel.getMusicData()
    }

    override fun onResume() {
        super.onResume()
        // Re-fetched on each resume, so the collected row is rebuilt whenever the user comes back
        // to this fragment.
        mViewModel.getCollectData()
    }

    private fun showCollectView(data: List<BasicResponse.MusicItemBean>) {
        // The parameter is non-null, so this only tests for an empty list; the non-empty branch
        // replaces the adapter's whole content with setList.
        if (data.isNullOrEmpty()) {
            mBinding.run {
                tvCollectMore.visibility = View.GONE
                recyclerView01.visibility = View.GONE
            }
        } else {
            mBinding.run {
                tvCollectMore.visibility = View.VISIBLE
                recyclerView01.visibility = View.VISIBLE
                (recyclerView01.adapter as FatigueBreathCollectAdapter).setList(data)
            }
        }
    }

    private fun showTrainingView(data: List<BasicResponse.BreathingTrainBean>) {
        mBinding.run {
            if (data.isNullOrEmpty()) {
                tvBreathingTrainingMore.visibility = View.GONE
                recyclerView02.visibility = View.GONE
            } else {
                tvBreathingTrainingMore.visibility = View.GONE
                recyclerView02.visibility = View.GONE
            }
        }
    }



    private fun showMusicView(data: List<BasicResponse.MusicItemBean>) {
        if (data.isNullOrEmpty()){
            mBinding.run {
                tvBreathMusicMore.visibility = View.GONE
                recyclerView03.visibility = View.GONE
                // run is inline, so this return leaves showMusicView itself and the visible branch
                // below is skipped.
                return
            }
        }
        mBinding.run {
            tvBreathMusicMore.visibility = View.VISIBLE
            recyclerView03.visibility = View.VISIBLE
            (recyclerView03.adapter as FatigueBreathTrainAdapter).setList(data)
        }
    }

    /**
     * Shared by both click paths of the collected row: it reads the item at the position from that
     * row's adapter and sends "param_1" as the autoplay flag; members-only items go to the explain
     * activity for users who are not VIP.
     */
    private fun toActivity(position: Int, isStartPlay: Boolean) {
        val item =
            (mBinding.recyclerView01.adapter as FatigueBreathCollectAdapter).getItem(position)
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

}
