// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/** A route end: a point, optionally with a place id. */
public class PlanNode {
    private final LatLng mLocation;
    private final String mPoiId;

    private PlanNode(LatLng location, String poiId) {
        mLocation = location;
        mPoiId = poiId;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location, null);
    }

    public static PlanNode withLocationAndPoiId(LatLng location, String poiId) {
        return new PlanNode(location, poiId);
    }

    public LatLng getLocation() { return mLocation; }
    public String getPoiId() { return mPoiId; }
}
