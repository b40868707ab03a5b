/*
 * Shows one audio track loaded by id and plays it through the shared MusicPlayManager, with a
 * choice of play mode and a countdown. initData asks the view model for the track, and the
 * observer passes it to refreshView, which stores it in bean and fills the screen. The play
 * button, the duration dialog and the seek bar all start or steer the player, and the registered
 * MusicPlayListener feeds its position back into the seek bar. selectPos decides both whether the
 * player repeats and how long the countdown runs. onDestroy stops playback and unregisters the
 * listener that initViews registered.
 */
package lenovo.sport.feature.health.fatigue.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.SeekBar
import com.blankj.utilcode.util.SpanUtils
import java.util.Locale
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseDialogFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.BasicResponse.MusicInfo
import lenovo.sport.common.utils.AdvancedCountdownTimer
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.common.utils.ToastUtils
import lenovo.sport.commonui.MyTitleBar
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.databinding.ActivityBreathMusicBinding
import lenovo.sport.feature.health.fatigue.viewModel.BreathMusicViewModel
import lenovo.sport.module.play.MusicPlayListener
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity

class BreathMusicActivity : BaseActivity<BreathMusicViewModel, ActivityBreathMusicBinding>() {

    /**
     * Track id from the launching intent, 0 when absent; initData passes it to musicInfo.
     */
    private val musicId by lazy { intent.getLongExtra("id", 0L) }

    /**
     * When true, the first track info to arrive triggers a play click.
     */
    private val isStartPlay by lazy { intent.getBooleanExtra("param_1", false) }

    /**
     * Play mode index into the play-duration string array and getItemTrainDuration; 0 and 1 run
     * without a countdown, 1 plays once and every other value repeats.
     */
    var selectPos = 1

    /**
     * Seek position chosen before the player existed, in milliseconds; onPrepared applies it and
     * resets it to 0.
     */
    private var seekProgress = 0

