/*
 * Draws month cells for the library's calendar from each day's scheme string. Days with scheme "1"
 * or "2" get a light rounded pill with a darker circle. Scheme "3" gets only a dashed pink
 * outline. Selected days add a solid outline, blue for "2" and pink otherwise. Selecting a day
 * with no scheme draws a grey pill. Shapes and text sit 8dp above the cell centre. Each pill runs
 * from 16dp above that point down to 5dp above the cell bottom, so it is taller than the 14dp
 * circle.
 */
package lenovo.sport.feature.health.menstrual.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commonui.utils.UIHelper;
import lenovo.sport.commponent.module.health.MenstrualUtils;

public class MenstrualMonthView extends MonthView {
    private final int dp4 = UIHelper.dp2px(4.0F);
    private final int dp5 = UIHelper.dp2px(5.0F);
    private final int dp14 = UIHelper.dp2px(14.0F);
    private final int dp16 = UIHelper.dp2px(16.0F);
    private final Paint textPaint = new Paint();
    private final Paint selectPaint = new Paint();
    private final Paint schemePaint = new Paint();
    private final Paint forecastPaint = new Paint();

    public MenstrualMonthView(Context context) {
        super(context);
        // The whole view is drawn on a software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(UIHelper.dp2px(16.0F));

        selectPaint.setAntiAlias(true);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setColor(Color.parseColor("#FD5B7A"));
        selectPaint.setStrokeWidth(UIHelper.dp2px(1.5f));

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setStrokeWidth(UIHelper.dp2px(1.0F));

        forecastPaint.setAntiAlias(true);
        forecastPaint.setStyle(Paint.Style.STROKE);
        forecastPaint.setColor(Color.parseColor("#FD5B7A"));
        // The dashes are 10 raw pixels on and 10 off, not dp, so their size changes with screen
        // density.
        forecastPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
        forecastPaint.setStrokeWidth(UIHelper.dp2px(1.0F));
    }


    @Override
    protected void onPreviewHook() {
        // This clears fake bold on the library's own paints, which this view does not use for its
        // drawing.
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSelectTextPaint.setFakeBoldText(false);
        mCurMonthTextPaint.setFakeBoldText(false);
        mOtherMonthTextPaint.setFakeBoldText(false);
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        String scheme = calendar.getScheme();
        int cx = x + mItemWidth / 2;
        // If the cell top is 0 and the cell is 60px high, cy is 30px minus 8dp.
        int cy = y + mItemHeight / 2 - dp4 * 2;
        if (!hasScheme) {
            schemePaint.setColor(Color.parseColor("#F6F6F6"));
            canvas.drawRoundRect(cx - dp16, cy - dp16, cx + dp16, y + mItemHeight - dp5, dp16, dp16, schemePaint);
            return false;
        }
        // The fill is drawn first so the outline lands on top. Scheme "3" skips it so the dashed
        // outline does not show under the solid one.
        if (hasScheme && !"3".equals(scheme)) {
            drawScheme(canvas, calendar, x, y);
        }
        String color = "2".equals(scheme) ? "#70B6FE" : "#FD5B7A";
        selectPaint.setColor(Color.parseColor(color));
        canvas.drawRoundRect(cx - dp16, cy - dp16, cx + dp16, y + mItemHeight - dp5, dp16, dp16, selectPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        drawScheme(canvas, calendar, x, y);
    }


    private void drawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2 - dp4 * 2;
        String scheme = calendar.getScheme();
        // A forecast day returns early with only the dashed outline, so it gets no fill and no
        // circle.
        if ("3".equals(scheme)) {
            canvas.drawRoundRect(cx - dp16, cy - dp16, cx + dp16, y + mItemHeight - dp5, dp16, dp16, forecastPaint);
            return;
        }
        if ("1".equals(scheme)) {
            schemePaint.setColor(Color.parseColor("#FFEDF0"));
        } else if ("2".equals(scheme)) {
            schemePaint.setColor(Color.parseColor("#D8EBFF"));
        }
        // The colour set above is used twice: first the pale pill, then a recolour for the darker
        // inner circle.
        canvas.drawRoundRect(cx - dp16, cy - dp16, cx + dp16, y + mItemHeight - dp5, dp16, dp16, schemePaint);
        if ("1".equals(scheme)) {
            schemePaint.setColor(Color.parseColor("#FE9EB1"));
        } else if ("2".equals(scheme)) {
            schemePaint.setColor(Color.parseColor("#70B6FE"));
        }
        canvas.drawCircle(cx, cy, dp14, schemePaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The baseline is lifted by the same 8dp as the shapes so the digits stay centred in the
        // circle.
        float baselineY = mTextBaseLine + y - dp4 * 2;
        int cx = x + mItemWidth / 2;
        // Today shows a fixed character instead of its day number.
        String text = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
        if (hasScheme && !"3".equals(calendar.getScheme())) {
            textPaint.setColor(Color.parseColor("#ffffff"));
        } else {
            // Days that are not filled get dark text when their MenstrualUtils time is not after
            // today's start, and lighter grey when it is.
            boolean isEarly = MenstrualUtils.getTime(calendar.getTimeInMillis() / 1000) <= MenstrualUtils.getTime(DateUtil.getDayStartTime());
            textPaint.setColor(Color.parseColor(isEarly ? "#333333" : "#999999"));
        }
        canvas.drawText(text, cx, baselineY, textPaint);
    }
}
