/*
 * Replaces the library's default weekday header by inflating a custom layout as this bar's child.
 */
package lenovo.sport.feature.health.menstrual.view;

import android.content.Context;
import android.view.LayoutInflater;

import com.haibin.calendarview.WeekBar;

import lenovo.sport.feature.health.R;

public class MenstrualWeekBar extends WeekBar {
    public MenstrualWeekBar(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_menstrual_calendar_week, this, true);
    }
}
