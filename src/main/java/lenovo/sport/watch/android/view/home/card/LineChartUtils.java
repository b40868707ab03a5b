/*
 * Static helpers that turn lists of health readings into MPAndroidChart line sparklines with no
 * axes, legend or touch. initLineChart prepares a chart and installs an empty LineData. Each show
 * method then builds entries from a HealthData list, picks X-axis bounds from the readings, styles
 * the set through getLineDataSet, and either replaces the sets in the chart's existing LineData or
 * installs a new one. When there is only a single reading, a copy of it is added at the left so
 * that a flat line is drawn rather than a lone point. showBloodData builds two sets; every other
 * show method builds one.
 */
package lenovo.sport.watch.android.view.home.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.EntryXComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commonui.chart.ChartUtils;
import lenovo.sport.commponent.module.data.HealthData;
import lenovo.sport.watch.android.R;

/**
 * Holds no state; each method works only on the chart and list passed to it.
 */
public class LineChartUtils {

    /**
     * Sets zero viewport offsets so the line reaches every edge, and turns off interaction, axes,
     * legend and description. The X range of 0 to 24 set here is only a starting value, because
     * each show method sets both X bounds again.
     */
    public static void initLineChart(Context context, LineChart mChart, boolean showExtraOffset) {
        mChart.setViewPortOffsets(0, 0, 0, 0);
        mChart.setMinOffset(0f);
        mChart.setBackgroundColor(context.getResources().getColor(R.color.transp));
        mChart.getDescription().setEnabled(false);
        mChart.setTouchEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setPinchZoom(false);
        mChart.setDrawGridBackground(false);
        mChart.setMaxHighlightDistance(300);
        mChart.getXAxis().setEnabled(false);
        mChart.getXAxis().setAxisMinimum(0);
        mChart.getXAxis().setAxisMaximum(24f);
        mChart.getAxisLeft().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.animateXY(1000, 1000);
        // The empty LineData makes getData() non-null, but its data set count is 0, so the first
        // show call still takes the branch that builds a new LineData.
        LineData data = new LineData();
        data.setDrawValues(false);
        mChart.setData(data);
        mChart.invalidate();
    }

