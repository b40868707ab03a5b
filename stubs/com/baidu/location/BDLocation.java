// Replacement for the Baidu location SDK (com.baidu.location), written from the app's calls: the client reports the locations Android's LocationManager gives it (GPS and network providers), in WGS84 coordinates, without address lookup.
package com.baidu.location;

/** A location fix: where, how exact, and by which provider (locType). */
public class BDLocation {
    public static final int TypeNone = 0;
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    /** An address; this client does no address lookup, so its fields stay empty. */
    public static class Address {
        public String address;
    }

    private double latitude;
    private double longitude;
    private double altitude;
    private float speed;
    private float radius;
    private long timeStamp;
    private int locType = TypeNone;
    private String locTypeDescription;
    /**
     * Stays wgs84 whatever coordinate type the option asks for; Baidu's SDK converts the fix and
     * reports the type it used.
     */
    private String coorType = "wgs84";
    private final Address address = new Address();

    public BDLocation() {
    }

    public BDLocation(int locType, String description) {
        this.locType = locType;
        this.locTypeDescription = description;
    }

    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getAltitude() { return altitude; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    /** Accuracy radius in metres. */
    public float getAcc() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public long getTimeStamp() { return timeStamp; }
    public void setTimeStamp(long timeStamp) { this.timeStamp = timeStamp; }
    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public String getLocTypeDescription() { return locTypeDescription; }
    public String getCoorType() { return coorType; }
    public Address getAddress() { return address; }
    public String getAddrStr() { return address.address; }
    /**
     * Always null here; with address lookup on, Baidu's SDK fills these from reverse geocoding.
     */
    public String getCountry() { return null; }
    public String getCountryCode() { return null; }
    public String getProvince() { return null; }
    public String getCity() { return null; }
    public String getAdCode() { return null; }
    /** Where the fix was made: 1 in China, 0 outside, -1 not known. */
    public int getLocationWhere() { return -1; }

    @Override
    public String toString() {
        return "BDLocation{lat=" + latitude + ", lng=" + longitude + ", acc=" + radius + ", type=" + locType + "}";
    }
}
