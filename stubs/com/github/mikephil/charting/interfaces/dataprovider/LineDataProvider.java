// Replacement for MPAndroidChart (com.github.mikephil.charting), written from the app's calls: only the members the app uses.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends BarLineScatterCandleBubbleDataProvider {
    LineData getLineData();
}
