// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls: no map tiles or Baidu services are reachable here; the map holds the markers, overlays, camera and location it is given.
package com.baidu.mapapi.map;

/** An overlay on a map, made from its options. */
public class Overlay {
    final OverlayOptions mOptions;
    BaiduMap mMap;

    Overlay(OverlayOptions options, BaiduMap map) {
        mOptions = options;
        mMap = map;
    }

    public OverlayOptions getOptions() {
        return mOptions;
    }

    public void remove() {
        if (mMap != null) mMap.removeOverlay(this);
        mMap = null;
    }
}
