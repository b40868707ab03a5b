/*
 * Runs a timed breathing-training screen. A countdown starts background music, a second looping
 * player and a sequence of per-action animations repeated for several rounds; when the rounds end
 * it submits a record and shows a summary with sharing. Session data comes from intent extras read
 * lazily, and the view model supplies the round count, the animations and the record LiveData.
 * Control flows from the countdown to startBreath, then to startAnim for each action, then back to
 * startBreath until the round counter passes totalFrequency and finishTrain stops audio and
 * timers. A total of exactly 30 seconds takes an audition path that ends on a timer and opens a
 * dialog instead of submitting.
 */
package lenovo.sport.feature.health.fatigue.activity

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.VibrateUtils
import java.io.Serializable
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseDialogFragment
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.BasicResponse.BreathingTrainInfo
import lenovo.sport.common.utils.RxTimerUtil
import lenovo.sport.commonui.utils.CommonUtil
import lenovo.sport.commonui.utils.ImageUtil
import lenovo.sport.commponent.module.bi.PageEventConstants
import lenovo.sport.commponent.module.bi.PageEventManager
import lenovo.sport.feature.health.R
import lenovo.sport.feature.health.bean.BreathTrainActionBean
import lenovo.sport.feature.health.databinding.ActivityBreathTrainBinding
import lenovo.sport.feature.health.fatigue.fragment.DialogBotAuditionEnd
import lenovo.sport.feature.health.fatigue.viewModel.BreathTrainViewModel
import lenovo.sport.module.play.MusicPlayManager
import lenovo.sport.module.play.models.MusicEntity

class BreathTrainActivity : BaseActivity<BreathTrainViewModel, ActivityBreathTrainBinding>() {

    /**
     * Read lazily because the intent is only available once the activity exists; the cast throws
     * if the "bean" extra is missing or of another type.
     */
    private val bean: BreathingTrainInfo by lazy {
        intent.getSerializableExtra("bean") as BreathingTrainInfo
    }
    private val beanAction: BreathTrainActionBean by lazy {
        intent.getSerializableExtra("param_1") as BreathTrainActionBean
    }
    /**
     * Defaults to 0.0 when absent; exactly 30.0 selects the audition path checked in initViews and
     * finishTrain.
     */
    private val totalSecond: Double by lazy {
        intent.getDoubleExtra("param_2", 0.0)
    }

    /**
     * Number of rounds of the whole action list, computed by the view model from the total seconds
     * and the actions. It is compared against frequency in startBreath.
     */
    private val totalFrequency: Int by lazy {
        mViewModel.getTrainFrequency(totalSecond, beanAction)
    }

    private val rxTimerUtil01 = RxTimerUtil()
    private val rxTimerUtil02 = RxTimerUtil()
    /**
     * Looping, so the track from bean.filePath repeats until finishMusic stops and releases it.
     */
    private val mediaPlayer = MediaPlayer().apply {
        isLooping = true
    }

