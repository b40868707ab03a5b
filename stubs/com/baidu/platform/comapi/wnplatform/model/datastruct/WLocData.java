// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.platform.comapi.wnplatform.model.datastruct;

/** A location handed to the navigation engine; coordType 0 wgs84, 1 bd09mc, 2 bd09ll, 3 gcj02. */
public class WLocData {
    public double latitude;
    public double longitude;
    public float accuracy;
    public float speed;
    public int coordType;

    @Override
    public String toString() {
        return "WLocData{lat=" + latitude + ", lng=" + longitude + ", acc=" + accuracy + ", speed=" + speed + ", coordType=" + coordType + "}";
    }
}
