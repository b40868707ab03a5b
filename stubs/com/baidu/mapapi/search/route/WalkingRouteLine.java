// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

public class WalkingRouteLine extends RouteLine<RouteStep> {
}
