/*
 * Shows one breath-music track's details and lets the user play a 30-second trial of it, favorite
 * it, open the VIP join screen or move to a recommended track. initData requests the track info
 * and the recommendations for the "id" extra. The musicInfoLiveData observer stores the result in
 * bean, fills the views and, when "param_1" was true, presses the play button itself. Playback
 * runs through the shared MusicPlayManager, with a countdown timer started, paused and resumed
 * alongside it. The progress listener is registered in initViews and removed in onDestroy.
 */
package lenovo.sport.feature.health.fatigue.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.BasicResponse
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.AdvancedCountdownTimer
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityBreathMusicExplainBinding
import lenovo.sport.feature.health.fatigue.JoinVipActivity
import lenovo.sport.feature.health.fatigue.adapter.BreathMusicRecommendAdapter
import lenovo.sport.feature.health.fatigue.viewModel.BreathMusicViewModel
import lenovo.sport.feature.health.util.NumberConvertUtil
import lenovo.sport.module.play.MusicPlayListener
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity

/**
 * 呼吸音乐说明页
 */

class BreathMusicExplainActivity : BaseActivity<BreathMusicViewModel, ActivityBreathMusicExplainBinding>() {
    /**
     * Sets up click handling only; no data is shown until the view model's observers fire.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.titleBar.setCallBack(object : MyTitleBar.OnTopBarCallBack {
            override fun onClickBack() {
                finish()
            }

            override fun onClickMenu() {
                super.onClickMenu()
                onFavorite()
            }
        })
        // Launches through activityLaunch so that a RESULT_OK return from the VIP screen can open
        // the full player for this track.
        mBinding.btnVip.setOnClickListener {
            val intent = Intent(this@BreathMusicExplainActivity, JoinVipActivity::class.java)
                .putExtra("from", 1)
            activityLaunch.launch(intent)
        }

        mBinding.ivPlay.setOnClickListener {
            // bean is lateinit and is set only when musicInfoLiveData delivers, so taps before the
            // info arrives are ignored.
            if (!::bean.isInitialized) return@setOnClickListener;
            // MusicPlayManager is shared state: the first tap starts playback of this track, and
            // later taps only toggle play and pause.
            if (!MusicPlayManager.isInit()) {
                //没有播放过，开始播放
                playMusic()
            } else {
                //切换播放状态
                resumeOrPauseMusic()
            }
            return@setOnClickListener
        }
        // Horizontal recommendation list: tapping a row opens the track without autoplay, and
        // tapping its ivPlay child opens it with autoplay.
        mBinding.recyclerView.apply {
            setLayoutManager(
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.HORIZONTAL, false
                )
            )
            val adapter =
                BreathMusicRecommendAdapter()
            adapter.setOnItemClickListener { adapter, view, position ->
                toActivity(position, false)
            }
            adapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.ivPlay)
                    toActivity(position, true)
            }
            setAdapter(adapter)
        }
        // Paired with unregisterProgressListener in onDestroy so the manager keeps no reference to
        // this activity afterwards.
        MusicPlayManager.registerProgressListener(musicPlayListener)
    }

    private fun playMusic() {
        // Builds a one-entry playlist from bean, and starts the countdown just before playback so
        // the two begin together.
        val list = arrayListOf(
            MusicEntity(bean.id, bean.filePath, bean.name, bean.cover, null)
        )
        startTimer()
        MusicPlayManager.startPlay(list, bean.id, -1)
    }

    /**
     * 收藏
     */
    private fun onFavorite() {
        if (!::bean.isInitialized) return
        getMViewModel().userFavorite(bean.id)
    }

    /**
     * 切换播放器播放音乐状态
     */
    private fun resumeOrPauseMusic() {
        // isPlaying is read before playPause flips the state, so the timer resumes when playback
        // is about to resume and pauses when it is about to pause.
        if (!MusicPlayManager.isPlaying()) {
            advancedCountdownTimer?.resume()
        } else
            advancedCountdownTimer?.pause()
        MusicPlayManager.playPause()
    }

    private val musicPlayListener = object : MusicPlayListener {
        override fun onMusicPlayStateChange(isPlay: Boolean, position: Long) {
            LogUtils.i(TAG, "onMusicPlayStateChange:isPlay== $isPlay")
            // Keeps the play button icon in step with the player's reported state.
            mBinding.ivPlay.setImageResource(if (isPlay) R.drawable.ic_item_breath_pause else R.drawable.ic_item_breath_play2);
        }

        override fun onPrepared() {
            LogUtils.i(TAG, "onPrepared")
        }

        override fun onCompletion() {
        }

        override fun onProgressChange(progress: Int, duration: Int) {
        }
    }


    /**
     * 音频播放结束后操作
     */
    private fun finishMusic() {
        advancedCountdownTimer?.cancel()
        MusicPlayManager.finishPlay()
    }

    /**
     * 跳转下一个页面
     */
    private fun toActivity(
        position: Int,
        play: Boolean
    ) {
        // If the tapped item is the track already shown, nothing happens; otherwise the current
        // playback and timer are stopped before leaving.
        val adapter = mBinding.recyclerView.adapter as BreathMusicRecommendAdapter
        val item = adapter.getItem(position)
        if (musicId == item.id) return
        finishMusic()
        // A member-only item (memberEnable == 1) opened by a non-VIP user goes to this screen
        // again, and any other item goes to BreathMusicActivity; both receive the id and the
        // autoplay flag as "param_1".
        startActivity(
            Intent(
                context,
                if (item.memberEnable == 1 && !UserDao.isVip()) BreathMusicExplainActivity::class.java
                else
                    BreathMusicActivity::class.java)
                .putExtra("id", item.id)
                .putExtra("param_1", play)
        )
    }

