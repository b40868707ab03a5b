/*
 * Holds one heart-rate sample, a timestamp and an int heart value, and moves it through an Android
 * Parcel and into an org.json object, while an extra anchorDistance can be attached in memory but
 * is left out of the parcel, the JSON and toString.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportHeartEntity implements Parcelable {
    private long timeStamp;
    private int heart;
    /**
     * Marked transient and never written by writeToParcel, so a copy rebuilt from a Parcel starts
     * with 0.0 here and the caller must set it again.
     */
    private transient double anchorDistance;

    public SportHeartEntity(long timeStamp, int heart) {
        this.timeStamp = timeStamp;
        this.heart = heart;
    }

    /**
     * Reads the fields in the order writeToParcel writes them, a long then an int; changing one
     * side alone would misread every later value.
     */
    protected SportHeartEntity(Parcel in) {
        timeStamp = in.readLong();
        heart = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeStamp);
        dest.writeInt(heart);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportHeartEntity> CREATOR = new Creator<SportHeartEntity>() {
        @Override
        public SportHeartEntity createFromParcel(Parcel in) {
            return new SportHeartEntity(in);
        }

        @Override
        public SportHeartEntity[] newArray(int size) {
            return new SportHeartEntity[size];
        }
    };

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public void setAnchorDistance(double anchorDistance) {
        this.anchorDistance = anchorDistance;
    }

    public double getAnchorDistance() {
        return anchorDistance;
    }

    @Override
    public String toString() {
        return "SportHeartEntity{" +
                "timeStamp=" + timeStamp +
                ", heart=" + heart +
                '}';
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is printed and swallowed, so the caller still gets the object, holding
        // whatever keys were put before the failure.
        try {
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("heart", heart);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
