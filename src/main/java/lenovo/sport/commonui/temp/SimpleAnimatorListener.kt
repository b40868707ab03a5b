package lenovo.sport.commonui.temp

import android.animation.Animator

/**
 * Empty overrides let subclasses handle only the callbacks they need.
 */
abstract class SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    /**
     * The isReverse overloads are overridden too so they stay no-ops.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
