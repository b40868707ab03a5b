// Replacement for aigestudio WheelPicker's date picker (com.aigestudio.wheelpicker.widgets), written from the
// app's calls: year, month and day wheels with a label after each; the day wheel follows the length of the
// chosen month, and each choice is reported as a Date.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelDatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(WheelDatePicker picker, Date date);
    }

    private final WheelPicker mYearPicker;
    private final WheelPicker mMonthPicker;
    private final WheelPicker mDayPicker;
    private final TextView mTvYear;
    private final TextView mTvMonth;
    private final TextView mTvDay;
    private int mYearStart = 1000;
    private int mYearEnd = 3000;
    private OnDateSelectedListener mListener;

    public WheelDatePicker(Context context) {
        this(context, null);
    }

    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        mYearPicker = new WheelPicker(context);
        mMonthPicker = new WheelPicker(context);
        mDayPicker = new WheelPicker(context);
        mTvYear = new TextView(context);
        mTvMonth = new TextView(context);
        mTvDay = new TextView(context);
        row.addView(mYearPicker);
        row.addView(mTvYear);
        row.addView(mMonthPicker);
        row.addView(mTvMonth);
        row.addView(mDayPicker);
        row.addView(mTvDay);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Calendar now = Calendar.getInstance();
        List<Integer> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) months.add(m);
        mMonthPicker.setData(months);
        setYearRange();
        mYearPicker.setSelectedItemPosition(now.get(Calendar.YEAR) - mYearStart);
        mMonthPicker.setSelectedItemPosition(now.get(Calendar.MONTH));
        updateDays();
        mDayPicker.setSelectedItemPosition(now.get(Calendar.DAY_OF_MONTH) - 1);

        WheelPicker.OnItemSelectedListener onSelect = (picker, data, position) -> {
            if (picker != mDayPicker) updateDays();
            if (mListener != null) mListener.onDateSelected(this, getCurrentDate());
        };
        mYearPicker.setOnItemSelectedListener(onSelect);
        mMonthPicker.setOnItemSelectedListener(onSelect);
        mDayPicker.setOnItemSelectedListener(onSelect);
    }

    private void setYearRange() {
        int year = getCurrentYear();
        List<Integer> years = new ArrayList<>();
        for (int y = mYearStart; y <= mYearEnd; y++) years.add(y);
        mYearPicker.setData(years);
        mYearPicker.setSelectedItemPosition(Math.max(0, Math.min(year, mYearEnd) - mYearStart));
        updateDays();
    }

    private void updateDays() {
        int day = mDayPicker.getData().isEmpty() ? 1 : getCurrentDay();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getCurrentYear(), getCurrentMonth() - 1, 1);
        int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> days = new ArrayList<>();
        for (int d = 1; d <= count; d++) days.add(d);
        mDayPicker.setData(days);
        mDayPicker.setSelectedItemPosition(Math.min(day, count) - 1);
    }

    private int getCurrentYear() {
        List data = mYearPicker.getData();
        return data.isEmpty() ? Calendar.getInstance().get(Calendar.YEAR) : (Integer) data.get(mYearPicker.getCurrentItemPosition());
    }

    private int getCurrentMonth() {
        return mMonthPicker.getCurrentItemPosition() + 1;
    }

    private int getCurrentDay() {
        return mDayPicker.getCurrentItemPosition() + 1;
    }

    /** Month from 1 to 12. */
    public void setYearAndMonth(int year, int month) {
        mYearPicker.setSelectedItemPosition(year - mYearStart);
        mMonthPicker.setSelectedItemPosition(month - 1);
        updateDays();
    }

    public void setSelectedDay(int day) {
        mDayPicker.setSelectedItemPosition(day - 1);
    }

    public int getSelectedDay() {
        return getCurrentDay();
    }

    public Date getCurrentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(getCurrentYear(), getCurrentMonth() - 1, getCurrentDay());
        return c.getTime();
    }

    public void setYearStart(int start) {
        mYearStart = start;
        setYearRange();
    }

    public int getYearStart() { return mYearStart; }

    public void setYearEnd(int end) {
        mYearEnd = end;
        setYearRange();
    }

    public int getYearEnd() { return mYearEnd; }
    public void setOnDateSelectedListener(OnDateSelectedListener listener) { mListener = listener; }
    /**
     * These getters return plain WheelPicker wheels in this stub, while the library returns its
     * own year, month and day picker subclasses (WheelYearPicker and the like), so calls that only
     * exist on those subclasses cannot be made through this stub.
     */
    public WheelPicker getWheelYearPicker() { return mYearPicker; }
    public WheelPicker getWheelMonthPicker() { return mMonthPicker; }
    public WheelPicker getWheelDayPicker() { return mDayPicker; }
    public TextView getTextViewYear() { return mTvYear; }
    public TextView getTextViewMonth() { return mTvMonth; }
    public TextView getTextViewDay() { return mTvDay; }

    public void setCyclic(boolean cyclic) {
        mYearPicker.setCyclic(cyclic);
        mMonthPicker.setCyclic(cyclic);
        mDayPicker.setCyclic(cyclic);
    }

    public boolean isCyclic() { return mDayPicker.isCyclic(); }

    public void setCurved(boolean curved) {
        mYearPicker.setCurved(curved);
        mMonthPicker.setCurved(curved);
        mDayPicker.setCurved(curved);
    }

    public boolean isCurved() { return mDayPicker.isCurved(); }

    public void setIndicator(boolean hasIndicator) {
        mYearPicker.setIndicator(hasIndicator);
        mMonthPicker.setIndicator(hasIndicator);
        mDayPicker.setIndicator(hasIndicator);
    }

    public void setItemSpace(int space) {
        mYearPicker.setItemSpace(space);
        mMonthPicker.setItemSpace(space);
        mDayPicker.setItemSpace(space);
    }

    public int getItemSpace() { return mDayPicker.getItemSpace(); }

    public void setItemTextColor(int color) {
        mYearPicker.setItemTextColor(color);
        mMonthPicker.setItemTextColor(color);
        mDayPicker.setItemTextColor(color);
    }

    public int getItemTextColor() { return mDayPicker.getItemTextColor(); }

    public void setItemTextSize(int size) {
        mYearPicker.setItemTextSize(size);
        mMonthPicker.setItemTextSize(size);
        mDayPicker.setItemTextSize(size);
    }

    public int getItemTextSize() { return mDayPicker.getItemTextSize(); }

    public void setSelectedItemTextColor(int color) {
        mYearPicker.setSelectedItemTextColor(color);
        mMonthPicker.setSelectedItemTextColor(color);
        mDayPicker.setSelectedItemTextColor(color);
    }

    public int getSelectedItemTextColor() { return mDayPicker.getSelectedItemTextColor(); }

    public void setVisibleItemCount(int count) {
        mYearPicker.setVisibleItemCount(count);
        mMonthPicker.setVisibleItemCount(count);
        mDayPicker.setVisibleItemCount(count);
    }

    public int getVisibleItemCount() { return mDayPicker.getVisibleItemCount(); }
}
