/*
 * Plays a scanning effect over an inflated layout: a pointer view spins a full turn every 5 s
 * without end, while two inflated animator sets drive the big and small background views. The sets
 * do not repeat on their own; each end listener restarts its set until isStop is set. start clears
 * the flag and launches all three animations, while stop sets the flag, cancels them and puts the
 * views back to rest.
 */
package lenovo.sport.commonui.view

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.view.animation.LinearInterpolator
import lenovo.sport.commonui.R
import lenovo.sport.commonui.databinding.LayoutScanAnimationBinding

class ScanAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private val mBinding = LayoutScanAnimationBinding.inflate(LayoutInflater.from(context), this, true)

    private val pointerAnimator: ObjectAnimator
    private val bigBgAnimator: AnimatorSet
    private val smallBgAnimator: AnimatorSet


    /**
     * Checked by both end listeners. stop must set it before cancelling, because a cancel also
     * delivers onAnimationEnd, which would otherwise restart the set.
     */
    private var isStop = false

    init {
        // Linear interpolation with RESTART gives the spin a constant speed with no visible jump
        // at 360°.
        pointerAnimator = ObjectAnimator.ofFloat(mBinding.pointerView, "rotation", 0f, 360f)
        pointerAnimator.duration = 5000
        pointerAnimator.repeatCount = ValueAnimator.INFINITE
        pointerAnimator.repeatMode = ValueAnimator.RESTART
        pointerAnimator.interpolator = LinearInterpolator()

        val bigAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.animator_scan_bg_big) as AnimatorSet
        bigBgAnimator = bigAnimatorSet
        bigBgAnimator.interpolator = LinearInterpolator()
        // setTarget points the inflated set at the view it animates.
        bigBgAnimator.setTarget(mBinding.bigBgView)

        val smallAnimatorSet = AnimatorInflater.loadAnimator(context, R.animator.animator_scan_bg_big) as AnimatorSet
        smallBgAnimator = smallAnimatorSet
        bigBgAnimator.interpolator = LinearInterpolator()
        smallBgAnimator.setTarget(mBinding.smallBgView)
        smallBgAnimator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }
            // Restarts the set each time it finishes, which loops it until stop is called.
            override fun onAnimationEnd(animation: Animator) {
                if (isStop) return
                smallBgAnimator.start()
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        bigBgAnimator.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                if (isStop) return
                bigBgAnimator.start()
            }
            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationRepeat(animation: Animator) {

            }

        })

    }


    fun start(){
        isStop = false
        pointerAnimator.start()
        bigBgAnimator.start()
        smallBgAnimator.start()
    }

    fun stop(){
        isStop = true
        pointerAnimator.cancel()
        bigBgAnimator.cancel()
        smallBgAnimator.cancel()
        resetView()
    }

    /**
     * Puts rotation back to 0 and alpha and scale of both backgrounds back to 1, so a stopped view
     * shows its resting state.
     */
    private fun resetView(){
        mBinding.pointerView.rotation = 0f
        mBinding.bigBgView.alpha = 1f
        mBinding.bigBgView.scaleX = 1f
        mBinding.bigBgView.scaleY = 1f
        mBinding.smallBgView.alpha = 1f
        mBinding.smallBgView.scaleX = 1f
        mBinding.smallBgView.scaleY = 1f
    }
}