    override fun initViews() {
        super.initViews()
        mBinding.btnBack.setOnClickListener { finish() }
        mBinding.tvTitle.text = bean.name
        ImageUtil.loadBitmap(
            bean.backgroundMusicCover ?: bean.backgroundMusicImage, 200f
        ) {
            it?.let { b ->
                mBinding.ivCover.setImageBitmap(
                    ImageUtils.stackBlur(
                        b, 10
                    )
                )
            }
        }
        mBinding.tvMusicName.text = bean.backgroundMusicName
        // Countdown: tick n shows 3 - n, so tick 3 shows 0 and starts the session. rxTimerUtil01
        // is reused later for the audition timer and for frame-animation steps.
        rxTimerUtil01.intervalRange(4000L, 1000L) { number ->
            LogUtils.i(TAG, "number:$number")
            mBinding.tvNum.text = (3 - number).toString()
            if (number == 3L) {
                // Background track for MusicPlayManager; both !! throw if the bean has no
                // backgroundMusicId.
                MusicPlayManager.startPlay(
                    arrayListOf(
                        MusicEntity(
                            bean.backgroundMusicId!!,
                            bean.backgroundMusicFile,
                            bean.backgroundMusicName,
                            bean.cover,
                            null
                        )
                    ), bean.backgroundMusicId!!, -1
                )
                startBreath()
                playMusic()
                // Length of one round is the sum of action durations. For example, actions of 4, 7
                // and 8 s with 3 rounds give 19 * 3 = 57 s, so the timer runs 57000 ms in 1000 ms
                // ticks.
                var duration = 0.0
                for (action in beanAction.actions) {
                    duration += action.duration
                }
                val finalDuration = duration * totalFrequency
                rxTimerUtil02.intervalRange((1000 * finalDuration).toLong(), 1000) {
                    LogUtils.i(TAG, "second:$it  finalDuration:$finalDuration")
                    // Each tick value is shown as formatted time through CommonUtil.convertSecond.
                    mBinding.tvDuration.text = CommonUtil.convertSecond(it.toInt())
                }
                // In the 30-second audition the session is cut after 30 s whatever the rounds.
                // finishTrain then returns before submitting, and the VIP dialog is shown.
                if (totalSecond == 30.0) {
                    rxTimerUtil01.timer(30000) {
                        finishTrain()
                        showVipDialog()
                    }
                }
            }
        }
        mBinding.btnFinish.setOnClickListener { finish() }
        mBinding.btnShare.setOnClickListener {
            // Minutes are truncated, so 90 s passes 1. The record fields use !!, so this throws if
            // submitRecordLiveData has not yet received a value.
            startActivity(
                Intent(
                    this, BreathTrainShareActivity::class.java
                ).putExtra("param_1", bean.name).putExtra("param_2", (totalSecond / 60).toInt())
                    .putExtra("param_3", mViewModel.submitRecordLiveData.value!!.totalCount)
                    .putExtra("param_4", mViewModel.submitRecordLiveData.value!!.totalDuration)
                    .putExtra("param_5", mViewModel.submitRecordLiveData.value!!.image as Serializable)
            )
        }
    }

    override fun initData() {
        super.initData()
        // Reports the play for this training id and logs the page event once per screen setup.
        mViewModel.submitPlayTime(bean.id)
        PageEventManager.get().onEventMessage(PageEventConstants.EVENT_HOME_BREATHE_TRAIN_TOTAL_PLAYBACK)
    }

    private fun showVipDialog() {
        DialogBotAuditionEnd().apply {
            setListener(object : BaseDialogFragment.OnDialogListener {
                // The right button returns RESULT_OK to the caller before closing; the left button
                // only closes.
                override fun onRightClickListener(data: Any?) {
                    setResult(RESULT_OK)
                    finish()
                }

                override fun onLeftClickListener(data: Any?) {
                    finish()
                }
            })
            show(supportFragmentManager, "dialog_vip")
        }
    }

    /**
     * Shared end point for the last round and the audition timer. Music and both timers stop first
     * so no further ticks or animation steps arrive.
     */
    private fun finishTrain() {
        MusicPlayManager.finishPlay()
        finishMusic()
        rxTimerUtil01.cancel()
        rxTimerUtil02.cancel()
        //  试听不上报
        if (totalSecond == 30.0) return
        // Sets the circle and labels to a fixed end pose at 1.2x scale before the summary replaces
        // the texts.
        mBinding.apply {
            ivCircle.apply {
                scaleX = 1.2f
                scaleY = 1.2f
                alpha = 1f
            }
            tvNum.apply {
                alpha = 1f
            }
            tvMin.apply {
                scaleX = 1.2f
                scaleY = 1.2f
            }
            tvRelax.apply {
                scaleX = 1.2f
                scaleY = 1.2f
            }
        }
        // Seconds are rounded up, e.g. 90.5 gives 91.
        mViewModel.submitRecord(ceil(totalSecond).toInt(), bean.id)
    }

