// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    /** Answers, on the main thread, a result with NETWORK_ERROR and no route. */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        OnGetRoutePlanResultListener listener = mListener;
        if (listener == null) return false;
        mHandler.post(() -> listener.onGetWalkingRouteResult(new WalkingRouteResult()));
        return true;
    }

    /** Answers, on the main thread, a result with NETWORK_ERROR and no route. */
    public boolean bikingSearch(BikingRoutePlanOption option) {
        OnGetRoutePlanResultListener listener = mListener;
        if (listener == null) return false;
        mHandler.post(() -> listener.onGetBikingRouteResult(new BikingRouteResult()));
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
