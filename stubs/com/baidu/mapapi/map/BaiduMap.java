// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls: no map tiles or Baidu services are reachable here; the map holds the markers, overlays, camera and location it is given.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/** Holds the overlays, the camera (centre, zoom or box), the language and the user's location of a MapView. */
public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapView mView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private LatLng mTarget;
    private float mZoom = 12f;
    private LatLngBounds mBounds;
    private MapLanguage mLanguage = MapLanguage.CHINESE;
    private MyLocationData mLocationData;
    private boolean mMyLocationEnabled;
    private OnMapLoadedCallback mLoadedCallback;

    BaiduMap(MapView view) {
        mView = view;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = new Overlay(options, this);
        mOverlays.add(overlay);
        mView.invalidate();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
        mView.invalidate();
    }

    public List<Overlay> getOverlays() {
        return new ArrayList<>(mOverlays);
    }

    public void clear() {
        for (Overlay o : mOverlays) o.mMap = null;
        mOverlays.clear();
        mView.invalidate();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update == null) return;
        if (update.target != null) mTarget = update.target;
        if (!Float.isNaN(update.zoom)) mZoom = update.zoom;
        // Fitting a box only stores it and keeps the old zoom, because the factory leaves zoom as
        // NaN, and the padding is never read; the SDK instead zooms the camera so the box fits
        // inside the padding.
        mBounds = update.bounds;
        mView.invalidate();
    }

    /**
     * Jumps straight to the new camera, where the SDK animates the move.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public LatLng getTarget() { return mTarget; }
    public float getZoom() { return mZoom; }
    public LatLngBounds getBounds() { return mBounds; }
    public void setMapLanguage(MapLanguage language) { mLanguage = language; }
    public MapLanguage getMapLanguage() { return mLanguage; }
    public void setMyLocationData(MyLocationData data) { mLocationData = data; }
    public MyLocationData getLocationData() { return mLocationData; }
    public void setMyLocationEnabled(boolean enabled) { mMyLocationEnabled = enabled; }
    public boolean isMyLocationEnabled() { return mMyLocationEnabled; }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mLoadedCallback = callback;
        if (callback != null && mView.isLaidOut()) callback.onMapLoaded();
    }

    void onViewLaidOut() {
        if (mLoadedCallback != null) mLoadedCallback.onMapLoaded();
    }

    /** The view as drawn now. */
    public void snapshot(SnapshotReadyCallback callback) {
        Bitmap bitmap = null;
        if (mView.getWidth() > 0 && mView.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
            mView.draw(new Canvas(bitmap));
        }
        callback.onSnapshotReady(bitmap);
    }
}
