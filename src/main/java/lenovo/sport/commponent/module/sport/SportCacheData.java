/*
 * Carries a snapshot of workout totals and readings across a Binder call as a Parcelable.
 * writeToParcel and the protected Parcel constructor share one field order. readFromParcel reuses
 * that constructor to refill an existing instance in place. The nested SportPaceEntity and
 * SportCourseEntity values travel as Parcelables and may be null; the setters accept any value
 * without checks.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The live state of a running workout that the sport service sends to the screens each second
 * (through ISportListener): totals, current readings and the latest kilometre and mile splits.
 */
public class SportCacheData implements Parcelable {
    private int type;
    private int duration;
    private int distance;
    private int pace;
    private float speed;
    private float kcal;
    private int step;
    private int heart;
    private double climb;
    private double decline;
    private double altitude;
    /**
     * Starts at -1 rather than 0 and is parcelled like any other int, so a receiver sees -1 until
     * a sender sets another value.
     */
    private int gpsAccuracy = -1;
    /**
     * Kilometre split, with milePaceData holding the mile split. Either may be null, and each is
     * written with its class information.
     */
    private SportPaceEntity paceData;
    private SportPaceEntity milePaceData;
    private SportCourseEntity courseRecord;

    public SportCacheData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the twelve primitive fields as declared,
     * with gpsAccuracy last, then the three nested Parcelables. Swapping two reads of the same
     * width would silently exchange values, and a width mismatch shifts every later field.
     */
    protected SportCacheData(Parcel in) {
        type = in.readInt();
        duration = in.readInt();
        distance = in.readInt();
        pace = in.readInt();
        speed = in.readFloat();
        kcal = in.readFloat();
        step = in.readInt();
        heart = in.readInt();
        climb = in.readDouble();
        decline = in.readDouble();
        altitude = in.readDouble();
        gpsAccuracy = in.readInt();
        // The declared type's class loader is passed so the nested object can be rebuilt from the
        // class name written with it.
        paceData = in.readParcelable(SportPaceEntity.class.getClassLoader());
        milePaceData = in.readParcelable(SportPaceEntity.class.getClassLoader());
        courseRecord = in.readParcelable(SportCourseEntity.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(duration);
        dest.writeInt(distance);
        dest.writeInt(pace);
        dest.writeFloat(speed);
        dest.writeFloat(kcal);
        dest.writeInt(step);
        dest.writeInt(heart);
        dest.writeDouble(climb);
        dest.writeDouble(decline);
        dest.writeDouble(altitude);
        dest.writeInt(gpsAccuracy);
        // flags are passed on to the nested entities. A null value is written as a null marker and
        // reads back as null.
        dest.writeParcelable(paceData, flags);
        dest.writeParcelable(milePaceData, flags);
        dest.writeParcelable(courseRecord, flags);
    }

    /** AIDL out/inout parameters are read back into the same object. */
    public void readFromParcel(Parcel in) {
        // A temporary instance keeps the read order in one place, the constructor. Each field is
        // then copied, so the caller's object stays the same instance while its contents are
        // replaced.
        SportCacheData data = new SportCacheData(in);
        type = data.type;
        duration = data.duration;
        distance = data.distance;
        pace = data.pace;
        speed = data.speed;
        kcal = data.kcal;
        step = data.step;
        heart = data.heart;
        climb = data.climb;
        decline = data.decline;
        altitude = data.altitude;
        gpsAccuracy = data.gpsAccuracy;
        // The nested objects are replaced by the freshly read ones, including null; no values from
        // the earlier state are kept.
        paceData = data.paceData;
        milePaceData = data.milePaceData;
        courseRecord = data.courseRecord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * AIDL stubs and the framework rebuild instances through this creator; newArray returns an
     * array of nulls.
     */
    public static final Creator<SportCacheData> CREATOR = new Creator<SportCacheData>() {
        @Override
        public SportCacheData createFromParcel(Parcel in) {
            return new SportCacheData(in);
        }

        @Override
        public SportCacheData[] newArray(int size) {
            return new SportCacheData[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public double getClimb() {
        return climb;
    }

    public void setClimb(double climb) {
        this.climb = climb;
    }

    public double getDecline() {
        return decline;
    }

    public void setDecline(double decline) {
        this.decline = decline;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public int getGpsAccuracy() {
        return gpsAccuracy;
    }

    public void setGpsAccuracy(int gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public SportPaceEntity getPaceData() {
        return paceData;
    }

    public void setPaceData(SportPaceEntity paceData) {
        this.paceData = paceData;
    }

    public SportPaceEntity getMilePaceData() {
        return milePaceData;
    }

    public void setMilePaceData(SportPaceEntity milePaceData) {
        this.milePaceData = milePaceData;
    }

    public SportCourseEntity getCourseRecord() {
        return courseRecord;
    }

    public void setCourseRecord(SportCourseEntity courseRecord) {
        this.courseRecord = courseRecord;
    }
}
