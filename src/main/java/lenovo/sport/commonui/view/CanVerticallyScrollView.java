/*
 * A NestedScrollView that refuses to report upward scrollability while the attached calendar is
 * collapsed to week view and no finger is on the screen. onTouchEvent tracks whether a gesture is
 * under way by keeping the last x coordinate, and canScrollVertically reads that value.
 * setCalendar must be called before any scroll query, because canScrollVertically reads the
 * calendar's state without a null check.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.necer.enumeration.CalendarState;

import lenovo.sport.commonui.calendar.CustomerCalendar;

public class CanVerticallyScrollView extends NestedScrollView {

    /**
     * Last x of a down or move event, reset to 0 on up or cancel. 0 therefore means no touch is
     * active, though a touch exactly at the left edge also reads as 0.
     */
    private float downX;

    private CustomerCalendar calendar;

    public void setCalendar(CustomerCalendar calendar) {
        this.calendar = calendar;
    }

    public CanVerticallyScrollView(@NonNull Context context) {
        super(context);
    }

    public CanVerticallyScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CanVerticallyScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                downX = ev.getX();
                break;
            // Both up and cancel end the gesture, so both clear the marker that
            // canScrollVertically checks.
            case MotionEvent.ACTION_UP:
                downX = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                downX = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }


    @Override
    public boolean canScrollVertically(int direction) {
        boolean canScroll = super.canScrollVertically(direction);
        //上滑
        if (direction == -1) {
            // In week state with no active touch, upward scrolling is reported as impossible even
            // when the content could scroll. During a drag, or in any other calendar state, the
            // parent's answer is used.
            if (calendar.getCalendarState() == CalendarState.WEEK && downX == 0){
                return  false;
            }
        }
        return canScroll;
    }
}
