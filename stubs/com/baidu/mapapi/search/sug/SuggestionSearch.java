// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

public class SuggestionSearch {
    private OnGetSuggestionResultListener mListener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    /** Answers, on the main thread, a result with NETWORK_ERROR and no suggestions. */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        OnGetSuggestionResultListener listener = mListener;
        if (listener == null) return false;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetSuggestionResult(new SuggestionResult()));
        return true;
    }

    public void destroy() {
        mListener = null;
    }
}
