/*
 * Carries eleven numeric values named after workout readings (heart, altitude, speed, pace, GPS
 * accuracy, per-kilometre and per-mile distance and duration, pause duration and a pause
 * timestamp) as plain mutable fields behind getters and setters. An instance can be passed between
 * Android components as a Parcelable. When it is rebuilt, the Parcel constructor reads the fields
 * back in exactly the order writeToParcel wrote them. toJson turns it into a JSONObject whose keys
 * match the field names, and nothing is validated or derived: each setter stores its argument as
 * given.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportTemporaryData implements Parcelable {

    private int heart;

    private double currentAltitude = 0.0;
    private float speed = 0.0f;
    private int pace = 0;
    /**
     * This is the only field that starts at -1 instead of 0, so a new instance reports -1 from
     * getGpsAccuracy until setGpsAccuracy is called.
     */
    private int gpsAccuracy = -1;

    private int kmDistance = 0;
    private int kmDuration = 0;

    private int mileDistance = 0;
    private int mileDuration = 0;

    private int pauseDuration = 0;
    private long pauseTimeStamp = 0;

    public SportTemporaryData() {
    }

    /**
     * Parcel reads are positional, so this order (int, double, float, seven ints, then a long)
     * must stay identical to writeToParcel. Adding or moving a field on one side only shifts every
     * later value and corrupts the rebuilt object.
     */
    protected SportTemporaryData(Parcel in) {
        heart = in.readInt();
        currentAltitude = in.readDouble();
        speed = in.readFloat();
        pace = in.readInt();
        gpsAccuracy = in.readInt();
        kmDistance = in.readInt();
        kmDuration = in.readInt();
        mileDistance = in.readInt();
        mileDuration = in.readInt();
        pauseDuration = in.readInt();
        pauseTimeStamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(heart);
        dest.writeDouble(currentAltitude);
        dest.writeFloat(speed);
        dest.writeInt(pace);
        dest.writeInt(gpsAccuracy);
        dest.writeInt(kmDistance);
        dest.writeInt(kmDuration);
        dest.writeInt(mileDistance);
        dest.writeInt(mileDuration);
        dest.writeInt(pauseDuration);
        dest.writeLong(pauseTimeStamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array whose slots are all null.
     */
    public static final Creator<SportTemporaryData> CREATOR = new Creator<SportTemporaryData>() {
        @Override
        public SportTemporaryData createFromParcel(Parcel in) {
            return new SportTemporaryData(in);
        }

        @Override
        public SportTemporaryData[] newArray(int size) {
            return new SportTemporaryData[size];
        }
    };

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public double getCurrentAltitude() {
        return currentAltitude;
    }

    public void setCurrentAltitude(double currentAltitude) {
        this.currentAltitude = currentAltitude;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getPace() {
        return pace;
    }

    public void setPace(int pace) {
        this.pace = pace;
    }

    public int getGpsAccuracy() {
        return gpsAccuracy;
    }

    public void setGpsAccuracy(int gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public int getKmDistance() {
        return kmDistance;
    }

    public void setKmDistance(int kmDistance) {
        this.kmDistance = kmDistance;
    }

    public int getKmDuration() {
        return kmDuration;
    }

    public void setKmDuration(int kmDuration) {
        this.kmDuration = kmDuration;
    }

    public int getMileDistance() {
        return mileDistance;
    }

    public void setMileDistance(int mileDistance) {
        this.mileDistance = mileDistance;
    }

    public int getMileDuration() {
        return mileDuration;
    }

    public void setMileDuration(int mileDuration) {
        this.mileDuration = mileDuration;
    }

    public int getPauseDuration() {
        return pauseDuration;
    }

    public void setPauseDuration(int pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public long getPauseTimeStamp() {
        return pauseTimeStamp;
    }

    public void setPauseTimeStamp(long pauseTimeStamp) {
        this.pauseTimeStamp = pauseTimeStamp;
    }

    @Override
    public String toString() {
        return "SportTemporaryData{" +
                "heart=" + heart +
                ", currentAltitude=" + currentAltitude +
                ", speed=" + speed +
                ", pace=" + pace +
                ", gpsAccuracy=" + gpsAccuracy +
                ", kmDistance=" + kmDistance +
                ", kmDuration=" + kmDuration +
                ", mileDistance=" + mileDistance +
                ", mileDuration=" + mileDuration +
                ", pauseDuration=" + pauseDuration +
                ", pauseTimeStamp=" + pauseTimeStamp +
                '}';
    }

    /**
     * Each put stores a number under the field's own name, and speed is widened from float to
     * double. JSONObject.put rejects NaN or infinite doubles with a JSONException. If
     * currentAltitude were NaN, the exception would be caught after only "heart" was added, its
     * stack trace printed, and that partly filled object returned rather than null.
     */
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("heart", heart);
            object.put("currentAltitude", currentAltitude);
            object.put("speed", speed);
            object.put("pace", pace);
            object.put("gpsAccuracy", gpsAccuracy);
            object.put("kmDistance", kmDistance);
            object.put("kmDuration", kmDuration);
            object.put("mileDistance", mileDistance);
            object.put("mileDuration", mileDuration);
            object.put("pauseDuration", pauseDuration);
            object.put("pauseTimeStamp", pauseTimeStamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
