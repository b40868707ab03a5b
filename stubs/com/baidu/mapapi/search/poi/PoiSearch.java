// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {
    private OnGetPoiSearchResultListener mListener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        mListener = listener;
    }

    /** Answers, on the main thread, a result with NETWORK_ERROR and no places. */
    public boolean searchNearby(PoiNearbySearchOption option) {
        OnGetPoiSearchResultListener listener = mListener;
        if (listener == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetPoiResult(new PoiResult()));
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
