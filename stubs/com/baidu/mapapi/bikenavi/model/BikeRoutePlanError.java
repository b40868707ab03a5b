// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.bikenavi.model;

public enum BikeRoutePlanError {
    ENGINE_NOT_AVAILABLE, NET_ERR, PARAM_ERROR
}
