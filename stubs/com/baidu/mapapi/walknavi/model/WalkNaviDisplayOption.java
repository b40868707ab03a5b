// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.walknavi.model;

import java.util.HashMap;
import java.util.Map;

/** Which parts of the navigation screen to show. */
public class WalkNaviDisplayOption {
    private final Map<String, Boolean> mValues = new HashMap<>();

    public WalkNaviDisplayOption showImageToAr(boolean show) {
        mValues.put("showImageToAr", show);
        return this;
    }

    public WalkNaviDisplayOption showCalorieLayoutEnable(boolean show) {
        mValues.put("showCalorieLayoutEnable", show);
        return this;
    }

    public WalkNaviDisplayOption showLocationImage(boolean show) {
        mValues.put("showLocationImage", show);
        return this;
    }

    public WalkNaviDisplayOption showTopGuideLayout(boolean show) {
        mValues.put("showTopGuideLayout", show);
        return this;
    }

    public WalkNaviDisplayOption showBottomGuideLayout(boolean show) {
        mValues.put("showBottomGuideLayout", show);
        return this;
    }
}
