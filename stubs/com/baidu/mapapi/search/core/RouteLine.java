// Stand-in for the Baidu Map search SDK (com.baidu.mapapi.search), written from the app's calls: the Baidu search service is not reachable here, so every search answers NETWORK_ERROR with no results.
package com.baidu.mapapi.search.core;

import java.util.List;

/** A planned route: its ends, steps, distance (m), duration (s) and title. */
public class RouteLine<T extends RouteStep> {
    private RouteNode mStarting;
    private RouteNode mTerminal;
    private List<T> mSteps;
    private int mDistance;
    private int mDuration;
    private String mTitle;

    public RouteNode getStarting() { return mStarting; }
    public RouteNode getTerminal() { return mTerminal; }
    public List<T> getAllStep() { return mSteps; }
    public int getDistance() { return mDistance; }
    public int getDuration() { return mDuration; }
    public String getTitle() { return mTitle; }
}