    /**
     * Plots readings by their position, not their time. Each kept reading gets an X equal to the
     * number of entries already added, so the last list item sits at X 0. isF chooses getValueF
     * over getValue. A maxCount of 0 or less leaves the set empty.
     */
    public static void showPointChart(List<HealthData> mList, LineChart mChart, boolean isF, int color, Drawable drawable, boolean isDrawCircle, boolean isDrawCircleHole, int maxCount) {
        ArrayList<Entry> entries = new ArrayList<>();
        float xmin = 0f;
        float xmax = 0f;

        if (!mList.isEmpty()) {
            // Walking from the end and stopping additions at maxCount keeps the last maxCount
            // items of the list; earlier items are skipped.
            for (int i = mList.size() - 1; i >= 0; i--) {
                HealthData healthData = mList.get(i);
                double value = 0;
                if (isF){
                    value = healthData.getValueF();
                }else {
                    value = healthData.getValue();
                }

                if (maxCount > entries.size()) { //设置最多数量
                    entries.add(new Entry(entries.size(), (float) value));
                }
            }

            // The X window depends on the count. With one entry it is -1.02 to 0.02, and with two
            // entries (X 0 and 1) it is -0.03 to 1.03. Any other count, including none, gets -0.04
            // to 2.04, so only X 0 to 2 is in view.
            if (entries.size() == 1) {
                int index = 0;

                Entry entry = entries.get(index);

                // The copy at X -2 lies left of the -1.02 minimum, so only a flat run into the
                // real point at X 0 is visible.
                entries.add(index, new Entry(-2f, entry.getY()));

                xmin = -1.02f;
                xmax = 0.02f;
            } else if (entries.size() == 2) {
                xmin = -0.03f;
                xmax = 1.03f;
            } else {
                xmin = -0.04f;
                xmax = 2.04f;
            }
        }

        LineDataSet lineDataSet = getLineDataSet(entries, color, drawable);
        // Replaces the Bezier mode set by getLineDataSet with straight segments.
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setDrawCircles(isDrawCircle);
        if (isDrawCircle) {
            lineDataSet.setCircleColor(color);
            // The hole is drawn when isDrawCircleHole is false and left out when it is true.
            lineDataSet.setDrawCircleHole(!isDrawCircleHole);
            lineDataSet.setCircleRadius(3f);
        }
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mChart.getXAxis().setAxisMinimum(xmin);
        mChart.getXAxis().setAxisMaximum(xmax);
        // Clears the old values and adds the new set, which has values turned off, so the chart
        // keeps its existing LineData. A chart with no data set gets a new LineData instead.
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            mChart.clearValues();
            mChart.getData().addDataSet(lineDataSet);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineData data = new LineData(lineDataSet);
            data.setDrawValues(false);
            mChart.setData(data);
        }
    }

    /**
     * Plots readings at X equal to the hour from DateUtil.getHour, so there is at most one point
     * per hour. A later reading with an hour already present is dropped, and the first one in list
     * order wins. Up to maxCount distinct hours are kept.
     */
    public static void showNormalData(List<HealthData> mList, LineChart mChart, boolean isF, int color, Drawable drawable, boolean isDrawCircle, boolean isDrawCircleHole, int maxCount) {
        ArrayList<Entry> entries = new ArrayList<>();
        float xmin = 0f;
        float xmax = 0f;

        if (!mList.isEmpty()) {
            for (HealthData healthData : mList) {
                int time = DateUtil.getHour(healthData.getTime());
                double value = 0;
                if (isF){
                    value = healthData.getValueF();
                }else {
                    value = healthData.getValue();
                }

                boolean isAdd = false;
                // Linear scan over the kept entries; the X is cast back to int so it can be
                // compared with the hour.
                for (Entry entry : entries) {
                    if (((int) entry.getX()) == time) {
                        isAdd = true;
                        break;
                    }
                }
                if (!isAdd) {
                    if (maxCount > entries.size()) { //设置最多数量
                        entries.add(new Entry(time, (float) value));
                        // The first kept reading sets the minimum and later ones can only lower
                        // it. For hours 0, 5 and 3 the minimum ends up 0 before the padding.
                        if (entries.size() == 1) {
                            xmin = time;
                        } else {
                            xmin = Math.min(xmin, time);
                        }
                        xmax = Math.max(time, xmax);
                    }
                }
            }

            // A single hour, for example 9, gets a copy at X -1 and a window of 0 to 9.5, so the
            // line comes in flat from the left edge.
            if (entries.size() == 1) {
                int index = 0;

                Entry entry = entries.get(index);

                entries.add(index, new Entry(-1f, entry.getY()));

                xmin = 0f;
                xmax = xmax + 0.5f;
            } else {
                // Two or more hours get only a 0.01 margin; for example, hours 3 and 7 give -0.01
                // to 7.01.
                xmin = xmin - 0.01f;
                xmax = xmax + 0.01f;
            }
        }

        // Sorting is needed because the X values follow list order, and the library expects
        // entries ascending in X.
        Collections.sort(entries, new EntryXComparator());

        // xmax is exactly 0 only for an empty list, since every non-empty path adds 0.01 or 0.5;
        // the axis then becomes 0 to 24.
        xmax = (xmax == 0) ? 24f : xmax;
        LineDataSet lineDataSet = getLineDataSet(entries, color, drawable);
        lineDataSet.setDrawCircles(isDrawCircle);
        if (isDrawCircle) {
            lineDataSet.setCircleColor(color);
            lineDataSet.setDrawCircleHole(!isDrawCircleHole);
            lineDataSet.setCircleRadius(3f);
        }
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mChart.getXAxis().setAxisMinimum(xmin);
        mChart.getXAxis().setAxisMaximum(xmax);
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            mChart.clearValues();
            mChart.getData().addDataSet(lineDataSet);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineData data = new LineData(lineDataSet);
            data.setDrawValues(false);
            mChart.setData(data);
        }
    }

    /**
     * X is the index returned by ChartUtils.timeToIndex. Readings are kept in list order up to
     * maxCount, with no check for duplicate X. The first kept reading sets xmin, and the left
     * axis is pinned to start at 0.
     */
    public static void showHeartData(List<HealthData> mList, LineChart mChart, int color, Drawable drawable, int maxCount) {
        float xmin = 0f;
        float xmax = 0f;
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            HealthData healthData = mList.get(i);
            int time = ChartUtils.timeToIndex(healthData.getTime());
            float value = healthData.getValue();

            if (entries.size() < maxCount) {
                entries.add(new Entry(time, value));
                if (entries.size() == 1) {
                    xmin = time;
                } else {
                    xmin = Math.min(xmin, time);
                }
                xmax = Math.max(time, xmax);
            }
        }

        // A single reading at index 30 gets a copy at X 0 and an axis of 0 to 30.5. Two or more
        // readings get no margin, so the first and last points sit on the edges. An empty list
        // leaves both bounds at 0.
        if (entries.size() == 1) {
            Entry entry = entries.get(0);
            entries.add(0, new Entry(0f, entry.getY()));
            xmin = 0;
            xmax = xmax + 0.5f;
        }

        XAxis mXAxis = mChart.getXAxis();
        mXAxis.setAxisMinimum(xmin);
        mXAxis.setAxisMaximum(xmax);

        Collections.sort(entries, new EntryXComparator());
        LineDataSet lineDataSet = getLineDataSet(entries, color, drawable);
        // Circles are never drawn here, whatever the caller wants.
        lineDataSet.setDrawCircles(false);


        mXAxis.setAvoidFirstLastClipping(true);
        mChart.getAxisLeft().setAxisMinimum(0);

        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            mChart.clearValues();
            mChart.getData().addDataSet(lineDataSet);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineData data = new LineData(lineDataSet);
            data.setDrawValues(false);
            mChart.setData(data);
        }
    }

    /**
     * Builds a systolic set and a diastolic set from the value_systolic and value_diastolic
     * fields, both placed at the X from ChartUtils.timeToIndex. Every reading is kept, with no
     * maxCount and no duplicate check. No drawable is passed, so neither set is filled.
     */
    public static void showBloodData(List<HealthData> mList, LineChart mChart, int systolicColor,int diastolicColor, boolean isDrawCircle, boolean isDrawCircleHole) {
        ArrayList<Entry> systolicEntries = new ArrayList<>(); // 收缩
        ArrayList<Entry> diastolicEntries = new ArrayList<>();// 舒张

        float xmin = 0f;
        float xmax = 0f;
        if (!mList.isEmpty()) {
            for (HealthData healthData : mList) {
                int time = ChartUtils.timeToIndex(healthData.getTime());
                int systolic = healthData.getValue("value_systolic"); // 收缩
                int diastolic = healthData.getValue("value_diastolic");// 舒张

                systolicEntries.add(new Entry(time, systolic));
                diastolicEntries.add(new Entry(time, diastolic));
                if (systolicEntries.size() == 1) {
                    xmin = time;
                } else {
                    xmin = Math.min(xmin, time);
                }
                xmax = Math.max(time, xmax);
            }
        }

        // Both sets get their copy at X 0 so the two lines start together at the left edge.
        if (systolicEntries.size() == 1) {
            int index = 0;
            Entry healthData = systolicEntries.get(index);
            systolicEntries.add(index, new Entry(0f, healthData.getY()));
            healthData = diastolicEntries.get(index);
            diastolicEntries.add(index, new Entry(0f, healthData.getY()));

            xmin = 0f;
            xmax = xmax + 0.5f;
        }

        Collections.sort(systolicEntries, new EntryXComparator());
        Collections.sort(diastolicEntries, new EntryXComparator());
        LineDataSet[] lineDataSet = new LineDataSet[2];
        lineDataSet[0] = getLineDataSet(systolicEntries, systolicColor, null);
        lineDataSet[1] = getLineDataSet(diastolicEntries, diastolicColor, null);
        lineDataSet[0].setDrawCircles(isDrawCircle);
        lineDataSet[1].setDrawCircles(isDrawCircle);
        if (isDrawCircle) {
            lineDataSet[0].setCircleColor(systolicColor);
            lineDataSet[0].setDrawCircleHole(!isDrawCircleHole);
            lineDataSet[0].setCircleRadius(3f);

            lineDataSet[1].setCircleColor(diastolicColor);
            lineDataSet[1].setDrawCircleHole(!isDrawCircleHole);
            lineDataSet[1].setCircleRadius(3f);
        }
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        // Adds a margin of 15 on each side. For example, indices 40 and 100 give an axis of -25 to
        // 115, and a single reading at 40 gives -15 to 55.5.
        mChart.getXAxis().setAxisMinimum(xmin - 15);
        mChart.getXAxis().setAxisMaximum(xmax + 15);
        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            // Removes the existing sets from the LineData itself and then adds both new sets to
            // it.
            mChart.getData().clearValues();
            for (LineDataSet dataSet : lineDataSet) {
                mChart.getData().addDataSet(dataSet);
            }
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineData data = new LineData(lineDataSet);
            data.setDrawValues(false);
            mChart.setData(data);
        }
    }
    /**
     * Plots each reading's getValueF at the X from ChartUtils.timeToIndex as one unfilled set
     * without circles, in a fixed colour. The left axis is fixed at 0 to 12, so values above 12
     * lie past its maximum.
     */
    public static void showBGData(List<HealthData> mList, LineChart mChart) {
        ArrayList<Entry> entries = new ArrayList<>();
        // Only the single-reading case uses the bounds computed from these; two or more readings
        // get the fixed window below.
        float xmin = Float.MAX_VALUE;
        float xmax = Float.MIN_VALUE;
        if (!mList.isEmpty()) {
            for (int i = 0; i < mList.size(); i++) {
                HealthData healthData = mList.get(i);
                int time = ChartUtils.timeToIndex(healthData.getTime());
                double value = healthData.getValueF();
                entries.add(new Entry(time, (float) value));

                xmin = Math.min(time, xmin);
                xmax = Math.max(time, xmax);
            }

            if (entries.size() == 1) {
                int index = 0;
                Entry healthData = entries.get(index);
                // The copy at X -1 sits left of the 0 minimum, and the window ends half a unit
                // past the reading's index.
                entries.add(index, new Entry(-1f, healthData.getY()));

                xmin = 0f;
                xmax = xmax + 0.5f;
            } else {
                // The computed bounds are ignored here; the window is always -0.01 to 1439.01,
                // whatever the indices are.
                xmin = -0.01f;
                xmax = 1439.01f;
            }
        }


        Collections.sort(entries, new EntryXComparator());

        xmax = (xmax == 0) ? 24f : xmax;
        LineDataSet lineDataSet = getLineDataSet(entries, Color.parseColor("#FE5858"), null);
        lineDataSet.setDrawCircles(false);

        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mChart.getXAxis().setAxisMinimum(xmin);
        mChart.getXAxis().setAxisMaximum(xmax);

        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setAxisMinimum(0);
        axisLeft.setAxisMaximum(12);


        if (mChart.getData() != null && mChart.getData().getDataSetCount() > 0) {
            mChart.clearValues();
            mChart.getData().addDataSet(lineDataSet);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            LineData data = new LineData(lineDataSet);
            data.setDrawValues(false);
            mChart.setData(data);
        }
    }


    /**
     * Applies the style shared by every set: a horizontal Bezier with light curvature, width 2,
     * and no circles, values or horizontal highlight line. The set is filled only when a drawable
     * is given. colorId is passed straight to setColor as the line colour, and the label is empty.
     */
    public static LineDataSet getLineDataSet(ArrayList<Entry> entries, int colorId, Drawable drawable) {
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setColor(colorId);
        lineDataSet.setDrawFilled(drawable != null);
        lineDataSet.setFillDrawable(drawable);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setDrawValues(false);
        return lineDataSet;
    }


}
