/*
 * One altitude value paired with a time stamp, passed through a Parcel or written out as JSON.
 * writeToParcel writes the long then the double, and the Parcel constructor reads them back in
 * that order; reordering either side alone would misread the data.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportAltitudeEntity implements Parcelable {

    /**
     * createFromParcel delegates to the Parcel constructor; newArray gives an array of nulls to
     * fill.
     */
    public static final Creator<SportAltitudeEntity> CREATOR = new Creator<SportAltitudeEntity>() {
        @Override
        public SportAltitudeEntity createFromParcel(Parcel in) {
            return new SportAltitudeEntity(in);
        }

        @Override
        public SportAltitudeEntity[] newArray(int size) {
            return new SportAltitudeEntity[size];
        }
    };
    private long timeStamp;
    private double altitude;

    public SportAltitudeEntity(long timeStamp, double altitude) {
        this.timeStamp = timeStamp;
        this.altitude = altitude;
    }

    protected SportAltitudeEntity(Parcel in) {
        timeStamp = in.readLong();
        altitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeStamp);
        dest.writeDouble(altitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public String toString() {
        return "SportAltitudeEntity{" +
                "timeStamp=" + timeStamp +
                ", altitude=" + altitude + '}';
    }

    /**
     * Keys match field names. JSONObject.put throws for NaN or infinite doubles; that is caught
     * and printed, and the object returned then holds only timeStamp.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("timeStamp", timeStamp);
            obj.put("altitude", altitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;

    }
}
