/*
 * Gives every Animator.AnimatorListener callback an empty body so subclasses override only what
 * they need. The isReverse overloads of start and end call the one-argument versions, so
 * overriding those catches both forms.
 */
package lenovo.sport.commonui.temp

import android.animation.Animator

abstract class SimpleAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    /**
     * The isReverse overloads are overridden too so they forward to the one-argument callbacks.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        onAnimationStart(animation)
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        onAnimationEnd(animation)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
