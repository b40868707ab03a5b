// Replacement for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/** Collects the settings of a TimePickerView. */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    /** Which of year, month, day, hours, minutes, seconds get a wheel. */
    boolean[] type = {true, true, true, false, false, false};
    /**
     * Labels start empty here, where the library shows its own unit words when no label is set.
     */
    String[] labels = {"", "", "", "", "", ""};
    /**
     * The library takes its default button texts from its own string resources.
     */
    String cancelText = "Cancel";
    String submitText = "OK";

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        submitText = text;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, labels, cancelText, submitText);
    }
}
