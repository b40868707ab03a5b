/*
 * Builds a new rotation animation on each call: one full turn about the view's centre every ten
 * seconds, repeating forever at constant speed.
 */
package lenovo.sport.feature.sport.activity

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

internal object MusicRotateAnimationProvider : () -> RotateAnimation
{
    override fun invoke(): RotateAnimation {
        val rotateAnimation = RotateAnimation(
            0.0f, 360.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        // 动画执行的时间
        rotateAnimation.duration = 10 * 1000L
        // 无限重复
        rotateAnimation.repeatCount = Animation.INFINITE
        // Keeps the last rotation applied after the animation ends instead of resetting the view.
        rotateAnimation.fillAfter = true
        // 为匀速度旋转
        rotateAnimation.interpolator = LinearInterpolator()
        return rotateAnimation
    }

}
