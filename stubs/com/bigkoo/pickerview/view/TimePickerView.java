// Replacement for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
// A bottom dialog with one wheel per chosen field (year, month, day, hour, minute, second) and cancel/submit
// buttons; submit hands the chosen time to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    /**
     * The day wheel always offers 1 to 31, whatever the month, while Android-PickerView's picker
     * shortens it to the month's length (28 or 29 for February). Here the lenient Calendar in
     * getDate() rolls the extra days forward, so year 2023, month 2 and day 31 give 3 March 2023.
     */
    private static final int[][] RANGES = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};

    private final Dialog mDialog;
    private final WheelView[] mWheels = new WheelView[6];
    private final boolean[] mType;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, String[] labels,
                          String cancelText, String submitText) {
        mType = type;
        mDialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText(cancelText);
        TextView submit = new TextView(context);
        submit.setText(submitText);
        submit.setGravity(Gravity.END);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        cancel.setPadding(pad, pad, pad, pad);
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            if (i >= type.length || !type[i]) continue;
            final int min = RANGES[i][0], max = RANGES[i][1];
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(i > 0);
            wheel.setLabel(labels[i]);
            wheel.setAdapter(new WheelAdapter<Integer>() {
                @Override
                public int getItemsCount() { return max - min + 1; }

                @Override
                public Integer getItem(int index) { return min + index; }

                @Override
                public int indexOf(Integer o) { return o - min; }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels);
        setDate(Calendar.getInstance());

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (listener != null) listener.onTimeSelect(getDate(), v);
            dismiss();
        });
        mDialog.setContentView(root);
    }

    /** Turns the wheels to the given time. */
    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] == null) continue;
            int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            mWheels[i].setCurrentItem(value - RANGES[i][0]);
        }
    }

    /** The time on the wheels; fields without a wheel are today's (seconds 0). */
    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (mWheels[i] == null) continue;
            int value = mWheels[i].getCurrentItem() + RANGES[i][0];
            c.set(FIELDS[i], i == 1 ? value - 1 : value);
        }
        return c.getTime();
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
