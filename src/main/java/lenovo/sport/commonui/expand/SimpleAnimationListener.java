/*
 * Supplies empty onAnimationStart and onAnimationRepeat bodies, so a subclass only has to
 * implement onAnimationEnd.
 */
package lenovo.sport.commonui.expand;

import android.view.animation.Animation;

/**
 * @Description:
 * 屏蔽不需要的回调函数
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) { }

    @Override
    public void onAnimationRepeat(Animation animation) { }
}
