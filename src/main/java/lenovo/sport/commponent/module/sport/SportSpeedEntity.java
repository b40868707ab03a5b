/*
 * Holds one speed sample: a timestamp, a duration and an int distance, plus a transient
 * anchorDistance kept only in memory. writeToParcel and the Parcel constructor move the three
 * persisted fields in one order, and toJson copies the same three under their field names.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportSpeedEntity implements Parcelable {
    private long timeStamp;
    //多少秒
    private int duration;
    private int distance;
    /**
     * Not written to the Parcel, the JSON or toString, so a rebuilt copy holds 0.0 until the
     * caller sets it again.
     */
    private transient double anchorDistance;

    public SportSpeedEntity(long timeStamp, int duration, int distance) {
        this.timeStamp = timeStamp;
        this.duration = duration;
        this.distance = distance;
    }

    /**
     * Reads a long, then two ints, in the order writeToParcel writes them; swapping duration and
     * distance on one side would exchange the two values without any error, since both are ints.
     */
    protected SportSpeedEntity(Parcel in) {
        timeStamp = in.readLong();
        duration = in.readInt();
        distance = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeStamp);
        dest.writeInt(duration);
        dest.writeInt(distance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportSpeedEntity> CREATOR = new Creator<SportSpeedEntity>() {
        @Override
        public SportSpeedEntity createFromParcel(Parcel in) {
            return new SportSpeedEntity(in);
        }

        @Override
        public SportSpeedEntity[] newArray(int size) {
            return new SportSpeedEntity[size];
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

    public void setAnchorDistance(double anchorDistance) {
        this.anchorDistance = anchorDistance;
    }

    public double getAnchorDistance() {
        return anchorDistance;
    }

    @Override
    public String toString() {
        return "SportSpeedEntity{" +
                "timeStamp=" + timeStamp +
                ", duration=" + duration +
                ", distance=" + distance +
                '}';
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is printed and swallowed, so the caller still receives the object with
        // the keys put before it.
        try {
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("duration", duration);
            jsonObject.put("distance", distance);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
