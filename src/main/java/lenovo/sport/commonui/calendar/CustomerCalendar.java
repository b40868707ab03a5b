/*
 * Customises a Miui10Calendar by setting its stretched month height from the screen size and
 * installing a custom painter. Touch handling can be switched off through setScrolling.
 */
package lenovo.sport.commonui.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.necer.calendar.Miui10Calendar;

import lenovo.sport.commonui.utils.UIHelper;

public class CustomerCalendar extends Miui10Calendar {
    private boolean isScrolling = true;

    public CustomerCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // For example, a 2000 px window with an 80 px status bar and 60 dp equal to 180 px at
        // density 3 gives a stretch height of 1740 px.
        stretchMonthHeight = UIHelper.getWindowHeight(context) - UIHelper.getStatusBarHeight() - UIHelper.dp2px(60.0F);
        setCalendarPainter(new CustomerInnerPainter(context, this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When scrolling is locked, the event is consumed without reaching the superclass. The
        // calendar's own drag handling then never sees it.
        if (isScrolling) {
            return super.onTouchEvent(event);
        }

        return true;
    }

    /**
     * 锁定日历更多月份滑动
     *
     * @param scrolling 是否滑动
     */
    public void setScrolling(boolean scrolling) {
        isScrolling = scrolling;
    }
}
