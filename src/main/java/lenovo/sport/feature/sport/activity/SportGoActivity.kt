/*
 * Runs a full-screen countdown that shows 3, 2, 1 and then a start label before handing over to
 * SportActivity. initViews pauses any playing music, starts the animation chain and may play a
 * voice cue. startCountDownAnim alternates a grow-in step (value 1) and a shrink-out step (value
 * 0), and each step's end listener starts the next one. Once the start label has grown in,
 * toSportActivity forwards the launch extras and finishes this screen. Back presses are ignored,
 * so the countdown can only end by reaching SportActivity.
 */
package lenovo.sport.feature.sport.activity

import android.animation.Animator
import android.content.Intent
import android.media.MediaPlayer
import lenovo.sport.common.base.BaseActivity
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.utils.SystemUtils
import lenovo.sport.commonui.temp.SimpleAnimatorListener
import lenovo.sport.feature.sport.R
import lenovo.sport.feature.sport.databinding.ActivitySportGoBinding
import lenovo.sport.feature.sport.manager.BroadcastManager
import lenovo.sport.module.play.MusicPlayManager

class SportGoActivity : BaseActivity<BaseViewModel, ActivitySportGoBinding>() {

    // 256 is the default sport type when none is passed
    private val mType by lazy { intent.getIntExtra("type", 256) }

    override fun initViews() {
        super.initViews()
        if (MusicPlayManager.isPlaying()) {
            MusicPlayManager.playPause()
        }
        startCountDownAnim(3, 1f)

        playAudio()
    }

    private fun playAudio() {
        // The voice cue plays only when the broadcast frequency switch is on.
        if (BroadcastManager.getBroadcastFrequencySwitch()) {
            // 258 is cycling
            val counterReader = if (mType == 258) {
                MediaPlayer.create(this, R.raw.sport_ride_go)
            } else {
                MediaPlayer.create(this, R.raw.sport_run_go)
            }
            // MediaPlayer.create can return null, hence the safe calls; the player is released
            // only after it finishes playing.
            counterReader?.start()
            counterReader?.setOnCompletionListener {
                it.reset()
                it.release()
            }
        }
    }

    override fun onDestroy() {
        // The listener is cleared before cancelling, so that ending the animation here cannot
        // start another step or launch SportActivity after destruction.
        mBinding.tvRolling.animate().setListener(null).cancel()
        super.onDestroy()
    }

    override fun onBackPressed() {
    }

    fun startCountDownAnim(count: Int, value: Float) {
        // A count of 0 shows the start label, and the Chinese text is used when the language code
        // contains "zh".
        mBinding.tvRolling.text = if (count > 0) count.toString() else (if (SystemUtils.getLanguage().language.contains("zh")) "开始" else "Start")
        mBinding.tvRolling.animate().alpha(value).scaleX(value).scaleY(value).setDuration(500).setStartDelay(0)
            .setListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    // Traced from (3, 1): (3, 0), (2, 1), (2, 0), (1, 1), (1, 0), (0, 1), then the
                    // hand-off, which makes seven 500 ms steps in total.
                    if (value == 1f) {
                        if (count == 0 && !isDestroyed) {
                            mBinding.countdownRoot.animate().alpha(0f).translationX(-1f).scaleX(0f).scaleY(0f).setDuration(500).start()
                            toSportActivity()
                        } else {
                            startCountDownAnim(count, 0f)
                        }
                    } else {
                        startCountDownAnim(count - 1, 1f)
                    }
                }
            })
            .start()
    }

    fun toSportActivity() {
        val intent = Intent(this, SportActivity::class.java)
            .putExtra("type", mType)
            .putExtra("timeStamp", this@SportGoActivity.intent.getLongExtra("timeStamp", 0))
            .putExtra("param_1", this@SportGoActivity.intent.getBooleanExtra("param_1", true))
            .putExtra("param_2", this@SportGoActivity.intent.getBooleanExtra("param_2", false))

        startActivity(intent)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        finish()
    }
}
