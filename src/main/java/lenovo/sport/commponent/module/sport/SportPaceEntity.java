/*
 * Holds one pace record, made of an isMile flag, a timestamp, a duration and an int distance, and
 * moves it through an Android Parcel and into an org.json object. Unlike the heart, speed and
 * step-frequency beans, it has no transient field, and every field, the flag included, appears in
 * the parcel, the JSON and toString.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportPaceEntity implements Parcelable {
    /**
     * Defaults to false, and the three-argument constructor keeps that value; the four-argument
     * constructor, the parcel constructor and setMile are what change it.
     */
    private boolean isMile = false;

    private long timeStamp;
    //多少秒
    private int duration;
    private int distance;

    public SportPaceEntity(long timeStamp, int duration, int distance) {
        this.timeStamp = timeStamp;
        this.duration = duration;
        this.distance = distance;
    }

    public SportPaceEntity(boolean isMile, long timeStamp, int duration, int distance) {
        this.isMile = isMile;
        this.timeStamp = timeStamp;
        this.duration = duration;
        this.distance = distance;
    }

    protected SportPaceEntity(Parcel in) {
        // The flag travels as one byte, because writeToParcel stores 1 for true and 0 for false,
        // and any non-zero byte reads back as true.
        isMile = in.readByte() != 0;
        timeStamp = in.readLong();
        duration = in.readInt();
        distance = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isMile ? 1 : 0));
        dest.writeLong(timeStamp);
        dest.writeInt(duration);
        dest.writeInt(distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportPaceEntity> CREATOR = new Creator<SportPaceEntity>() {
        @Override
        public SportPaceEntity createFromParcel(Parcel in) {
            return new SportPaceEntity(in);
        }

        @Override
        public SportPaceEntity[] newArray(int size) {
            return new SportPaceEntity[size];
        }
    };

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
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

    @Override
    public String toString() {
        return "SportPaceEntity{" +
                "isMile=" + isMile +
                ", timeStamp=" + timeStamp +
                ", duration=" + duration +
                ", distance=" + distance +
                '}';
    }

    public boolean isMile() {
        return isMile;
    }

    public void setMile(boolean mile) {
        isMile = mile;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is printed and swallowed, and the returned object keeps the keys put
        // before it; isMile comes last in the JSON but first in the parcel.
        try {
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("duration", duration);
            jsonObject.put("distance", distance);
            jsonObject.put("isMile",isMile);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
