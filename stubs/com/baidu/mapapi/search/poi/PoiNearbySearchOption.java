// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

public class PoiNearbySearchOption {
    String keyword;
    int pageNum;
    int pageCapacity = 10;
    int radius;
    LatLng location;

    public PoiNearbySearchOption keyword(String keyword) { this.keyword = keyword; return this; }
    public PoiNearbySearchOption pageNum(int pageNum) { this.pageNum = pageNum; return this; }
    public PoiNearbySearchOption pageCapacity(int pageCapacity) { this.pageCapacity = pageCapacity; return this; }
    /** Metres. */
    public PoiNearbySearchOption radius(int radius) { this.radius = radius; return this; }
    public PoiNearbySearchOption location(LatLng location) { this.location = location; return this; }
}
