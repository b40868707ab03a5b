// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: only the members the app uses.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();
    T getEntryForIndex(int index);
    YAxis.AxisDependency getAxisDependency();
    int getColor();
    int getColor(int index);
    String getLabel();
    boolean isVisible();
    void setDrawValues(boolean enabled);
    boolean isDrawValuesEnabled();
    float getYMin();
    float getYMax();
    float getXMin();
    float getXMax();
    void calcMinMax();
    int getHighLightColor();
}
