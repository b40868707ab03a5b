// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.bikenavi.model;

import java.util.HashMap;
import java.util.Map;

/** Which parts of the navigation screen to show. */
public class BikeNaviDisplayOption {
    /**
     * Choices are only recorded and never read, while the SDK applies them to its navigation
     * screen.
     */
    private final Map<String, Boolean> mValues = new HashMap<>();

    public BikeNaviDisplayOption showLocationImage(boolean show) {
        mValues.put("showLocationImage", show);
        return this;
    }

    public BikeNaviDisplayOption showDialogEnable(boolean show) {
        mValues.put("showDialogEnable", show);
        return this;
    }

    public BikeNaviDisplayOption showSpeedLayout(boolean show) {
        mValues.put("showSpeedLayout", show);
        return this;
    }

    public BikeNaviDisplayOption showTopGuideLayout(boolean show) {
        mValues.put("showTopGuideLayout", show);
        return this;
    }

    public BikeNaviDisplayOption showBottomGuideLayout(boolean show) {
        mValues.put("showBottomGuideLayout", show);
        return this;
    }
}
