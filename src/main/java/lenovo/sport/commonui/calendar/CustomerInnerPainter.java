/*
 * Draws each day cell of the calendar: the number, a selection circle, a dot for marked days in
 * the normal views and, in the stretched month, coloured schedule strips. Both data setters
 * replace their data and ask the calendar to redraw. onDrawDay looks up a day by its ISO date
 * text, yyyy-MM-dd with zero-padded month and day.
 */
package lenovo.sport.commonui.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lenovo.sport.commonui.utils.UIHelper;

/**
 * Day cells of the schedule calendar: the day number (circled when selected, coloured for today,
 * faded outside the month), a dot under days that have schedules, and, in the stretched month,
 * the day's schedules as coloured title strips under the number.
 */
public class CustomerInnerPainter implements CalendarPainter {
    /**
     * Kept only to call notifyCalendar after the data changes.
     */
    private final BaseCalendar calendar;
    /**
     * One text paint and one fill paint are reused for every cell, so each draw sets size, colour
     * and alpha before use.
     */
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int accentColor = Color.parseColor("#F96623");
    private final float dayTextSize = UIHelper.dp2px(15f);
    private final float stripTextSize = UIHelper.dp2px(9f);
    private final float pointRadius = UIHelper.dp2px(2f);
    private List<String> pointList = new ArrayList<>();
    /**
     * An empty map rather than null, so onDrawDay can call get without a check.
     */
    private Map<String, List<CalendarStretchData>> stretchStrData = Collections.emptyMap();

    public CustomerInnerPainter(Context context, BaseCalendar calendar) {
        this.calendar = calendar;
        // Centre alignment makes the x passed to drawText the middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Days ("yyyy-MM-dd") that get a dot. */
    public void setPointList(List<String> pointList) {
        // The list is kept by reference, not copied.
        this.pointList = pointList == null ? new ArrayList<>() : pointList;
        calendar.notifyCalendar();
    }

    /** Schedules by day ("yyyy-MM-dd") for the stretched month. */
    public void setStretchStrData(Map<String, List<CalendarStretchData>> stretchStrData) {
        this.stretchStrData = stretchStrData == null ? Collections.emptyMap() : stretchStrData;
        calendar.notifyCalendar();
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF cell, LocalDate date, boolean inCurrentMonth, boolean isToday,
                          boolean isSelected, CalendarState state) {
        boolean stretched = state == CalendarState.MONTH_STRETCH;
        // In the stretched month the number sits near the top, leaving room for strips; otherwise
        // it is centred in the cell.
        float numberY = stretched ? cell.top + dayTextSize * 1.3f : cell.centerY();
        // Days of other months are drawn at alpha 80 of 255, about a third of full opacity.
        int alpha = inCurrentMonth ? 255 : 80;

        if (isSelected) {
            bgPaint.setColor(accentColor);
            // setColor also sets the colour's own alpha, so the fade must be applied after it.
            bgPaint.setAlpha(alpha);
            // The circle's radius equals the text size, so its diameter is twice that size.
            canvas.drawCircle(cell.centerX(), numberY, dayTextSize, bgPaint);
        }
        // The size is reset each time because an earlier cell's strip loop leaves the paint at the
        // smaller strip size.
        textPaint.setTextSize(dayTextSize);
        // Selected wins over today, so a selected today is drawn white on the circle.
        textPaint.setColor(isSelected ? Color.WHITE : isToday ? accentColor : Color.parseColor("#333333"));
        textPaint.setAlpha(alpha);
        // ascent is negative, so this moves the baseline below numberY to centre the glyphs. With
        // ascent -14 and descent 4, the baseline is numberY + 5.
        float baseline = numberY - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(date.getDayOfMonth()), cell.centerX(), baseline, textPaint);

        // Joda's LocalDate.toString gives the ISO date text, the form the keys must have.
        String key = date.toString();
        if (!stretched) {
            if (pointList.contains(key)) {
                // The dot sits 0.7 × text size below the centre, inside the selection circle,
                // whose radius is the text size. It is white on a selected day so it shows against
                // that circle.
                bgPaint.setColor(isSelected ? Color.WHITE : accentColor);
                bgPaint.setAlpha(alpha);
                canvas.drawCircle(cell.centerX(), numberY + dayTextSize * 0.7f, pointRadius, bgPaint);
            }
            return;
        }
        List<CalendarStretchData> items = stretchStrData.get(key);
        // A day with no entry in the map draws only its number.
        if (items == null) return;
        textPaint.setTextSize(stripTextSize);
        float stripHeight = stripTextSize * 1.6f;
        // Strips start where the selection circle ends, one text size below the number's centre.
        float top = numberY + dayTextSize;
        float inset = UIHelper.dp2px(2f);
        for (CalendarStretchData item : items) {
            // A strip that would cross the cell's bottom is not drawn, and neither is any strip
            // after it.
            if (top + stripHeight > cell.bottom) break;
            bgPaint.setColor(item.getBackgroundColor());
            bgPaint.setAlpha(alpha);
            // The strip is inset 2 dp on both sides, with corners rounded by the same radius.
            canvas.drawRoundRect(cell.left + inset, top, cell.right - inset, top + stripHeight, inset, inset, bgPaint);
            String title = item.getTitle();
            if (!TextUtils.isEmpty(title)) {
                textPaint.setColor(item.getTextColor());
                textPaint.setAlpha(alpha);
                // breakText counts the characters that fit in the cell width minus four insets,
                // leaving one inset of padding inside each side of the strip. The rest of the
                // title is cut with no ellipsis.
                int count = textPaint.breakText(title, true, cell.width() - inset * 4, null);
                // Uses the same centring as the day number, around the middle of the strip.
                float y = top + stripHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(title, 0, count, cell.centerX(), y, textPaint);
            }
            // Each next strip starts one inset below the previous one.
            top += stripHeight + inset;
        }
    }
}
