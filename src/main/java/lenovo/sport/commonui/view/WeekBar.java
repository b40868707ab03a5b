/*
 * Draws seven weekday labels taken from string resources, one per equal-width cell across the
 * padded content area, on top of whatever the inherited TextView draws. The week_firstDayOfWeek
 * attribute, default 300, sets the order: 301 rotates the labels left by one, so the first label
 * lands in the last cell. Text color comes from the weekBar_textColor attribute and is set on the
 * TextView's own paint, which is also center-aligned.
 */
package lenovo.sport.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.R;

/**
 * 类描述：展示一周七天的控件
 */
public class WeekBar extends AppCompatTextView {

    /**
     * Public and mutable. onDraw divides the width by the list's current size, so the cells adapt
     * if entries are added or removed.
     */
    public List<String> days = new ArrayList<>();
    private final int type;
    private final TextPaint textPaint;

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        days.add(context.getString(R.string.course_tip_103));
        days.add(context.getString(R.string.course_tip_104));
        days.add(context.getString(R.string.course_tip_105));
        days.add(context.getString(R.string.course_tip_106));
        days.add(context.getString(R.string.course_tip_107));
        days.add(context.getString(R.string.course_tip_108));
        days.add(context.getString(R.string.course_tip_109));

        TypedArray types = context.obtainStyledAttributes(attrs, R.styleable.WeekBar);

        type = types.getInt(R.styleable.WeekBar_week_firstDayOfWeek, 300);

        int mBackground = types.getColor(R.styleable.WeekBar_weekBar_textColor, ContextCompat.getColor(context, R.color.color_666666));

        types.recycle();

        // This is the view's own paint, so the color and center alignment also apply to the text
        // the inherited TextView draws.
        textPaint = this.getPaint();
        textPaint.setColor(mBackground);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int pl = getPaddingLeft();
        int pr = getPaddingRight();
        int pt = getPaddingTop();
        int pb = getPaddingBottom();

        //绘制区域实际宽和高
        int width = getMeasuredWidth() - pr - pl;
        int height = getMeasuredHeight() - pt - pb;

        //顺序变化
        for (int i = 0; i < days.size(); i++) {
            // Integer division spreads the remainder. Example: a width of 702 gives cell edges
            // 0,100,200,300,401,501,601,702, before the left padding is added.
            Rect rect = new Rect(i * width / days.size() + pl, pt, (i + 1) * width / days.size() + pl, pt + height);

            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float fontTop = metrics.top;
            float fontBottom = metrics.bottom;
            // top is negative and bottom positive, so this centers the glyph box vertically.
            // Example: top -30, bottom 8 and centerY 50 give 50+15-4 = 61.
            int baseline = (int) (rect.centerY() - fontTop / 2 - fontBottom / 2);

            //类型为301时整体后移一位，从第二项开始绘制，最后一格绘制第一项
            String dayString = days.get(i);
            if (type == 301) {
                int index = i + 1;
                // Wraps at the end: for i = 6, index 7 is past the last entry, so the last cell
                // shows entry 0.
                dayString = days.get(index > days.size() - 1 ? 0 : index);
            }


            canvas.drawText(dayString, rect.centerX(), baseline, textPaint);
        }
    }

}
