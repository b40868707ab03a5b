/*
 * Draws one week row of a calendar in which each day shows its number near the top and three
 * concentric activity rings below it. A selected day also gets a circle behind its number, filled
 * for today and outlined otherwise. Each day's scheme string is JSON that is parsed into a
 * RainbowList giving three percentages. Each percentage becomes a coloured arc over a pale
 * background ring, and days without a scheme get three grey rings. onPreviewHook derives the
 * horizontal inset that the ring drawing uses, so it must run before items are drawn. The blue,
 * orange and red paints are reused for every day, so each ring resets the colour and stroke width
 * it needs.
 */
package lenovo.sport.commonui.dialog.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

import lenovo.sport.common.network.entity.health.RainbowList;
import lenovo.sport.commonui.R;
import lenovo.sport.commonui.utils.UIHelper;

public class RainbowWeekView extends WeekView {

    /**
     * Sizes for the selection circle: mRadio is its radius, padding and fixY push its centre down,
     * and mTop is set alongside them.
     */
    private float padding, mRadio, fixY, mTop;
    private float rainbowStart;
    private Paint mTextPaint = new Paint();
    private Paint mSchemeBasicPaint = new Paint();

    private Paint testPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintBg = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Stroke width of every ring, with half of it kept for insetting arcs so the stroke stays
     * inside their bounds.
     */
    private float paintWidth = UIHelper.dp2px(3f);
    private float paintWidthHalf = paintWidth / 2f;
    private float ringSpace = UIHelper.dp2px(1f);
    /**
     * Each ring has a foreground colour for the progress arc and a lighter background colour;
     * colorActive is the grey used when a day has no data.
     */
    private int colorBlue = Color.parseColor("#1883F3");
    private int colorBlueBg = Color.parseColor("#DBEDFF");
    private int colorOrange = Color.parseColor("#ff7300");
    private int colorOrangeBg = Color.parseColor("#FFE4D1");
    private int colorRed = Color.parseColor("#FC3159");
    private int colorRedBg = Color.parseColor("#FED4DD");
    private int colorActive = Color.parseColor("#DDDDDD");
    /**
     * Parses each day's scheme JSON on every draw.
     */
    private Gson gson = new Gson();

    /**
     * Width in pixels reserved for the ring area inside each item.
     */
    private float mRainbowHeight;

    public RainbowWeekView(Context context) {
        super(context);

        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(context.getResources().getColor(R.color.color_999999));
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setTextSize(UIHelper.dp2px(10f));

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.STROKE);
        mSchemeBasicPaint.setStrokeWidth(UIHelper.dp2px(1f));
        mSchemeBasicPaint.setColor(Color.parseColor("#FF7300"));
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = UIHelper.dp2px(10f);
        padding = UIHelper.dp2px(4f);
        fixY = UIHelper.dp2px(1f);
        mTop = UIHelper.dp2px(15f);

        mRainbowHeight = UIHelper.dp2px(30f);

        testPaint.setColor(Color.RED);
        testPaint.setStyle(Paint.Style.STROKE);

        paintBg.setStrokeWidth(paintWidth);
        paintBg.setColor(colorBlueBg);
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setStrokeCap(Paint.Cap.ROUND);

