/*
 * Draws a line chart with a vertical indicator that the user drags and that snaps onto data
 * points, reporting each snap to an OnSelectListener. Data set 0 is an invisible placeholder of
 * zero-valued entries spanning the x range chosen by mType, and real series are appended after it.
 * A touch clamps the indicator between the drawing bounds, then checkAttach snaps it and records
 * the selected entry. onDraw paints scale lines, x labels, range fills and the indicator under the
 * library's lines, then the selection circles on top. createXScaleData, refreshLabels and
 * refreshXRange each branch on mType separately, so a type value must be handled consistently in
 * all three.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.chart.data.LineChartData;
import lenovo.sport.commonui.chart.data.RangeFill;
import lenovo.sport.commonui.chart.data.ScaleLabel;
import lenovo.sport.commonui.chart.data.XAxisLabel;
import lenovo.sport.commonui.chart.renderer.MyLineRenderer;
import lenovo.sport.commonui.utils.DrawTextUtils;
import lenovo.sport.commonui.utils.UIHelper;

/**
 * Relies on mLineData, mLineDataSet, mLineColor and mFillDrawable from BaseLineChart and rebuilds
 * mLineData's data sets whenever data or type changes.
 */
public class IndicatorLineChart extends BaseLineChart {
    /**
     * Values accepted by setDrawCircleStyle and stored in drawCircleStyle.
     */
    public static final int CIRCLE_DRAW_STYLE_SOLID = 1;//填充
    public static final int CIRCLE_DRAW_STYLE_HOLLOW = 2;//空心

    /**
     * Set in onSizeChanged to the left padding and to the view width minus the right padding; they
     * bound touch clamping, scale lines and range fills, and scale text is drawn just right of
     * mDrawEnd.
     */
    private float mDrawStart, mDrawEnd;//绘制的宽度
    private int mViewWidth, mViewHeight;
    private OnSelectListener mSelectListener;//注册选中的数据后的回调
    private final IndicatorDrawHelp mDrawHelp;
    private final MyGestureDetector mDetector = new MyGestureDetector();//检测手势的变化
    private float mIndicatorX;//指示线的x坐标
    /**
     * Pixel distance: in checkAttach, a point on a real series within this horizontal distance of
     * the indicator becomes the selected entry.
     */
    private float minAttach = 30;//最小能吸附的坐标
    /**
     * Recomputed in onSizeChanged as the pixel width of one x unit; used to snap onto the
     * placeholder set when no real point is close enough.
     */
    private float minMatch = 10;//两个吸附点的坐标之差
    /**
     * When true, drawSelect also circles points at the selected x on data sets from index 2
     * onward.
     */
    private boolean isSelectMutable = false;//是否选中两条线
    private Entry mSelectedEntry;//选中的点
    private boolean isDrawCircle = false;
    private int drawCircleStyle = CIRCLE_DRAW_STYLE_SOLID;//circle绘制的风格 1 solid  2 hollow
    private List<RangeFill> mRangeFills = new ArrayList<>();
    //x 坐标文字
    private XAxisLabel[] mLabels;
    /**
     * Default 6 matches the constructor's DAY_LABELS_MINUTE labels and its placeholder running
     * from 0 to 1439.
     */
    private int mType = 6;
    /**
     * Seconds since the epoch; setData replaces it with LineChartData.getTime(), and ChartUtils
     * reads it for day counts, week start and year.
     */
    protected long mTime = System.currentTimeMillis() / 1000;
    //刻度
    private ScaleLabel[] mScaleLabels;

    private float mScaleTextPadding;//刻度线和数字之间的距离
    private float labelOffset = UIHelper.dp2px(6);//getTextYOffset移动
    /**
     * Same dp value as the extra left offset given to the chart in the constructor, so mDrawStart
     * lines up with the content area; mPaddingEnd pairs with the right offset the same way.
     */
    private float mPaddingStart;//view 左侧大坐标和绘制的大坐标之间的距离
    private float mPaddingEnd;//view 右侧大坐标和绘制的大坐标之间的距离
    private float mSelectedRadius;//选中点i的半径
    private float mSelectedRadiusBg;//选中点bg的半径
    private boolean isSmooth = false;
    /**
     * 是否不画选中点
     **/
    private boolean isNoDrawSelect = false;

