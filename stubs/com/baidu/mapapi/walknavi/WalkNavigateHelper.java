// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRouteGuidanceListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;

public class WalkNavigateHelper {
    private static final WalkNavigateHelper INSTANCE = new WalkNavigateHelper();
    private WalkNaviDisplayOption mDisplayOption;
    private IWRouteGuidanceListener mGuidanceListener;

    public static WalkNavigateHelper getInstance() {
        return INSTANCE;
    }

    /** There is no engine: reports failure. */
    public void initNaviEngine(Activity activity, IWEngineInitListener listener) {
        listener.engineInitFail();
    }

    public void unInitNaviEngine() {
    }

    /** There is no engine to plan with: reports failure. */
    public void routePlanWithRouteNode(WalkNaviLaunchParam param, IWRoutePlanListener listener) {
        listener.onRoutePlanStart();
        listener.onRoutePlanFail(WalkRoutePlanError.ENGINE_NOT_AVAILABLE);
    }

    public void setWalkNaviDisplayOption(WalkNaviDisplayOption option) {
        mDisplayOption = option;
    }

    public void setRouteGuidanceListener(Activity activity, IWRouteGuidanceListener listener) {
        // The listener is only stored until onDestroy() or quit(). Nothing here ever calls it,
        // whereas the SDK calls it during navigation with turn icons, remaining distance and time,
        // and arrival.
        mGuidanceListener = listener;
    }

    /** No navigation view: null. */
    public View onCreate(Activity activity) {
        return null;
    }

    /** No navigation runs: false. */
    public boolean startWalkNavi(Activity activity) {
        return false;
    }

    /** No navigation map: null. */
    public MapView getNaviMap() {
        return null;
    }

    public void triggerLocation(WLocData data) {
    }

    public void resume() {
    }

    public void onDestroy(boolean exit) {
        mGuidanceListener = null;
    }

    public void quit() {
        mGuidanceListener = null;
    }
}
