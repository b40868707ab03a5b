// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.bikenavi.params;

public class BikeNaviLaunchParam {
    BikeRouteNodeInfo start;
    BikeRouteNodeInfo end;
    int vehicle;

    public BikeNaviLaunchParam vehicle(int vehicle) { this.vehicle = vehicle; return this; }

    public BikeNaviLaunchParam startNodeInfo(BikeRouteNodeInfo start) { this.start = start; return this; }
    public BikeNaviLaunchParam endNodeInfo(BikeRouteNodeInfo end) { this.end = end; return this; }
}