    /**
     * Stays null until the first playMusic call, so the pause, resume and cancel calls use safe
     * calls.
     */
    private var advancedCountdownTimer: AdvancedCountdownTimer? = null

    // 开始30秒试听倒计时
    private fun startTimer() {
        // Any earlier timer is cancelled first so only one countdown runs; it lasts 30000 ms and
        // ticks every 1000 ms.
        advancedCountdownTimer?.cancel()
        advancedCountdownTimer = object : AdvancedCountdownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long, percent: Int) {
                LogUtils.i(
                    TAG,
                    "millisUntilFinished:" + millisUntilFinished + "   percent:" + percent
                )
                // For example, 25400 ms left gives 25 seconds, which is passed to
                // convertMinuteSecond for display.
                mBinding.tvTip.text = CommonUtil.convertMinuteSecond((millisUntilFinished / 1000).toInt())
            }

            override fun onFinish() {
                mBinding.tvTip.text = getString(R.string.fatigue_tip_30);
                // When the 30 seconds run out, playback is stopped as well.
                finishMusic()
            }

            override fun onCancel() {
                mBinding.tvTip.text = getString(R.string.fatigue_tip_30);
            }
        }.start()
    }


    // 获取当前音乐ID，默认为0
    private val musicId: Long by lazy { intent.getLongExtra("id", 0) }

    // 获取是否需要自动播放
    private val isStartPlay: Boolean by lazy { intent.getBooleanExtra("param_1", false) }

    override fun initData() {
        // Both requests use the same id; their results arrive through the LiveData observed in
        // addObserve.
        getMViewModel().musicInfo(musicId)
        getMViewModel().getRecommendedData(musicId)
    }

    override fun addObserve() {
        getMViewModel().userFavoriteLiveData.observe(this) {
            // Status 0 shows the empty icon and the fatigue_tip_13 message; any other status names
            // the pages chosen by favoritePages, with "1", "2" or both joined by "/".
            mBinding.titleBar.setIvMenu(if (it.status == 0) R.drawable.ic_collect_nor else R.drawable.ic_collect_sel)
            val textStr = if (it.status == 0) {
                getString(R.string.fatigue_tip_13)
            } else {
                val txt = when (it.favoritePages) {
                    "1" -> getString(R.string.home_pilaodu)
                    "2" -> getString(R.string.qinyou_shuimian)
                    else -> {
                        getString(R.string.qinyou_shuimian) + "/" + getString(R.string.home_pilaodu)
                    }
                }
                getString(R.string.fatigue_tip_12, txt)
            }
            ToastUtils.showToast(textStr)
            // Returns RESULT_OK (-1) to whichever screen started this one after a favorite change.
            setResult(-1)
        }
        getMViewModel().recommendedLiveData.observe(this) {
            val adapter = mBinding.recyclerView.adapter as BreathMusicRecommendAdapter
            adapter.setList(it)
        }
        getMViewModel().musicInfoLiveData.observe(this) {
            // Sets bean before refreshView, which reads it, and before the automatic click, whose
            // handler returns early while bean is unset.
            bean = it
            refreshView()
            if (isStartPlay) {
                mBinding.ivPlay.callOnClick()
            }
        }
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started.
     */
    private val activityLaunch =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                startActivity(
                    Intent(
                        this@BreathMusicExplainActivity,
                        BreathMusicActivity::class.java
                    ).putExtra("id", bean.id)
                )
            }
        }

    private lateinit var bean: BasicResponse.MusicInfo

    private fun refreshView() {
        ImageUtil.load(mBinding.ivCover, bean.cover)
        mBinding.tvTitle.setText(bean.name)
        SpanUtils.with(mBinding.tvNum)
            .append(NumberConvertUtil.formatNum(bean.playTimes.toString(), false))
            .append(getString(R.string.tip_21_0424_04))
            .append(getString(R.string.string_heard))
            .create()
        // Integer division, so a duration of 150 is shown as 2 followed by the minutes string.
        mBinding.tvMin.setText("" + (bean.duration / 60) + getString(R.string.home_fenzhong));
        mBinding.tvExplain.setText(bean.summary)
        if (null != bean.memberLabel) {
            // The comma-separated labels are joined with "、 " between entries and none after the
            // last, so "a,b" becomes "a、 b".
            val split = bean.memberLabel!!.split(",")
            if (split.isNotEmpty()) {
                val spanUtils = SpanUtils.with(mBinding.tvLabel)
                split.forEachIndexed { index, s ->
                    spanUtils.append(s)
                    if (index!=split.size-1){
                        spanUtils.append("、 ")
                    }
                }
                spanUtils.create()
            }

        }
        // Sets the favorite icon from the fetched isFavorite, using the same 0 rule as the
        // favorite observer.
        mBinding.titleBar.setIvMenu(if (bean.isFavorite == 0) R.drawable.ic_collect_nor else R.drawable.ic_collect_sel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any playback and countdown started here, then removes the listener registered in
        // initViews.
        finishMusic()
        MusicPlayManager.unregisterProgressListener(musicPlayListener)
    }
}