        paint.setStrokeWidth(paintWidth);
        paint.setColor(colorBlue);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);

    }

    @Override
    protected void onPreviewHook() {
        super.onPreviewHook();
        // Centres the mRainbowHeight-wide ring area in the item. For example, a 100px item and a
        // 90px area give an inset of 5px on each side.
        rainbowStart = (mItemWidth - mRainbowHeight) / 2;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // A filled circle marks today and an outline marks any other selected day; onDrawText
        // picks white or orange text to match.
        if (calendar.isCurrentDay()) {
            mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        } else {
            mSchemeBasicPaint.setStyle(Paint.Style.STROKE);
        }
        int cx = x + mItemWidth / 2;
        // With the dp values set in the constructor, the circle's centre sits 4 + 10 + 1 = 15dp
        // from the top of the item, with a 10dp radius.
        float cy = padding + mRadio + fixY;
        canvas.drawCircle(cx, cy, mRadio, mSchemeBasicPaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        // Shifts the day number up by a third of the item height, leaving room for the rings below
        // it.
        int top = -mItemHeight / 3;
        if (isSelected) {
            mSelectTextPaint.setColor(calendar.isCurrentDay() ? Color.parseColor("#ffffff") : Color.parseColor("#ff7300"));
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top + padding,
                    mSelectTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine + top + padding,
                    calendar.isCurrentDay() ? mCurDayTextPaint : //当天
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);//非当前月与当前月
        }

        // The rings are drawn for every day, selected or not.
        drawNewRainbow(canvas, calendar, x);
    }

    private void drawNewRainbow(Canvas canvas, Calendar calendar, int x) {
        // Resets the shared paints, because drawCircleDot halves paintBg's stroke width and
        // overwrites its colour after each ring.
        paintBg.setStrokeWidth(paintWidth);
        paintBg.setColor(colorBlueBg);
        paint.setColor(colorBlue);
        paint.setStrokeWidth(paintWidth);
        String scheme = calendar.getScheme();
        int activeKcalPercent = 0;
        int intensityGoalPercent = 0;
        int activeGoalPercent = 0;
        boolean hasScheme = false;
        // An empty scheme leaves all three percentages at 0 and hasScheme false, which switches
        // every ring to the grey, no-progress style.
        if (!TextUtils.isEmpty(scheme)) {
            RainbowList schemeData = gson.fromJson(scheme, RainbowList.class);
            activeKcalPercent = schemeData.getActiveKcalPercent();
            intensityGoalPercent = schemeData.getIntensityGoalPercent();
            activeGoalPercent = schemeData.getActiveGoalPercent();
            hasScheme = true;
        }

        // Clamps each percentage to 0..100 so an arc never exceeds one full turn or runs
        // backwards; for example, 130 becomes 100 and -5 becomes 0.
        if (activeKcalPercent > 100) {
            activeKcalPercent = 100;
        }
        if (intensityGoalPercent > 100) {
            intensityGoalPercent = 100;
        }
        if (activeGoalPercent > 100) {
            activeGoalPercent = 100;
        }
        if (activeKcalPercent < 0) {
            activeKcalPercent = 0;
        }
        if (intensityGoalPercent < 0) {
            intensityGoalPercent = 0;
        }
        if (activeGoalPercent < 0) {
            activeGoalPercent = 0;
        }
        // All three background circles share this centre, placed halfway between the item height
        // and the ring area height, and differ only in radius.
        float cx = (float) x + (float) mItemWidth / 2;
        float cy = ((float) mItemHeight + mRainbowHeight) / 2;
        // Outer ring radius. With an 88px item height the three radii are 20, about 14.7 and
        // 8.8px.
        float radius = (float) mItemHeight / 4.4f;
        if (!hasScheme) {
            paintBg.setColor(colorActive);
            canvas.drawCircle(cx, cy, radius, paintBg);
            drawCircleDot(canvas, cx, cy, radius);
        } else {
            canvas.drawCircle(cx, cy, radius, paintBg);
            // The progress arc's bounding box is placed from the item height, rainbowStart and x
            // with fixed divisors, not from cx and cy.
            float top = paintWidth + ((float) mItemHeight - paintWidth) / 2;
            float eft = rainbowStart + x + paintWidthHalf;
            drawArcFilling(canvas, activeKcalPercent, top, top + radius * 2, eft, eft + radius * 2);
            drawCircleDot(canvas, cx, cy, radius);
        }


        // drawCircleDot halved the stroke width, so it is restored before the next ring.
        paintBg.setStrokeWidth(paintWidth);
        paint.setColor(colorOrange);
        paintBg.setColor(colorOrangeBg);
        // Middle ring: orange for intensityGoalPercent.
        radius = (float) mItemHeight / 6;
        if (!hasScheme) {
            paintBg.setColor(colorActive);
            canvas.drawCircle(cx, cy, radius, paintBg);
            drawCircleDot(canvas, cx, cy, radius);
        } else {
            canvas.drawCircle(cx, cy, radius, paintBg);
            float top = paintWidth + ((float) mItemHeight - paintWidth) / 1.75f;
            float eft = radius / 2 + rainbowStart + x;
            drawArcFilling(canvas, intensityGoalPercent, top, top + radius * 2 - paintWidthHalf / 2, eft, eft + radius * 2);
            drawCircleDot(canvas, cx, cy, radius);
        }

        paintBg.setStrokeWidth(paintWidth);
        paint.setColor(colorRed);
        paintBg.setColor(colorRedBg);
        // Inner ring: red for activeGoalPercent.
        radius = (float) mItemHeight / 10;
        if (!hasScheme) {
            paintBg.setColor(colorActive);
            canvas.drawCircle(cx, cy, radius, paintBg);
            drawCircleDot(canvas, cx, cy, radius);
        } else {
            canvas.drawCircle(cx, cy, radius, paintBg);
            float top = paintWidth + ((float) mItemHeight - paintWidth) / 1.55f;
            float eft = rainbowStart + x + radius * 2 - paintWidth;
            drawArcFilling(canvas, activeGoalPercent, top, top + radius * 2 - paintWidthHalf / 2, eft, eft + radius * 2);
            drawCircleDot(canvas, cx, cy, radius);
        }

    }

    private void drawArcFilling(Canvas canvas, int percent, float top, float bottom, float left, float right) {
        // Converts the percentage to degrees, so 25 gives 90. The sweep starts at -270 degrees,
        // which on the canvas is straight down, and runs clockwise from the bottom of the ring.
        float finalAngle = 360 * percent / 100f;
        canvas.drawArc(left, top, right, bottom, -270, finalAngle, false, paint);
    }


    private void drawCircleDot(Canvas canvas, float cx, float cy, float radius) {
        // Marks the bottom of each ring, where arcs begin, with a white dot of radius 1. It halves
        // paintBg's stroke width and leaves it changed, so callers must restore it.
        paintBg.setColor(Color.parseColor("#FFFFFF"));
        paintBg.setStrokeWidth(paintBg.getStrokeWidth() / 2);
        cy += radius;
        canvas.drawCircle(cx, cy, 1, paintBg);
    }

    /**
     * Draws the same three percentages as stacked half-rings inside the ring area. Each arc starts
     * at -180 degrees, the left side, and sweeps clockwise over the top, so 50 percent covers 90
     * degrees.
     */
    private void drawRainbow(Canvas canvas, Calendar calendar, int x) {
        paint.setColor(colorBlue);
        paintBg.setColor(colorBlueBg);
        String scheme = calendar.getScheme();
        int activeKcalPercent = 0;
        int intensityGoalPercent = 0;
        int activeGoalPercent = 0;
        boolean hasScheme = false;
        if (!TextUtils.isEmpty(scheme)) {
            RainbowList schemeData = gson.fromJson(scheme, RainbowList.class);
            activeKcalPercent = schemeData.getActiveKcalPercent();
            intensityGoalPercent = schemeData.getIntensityGoalPercent();
            activeGoalPercent = schemeData.getActiveGoalPercent();
            hasScheme = true;
        }
        if (activeKcalPercent > 100) {
            activeKcalPercent = 100;
        }
        if (intensityGoalPercent > 100) {
            intensityGoalPercent = 100;
        }
        if (activeGoalPercent > 100) {
            activeGoalPercent = 100;
        }
        // Each inner ring is inset further: the outer ring by half the stroke, the middle by a
        // full stroke plus three ring spaces, and the inner by two strokes plus four ring spaces.
        float ringWidth = paintWidthHalf;
        RectF rectF = new RectF();
        rectF.left = x + rainbowStart + ringWidth;
        rectF.right = x + mItemWidth - rainbowStart - ringWidth;
        rectF.top = (mItemHeight - mRainbowHeight) + ringWidth;
        rectF.bottom = mItemHeight - ringWidth;

        if (!hasScheme) {
            paintBg.setColor(colorActive);
            canvas.drawArc(rectF, -180, 180, false, paintBg);
        } else {
            canvas.drawArc(rectF, -180, 180, false, paintBg);
            canvas.drawArc(rectF, -180, 180 * activeKcalPercent / 100f, false, paint);
        }


        paint.setColor(colorOrange);
        paintBg.setColor(colorOrangeBg);
        ringWidth = paintWidthHalf * 2 + ringSpace * 3;
        rectF.left = x + rainbowStart + ringWidth;
        rectF.right = x + mItemWidth - rainbowStart - ringWidth;
        rectF.top = (mItemHeight - mRainbowHeight) + ringWidth;
        rectF.bottom = mItemHeight - ringWidth;
        if (!hasScheme) {
            paintBg.setColor(colorActive);
            canvas.drawArc(rectF, -180, 180, false, paintBg);
        } else {
            canvas.drawArc(rectF, -180, 180, false, paintBg);
            canvas.drawArc(rectF, -180, 180 * intensityGoalPercent / 100f, false, paint);
        }


        paint.setColor(colorRed);
        paintBg.setColor(colorRedBg);
        ringWidth = paintWidthHalf * 4 + ringSpace * 4;
        rectF.left = x + rainbowStart + ringWidth;
        rectF.right = x + mItemWidth - rainbowStart - ringWidth;
        rectF.top = (mItemHeight - mRainbowHeight) + ringWidth;
        rectF.bottom = mItemHeight - ringWidth;
        if (!hasScheme) {
            paintBg.setColor(colorActive);
            canvas.drawArc(rectF, -180, 180, false, paintBg);
        } else {
            canvas.drawArc(rectF, -180, 180, false, paintBg);
            canvas.drawArc(rectF, -180, 180 * activeGoalPercent / 100f, false, paint);
        }

    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }
}
