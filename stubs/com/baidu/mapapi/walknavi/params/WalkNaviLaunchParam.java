// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.walknavi.params;

public class WalkNaviLaunchParam {
    WalkRouteNodeInfo start;
    WalkRouteNodeInfo end;

    public WalkNaviLaunchParam startNodeInfo(WalkRouteNodeInfo start) { this.start = start; return this; }
    public WalkNaviLaunchParam endNodeInfo(WalkRouteNodeInfo end) { this.end = end; return this; }
}
