/*
 * Line chart that paints its own scale before the library draws the data: first horizontal grid
 * lines with y labels at the left edge, then x labels along the bottom. Each label is placed by
 * mapping its value through the left-axis transformer. Callers supply labels with setYLabels and
 * setXLabels and a smoothed line with setData, which appends one more data set to mLineData on
 * every call. Label positions come from the transformer, so they match the data only once the
 * chart has laid out and set up its axes.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Transformer;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.chart.renderer.SportLineRenderer;
import lenovo.sport.commonui.utils.UIHelper;

public class SportLineChart extends BaseLineChart {

    private final Paint mScaleTextPaint;
    private final Paint mScaleLinePaint;
    /**
     * Paint for the x labels; mScaleLinePaint draws the grid lines and mScaleTextPaint the y
     * labels.
     */
    private final Paint mPaintText;
    /**
     * Widest x-label width measured so far. It only grows and is never reset, so shorter labels
     * set later are still centred using the old maximum.
     */
    private float textWidth;
    /**
     * Set in onSizeChanged; both stay 0 until the first layout.
     */
    private int mViewHeight;
    private int mViewWidth;
    /**
     * Both lists start empty, so a draw before the setters are called paints no labels.
     */
    private List<SportScaleLabel> mYLabels = new ArrayList<>();
    private List<SportScaleLabel> mXLabels = new ArrayList<>();

    public SportLineChart(Context context) {
        this(context, null);
    }

    public SportLineChart(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SportLineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //set my line renderer
        setRenderer(new SportLineRenderer(this, mAnimator, mViewPortHandler));
        // The library applies these extra offsets in dp to shrink the plotting area. Labels drawn
        // at x = 0 and near the bottom of the view fall into these margins.
        setExtraTopOffset(20);
        setExtraBottomOffset(18);
        setExtraLeftOffset(30);
        setExtraRightOffset(10);

        //init paint
        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setColor(Color.parseColor("#999999"));
        mPaintText.setTextSize(UIHelper.dp2px(10));
        mPaintText.setStrokeWidth(1);

        mScaleLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleLinePaint.setColor(Color.parseColor("#EEEEEE"));
        mScaleLinePaint.setStrokeWidth(UIHelper.dp2px(1));

        mScaleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScaleTextPaint.setColor(Color.parseColor("#999999"));
        mScaleTextPaint.setStrokeWidth(UIHelper.dp2px(1));
        mScaleTextPaint.setTextSize(UIHelper.dp2px(10));

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The scale is drawn before super.onDraw, so the data line and fill paint over the grid
        // lines.
        drawYLabel(canvas);
        drawXLabel(canvas);
        super.onDraw(canvas);
    }

    private void drawXLabel(Canvas canvas) {
        // Re-measured every frame so labels set since the last draw are included.
        getTextWidth();
        Transformer transformer = getTransformer(YAxis.AxisDependency.LEFT);
        // Baseline of the x labels, 8 dp above the bottom of the view.
        float bottom = mViewHeight - UIHelper.dp2px(8);
        for (int i = 0; i < mXLabels.size(); i++) {
            SportScaleLabel label = mXLabels.get(i);
            // The value is truncated to int before mapping, so 7.6 is placed at 7. The y argument
            // 1 is not used; only .x is read.
            float pixelForValueX = (float) transformer.getPixelForValues((int) label.getValue(), 1).x;
            // Centres on the widest label rather than this one. A label 20 px wide, when the
            // widest is 40 px, starts 20 px left of its point and so sits left of centre.
            float offset = pixelForValueX - textWidth / 2;
            canvas.drawText(label.getText(), offset, bottom, mPaintText);
        }
    }

    private void getTextWidth() {
        for (SportScaleLabel label : mXLabels) {
            textWidth = Math.max(textWidth, mPaintText.measureText(label.getText()));

        }

    }

    private void drawYLabel(Canvas canvas) {
        // y labels sit 2 dp above their grid line.
        float interval = UIHelper.dp2px(2);
        for (SportScaleLabel label : mYLabels) {
            // Truncated to int like the x labels, so a value of 50.9 gets its line at 50.
            float y = getY((int) label.getValue());
            // The line spans the whole view width, not just the content area.
            canvas.drawLine(0, y, mViewWidth, y, mScaleLinePaint);
            canvas.drawText(label.getText(), 0, y - interval, mScaleTextPaint);
        }
    }


    /**
     * Converts a value on the left axis to its pixel y position.
     */
    private float getY(float value) {
        // The x argument 1 is ignored; only the y pixel is used.
        return (float) getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(1, value).y;
    }

    /**
     * Each call adds another data set instead of replacing the old one. A color of 0 leaves the
     * library's default color, and a fill is added only when mFillDrawable is set.
     */
    public void setData(List<Entry> values, int color) {
        LineDataSet set = new LineDataSet(values, "");
        set.setDrawCircles(false);
        set.setLineWidth(1f);
        if (color != 0) {
            set.setCircleColor(color);
            set.setColor(color);
        }
        if (mFillDrawable != null) {
            set.setDrawFilled(true);
            set.setFillDrawable(mFillDrawable);
        }

        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置平滑曲线
        mLineData.addDataSet(set);
        mLineData.setDrawValues(false);
        // Hands the shared data object to the library's setData, then requests a redraw.
        setData(mLineData);
        invalidate();
    }

    /**
     * Sets the x-axis minimum and maximum.
     */
    public void setXRange(float startScale, float endScale) {
        // Nothing is redrawn here; the new range shows up only on the next draw.
        XAxis xAxis = getXAxis();
        xAxis.setAxisMinimum(startScale);
        xAxis.setAxisMaximum(endScale);
    }


    public void setYLabels(List<SportScaleLabel> yLabels) {
        // Stores the caller's list itself, with no copy and no redraw, so later changes to that
        // list show up on the next draw.
        mYLabels = yLabels;

    }

    public void setXLabels(List<SportScaleLabel> xLabels) {
        mXLabels = xLabels;
    }

    /**
     * A scale mark: value sets where it is drawn and text is what is printed.
     */
    public static class SportScaleLabel {
        private final float value;
        private final String text;

        public SportScaleLabel(float value) {
            this.value = value;
            // The text is the value truncated toward zero, so 12.9 becomes "12" and -2.5 becomes
            // "-2".
            this.text = "" + (int) value;
        }

        public SportScaleLabel(float value, String text) {
            this.value = value;
            this.text = text;
        }

        public float getValue() {
            return value;
        }

        public String getText() {
            return text;
        }
    }
}
