// Stand-in for the Baidu Map SDK (com.baidu.mapapi), written from the app's calls: no map tiles or Baidu services are reachable here; the map holds the markers, overlays, camera and location it is given.
package com.baidu.mapapi.model;

import java.util.List;

/** The smallest box holding the points included. */
public final class LatLngBounds {
    public final LatLng northeast;
    public final LatLng southwest;

    private LatLngBounds(LatLng northeast, LatLng southwest) {
        this.northeast = northeast;
        this.southwest = southwest;
    }

    public LatLng getCenter() {
        if (northeast == null) return null;
        return new LatLng((northeast.latitude + southwest.latitude) / 2, (northeast.longitude + southwest.longitude) / 2);
    }

    public static final class Builder {
        private double north = -Double.MAX_VALUE, south = Double.MAX_VALUE, east = -Double.MAX_VALUE, west = Double.MAX_VALUE;
        private boolean empty = true;

        public Builder include(LatLng point) {
            if (point == null) return this;
            empty = false;
            north = Math.max(north, point.latitude);
            south = Math.min(south, point.latitude);
            east = Math.max(east, point.longitude);
            west = Math.min(west, point.longitude);
            return this;
        }

        public Builder include(List<LatLng> points) {
            if (points != null) for (LatLng p : points) include(p);
            return this;
        }

        public LatLngBounds build() {
            return empty ? new LatLngBounds(null, null) : new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
        }
    }
}
