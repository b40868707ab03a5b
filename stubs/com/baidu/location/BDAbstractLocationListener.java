// Replacement for the Baidu location SDK (com.baidu.location), written from the app's calls: the client reports the locations Android's LocationManager gives it (GPS and network providers), in WGS84 coordinates, without address lookup.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
