// Replacement for the Baidu location SDK (com.baidu.location), written from the app's calls: the client reports the locations Android's LocationManager gives it (GPS and network providers), in WGS84 coordinates, without address lookup.
package com.baidu.location;

/** How the client locates. */
public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public enum BDLocationPurpose { SignIn, Sport, Transport }

    private String coorType = "wgs84";
    private int scanSpan = 0;
    private boolean onceLocation = false;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private boolean openGnss;

    public String getCoorType() { return coorType; }
    /** Kept; fixes are reported in WGS84. */
    public void setCoorType(String coorType) { this.coorType = coorType; }
    /** Milliseconds between fixes; below 1000 means one fix. */
    public int getScanSpan() { return scanSpan; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean once) { this.onceLocation = once; }
    public LocationMode getLocationMode() { return locationMode; }
    public void setLocationMode(LocationMode mode) { this.locationMode = mode; }
    public boolean isOpenGnss() { return openGnss; }
    public void setOpenGnss(boolean openGnss) { this.openGnss = openGnss; }
    /**
     * These bodies are empty, so the settings change nothing; in Baidu's SDK they turn on extra
     * data in fixes, such as address and altitude.
     */
    public void setLocationNotify(boolean notify) { }
    public void setIsNeedAddress(boolean need) { }
    public void setIsNeedAltitude(boolean need) { }
    public void setIsNeedLocationDescribe(boolean need) { }
    public void setNeedNewVersionRgc(boolean need) { }
    public void setNeedDeviceDirect(boolean need) { }
    public void setLocationPurpose(BDLocationPurpose purpose) { }
}
