/*
 * Draws month cells for a picker calendar that has no day schemes. The selected day gets an orange
 * stroked circle. Days outside the calendar's allowed range are drawn in grey 14dp text. In-range
 * days use the library's own paints, chosen by selection, today and current month.
 */
package lenovo.sport.feature.health.menstrual.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import lenovo.sport.commonui.R;
import lenovo.sport.commonui.utils.UIHelper;

public class MenstrualSetMonthView extends MonthView {
    private int mRadius;
    private final Paint mOutPaint = new Paint();
    private final Paint mPaint = new Paint();

    public MenstrualSetMonthView(Context context) {
        super(context);
        mOutPaint.setAntiAlias(true);
        mOutPaint.setStyle(Paint.Style.FILL);
        mOutPaint.setTextAlign(Paint.Align.CENTER);
        mOutPaint.setColor(context.getResources().getColor(R.color.color_999999));
        mOutPaint.setTextSize(UIHelper.dp2px(14));

        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(UIHelper.dp2px(1));
        mPaint.setColor(Color.parseColor("#FF7300"));
    }

    @Override
    protected void onPreviewHook() {
        // Integer division runs before the multiply: if the smaller side is 57px, the radius is
        // 57/5*2 = 22, not 22.8.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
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

        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mPaint);
        return false;
    }

    /**
     * Left empty so scheme data never paints anything in this picker.
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // isInRange checks the calendar's minimum and maximum, so out-of-range days ignore
        // selection and today styling.
        if (!isInRange(calendar)) {
            canvas.drawText(String.valueOf(calendar.
                    getDay()), cx, baselineY, mOutPaint);
        } else {
            String text = calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
            if (isSelected) {
                canvas.drawText(text, cx, baselineY, mSelectTextPaint);
            } else {
                // Today's paint wins over the current-month check; days from the neighbouring
                // month get the other-month paint.
                canvas.drawText(text, cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint : (calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint));
            }
        }
    }
}
