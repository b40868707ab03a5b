// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls: no map tiles or Baidu services are reachable here; the map holds the markers, overlays, camera and location it is given.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    public enum LineJoinType { LineJoinBevel, LineJoinMiter, LineJoinRound }

    private final List<LatLng> mPoints = new ArrayList<>();
    private int mWidth = 5;
    private int mColor = 0xFF000000;
    private LineJoinType mLineJoinType = LineJoinType.LineJoinBevel;

    public PolylineOptions points(List<LatLng> points) {
        mPoints.clear();
        if (points != null) mPoints.addAll(points);
        return this;
    }

    public PolylineOptions width(int width) { mWidth = width; return this; }
    public PolylineOptions color(int color) { mColor = color; return this; }
    public PolylineOptions lineJoinType(LineJoinType type) { mLineJoinType = type; return this; }
    public List<LatLng> getPoints() { return mPoints; }
    public int getWidth() { return mWidth; }
    public int getColor() { return mColor; }
}
