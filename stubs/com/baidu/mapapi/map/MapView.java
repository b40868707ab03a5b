// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls: no map tiles or Baidu services are reachable here; the map holds the markers, overlays, camera and location it is given.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An empty map view (no tiles) with its BaiduMap. */
public class MapView extends FrameLayout {
    private final BaiduMap mMap = new BaiduMap(this);
    private boolean mLoaded;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Ignored here; the SDK shows or hides its zoom buttons.
     */
    public void showZoomControls(boolean show) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!mLoaded && getWidth() > 0) {
            mLoaded = true;
            post(mMap::onViewLaidOut);
        }
    }
}