    /**
     * Widest x label width in pixels; getTextWidth only ever raises it, so it never shrinks after
     * a switch to shorter labels.
     */
    private float textWidth;//字符的宽度

    private final Paint mPaintText;
    private final Paint mScaleLinePaint;
    private final Paint mPaintRangeFill;
    private final Paint mScaleTextPaint;
    private final Paint mPaintHighlight;
    private final Paint mPaintSelected;
    private final Paint mPaintSelectedBg;

    public IndicatorLineChart(Context context) {
        this(context, null);
    }

    public IndicatorLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Order matters: the renderer and offsets are set before the first setData, and the
     * placeholder set is added so the transformer has an x range before any real data arrives.
     */
    public IndicatorLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDrawHelp = new IndicatorDrawHelp();
        setRenderer(new MyLineRenderer(this, mAnimator, mViewPortHandler));
        setExtraTopOffset(10);
        setExtraBottomOffset(60);
        setExtraLeftOffset(24);
        setExtraRightOffset(30);

        mPaddingStart = UIHelper.dp2px(24);
        mPaddingEnd = UIHelper.dp2px(30);
        mScaleTextPadding = UIHelper.dp2px(2);
        mSelectedRadius = UIHelper.dp2px(4);
        mSelectedRadiusBg = UIHelper.dp2px(5);
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setColor(Color.parseColor("#999999"));
        mPaintText.setTextSize(UIHelper.dp2px(10));
        mPaintText.setStrokeWidth(1);

        mScaleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleLinePaint.setColor(Color.parseColor("#EEEEEE"));
        mScaleLinePaint.setStrokeWidth(UIHelper.dp2px(1));

        mPaintRangeFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintRangeFill.setColor(Color.parseColor("#EEEEEE"));
        mPaintRangeFill.setStrokeWidth(UIHelper.dp2px(1));
        mPaintRangeFill.setStyle(Paint.Style.FILL);
        mPaintRangeFill.setTextSize(UIHelper.dp2px(10));

        mScaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleTextPaint.setColor(Color.parseColor("#999999"));
        mScaleTextPaint.setStrokeWidth(UIHelper.dp2px(1));
        mScaleTextPaint.setTextSize(UIHelper.dp2px(10));

        mPaintHighlight = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintHighlight.setColor(Color.parseColor("#333333"));
        mPaintHighlight.setTextSize(UIHelper.dp2px(10));
        mPaintHighlight.setFakeBoldText(true);
        mPaintHighlight.setStrokeWidth(1);

        mPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintSelected.setStyle(Paint.Style.FILL);
        mPaintSelected.setStrokeWidth(UIHelper.dp2px(1));
        mPaintSelected.setColor(Color.parseColor("#FC3159"));

        mPaintSelectedBg = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintSelectedBg.setStyle(Paint.Style.FILL);
        mPaintSelectedBg.setStrokeWidth(UIHelper.dp2px(1));
        mPaintSelectedBg.setColor(Color.parseColor("#ffffff"));