    /**
     * Set only by refreshView, so every use checks isInitialized, because clicks can come before
     * the data arrives.
     */
    private lateinit var bean: MusicInfo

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
        mBinding.clSelect.setOnClickListener {
            val select = DialogBotDurationSelect(selectPos)
            select.setListener(object : BaseDialogFragment.OnDialogListener {
                override fun onConfirmClickListener(data: Any?) {
                    selectPos = data as Int
                    LogUtils.i(TAG, "selectPos = $selectPos")
                    refreshSelMode()
                    // Confirming a mode always ends with the track playing: it starts a new
                    // playback when none exists, or resumes a paused one.
                    if (!MusicPlayManager.isInit()) {
                        startPlay()
                    }
                    if (MusicPlayManager.isInit() && !MusicPlayManager.isPlaying()) {
                        MusicPlayManager.playPause()
                    }
                    MusicPlayManager.setPlayRepeat(selectPos != 1)
                    // startTimer cancels any running countdown, so each confirmation restarts the
                    // countdown from the full length of the new mode.
                    startTimer()
                }
            })
            select.show(supportFragmentManager, "duration_dialog")
        }
        mBinding.ivPlay.setOnClickListener {
            if (!MusicPlayManager.isInit()) {
                startPlay()
                startTimer()
            } else {
                // The countdown follows the player: it pauses when the track is playing and
                // resumes when it is not, checked before playPause flips the state.
                advancedCountdownTimer?.let {
                    if (!MusicPlayManager.isPlaying()) {
                        it.resume()
                    } else {
                        it.pause()
                    }
                }
                MusicPlayManager.playPause()
            }
        }
        mBinding.segmentProgressBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                LogUtils.i(TAG, "onStopTrackingTouch progress = ${seekBar.progress}")
                if (!MusicPlayManager.isInit()) {
                    // The first seek starts playback through the play button and keeps the
                    // position so that onPrepared can jump to it once the player is ready.
                    mBinding.ivPlay.callOnClick()
                    seekProgress = seekBar.progress
                    return
                }
                // Progress is in milliseconds, because the bar's max is the duration times 1000 or
                // the duration reported by the player.
                MusicPlayManager.setProgress(seekBar.progress)
            }
        })
        MusicPlayManager.registerProgressListener(musicPlayListener)
    }

    private fun onFavorite() {
        if (!::bean.isInitialized) {
            return
        }
        mViewModel.userFavorite(bean.id)
    }

    fun startPlay() {
        if (!::bean.isInitialized) return
        // Builds a one-item playlist from the loaded track; the repeat flag follows the same
        // selectPos != 1 rule as the dialog.
        val entity = MusicEntity(bean.id, bean.filePath, bean.name, bean.cover, null)
        mViewModel.submitPlayTime(bean.id)
        MusicPlayManager.startPlay(arrayListOf(entity), bean.id, -1, selectPos != 1)
    }

    /**
     * Returns seconds: mode 1 uses the track length, modes 2 to 6 give 15, 30, 60, 90 and 120
     * minutes, and mode 0 or any other value gives 0, as does a track that has not loaded.
     */
    private fun getItemTrainDuration() = if (!::bean.isInitialized) 0 else when (selectPos) {
        1 -> bean.duration
        2 -> 900
        3 -> 1800
        4 -> 3600
        5 -> 5400
        6 -> 7200
        else -> 0
    }


    private var advancedCountdownTimer: AdvancedCountdownTimer? = null

    fun startTimer() {
        advancedCountdownTimer?.cancel()
        val duration = getItemTrainDuration()
        LogUtils.i(TAG, "playDuration:$duration")
        // Loop (0) and single play (1) modes run without a countdown
        if (selectPos == 0 || selectPos == 1) {
            return
        }
        // Converts seconds to milliseconds and ticks every 200 ms; for example, mode 3 gives 1800
        // s, or 1,800,000 ms.
        advancedCountdownTimer = object : AdvancedCountdownTimer((duration * 1000).toLong(), 200) {
            override fun onTick(millisUntilFinished: Long, percent: Int) {
                // For example, 125,400 ms left gives 125 s, which is 2 minutes and 5 seconds,
                // shown as "02:05"; minutes are not wrapped, so mode 5 starts at "90:00".
                val tempMillis = millisUntilFinished / 1000
                val minutes = (tempMillis / 60).toInt() //分
                val dMinutes = String.format(Locale.ENGLISH, "%02d", minutes)
                val seconds = (tempMillis - (minutes * 60)).toInt() //秒
                val dSeconds = String.format(Locale.ENGLISH, "%02d", seconds)
                mBinding.tvDuration.text = "$dMinutes:$dSeconds"
            }

            override fun onFinish() {
                // Stops playback and, one second later, puts the track length back in the duration
                // text and moves the bar to 0; the delayed call is cancelled in onDestroy.
                MusicPlayManager.finishPlay()
                rxTimerUtil.timer(1000) {
                    if (this@BreathMusicActivity::bean.isInitialized) {
                        mBinding.tvDuration.text = CommonUtil.convertMinuteSecond(bean.duration)
                    }
                    mBinding.segmentProgressBar.progress = 0
                }
            }

            override fun onCancel() {
            }
        }.start()
    }

    override fun initData() {
        // The result arrives through musicInfoLiveData, observed in addObserve.
        mViewModel.musicInfo(musicId)
    }

    override fun addObserve() {
        mViewModel.musicInfoLiveData.observe(this) {
            refreshView(it)
            if (isStartPlay) {
                mBinding.ivPlay.callOnClick()
                // Category 3 logs the soothing-music playback event, and any other category logs
                // the white-noise event.
                PageEventManager.get().onEventMessage(if (it.musicCategoryId == 3) PageEventConstants.EVENT_HOME_SOOTHING_MUSIC_TOTAL_PLAYBACK else PageEventConstants.EVENT_HOME_WHITE_NOISE_TOTAL_PLAYBACK)
            }
        }
        mViewModel.userFavoriteLiveData.observe(this) {
            // Status 0 shows the empty icon and the removal tip; any other status shows the filled
            // icon and a tip naming the page: "1" names one page, "2" the other, and any other
            // value names both, joined with "/".
            mBinding.titleBar.setIvMenu(if (it.status == 0) R.drawable.ic_collect_nor else R.drawable.ic_collect_sel)
            ToastUtils.showToast(
                if (it.status == 0)
                    getString(R.string.fatigue_tip_13)
                else
                    getString(
                        R.string.fatigue_tip_12,
                        if (it.favoritePages == "1") {
                            getString(R.string.home_pilaodu)
                        } else if (it.favoritePages == "2") {
                            getString(R.string.qinyou_shuimian)
                        } else
                            "${getString(R.string.home_pilaodu)}/${getString(R.string.qinyou_shuimian)}"
                    )
            )
            // Marks the result OK after each favourite response, so the caller sees that something
            // changed.
            setResult(RESULT_OK)
        }
    }

    private fun refreshView(entity: MusicInfo) {
        bean = entity
        ImageUtil.load(mBinding.ivCover, entity.cover)
        if (!TextUtils.isEmpty(entity.contentLabel)) {
            // Splits the comma-separated labels and rejoins them with "、 " between them, for
            // example "a,b" becomes "a、 b".
            val types = entity.contentLabel?.split(",")
            types?.let {
                val builder = SpanUtils.with(mBinding.tvType)
                for (index in it.indices) {
                    builder.append(it[index])
                    if (index != it.size - 1) {
                        builder.append("、 ")
                    }
                }
                builder.create()
            }
        }
        mBinding.titleBar.setIvMenu(if (entity.isFavorite == 0) R.drawable.ic_collect_nor else R.drawable.ic_collect_sel)
        mBinding.tvMusicName.text = entity.name
        mBinding.startTime.text = CommonUtil.convertMinuteSecond(0)
        mBinding.endTime.text = CommonUtil.convertMinuteSecond(entity.duration)
        // The bar works in milliseconds, matching the progress listener.
        mBinding.segmentProgressBar.max = entity.duration * 1000
        mBinding.segmentProgressBar.progress = 0
        refreshSelMode()
    }

    fun refreshSelMode() {
        mBinding.ivDot.setImageResource(
            when (selectPos) {
                0 -> R.drawable.ic_breath_music_cycle
                1 -> R.drawable.ic_breath_music_once
                else -> R.drawable.ic_breath_music_clock
            }
        )
        val playDurations =
            resources.getStringArray(R.array.breath_music_play_duration)
        // The string array must have an entry for every selectPos value the dialog can return, or
        // this lookup goes out of bounds.
        mBinding.tvDuration.text = playDurations[selectPos]
    }

    private val rxTimerUtil: RxTimerUtil = RxTimerUtil()

    private val musicPlayListener = object : MusicPlayListener {
        override fun onPrepared() {
            LogUtils.i(TAG, "onPrepared")
            // Applies a seek that the user made before playback started.
            if (seekProgress > 0) {
                MusicPlayManager.setProgress(seekProgress)
                seekProgress = 0
            }
        }

        override fun onProgressChange(progress: Int, duration: Int) {
            LogUtils.i(TAG, "onProgressChange:progress== $progress   duration=$duration")
            // UI updates are posted with runOnUiThread, so they take effect even when the player
            // calls back from another thread.
            runOnUiThread {
                mBinding.segmentProgressBar.max = duration
                mBinding.segmentProgressBar.progress = progress
                // Progress is in milliseconds, and the label shows seconds.
                mBinding.startTime.text = CommonUtil.convertMinuteSecond(progress / 1000)
            }
        }

        override fun onCompletion() {

        }

        override fun onMusicPlayStateChange(isPlay: Boolean, time: Long) {
            LogUtils.i(TAG, "onMusicPlayStateChange:isPlay== $isPlay")
            runOnUiThread {
                mBinding.ivPlay.setImageResource(if (isPlay) R.drawable.ic_item_breath_music_pause else R.drawable.ic_item_breath_music_play)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown and the pending delayed reset before stopping playback and
        // removing the listener.
        advancedCountdownTimer?.cancel()
        rxTimerUtil.cancel()
        MusicPlayManager.finishPlay()
        MusicPlayManager.unregisterProgressListener(musicPlayListener)
    }

}
