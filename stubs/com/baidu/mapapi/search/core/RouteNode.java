// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private LatLng mLocation;
    private String mTitle;

    public LatLng getLocation() { return mLocation; }
    public void setLocation(LatLng location) { mLocation = location; }
    public String getTitle() { return mTitle; }
    public void setTitle(String title) { mTitle = title; }
}