        mLabels = XAxisLabel.DAY_LABELS_MINUTE;
        mScaleLabels = new ScaleLabel[] {
                new ScaleLabel(40),
                new ScaleLabel(85),
                new ScaleLabel(130),
                new ScaleLabel(175),
                new ScaleLabel(220)
        };
        // With the default mType of 6, this adds 1440 entries at x 0..1439, all with y 0.
        mLineData.addDataSet(createXScaleData());
        setData(mLineData);
    }

    /**
     * Builds the invisible placeholder series: one entry at y 0 for each integer x from start to
     * end inclusive. For example, type 1 gives x 1..7 (7 entries), type 4 gives 0..48 (49
     * entries), and type 2 or any unlisted type runs from 1 to ChartUtils.getDayCount(mTime).
     */
    private LineDataSet createXScaleData() {
        List<Entry> entries = new ArrayList<>();
        int start = 1;
        int end;
        if (mType == 0) {
            end = 23;
            start = 0;
        } else if (mType == 1) {
            end = 7;
        } else if (mType == 3) {
            end = 12;
        } else if (mType == 4) {
            start = 0;
            end = 48;
        } else if (mType == 5) {
            start = 0;
            end = 288;
        } else if (mType == 6) {
            start = 0;
            end = 1439;
        } else {
            end = ChartUtils.getDayCount(mTime);
        }
        for (int i = start; i <= end; i++) {
            entries.add(new Entry(i, 0));
        }
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setDrawCircles(false);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawIcons(false);
        // Color 0 is fully transparent, so this series fixes the x range without showing a line.
        dataSet.setColor(0);
        return dataSet;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        mDrawStart = mPaddingStart;
        mDrawEnd = w - mPaddingEnd;
        // The pixel gap between x = 1 and x = 2 is the width of one x unit; for example, an axis
        // of 1..7 over 600 px of content gives minMatch = 100.
        Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
        MPPointD p1 = transformer.getPixelForValues(1, 1);
        MPPointD p2 = transformer.getPixelForValues(2, 1);
        minMatch = (float) (p2.x - p1.x);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result decides whether the parent may intercept; the event is always
        // consumed and the superclass touch handling is never called, so the library's own
        // highlight and drag do not run.
        requestDisallowInterceptTouchEvent(mDetector.onTouch(event));
        mIndicatorX = event.getX();
        if (mIndicatorX < mDrawStart) {
            mIndicatorX = mDrawStart;
        } else if (mIndicatorX > mDrawEnd) {
            mIndicatorX = mDrawEnd;
        }
        // Runs for every event type, including the final up, so the indicator stays wherever the
        // last event snapped it.
        checkAttach();
        invalidate();
        return true;
    }

    /**
     * Indicator, scale and fills are drawn before super.onDraw so the data lines paint over them;
     * the selection circles come last so they sit above the lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawScale(canvas);
        drawXLabel(canvas);
        drawRangeFill(canvas);
        RectF rect = mViewPortHandler.getContentRect();
        mDrawHelp.drawIndicatorLine(canvas, rect.top, rect.bottom, mIndicatorX);
        super.onDraw(canvas);
        drawSelect(canvas);
    }


    /**
     * Each label's left edge is its value's pixel x minus half the widest label width, clamped
     * into [2dp, maxX]; the baseline sits 30dp above the view bottom.
     */
    private void drawXLabel(Canvas canvas) {
        getTextWidth();
        Transformer mTrans = getTransformer(YAxis.AxisDependency.LEFT);
        float y = mViewHeight - UIHelper.dp2px(30);
        float minX = UIHelper.dp2px(2);
        float maxX = mViewWidth - mPaddingEnd - textWidth;
        // When right-axis labels are disabled, labels may extend up to the view's right edge
        // instead of stopping at the right padding.
        if (!getAxisRight().isDrawLabelsEnabled()) {
            maxX = mViewWidth - textWidth;
        }
        for (int i = 0; i < mLabels.length; i++) {
            float label = (float) mTrans.getPixelForValues(mLabels[i].getValue(), 1).x - textWidth / 2;
            if (label < minX) {
                label = minX;
            }
            if (label > maxX) {
                label = maxX;
            }
            // getTextYOffset returns 0, so acc is 0 here: every label uses mPaintText and the
            // baseline y.
            float acc = getTextYOffset(label);
            canvas.drawText(mLabels[i].getFormatLabel(), label, y - acc, acc != 0 ? mPaintHighlight : mPaintText);
            if (i == 0) {
                // 第一个标签上方再画一行日期或年份
                float topY = y - acc - DrawTextUtils.getTextHeight(mPaintText);
                if (mType == 1) {
                    long weekStart = ChartUtils.getWeekFirst(mTime);
                    canvas.drawText(ChartUtils.getDayFromTime(weekStart), label, topY, acc != 0 ? mPaintHighlight : mPaintText);
                } else if (mType == 3) {
                    String string = "" + ChartUtils.getYearFromTime(mTime);
                    canvas.drawText(string, label, topY, acc != 0 ? mPaintHighlight : mPaintText);
                }
            }
        }
    }

    private float getTextYOffset(float label) {
        return 0;
    }

    /**
     * Measures every current label with mPaintText and keeps the running maximum in textWidth.
     */
    private void getTextWidth() {

        for (XAxisLabel label : mLabels) {
            textWidth = Math.max(textWidth, mPaintText.measureText(label.getFormatLabel()));
        }
    }


    /**
     * For each fill, draws a line at its max value, the max as text right of mDrawEnd, and a
     * rectangle from max down to min in the fill color; min is clamped to the content bottom.
     */
    private void drawRangeFill(Canvas canvas) {
        if (mRangeFills.isEmpty()) {
            return;
        }
        RectF rect = mViewPortHandler.getContentRect();
        for (RangeFill rangeFill : mRangeFills) {
            // The line is placed at the integer part of max, e.g. 72.8 gives a line at 72, while a
            // non-integer fill still prints 72.8.
            int max = (int) rangeFill.getMax();
            float maxY = getY(max);
            float minY = getY(rangeFill.getMin());
            if (minY > rect.bottom) {
                minY = rect.bottom;
            }
            int lineColor = rangeFill.getLineColor();
            int fillColor = rangeFill.getFillColor();
            mPaintRangeFill.setColor(lineColor);
            int lineStyle = rangeFill.getLineStyle();
            // The paint is shared across fills, so the dash effect is cleared each time; lineStyle
            // 1 draws 15 px dashes with 5 px gaps.
            mPaintRangeFill.setPathEffect(null);
            if (lineStyle == 1) {
                mPaintRangeFill.setPathEffect(new DashPathEffect(new float[]{15f, 5f}, 0));
            }
            canvas.drawLine(mDrawStart, maxY, mDrawEnd, maxY, mPaintRangeFill);
            String value;
            if (rangeFill.isInteger()) {
                value = max + "";
            } else {
                value = rangeFill.getMax() + "";
            }
            canvas.drawText(value, mDrawEnd + mScaleTextPadding, maxY + 10, mPaintRangeFill);
            mPaintRangeFill.setColor(fillColor);
            canvas.drawRect(mDrawStart, maxY, mDrawEnd, minY, mPaintRangeFill);
        }
    }

    /**
     * Draws every scale line, but skips the text of any label that would overlap a range fill's
     * max text.
     */
    private void drawScale(Canvas canvas) {
        List<RangeFill> rangeFills = mRangeFills;
        List<Float> rangeY = new ArrayList<>();
        for (RangeFill rangeFill : rangeFills) {
            rangeY.add(getY(rangeFill.getMax()));
        }
        // Uses the range fill paint's metrics for both texts; both paints are set to the same 10dp
        // size.
        Paint.FontMetrics fontMetrics = mPaintRangeFill.getFontMetrics();
        for (ScaleLabel label : mScaleLabels) {
            // Truncated to int before positioning and printing, so 40.5 is drawn at 40 and shows
            // "40".
            int value = (int) label.getValue();
            float y = getY(value);
            canvas.drawLine(mDrawStart, y, mDrawEnd, y, mScaleLinePaint);
            if (label.isDrawText()) {
                boolean cover = false;
                for (Float cur : rangeY) {
                    // A range label occupies the band from cur + ascent to cur (ascent is
                    // negative). This scale text is hidden if its top or its baseline falls
                    // strictly inside that band. For example, with ascent -28 and a range line at
                    // 200, the band is 172..200: a scale at y 210 has its top at 182, inside the
                    // band, and is hidden; one at 240 is drawn.
                    float lastY = cur + fontMetrics.ascent;
                    float curY = y + fontMetrics.ascent;
                    if ((curY < cur && curY > lastY)
                            || (y > lastY && y < cur)
                    ) {
                        cover = true;
                        break;
                    }
                }
                if (cover) {
                    continue;
                }
                canvas.drawText(value + "", mDrawEnd + mScaleTextPadding, y + 10, mScaleTextPaint);
            }
        }
    }

    /**
     * Draws a ring marker at the selected entry in mLineColor; nothing is drawn when no entry is
     * selected or when isNoDrawSelect is set.
     */
    private void drawSelect(Canvas canvas) {
        if (mSelectedEntry == null) {
            return;
        }
        if (isNoDrawSelect) {
            return;
        }
        Transformer mTrans = getTransformer(YAxis.AxisDependency.LEFT);
        MPPointD point = mTrans.getPixelForValues(mSelectedEntry.getX(), mSelectedEntry.getY());
        drawCircle(canvas, (float) point.x, (float) point.y, mLineColor);

        List<ILineDataSet> dataSets = getData().getDataSets();
        //多条线同一x上的点也画选中点
        if (isSelectMutable && dataSets.size() > 2) {
            for (int i = 2; i < dataSets.size(); i++) {
                ILineDataSet dataSet = dataSets.get(i);
                for (int j = 0; j < dataSet.getEntryCount(); j++) {
                    Entry entry = dataSet.getEntryForIndex(j);
                    if (entry.getX() == mSelectedEntry.getX()) {
                        point = mTrans.getPixelForValues(entry.getX(), entry.getY());
                        drawCircle(canvas, (float) point.x, (float) point.y, dataSet.getColor());
                    }
                }
            }
        }
    }

    /**
     * The background circle is 1dp wider than the colored one, leaving a rim around the point;
     * this changes the shared mPaintSelected color.
     */
    private void drawCircle(Canvas canvas, float x, float y, int color) {
        mPaintSelected.setColor(color);
        canvas.drawCircle(x, y, mSelectedRadiusBg, mPaintSelectedBg);
        canvas.drawCircle(x, y, mSelectedRadius, mPaintSelected);
    }

    /**
     * Converts a left-axis value to a pixel y; only the y of the result is used.
     */
    private float getY(float value) {
        Transformer mTrans = getTransformer(YAxis.AxisDependency.LEFT);
        return (float) mTrans.getPixelForValues(1, value).y;
    }

    /**
     * Types 1, 2 and 3 use forceAttach. Other types scan the real series from index 1 onward, each
     * from its last entry backward, skipping points outside the left axis range. The first point
     * within minAttach pixels wins, even if a nearer one comes later in the scan. For example,
     * with the indicator at 100 and points at 80 and 110, ascending data makes 110 win.
     */
    private void checkAttach() {
        if (mType == 1 || mType == 2 || mType == 3) {
            forceAttach();
            return;
        }
        List<ILineDataSet> datas = getData().getDataSets();
        if (datas == null || datas.size() == 0) {
            return;
        }
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        ILineDataSet set2 = datas.get(0);
        //选中
        if (datas.size() > 1) {
            for (int j = 1; j < datas.size(); j++) {
                ILineDataSet dataSet = datas.get(j);
                YAxis yAxis = getAxisLeft();
                float yMax = yAxis.getAxisMaximum();
                float yMin = yAxis.getAxisMinimum();
                for (int i = dataSet.getEntryCount() - 1; i >= 0; i--) {
                    Entry e = dataSet.getEntryForIndex(i);
                    if (e.getY() > yMax || e.getY() < yMin) {
                        continue;
                    }
                    MPPointD point = trans.getPixelForValues(e.getX(), e.getY());
                    if (Math.abs(point.x - mIndicatorX) < minAttach) {
                        mSelectedEntry = e;
                        mIndicatorX = (float) point.x;
                        if (mSelectListener != null) {
                            mSelectListener.onSelect((int) e.getX(), mSelectedEntry);
                        }
                        return;
                    }
                }
            }
        }
        //不选中
        mSelectedEntry = null;

        for (int i = set2.getEntryCount() - 1; i >= 0; i--) {
            Entry e = set2.getEntryForIndex(i);
            MPPointD point = trans.getPixelForValues(e.getX(), e.getY());
            if (Math.abs(point.x - mIndicatorX) < minMatch) {
                mIndicatorX = (float) point.x;
                if (mSelectListener != null) {
                    mSelectListener.onSelect((int) e.getX(), mSelectedEntry);
                }
                break;
            }
        }
    }

    /**
     * Snaps to the placeholder point nearest in pixels; because of the strict comparison, the
     * first of two equally near points wins. The selected entry becomes the set 1 entry with the
     * same x (the last one if x repeats), or null. datas.get(0) needs at least the placeholder set
     * to be present.
     */
    private void forceAttach() {
        List<ILineDataSet> datas = getData().getDataSets();
        Transformer trans = getTransformer(YAxis.AxisDependency.LEFT);
        ILineDataSet set2 = datas.get(0);
        ILineDataSet set1 = null;
        if (datas.size() > 1) {
            set1 = datas.get(1);
        }
        float minDx = Float.MAX_VALUE;
        Entry targetEntry = null;
        for (int i = 0; i < set2.getEntryCount(); i++) {
            Entry entry = set2.getEntryForIndex(i);
            MPPointD point = trans.getPixelForValues(entry.getX(), entry.getY());
            float dx = Math.abs((float) point.x - mIndicatorX);
            if (minDx > dx) {
                minDx = dx;
                targetEntry = entry;
            }
        }
        if (targetEntry == null) {
            return;
        }
        MPPointD point = trans.getPixelForValues(targetEntry.getX(), targetEntry.getY());
        mIndicatorX = (float) point.x;
        //查找第二根线
        mSelectedEntry = null;
        if (set1 != null) {
            for (int i = 0; i < set1.getEntryCount(); i++) {
                Entry entry = set1.getEntryForIndex(i);
                if (entry.getX() == targetEntry.getX()) {
                    mSelectedEntry = entry;
                }
            }
        }
        if (mSelectListener != null) {
            mSelectListener.onSelect((int) targetEntry.getX(), mSelectedEntry);
        }
    }


    /**
     * Deferred with post, then handled like a touch: the index is converted to a pixel x and
     * snapped by checkAttach.
     */
    public void selectIndex(int index) {
        post(() -> {
            MPPointD point = getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(index, 1);
            mIndicatorX = (float) point.x;
            checkAttach();
            invalidate();
        });
    }

    /**
     * mTime is set first because refreshLabels and refreshXRange read it for month labels and day
     * counts. All data sets are then replaced: the placeholder goes back at index 0 and the
     * non-empty entries at index 1. checkAttach re-snaps the existing indicator x to the new data
     * and may call the listener.
     */
    public void setData(LineChartData data) {
        mTime = data.getTime();
        refreshLabels();
        refreshXRange();
        mLineData.getDataSets().clear();
        mLineData.addDataSet(createXScaleData());
        List<Entry> entries = data.getData();
        if (entries != null && entries.size() > 0) {
            mLineDataSet = new LineDataSet(entries, "");
            mLineDataSet.setDrawCircles(false);
            mLineDataSet.setLineWidth(1);
            if (isSmooth) {
                mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            } else {
                mLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            }
            // A mLineColor of 0 leaves the library's default line color.
            if (mLineColor != 0) {
                mLineDataSet.setColor(mLineColor);
            }
            if (mFillDrawable != null) {
                mLineDataSet.setDrawFilled(true);
                mLineDataSet.setFillDrawable(mFillDrawable);
            }

            mLineData.addDataSet(mLineDataSet);

        }
        mLineData.setDrawValues(false);
        // Calls the library's setData with the rebuilt ChartData, not this overload.
        setData(mLineData);
        checkAttach();
        invalidate();
    }

    /**
     * Appends a series after those already present, so the first addData after a setData with
     * entries lands at index 2, which is where drawSelect's multi-line scan begins. A color of 0
     * keeps the default colors.
     */
    public void addData(List<Entry> entries, int color) {
            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setDrawCircles(false);
            dataSet.setLineWidth(1);
            if (color != 0) {
                dataSet.setCircleColor(color);
                dataSet.setColor(color);
            }
            if (mFillDrawable != null) {
                dataSet.setDrawFilled(true);
                dataSet.setFillDrawable(mFillDrawable);
            }
            if (isSmooth) {
                dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            } else {
                dataSet.setMode(LineDataSet.Mode.LINEAR);
            }
            mLineData.addDataSet(dataSet);
            mLineData.setDrawValues(false);
            setData(mLineData);
            checkAttach();
            invalidate();

    }

    /**
     * Takes effect on the next draw; no invalidate is issued here, and the same holds for
     * clearRangeFill and setCustomLabel.
     */
    public void addRangFill(RangeFill rangeFill) {
        mRangeFills.add(rangeFill);
    }

    public void clearRangeFill() {
        mRangeFills.clear();
    }

    //设置 y 轴方向label刻度
    public void setCustomLabel(ScaleLabel[] labels) {
        mScaleLabels = labels;
    }

    //设置 y 轴方向label刻度
    public void setCustomLabel(float[] labels) {
        // Wraps each value in a ScaleLabel built with only that value.
        ScaleLabel[] scaleLabels = new ScaleLabel[labels.length];
        for (int i = 0; i < labels.length; i++) {
            scaleLabels[i] = new ScaleLabel(labels[i]);
        }
        mScaleLabels = scaleLabels;
    }

    /**
     * The first refresh pair runs with the old mTime; setData then stores the new time and
     * refreshes both again. Passing null entries clears every series, including those added with
     * addData, and leaves only the placeholder.
     */
    public void setType(int type, long time) {
        mType = type;
        refreshXRange();
        refreshLabels();
        setData(new LineChartData(time, null));
        invalidate();
    }

    /**
     * Type 2 and any unlisted type get month labels computed from mTime.
     */
    private void refreshLabels() {
        if (mType == 0) {
            mLabels = XAxisLabel.DAY_LABELS;
        } else if (mType == 1) {
            mLabels = XAxisLabel.WEEK_LABELS;
        } else if (mType == 3) {
            mLabels = XAxisLabel.YEAR_LABELS;
        } else if (mType == 4) {
            mLabels = XAxisLabel.DAY_LABELS_HALF_HOUR;
        } else if (mType == 6) {
            mLabels = XAxisLabel.DAY_LABELS_MINUTE;
        } else if (mType == 5) {
            mLabels = XAxisLabel.DAY_LABELS_5_MINUTE;
        } else {
            mLabels = XAxisLabel.getMonthLabels(mTime);
        }
    }

    /**
     * isDrawCircle is read here, so setIsDrawCircle must be called before setType or setData for
     * it to apply; it widens the week, year and month ranges by half a unit on each side (1..7
     * becomes 0.5..7.5) and lowers type 6's minimum to -20.
     */
    private void refreshXRange() {
        XAxis xAxis = getXAxis();
        if (mType == 0) {
            xAxis.setAxisMinimum(1);
            xAxis.setAxisMaximum(24);
        } else if (mType == 1) {
            xAxis.setAxisMinimum(1);
            xAxis.setAxisMaximum(7);
            if (isDrawCircle) {
                xAxis.setAxisMinimum(0.5f);
                xAxis.setAxisMaximum(7.5f);
            }
        } else if (mType == 3) {
            xAxis.setAxisMinimum(1);
            xAxis.setAxisMaximum(12);
            if (isDrawCircle) {
                xAxis.setAxisMinimum(0.5f);
                xAxis.setAxisMaximum(12.5f);
            }
        } else if (mType == 4) {
            xAxis.setAxisMinimum(1);
            xAxis.setAxisMaximum(48);
        } else if (mType == 5) {
            xAxis.setAxisMinimum(1);
            xAxis.setAxisMaximum(288);
        } else if (mType == 6) {
            xAxis.setAxisMinimum(1);
            if (isDrawCircle) {
                xAxis.setAxisMinimum(-20);
            }
            xAxis.setAxisMaximum(1439);
        } else {
            xAxis.setAxisMinimum(1);
            float max = ChartUtils.getDayCount(mTime);
            xAxis.setAxisMaximum(max);
            if (isDrawCircle) {
                xAxis.setAxisMinimum(0.5f);
                xAxis.setAxisMaximum(max + 0.5f);
            }
        }
    }

    /**
     * Delegates to the helper that draws the indicator line.
     */
    public void setIndicatorColor(int color) {
        mDrawHelp.setIndicatorColor(color);
    }

    public void setSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    /**
     * x is the snapped entry's x truncated to int; entry is null when only a placeholder point was
     * matched.
     */
    public interface OnSelectListener {
        void onSelect(int x, Entry entry);
    }

    public void setSelectMutable(boolean selectMutable) {
        isSelectMutable = selectMutable;
    }

    /**
     * Only changes the axis range at the next setType or setData call.
     */
    public void setIsDrawCircle(boolean drawCircle) {
        isDrawCircle = drawCircle;
    }

    public boolean isDrawCircle() {
        return isDrawCircle;
    }

    public void setDrawCircleStyle(int drawCircleStyle) {
        this.drawCircleStyle = drawCircleStyle;
    }

    public int getDrawCircleStyle() {
        return drawCircleStyle;
    }

    public boolean isSmooth() {
        return isSmooth;
    }

    /**
     * Affects only series built afterward by setData or addData.
     */
    public void setSmooth(boolean smooth) {
        isSmooth = smooth;
    }


    /**
     * Only hides the circles: checkAttach still selects entries and notifies the listener.
     */
    public void setNoDrawSelect(boolean noDrawSelect) {
        isNoDrawSelect = noDrawSelect;
    }
}
