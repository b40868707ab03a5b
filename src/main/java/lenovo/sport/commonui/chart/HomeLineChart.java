/*
 * A line chart view that turns entry lists into line data sets, each a one-pixel line with an
 * optional color, gradient fill, and curved or straight segments. It then hands the shared line
 * data back to the base chart and redraws. setData replaces every series and pins the x axis to a
 * fixed window, while addData appends a series without clearing. Circle flags are only stored and
 * exposed.
 */
package lenovo.sport.commonui.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commonui.chart.data.LineChartData;
import lenovo.sport.commonui.chart.data.RangeFill;
import lenovo.sport.commonui.chart.renderer.MyLineRenderer2;

public class HomeLineChart extends BaseLineChart {

    public final static int CIRCLE_DRAW_STYLE_SOLID = 1;
    public final static int CIRCLE_DRAW_STYLE_HOLLOW = 2;


    private boolean isDrawCircle = true;
    private int drawCircleStyle = CIRCLE_DRAW_STYLE_HOLLOW;
    private List<RangeFill> mRangeFills = new ArrayList<>();
    private boolean isSmooth = true;
    public HomeLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        // This needs mAnimator and mViewPortHandler from the base chart, so it must run after
        // super.
        setRenderer(new MyLineRenderer2(this,mAnimator,mViewPortHandler));
        setExtraTopOffset(8);
        setExtraBottomOffset(8);
    }


    public HomeLineChart(Context context){
        this(context,null);
    }

    public HomeLineChart(Context context, AttributeSet attrs){
        // Both shorter constructors go through this chain, so every instance gets the custom
        // renderer and the 8-unit top and bottom offsets.
        this(context,attrs,-1);
    }


    public void setData(LineChartData multiData){
        refreshXRange();
        // This also drops series added earlier through addData.
        mLineData.getDataSets().clear();
        List<Entry> d = multiData.getData();
        // A null or empty list still pushes the emptied data and redraws, which blanks the chart.
        if ( d!= null && d.size() > 0){
            mLineDataSet = new LineDataSet(d,"");
            mLineDataSet.setDrawCircles(false);
            mLineDataSet.setLineWidth(1f);
            if (isSmooth) {
                mLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            }else{
                mLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            }
            // A color of 0 means unset, so the library default color is kept.
            if (mLineColor != 0) {
                mLineDataSet.setColor(mLineColor);
            }
            if (mFillDrawable != null){
                mLineDataSet.setDrawFilled(true);
                mLineDataSet.setFillDrawable(mFillDrawable);
            }



            mLineData.addDataSet(mLineDataSet);
        }
        mLineData.setDrawValues(false);
        setData(mLineData);
        invalidate();
    }


    /**
     * This keeps existing series and does not touch the x range, so x values above 7.5 fall
     * outside the axis window.
     */
    public void addData(List<Entry> values,int color){
        LineDataSet lineDataSet = new LineDataSet(values,"");
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(1f);
        if (color != 0) {
            lineDataSet.setCircleColor(color);
            lineDataSet.setColor(color);
        }
        if (mFillDrawable != null){
            lineDataSet.setDrawFilled(true);
            lineDataSet.setFillDrawable(mFillDrawable);
        }
        if (isSmooth) {
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }else{
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        }
        mLineData.addDataSet(lineDataSet);
        mLineData.setDrawValues(false);
        setData(mLineData);
        invalidate();
    }

    // Fixed x range of eight slots with half a slot of padding on each side
    private void refreshXRange(){


        float minX = -0.5f;
        float xRange = 8;


        XAxis xAxis = getXAxis();

        xAxis.setAxisMinimum(minX);



        // The axis runs from -0.5 to 7.5, so x values 0 to 7 each sit centred in their own slot.
        xAxis.setAxisMaximum(minX + xRange);




    }




    public int getDrawCircleStyle() {
        return drawCircleStyle;
    }

    /**
     * The value is not checked against the two style constants.
     */
    public void setDrawCircleStyle(int drawCircleStyle) {
        this.drawCircleStyle = drawCircleStyle;
    }

    public void setIsDrawCircle(boolean flag){
        isDrawCircle = flag;
    }

    public boolean isDrawCircle() {
        return isDrawCircle;
    }
}
