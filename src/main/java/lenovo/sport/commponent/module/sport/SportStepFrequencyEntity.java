/*
 * Holds one step-frequency sample, a timestamp and an int frequency, plus a transient
 * anchorDistance kept only in memory; the two persisted fields move through an Android Parcel and
 * into an org.json object, and the anchor value stays out of both.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportStepFrequencyEntity implements Parcelable {
    private long timeStamp;//时间戳
    private int stepFrequency;//每分钟运动步数

    /**
     * Not parcelled, not put into the JSON and not printed by toString, so a copy rebuilt from a
     * Parcel holds 0.0 until it is set again.
     */
    private transient double anchorDistance;

    public SportStepFrequencyEntity(long timeStamp, int stepFrequency) {
        this.timeStamp = timeStamp;
        this.stepFrequency = stepFrequency;
    }

    /**
     * Reads a long and then an int, matching writeToParcel; changing the order on one side alone
     * misreads both values.
     */
    protected SportStepFrequencyEntity(Parcel in) {
        timeStamp = in.readLong();
        stepFrequency = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timeStamp);
        dest.writeInt(stepFrequency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SportStepFrequencyEntity> CREATOR = new Creator<SportStepFrequencyEntity>() {
        @Override
        public SportStepFrequencyEntity createFromParcel(Parcel in) {
            return new SportStepFrequencyEntity(in);
        }

        @Override
        public SportStepFrequencyEntity[] newArray(int size) {
            return new SportStepFrequencyEntity[size];
        }
    };

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getStepFrequency() {
        return stepFrequency;
    }

    public void setStepFrequency(int stepFrequency) {
        this.stepFrequency = stepFrequency;
    }

    public void setAnchorDistance(double anchorDistance) {
        this.anchorDistance = anchorDistance;
    }

    public double getAnchorDistance() {
        return anchorDistance;
    }

    @Override
    public String toString() {
        return "SportStepFrequencyEntity{" +
                "timeStamp=" + timeStamp +
                ", stepFrequency=" + stepFrequency +
                '}';
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        // A JSONException is printed and swallowed; the caller gets the object with whatever keys
        // were put before the failure.
        try {
            jsonObject.put("timeStamp", timeStamp);
            jsonObject.put("stepFrequency", stepFrequency);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


}