    override fun addObserve() {
        // Fires once the view model posts the submitted record. It clears leftover animations,
        // then switches the screen from the music group to the share group.
        mViewModel.submitRecordLiveData.observe(this) {
            mBinding.apply {
                ivCircle.clearAnimation()
                tvNum.clearAnimation()
                tvFinish02.setText(R.string.fatigue_tip_16)
                // Whole minutes of the session, e.g. 180 s shows 3 followed by the min string.
                tvMin.text =
                    "${(totalSecond / 60).toInt()}${getString(R.string.min)}"
                tvFinish03.text = getString(
                    R.string.fatigue_tip_17, it.totalCount, it.totalDuration / 60
                )
                groupMusic.visibility = View.GONE
                groupShare.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Rounds started so far. It counts from 1 inside startBreath, so with totalFrequency 3 the
     * fourth call ends the training.
     */
    private var frequency = 0
    private fun startBreath() {
        frequency++
        if (frequency > totalFrequency) {
            finishTrain()
            return
        }
        mBinding.tvFinish02.apply {
            visibility = View.VISIBLE
            // Shows the round number through the view model's numToChineseNum conversion.
            text = getString(R.string.fatigue_tip_41, mViewModel.numToChineseNum(frequency))
        }
        startAnim(0)
    }


    /**
     * Plays action index of the current round and chains to the next action when it ends. Running
     * past the last index starts the next round, so rounds and actions advance without a loop.
     */
    private fun startAnim(index: Int) {
        if (index >= beanAction.actions.size) {
            startBreath()
            return
        }
        val action = beanAction.actions[index]
        mBinding.tvNum.apply {
            text = action.name
            textSize = 15f
        }
        // fillAfter keeps each action's end state, so the next action starts from where the
        // previous one left the views.
        animationSet = AnimationSet(true).apply {
            duration = (action.duration * 1000).toLong()
            fillAfter = true
        }
        mViewModel.getAnim(action).forEach {
            animationSet?.addAnimation(it)
        }
        animationSet?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                LogUtils.i(TAG, "onAnimationStart")
                VibrateUtils.vibrate(200L)
            }

            override fun onAnimationEnd(animation: Animation?) {
                LogUtils.i(TAG, "onAnimationEnd")
                mBinding.tvFinish02.visibility = View.INVISIBLE
                // Advancing happens only here or in the frame-animation timer, so a cancelled
                // animation stops the chain.
                startAnim(index + 1)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                LogUtils.i(TAG, "onAnimationRepeat")
            }

        })
        // Without tween animations, run the circle's frame animation for the action's duration
        if (animationSet?.animations.isNullOrEmpty()) {
            VibrateUtils.vibrate(200)
            val animationDrawable = mBinding.ivCircle.drawable as? AnimationDrawable
            animationDrawable?.start()
            rxTimerUtil01.timer((action.duration * 1000).toLong()) {
                animationDrawable?.stop()
                // Rewinds the frame drawable to its first frame so the next start begins fresh.
                animationDrawable?.setVisible(true, true)
                startAnim(index + 1)
            }
        } else {
            // One set drives both the circle and the number label, keeping them in step.
            mBinding.ivCircle.startAnimation(animationSet)
            mBinding.tvNum.startAnimation(animationSet)
        }
    }

    /**
     * Holds the current action's set so onDestroy can cancel it.
     */
    private var animationSet: AnimationSet? = null

    /**
     * Stops everything that could call back into the destroyed activity: music, the running
     * animation and both timers.
     */
    override fun onDestroy() {
        super.onDestroy()
        MusicPlayManager.finishPlay()
        animationSet?.cancel()
        rxTimerUtil01.cancel()
        rxTimerUtil02.cancel()
        finishMusic()
    }

    private fun playMusic() {
        // Preparation runs off the main thread. start is only called from the prepared callback,
        // and failures are logged, not rethrown.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                mediaPlayer.apply {
                    setDataSource(bean.filePath)
                    prepareAsync()
                    setOnPreparedListener {
                        start()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(TAG, "播放失败：${e.localizedMessage}")
            }
        }
    }

    /**
     * Stopping and releasing run off the main thread; the player is released even if stop throws.
     */
    private fun finishMusic() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                mediaPlayer.stop()
                mediaPlayer.release()
            } catch (e: Exception) {
                LogUtils.e(TAG, "释放失败：${e.localizedMessage}")
                mediaPlayer.release()
            }
        }
    }
}
