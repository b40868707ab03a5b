/*
 * Opens a start picker, then from its selection an end picker, and hands back the four values only
 * after both are chosen. format renders a window the same way on every screen that uses it.
 */
package lenovo.sport.feature.device.setting;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

import lenovo.sport.common.utils.StringUtils;
import lenovo.sport.feature.device.R;

/**
 * Start-then-end hour:minute pickers for the sleep-mode and do-not-disturb time windows, as the
 * reminder screen shows them.
 */
final class TimeRangePicker {

    interface OnRangeSelect {
        void onSelect(int startHour, int startMinute, int endHour, int endMinute);
    }

    private TimeRangePicker() {
    }

    static void show(Context context, int startHour, int startMinute, int endHour, int endMinute, OnRangeSelect callback) {
        // The callback is reached only through the end picker's selection, so it never runs with a
        // start time alone.
        pick(context, startHour, startMinute, (sh, sm) ->
                pick(context, endHour, endMinute, (eh, em) -> callback.onSelect(sh, sm, eh, em)));
    }

    static String format(int startHour, int startMinute, int endHour, int endMinute) {
        // Zero-padded with Latin digits: (22, 0, 7, 30) gives "22:00-07:30".
        return String.format(java.util.Locale.ROOT, "%02d:%02d-%02d:%02d", startHour, startMinute, endHour, endMinute);
    }

    private interface OnTime {
        void onTime(int hour, int minute);
    }

    private static void pick(Context context, int hour, int minute, OnTime onTime) {
        // Uses today's date with the given hour and minute, so the wheels open at the stored time.
        Calendar instance = Calendar.getInstance();
        instance.set(Calendar.HOUR_OF_DAY, hour);
        instance.set(Calendar.MINUTE, minute);
        // Only the hour and minute of the chosen date are read back. The type flags enable only
        // the fourth and fifth wheels, which are hour and minute.
        TimePickerView pickerView = new TimePickerBuilder(context, (date, v) -> {
            Calendar picked = Calendar.getInstance();
            picked.setTime(date);
            onTime.onTime(picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE));
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText(StringUtils.getString(R.string.help_quxiao))
                .setSubmitText(StringUtils.getString(R.string.qinyou_queding))
                .build();
        pickerView.setDate(instance);
        pickerView.show();
    }
}
