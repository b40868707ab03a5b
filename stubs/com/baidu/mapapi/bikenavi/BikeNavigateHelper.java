// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeNaviDisplayOption;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;

public class BikeNavigateHelper {
    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();
    private BikeNaviDisplayOption mDisplayOption;
    private IBRouteGuidanceListener mGuidanceListener;

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    /** There is no engine: reports failure. */
    public void initNaviEngine(Activity activity, IBEngineInitListener listener) {
        listener.engineInitFail();
    }

    public void unInitNaviEngine() {
    }

    /** There is no engine to plan with: reports failure. */
    public void routePlanWithRouteNode(BikeNaviLaunchParam param, IBRoutePlanListener listener) {
        listener.onRoutePlanStart();
        listener.onRoutePlanFail(BikeRoutePlanError.ENGINE_NOT_AVAILABLE);
    }

    public void setBikeNaviDisplayOption(BikeNaviDisplayOption option) {
        mDisplayOption = option;
    }

    public void setRouteGuidanceListener(Activity activity, IBRouteGuidanceListener listener) {
        mGuidanceListener = listener;
    }

    /** No navigation view: null. */
    public View onCreate(Activity activity) {
        return null;
    }

    /** No navigation runs: false. */
    public boolean startBikeNavi(Activity activity) {
        return false;
    }

    /** No navigation map: null. */
    public MapView getNaviMap() {
        return null;
    }

    /**
     * The fix is dropped; Baidu's helper passes it to the running navigation as the rider's
     * position.
     */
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
