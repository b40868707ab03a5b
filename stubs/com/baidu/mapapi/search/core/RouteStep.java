// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class RouteStep {
    private List<LatLng> mWayPoints;
    private int mDistance;
    private int mDuration;

    public List<LatLng> getWayPoints() { return mWayPoints; }
    public int getDistance() { return mDistance; }
    public int getDuration() { return mDuration; }
}
