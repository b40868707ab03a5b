/*
 * Keeps the seek bar from reacting to touch until setTouch(true) is called; code can still change
 * its progress.
 */
package lenovo.sport.commonui.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SeekBarView extends AppCompatSeekBar {

    private boolean touch = false;

    public SeekBarView(Context context) {
        super(context);
    }

    public SeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 允许真人触摸滑动
     *
     * @param on true:允许触摸
     */
    public void setTouch(boolean on) {
        touch = on;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so a finger drag neither moves the thumb
        // nor fires the change listener.
        if (touch) {
            return super.onTouchEvent(event);
        } else {
            return false;
        }
    }
}
