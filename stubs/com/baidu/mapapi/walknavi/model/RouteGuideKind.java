// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.walknavi.model;

/** The kind of manoeuvre a guidance step announces. */
public enum RouteGuideKind {
    NONE, FRONT, RIGHT_FRONT, RIGHT, RIGHT_BACK, BACK, LEFT_BACK, LEFT, LEFT_FRONT, END
}
