/*
 * A bar chart view on top of the MPAndroidChart bar chart that draws its own x-axis labels, custom
 * y scale lines, horizontal range bands and a vertical indicator line that follows touch and snaps
 * to a bar. mType picks the x range, label set, bar width and placeholder entries together.
 * setData rebuilds the BarData as a transparent placeholder set at index 0 followed by the real
 * set, then calls checkAttach. Touches move mIndicatorX, and checkAttach (or forceAttach in force
 * mode) moves it onto the nearest entry, stores mSelectedEntry and notifies OnSelectListener.
 * onDraw paints labels, scales, bands and the indicator before the library draws the bars, then
 * paints band texts on top.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.chart.data.BarChartData;
import lenovo.sport.commonui.chart.data.RangeFill;
import lenovo.sport.commonui.chart.data.XAxisLabel;
import lenovo.sport.commonui.utils.DrawTextUtils;
import lenovo.sport.commonui.utils.UIHelper;

public class IndicatorBarChart extends BaseBarChart {
    public interface OnSelectListener {
        void onSelect(int index, BarEntry e);
    }

    private int mViewWidth, mViewHeight;

    /**
     * Left and right ends of the scale and band lines; they match the 12 and 30 extra offsets set
     * in the constructor.
     */
    private float mPaddingStart, mPaddingEnd;//设置距离左右两边的间距

    /**
     * Gap between a line's right end and its value text; drawRangeTexT also multiplies it by 25 to
     * inset band captions.
     */
    private float mScaleTextPadding;//重直线与 label 的间距

    private final Paint mPaintText, mPaintHighlight, mScaleLinePaint, mScaleTextPaint, mPaintRangeFill;


    private final MyGestureDetector mDetector = new MyGestureDetector();

    private final IndicatorDrawHelp mDrawHelp = new IndicatorDrawHelp();

    /**
     * Chart kind. 0, 7 and 8 give hour slots 0..23, 1 gives week days 1..7, 3 gives months 1..12,
     * 4 gives 0..48, 5 gives 0..288, 6 gives 0..1439, and any other value gives one slot per day
     * of mTime's month.
     */
    private int mType = 0;

    private XAxisLabel[] mLabels = XAxisLabel.DAY_LABELS;
    private BarChartData mBarChartData;

    private int mBarColor;
    private int mHighlightColor;
    //自定义y轴label
    private float[] mScaleArr = new float[0];
    /**
     * Pixel x range of the scale lines, set only in onSizeChanged, so both are 0 before the first
     * layout.
     */
    private float mDrawStart;//绘制刻度指示线
    private float mDrawEnd;

    protected OnSelectListener mSelectListener;//item 选中时回调
    /**
     * Indicator position in view pixels; touch writes the raw finger x and the attach methods
     * overwrite it with the chosen bar's pixel x.
     */
    protected float mIndicatorX;//选中时的x坐标
    protected boolean isForceAttach = false;
    /**
     * Used only by forceAttach: entries of data sets after index 0 farther than this many pixels
     * from the indicator are skipped.
     */
    protected float forceMax = 50.0f;//max pixel distance for force attach
    private boolean isShowScaleDecimal = false;//是否显示y轴刻度小数
    private List<RangeFill> mRangeFills = new ArrayList<>();
    /**
     * Widest formatted x label measured so far; getTextWidth only raises it, so it keeps the
     * largest width seen across label sets.
     */
    private float textWidth;
    private float labelOffset = UIHelper.dp2px(6);
    private boolean isNoDrawSelect = false;//是否不绘制选中效果


    public IndicatorBarChart(Context context) {
        this(context, null);
    }

    public IndicatorBarChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IndicatorBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The bottom offset leaves room for the hand-drawn x labels and the right offset for the
        // scale value texts.
        setExtraTopOffset(10f);
        setExtraBottomOffset(60);
        setExtraLeftOffset(12);
        setExtraRightOffset(30);

        mPaddingStart = UIHelper.dp2px(12);
        mPaddingEnd = UIHelper.dp2px(30);
        mScaleTextPadding = UIHelper.dp2px(2);

        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setColor(Color.parseColor("#999999"));
        mPaintText.setTextSize(UIHelper.dp2px(10));
        mPaintText.setStrokeWidth(1);

        mPaintHighlight = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintHighlight.setColor(Color.parseColor("#333333"));
        mPaintHighlight.setTextSize(UIHelper.dp2px(10));
        mPaintHighlight.setFakeBoldText(true);
        mPaintHighlight.setStrokeWidth(1);

        mScaleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleLinePaint.setColor(Color.parseColor("#EEEEEE"));
        mScaleLinePaint.setStrokeWidth(UIHelper.dp2px(1));

        mScaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleTextPaint.setColor(Color.parseColor("#999999"));
        mScaleTextPaint.setStrokeWidth(UIHelper.dp2px(1));
        mScaleTextPaint.setTextSize(UIHelper.dp2px(10));

        mPaintRangeFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintRangeFill.setColor(Color.parseColor("#EEEEEE"));
        mPaintRangeFill.setStrokeWidth(UIHelper.dp2px(1));
        mPaintRangeFill.setStyle(Paint.Style.FILL);
        mPaintRangeFill.setTextSize(UIHelper.dp2px(10));

        // Seeds index 0 with the placeholder set, which checkAttach reads as the list of
        // selectable x slots.
        mBarData.addDataSet(createXScaleData());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;

        // Example: a width of 1080px, at a density where 30dp is 90px, gives scale lines from
        // mPaddingStart to 990px.
        mDrawStart = mPaddingStart;
        mDrawEnd = mViewWidth - mPaddingEnd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Everything drawn before super.onDraw sits under the bars; the band texts are drawn after
        // so bars cannot cover them.
        drawXLabel(canvas);
        drawScale(canvas);
        drawRangeFill(canvas);
        RectF rectF = mViewPortHandler.getContentRect();
        mDrawHelp.drawIndicatorLine(canvas, rectF.top, rectF.bottom, mIndicatorX);
        super.onDraw(canvas);
        drawRangeTexT(canvas);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result decides whether the parent may take the gesture, such as a
        // scrolling container.
        boolean consumed = mDetector.onTouch(event);
        requestDisallowInterceptTouchEvent(consumed);

        mIndicatorX = event.getX();
        // Clamps the indicator to 0 on the left and to the right padding edge so the line never
        // leaves the chart area.
        if (mIndicatorX < 0) {
            mIndicatorX = 0;
        } else if (mIndicatorX > mViewWidth - mPaddingEnd) {
            mIndicatorX = mViewWidth - mPaddingEnd;
        }

        // On ACTION_DOWN the line stays at the finger; from the first move and on release it snaps
        // to a bar.
        if (event.getAction() != MotionEvent.ACTION_DOWN)
            checkAttach();

        invalidate();
        // Always claiming the event keeps the view receiving the rest of the gesture.
        return true;
    }

    private void drawScale(Canvas canvas) {
        // Each custom scale value becomes a full-width line with its value drawn just right of the
        // line end, 10px below it; without decimals 7.8 is shown as "7".
        for (float scale : mScaleArr) {
            float scaleY = getY(scale);
            canvas.drawLine(mDrawStart, scaleY, mDrawEnd, scaleY, mScaleLinePaint);
            canvas.drawText((isShowScaleDecimal ? scale + "" : (int) scale + "") + "", mDrawEnd + mScaleTextPadding, scaleY + 10, mScaleTextPaint);
        }
    }


    private void drawRangeFill(Canvas canvas) {
        if (mRangeFills.isEmpty()) {
            return;
        }
        for (RangeFill rangeFill : mRangeFills) {
            // Only the top value is cut to an int before mapping, so a band with max 120.7 starts
            // at the y of 120 while min keeps its fraction.
            float maxY = getY((int) rangeFill.getMax());
            float minY = getY(rangeFill.getMin());
            int lineColor = rangeFill.getLineColor();
            int fillColor = rangeFill.getFillColor();
            mPaintRangeFill.setColor(lineColor);
            int lineStyle = rangeFill.getLineStyle();
            // The paint is shared by all bands, so the dash effect is cleared each pass; otherwise
            // a dashed band would make later solid bands dashed too.
            mPaintRangeFill.setPathEffect(null);
            if (lineStyle == 1) {
                mPaintRangeFill.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));//设置虚线
            }
            canvas.drawLine(mDrawStart, maxY, mDrawEnd, maxY, mPaintRangeFill);
            // The same paint then fills the area from the top line down to the min value's y.
            mPaintRangeFill.setColor(fillColor);
            canvas.drawRect(mDrawStart, maxY, mDrawEnd, minY, mPaintRangeFill);
        }
    }

    private void drawRangeTexT(Canvas canvas) {
        if (mRangeFills.isEmpty()) {
            return;
        }
        for (RangeFill rangeFill : mRangeFills) {
            // Recomputes the same band geometry as drawRangeFill because the texts are drawn after
            // the bars in a separate pass.
            int maxInt = (int) rangeFill.getMax();
            float maxY = getY(maxInt);
            float minY = getY(rangeFill.getMin());
            int lineColor = rangeFill.getLineColor();
            final int fillColor = rangeFill.getFillColor();
            mPaintRangeFill.setColor(lineColor);
            int lineStyle = rangeFill.getLineStyle();
            mPaintRangeFill.setPathEffect(null);
            if (lineStyle == 1) {
                mPaintRangeFill.setPathEffect(new DashPathEffect(new float[]{15, 5}, 0));//设置虚线
            }

            // A caption is drawn inside the chart, 25 gaps left of the line end and 15px below the
            // top line; without one the max value goes beside the scale texts, as an int when the
            // band is marked integer.
            if (!TextUtils.isEmpty(rangeFill.getRangText())) {
                mPaintRangeFill.setColor(rangeFill.getRangTextColor());
                canvas.drawText(rangeFill.getRangText() + "", mDrawEnd - mScaleTextPadding * 25, maxY + 15, mPaintRangeFill);
            } else {
                canvas.drawText((rangeFill.isInteger() ? maxInt : rangeFill.getMax()) + "", mDrawEnd + mScaleTextPadding, maxY + 10, mPaintRangeFill);
            }
        }
    }

    private float getY(float value) {
        // With vertical inversion the value and both left-axis bounds are cut to ints and passed
        // through ChartUtils.reverseWithinRange before mapping.
        if (isVerticalInversion()) {
            value = ChartUtils.reverseWithinRange((int) value, (int) getAxisLeft().getAxisMinimum(), (int) getAxisLeft().getAxisMaximum());
        }
        //x 传固定值 1 即可，这里只取 y 的像素坐标
        MPPointD pointD = getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(1f, value);
        return (float) pointD.y;
    }

    /**
     * 创建一个空的x轴 如果只有 x 轴线，隐藏所有数据
     */
    protected BarDataSet createXScaleData() {
        // One zero-height entry per x slot, so the chart has a full x range and checkAttach has a
        // slot to snap to even where no real data exists. Example: type 1 gives entries at x 1..7,
        // seven in all; type 6 gives 1440 entries at 0..1439. It reads mType at call time, so
        // setType must set mType before this runs.
        List<BarEntry> entries = new ArrayList<>();
        int start = 1;
        int end;
        switch (mType) {
            case 0:
            case 7:
            case 8:
                end = 23;
                start = 0;
                break;
            case 1:
                end = 7;
                break;
            case 3:
                end = 12;
                break;
            case 4:
                end = 48;
                start = 0;
                break;
            case 5:
                end = 288;
                start = 0;
                break;
            case 6:
                end = 1439;
                start = 0;
                break;
            default:
                end = ChartUtils.getDayCount(mTime);
                break;
        }
        for (int i = start; i <= end; i++) {
            entries.add(new BarEntry(i, 0));
        }

        BarDataSet bardataset = new BarDataSet(entries, "");
        bardataset.setDrawIcons(false);
        // Transparent so the placeholder bars never show.
        bardataset.setColor(Color.TRANSPARENT);
        return bardataset;
    }

    private void drawXLabel(Canvas canvas) {
        // Must run before the loop because maxX depends on textWidth.
        getTextWidth();

        Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
        //柱子底部
        float valueY = (mViewHeight - UIHelper.dp2px(30));
        float minX = UIHelper.dp2px(2); //防止超出边界
        // Keeps the label's right edge before the right padding, or at the view edge when the
        // right axis draws no labels.
        float maxX = mViewWidth - mPaddingEnd - textWidth;
        if (!getAxisRight().isDrawLabelsEnabled()) {
            maxX = mViewWidth - textWidth;
        }
        for (int i = 0; i < mLabels.length; i++) {
            // Labels are centred on their value's pixel x using the widest label's width. Example:
            // pixel x 500 and textWidth 40 give x 480, then clamped to minX..maxX.
            MPPointD point = transformer.getPixelForValues(mLabels[i].getValue(), 1);
            float x = (float) point.x - textWidth / 2;
            if (x < minX) {
                x = minX;
            }
            if (x > maxX) {
                x = maxX;
            }
            float textOffset = getTextYOffset(x);
            float y = valueY - textOffset;
            canvas.drawText(mLabels[i].getFormatLabel(), (x), y, textOffset == 0 ? mPaintText : mPaintHighlight);
            // The first label gets an extra line one text height above it: the week's first day
            // for type 1, or the year for type 3.
            if (i == 0) {
                //绘制月份或者其他
                float _y = y - DrawTextUtils.getTextHeight(mPaintText);
                if (mType == 1) {
                    canvas.drawText(ChartUtils.getDayFromTime(ChartUtils.getWeekFirst(mTime)), x, _y, textOffset == 0 ? mPaintText : mPaintHighlight);
                } else if (mType == 3) {
                    canvas.drawText("" + ChartUtils.getYearFromTime(mTime), x, _y, textOffset == 0 ? mPaintText : mPaintHighlight);
                }
            }
        }
    }

    private void getTextWidth() {
        for (XAxisLabel mLabel : mLabels) {
            textWidth = Math.max(textWidth, mPaintText.measureText(mLabel.getFormatLabel()));
        }
    }

    protected void checkAttach() {
        if (isForceAttach) {
            forceAttach();
            return;
        }
        BarData data = getData();
        if (data == null) return;
        List<IBarDataSet> dataSets = data.getDataSets();
        Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
        // Index 0 is the placeholder, so the nearest slot is found by x distance alone; the strict
        // comparison keeps the earlier entry on a tie.
        IBarDataSet iBarDataSet = dataSets.get(0);
        IBarDataSet iBarDataSet2 = null;
        if (dataSets.size() > 1) {
            iBarDataSet2 = dataSets.get(1);
        }
        BarEntry barEntrySel = null;
        float min = Float.MAX_VALUE;
        for (int j = 0; j < iBarDataSet.getEntryCount(); j++) {
            BarEntry barEntry1 = iBarDataSet.getEntryForIndex(j);
            MPPointD point = transformer.getPixelForValues(barEntry1.getX(), barEntry1.getY());
            float ratio = Math.abs((float) point.x - mIndicatorX);
            if (min > ratio) {
                min = ratio;
                barEntrySel = barEntry1;
            }
        }
        mSelectedEntry = barEntrySel;
        if (mSelectedEntry == null) return;
        // If a real data set follows, its entry at the same x replaces the placeholder entry (the
        // last match wins), so the listener gets the real value; slots without data report the
        // zero-height placeholder entry.
        if (iBarDataSet2 != null) {
            for (int j = 0; j < iBarDataSet2.getEntryCount(); j++) {
                BarEntry barEntry1 = iBarDataSet2.getEntryForIndex(j);
                if (barEntry1.getX() == barEntrySel.getX()) {
                    mSelectedEntry = barEntry1;
                }
            }
        }
        // Snaps the indicator to the chosen bar's pixel x; the listener index is that x cut to an
        // int.
        MPPointD point = transformer.getPixelForValues(mSelectedEntry.getX(), mSelectedEntry.getY());
        mIndicatorX = (float) point.x;//修正指示线位置
        if (mSelectListener != null) {
            mSelectListener.onSelect((int) mSelectedEntry.getX(), mSelectedEntry);
        }
    }

    protected void forceAttach() {
        List<IBarDataSet> dataSets = getData().getDataSets();
        Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
        BarEntry barEntrySel = null;
        float min = Float.MAX_VALUE;
        if (dataSets.size() > 1) {
            float minDimen = Float.MAX_VALUE;
            // Searches every data set after the placeholder and keeps the nearest entry within
            // forceMax pixels; on a tie the first one found wins. Example: indicator at 300 with
            // entries at 260 and 340 gives 40 for both, so the earlier entry is kept.
            for (int i = 1; i < dataSets.size(); i++) {
                IBarDataSet iBarDataSet = dataSets.get(i);
                for (int j = 0; j < iBarDataSet.getEntryCount(); j++) {
                    BarEntry barEntry1 = iBarDataSet.getEntryForIndex(j);
                    MPPointD point = transformer.getPixelForValues(barEntry1.getX(), barEntry1.getY());
                    float ratio = Math.abs((float) point.x - mIndicatorX);
                    if (ratio > forceMax) {
                        continue;
                    }
                    if (ratio < minDimen) {
                        minDimen = ratio;
                        barEntrySel = barEntry1;
                    }
                }
            }
        }
        if (barEntrySel != null) {
            mSelectedEntry = barEntrySel;
            MPPointD point = transformer.getPixelForValues(mSelectedEntry.getX(),
                    mSelectedEntry.getY());
            mIndicatorX = (float) point.x;//修正指示线位置
            if (mSelectListener != null) {
                mSelectListener.onSelect((int) mSelectedEntry.getX(), mSelectedEntry);
            }
            return;
        }


        // With no real entry within reach, it selects the nearest placeholder slot but leaves
        // mIndicatorX at the finger, so the line does not snap.
        IBarDataSet iBarDataSet = dataSets.get(0);
        BarEntry barEntrySel2 = null;
        for (int j = 0; j < iBarDataSet.getEntryCount(); j++) {
            BarEntry barEntry1 = iBarDataSet.getEntryForIndex(j);
            MPPointD point = transformer.getPixelForValues(barEntry1.getX(), barEntry1.getY());
            float ratio = Math.abs((float) point.x - mIndicatorX);
            if (min > ratio) {
                min = ratio;
                barEntrySel2 = barEntry1;
            }
        }
        mSelectedEntry = barEntrySel2;

        if (mSelectListener != null) {
            mSelectListener.onSelect((int) mSelectedEntry.getX(), mSelectedEntry);
        }
    }


    @Override
    public void setData(BarChartData chartData) {
        this.mBarChartData = chartData;
        // mTime must be set first because the month label set and month x range are built from it.
        mTime = chartData.getTime();
        refreshLabels();
        refreshXRange();
        // Rebuilds from scratch so index 0 is always the placeholder and index 1 the real set.
        mBarData.getDataSets().clear();
        mBarData.addDataSet(createXScaleData());
        List<BarEntry> entries = mBarChartData.getData();
        if (entries != null && entries.size() > 0) {
            //创建 DataSet 设置数据
            if (isVerticalInversion()) {
                entries = invertedCopies(entries);
            }
            mBarDataSet = new BarDataSet(entries, "");
            // A bar color of 0 counts as unset, so the library's default colors remain unless
            // setBarColor was called with a nonzero value.
            if (mBarColor != 0) {
                mBarDataSet.setColor(mBarColor);
                mBarDataSet.setHighLightColor(mHighlightColor);
            }
            mBarData.addDataSet(mBarDataSet);
        }
        // A per-entry color array from the data overrides the single bar color.
        if (mBarChartData.getColors() != null && mBarChartData.getColors().length > 0) {
            if (mBarDataSet != null)
                mBarDataSet.setColors(mBarChartData.getColors());
        }

        mBarData.setDrawValues(false);//设置不显示值

        setData(mBarData);

        // Re-snaps the current indicator position to the new data and notifies the listener.
        checkAttach();

        invalidate();
    }

    public void addData(List<BarEntry> entries, int barColor) {
        // Appends another set after the existing ones; the non-forced checkAttach only looks at
        // index 1, while forceAttach considers every set after the placeholder.
        if (entries != null && entries.size() > 0) {
            //创建 DataSet 设置数据
            BarDataSet barDataSet = new BarDataSet(entries, "");
            // The passed color is applied only when setBarColor set a nonzero mBarColor.
            if (mBarColor != 0) {
                barDataSet.setColor(barColor);
            }
            mBarData.addDataSet(barDataSet);
        }
        mBarData.setDrawValues(false);//设置不显示值

        setData(mBarData);

        checkAttach();
        invalidate();
    }

    public void addData(List<BarEntry> entries, int barColor, int highlightColor) {
        if (entries != null && entries.size() > 0) {
            //创建 DataSet 设置数据
            BarDataSet barDataSet = new BarDataSet(entries, "");
            if (mBarColor != 0) {
                barDataSet.setColor(barColor);
                barDataSet.setHighLightColor(highlightColor);
            }
            mBarData.addDataSet(barDataSet);
        }
        mBarData.setDrawValues(false);//设置不显示值

        setData(mBarData);

        checkAttach();
        invalidate();
    }

    /**
     * @param type 图表类型
     * @param time 当前时间戳
     */
    public void setType(int type, long time) {
        // mType has to change before the refresh calls; setData then runs refreshLabels and
        // refreshXRange again with the new time, so month-based ranges follow that time.
        mType = type;
        refreshXRange();
        refreshLabels();
        refreshBarWidth();
        setData(new BarChartData(time, null));
        invalidate();
    }

    private void refreshBarWidth() {
        // Widths are fractions of one x slot, e.g. 0.4 fills 40% of the gap between neighbouring
        // month bars.
        if (mType == 0) {
            mBarData.setBarWidth(0.2f);
        } else if (mType == 1) {
            mBarData.setBarWidth(0.2f);
        } else if (mType == 3) {
            mBarData.setBarWidth(0.4f);
        } else if (mType == 4) {
            mBarData.setBarWidth(0.2f);
        } else if (mType == 5) {
            mBarData.setBarWidth(0.1f);
        } else if (mType == 6) {
            mBarData.setBarWidth(0.5f);
        } else if (mType == 7) {
            mBarData.setBarWidth(0.4f);
        } else if (mType == 8) {
            mBarData.setBarWidth(0.6f);
        } else {
            mBarData.setBarWidth(0.6f);
        }
    }

    private void refreshLabels() {
        if (mType == 0 || mType == 7 || mType == 8)
            mLabels = XAxisLabel.DAY_LABELS;
        else if (mType == 1)
            mLabels = XAxisLabel.WEEK_LABELS;
        else if (mType == 3)
            mLabels = XAxisLabel.YEAR_LABELS;
        else if (mType == 4) {
            mLabels = XAxisLabel.DAY_LABELS_HALF_HOUR;
        } else if (mType == 5) {
            mLabels = XAxisLabel.DAY_LABELS_5_MINUTE;
        } else if (mType == 6) {
            mLabels = XAxisLabel.DAY_LABELS_MINUTE;
        } else {
            mLabels = XAxisLabel.getMonthLabels(mTime);
        }
    }

    private void refreshXRange() {
        XAxis xAxis = getXAxis();
        // Half-slot margins keep the end bars whole, e.g. type 1 spans 0.5..7.5 around bars at
        // 1..7; type 6 uses a 30-slot margin on each side.
        if (mType == 0 || mType == 7 || mType == 8) {
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(23.5f);
        } else if (mType == 1) {
            xAxis.setAxisMinimum(0.5f);
            xAxis.setAxisMaximum(7.5f);
        } else if (mType == 3) {
            xAxis.setAxisMinimum(0.5f);
            xAxis.setAxisMaximum(12.5f);
        } else if (mType == 4) {
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(48.5f);
        } else if (mType == 5) {
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(288.5f);
        } else if (mType == 6) {
            xAxis.setAxisMinimum(-30f);
            xAxis.setAxisMaximum(1470f);
        } else {
            xAxis.setAxisMinimum(0.5f);
            xAxis.setAxisMaximum(ChartUtils.getDayCount(mTime) + 0.5f);
        }
    }

    public void setSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
    }

    public void setIndicatorColor(int color) {
        mDrawHelp.setIndicatorColor(color);
    }

    //手动设置点选
    public void selectIndex(int index) {
        // Runs later on the UI thread; the index is turned into a pixel x and then snapped like a
        // touch would be.
        post(() -> {
            MPPointD point = getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(index, 1);
            mIndicatorX = (float) point.x;
            checkAttach();
            invalidate();
        });
    }

    //设置自定义 y轴刻度
    public void setCustomLabel(float[] scaleArr) {
        setCustomLabel(scaleArr, false);
    }

    public void setCustomLabel(float[] scaleArr, boolean isShowDecimal) {
        // The array is kept as given and only read at the next draw; nothing here triggers a
        // redraw.
        mScaleArr = scaleArr;
        isShowScaleDecimal = isShowDecimal;
    }

    public void setBarColor(int barColor) {
        // Takes effect at the next setData or addData.
        this.mBarColor = barColor;
    }

    public void setHighlightColor(int color) {
        this.mHighlightColor = color;
    }

    public BarEntry getSelectedEntry() {
        return mSelectedEntry;
    }

    public BarChartData getBarChartData() {
        return mBarChartData;
    }

    public void setForceAttach(boolean forceAttach) {
        isForceAttach = forceAttach;
    }

    public void addRangFill(RangeFill rangeFill) {
        // Bands stack in insertion order and appear at the next redraw.
        mRangeFills.add(rangeFill);
    }

    public void clearRangeFill() {
        mRangeFills.clear();
    }

    public void setNoDrawSelect(boolean noDrawSelect) {
        isNoDrawSelect = noDrawSelect;
    }

    public boolean isNoDrawSelect() {
        return isNoDrawSelect;
    }

    public void clearData() {
        // The scale set is put back at index 0, which checkAttach reads.
        mBarData.getDataSets().clear();
        mBarData.addDataSet(createXScaleData());
    }


    /**
     * vertical offset of an x axis label, currently always 0
     */
    private float getTextYOffset(float x) {
        return 0;
    }
}
