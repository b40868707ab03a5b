/*
 * Gathers a workout's summary figures into one mutable bean: climb and decline, fast, average and
 * slow speed, heart-rate and altitude extremes and averages, pace per kilometre, per mile and
 * unlabelled, cadence, source, device binding, four skip counters and the paddle, pull, collection
 * and swim values. The no-argument constructor creates it empty, and setters fill it. The parcel
 * constructor and writeToParcel carry every field through an Android Parcel in one fixed order.
 * toJson copies every field into an org.json object under keys equal to the field names. The
 * nested SportTemporaryData travels as a nested Parcelable and, when set, as a nested JSON object.
 */
package lenovo.sport.commponent.module.sport;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SportOtherEntity implements Parcelable {
    /**
     * These doubles go through writeDouble and readDouble unchanged, but toJson fails on any of
     * them that is NaN or infinite, because org.json rejects such doubles.
     */
    private double climb;
    private double decline;
    /**
     * May be null: Parcel's writeString and readString carry null through, toString prints
     * name='null', and org.json's put removes the key instead of storing null.
     */
    private String name;
    private int unusually;//异常
    private int repeated;//重复
    /**
     * Three float speeds; toJson widens each one to double, so a stored 1.1f appears in the JSON
     * as 1.100000023841858.
     */
    private float fastSpeed;
    private float averageSpeed;
    private float slowSpeed;

    /**
     * Heart rates are ints and altitudes doubles, and each is read and written with the call for
     * its own width, so changing a field's type means changing both the read and the write call.
     */
    private int highHeartRate;
    private int averageHeartRate;
    private int lowHeartRate;
    private double highAltitude;
    private double averageAltitude;
    private double lowAltitude;

    //公里配速
    private int slowKmPace;//单位秒
    private int averageKmPace;
    private int rapidKmPace;
    //英里配速
    private int slowMilePace;
    private int rapidMilePace;
    private int averageMilePace;

    private int slowPace;//单位秒
    private int averagePace;
    private int rapidPace;

    //0:表示为中心手机运动和轨迹 1：表示为表自身运动 后续新增来源
    private int sourceType = 1;
    private int averageCadence;

    //中途重新开始产生的新数据
    private SportTemporaryData sportTemporaryData;

    /**
     * Like name, this may be null; null passes through the parcel as null and leaves no key in the
     * JSON.
     */
    private String bindDeviceMac;
    private long unBindDeviceTime;
    private int skipCount;
    private int skipStopCount;
    private int skipComboCount;
    private int skipMaxCount;
    private int paddleFrequency;
    private int pullTime;
    private int collectionTime;
    private int swimType;

    /**
     * Leaves every field at its Java default except sourceType, which keeps its initializer of 1.
     */
    public SportOtherEntity() {

    }

    /**
     * Must read in exactly the order writeToParcel writes; the mile paces go slow, rapid, average
     * on both sides, unlike the JSON order, and any mismatch shifts every following field, for
     * example reading an int where a long was written.
     */
    protected SportOtherEntity(Parcel in) {
        climb = in.readDouble();
        decline = in.readDouble();
        name = in.readString();
        unusually = in.readInt();
        repeated = in.readInt();
        fastSpeed = in.readFloat();
        averageSpeed = in.readFloat();
        slowSpeed = in.readFloat();
        highHeartRate = in.readInt();
        averageHeartRate = in.readInt();
        lowHeartRate = in.readInt();
        highAltitude = in.readDouble();
        averageAltitude = in.readDouble();
        lowAltitude = in.readDouble();
        slowKmPace = in.readInt();
        averageKmPace = in.readInt();
        rapidKmPace = in.readInt();
        slowMilePace = in.readInt();
        rapidMilePace = in.readInt();
        averageMilePace = in.readInt();
        slowPace = in.readInt();
        averagePace = in.readInt();
        rapidPace = in.readInt();
        // Replaces the initializer's 1 with the sender's value, so a parcelled 0 stays 0 on the
        // receiving side.
        sourceType = in.readInt();
        averageCadence = in.readInt();
        // Uses SportTemporaryData's class loader to create the nested object; a null written by
        // writeParcelable comes back as null.
        sportTemporaryData = in.readParcelable(SportTemporaryData.class.getClassLoader());

        // Read after the nested object, so these fields stay aligned only if SportTemporaryData
        // reads back exactly the bytes it writes.
        bindDeviceMac = in.readString();
        unBindDeviceTime = in.readLong();

        // The four skip counters are read as consecutive ints in the same order as they are
        // written.
        skipCount = in.readInt();
        skipStopCount = in.readInt();
        skipComboCount = in.readInt();
        skipMaxCount = in.readInt();

        paddleFrequency = in.readInt();
        pullTime = in.readInt();
        collectionTime = in.readInt();
        swimType = in.readInt();
    }

    /**
     * Writes every field in the order the Parcel constructor reads them; a new field has to be
     * added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(climb);
        dest.writeDouble(decline);
        dest.writeString(name);
        dest.writeInt(unusually);
        dest.writeInt(repeated);
        dest.writeFloat(fastSpeed);
        dest.writeFloat(averageSpeed);
        dest.writeFloat(slowSpeed);
        dest.writeInt(highHeartRate);
        dest.writeInt(averageHeartRate);
        dest.writeInt(lowHeartRate);
        dest.writeDouble(highAltitude);
        dest.writeDouble(averageAltitude);
        dest.writeDouble(lowAltitude);
        dest.writeInt(slowKmPace);
        dest.writeInt(averageKmPace);
        dest.writeInt(rapidKmPace);
        dest.writeInt(slowMilePace);
        dest.writeInt(rapidMilePace);
        dest.writeInt(averageMilePace);
        dest.writeInt(slowPace);
        dest.writeInt(averagePace);
        dest.writeInt(rapidPace);
        dest.writeInt(sourceType);
        dest.writeInt(averageCadence);
        // Passes flags on to the nested object; a null reference is written as a null marker
        // rather than failing.
        dest.writeParcelable(sportTemporaryData, flags);

        dest.writeString(bindDeviceMac);
        dest.writeLong(unBindDeviceTime);

        dest.writeInt(skipCount);
        dest.writeInt(skipStopCount);
        dest.writeInt(skipComboCount);
        dest.writeInt(skipMaxCount);

        dest.writeInt(paddleFrequency);
        dest.writeInt(pullTime);
        dest.writeInt(collectionTime);
        dest.writeInt(swimType);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform and by readParcelable to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<SportOtherEntity> CREATOR = new Creator<SportOtherEntity>() {
        @Override
        public SportOtherEntity createFromParcel(Parcel in) {
            return new SportOtherEntity(in);
        }

        @Override
        public SportOtherEntity[] newArray(int size) {
            return new SportOtherEntity[size];
        }
    };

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnusually() {
        return unusually;
    }

    public void setUnusually(int unusually) {
        this.unusually = unusually;
    }

    public float getFastSpeed() {
        return fastSpeed;
    }

    public void setFastSpeed(float fastSpeed) {
        this.fastSpeed = fastSpeed;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public void setAverageSpeed(float averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public float getSlowSpeed() {
        return slowSpeed;
    }

    public void setSlowSpeed(float slowSpeed) {
        this.slowSpeed = slowSpeed;
    }

    public int getHighHeartRate() {
        return highHeartRate;
    }

    public void setHighHeartRate(int highHeartRate) {
        this.highHeartRate = highHeartRate;
    }

    public int getAverageHeartRate() {
        return averageHeartRate;
    }

    public void setAverageHeartRate(int averageHeartRate) {
        this.averageHeartRate = averageHeartRate;
    }

    public int getLowHeartRate() {
        return lowHeartRate;
    }

    public void setLowHeartRate(int lowHeartRate) {
        this.lowHeartRate = lowHeartRate;
    }

    public double getHighAltitude() {
        return highAltitude;
    }

    public void setHighAltitude(double highAltitude) {
        this.highAltitude = highAltitude;
    }

    public double getAverageAltitude() {
        return averageAltitude;
    }

    public void setAverageAltitude(double averageAltitude) {
        this.averageAltitude = averageAltitude;
    }

    public double getLowAltitude() {
        return lowAltitude;
    }

    public void setLowAltitude(double lowAltitude) {
        this.lowAltitude = lowAltitude;
    }

    public int getSlowKmPace() {
        return slowKmPace;
    }

    public void setSlowKmPace(int slowKmPace) {
        this.slowKmPace = slowKmPace;
    }

    public int getAverageKmPace() {
        return averageKmPace;
    }

    public void setAverageKmPace(int averageKmPace) {
        this.averageKmPace = averageKmPace;
    }

    public int getRapidKmPace() {
        return rapidKmPace;
    }

    public void setRapidKmPace(int rapidKmPace) {
        this.rapidKmPace = rapidKmPace;
    }

    public int getSlowPace() {
        return slowPace;
    }

    public void setSlowPace(int slowPace) {
        this.slowPace = slowPace;
    }

    public int getAveragePace() {
        return averagePace;
    }

    public void setAveragePace(int averagePace) {
        this.averagePace = averagePace;
    }

    public int getRapidPace() {
        return rapidPace;
    }

    public void setRapidPace(int rapidPace) {
        this.rapidPace = rapidPace;
    }

    public int getSourceType() {
        return sourceType;
    }

    /**
     * Accepts any int; no check limits it to the values listed on the field.
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getAverageCadence() {
        return averageCadence;
    }

    public void setAverageCadence(int averageCadence) {
        this.averageCadence = averageCadence;
    }

    public int getRepeated() {
        return repeated;
    }

    public void setRepeated(int repeated) {
        this.repeated = repeated;
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this object's
     * parcel and JSON output.
     */
    public SportTemporaryData getSportTemporaryData() {
        return sportTemporaryData;
    }

    public void setSportTemporaryData(SportTemporaryData sportTemporaryData) {
        this.sportTemporaryData = sportTemporaryData;
    }

    public int getSlowMilePace() {
        return slowMilePace;
    }

    public void setSlowMilePace(int slowMilePace) {
        this.slowMilePace = slowMilePace;
    }

    public int getRapidMilePace() {
        return rapidMilePace;
    }

    public void setRapidMilePace(int rapidMilePace) {
        this.rapidMilePace = rapidMilePace;
    }

    public int getAverageMilePace() {
        return averageMilePace;
    }

    public void setAverageMilePace(int averageMilePace) {
        this.averageMilePace = averageMilePace;
    }


    public String getBindDeviceMac() {
        return bindDeviceMac;
    }

    public void setBindDeviceMac(String bindDeviceMac) {
        this.bindDeviceMac = bindDeviceMac;
    }

    public long getUnBindDeviceTime() {
        return unBindDeviceTime;
    }

    public void setUnBindDeviceTime(long unBindDeviceTime) {
        this.unBindDeviceTime = unBindDeviceTime;
    }

    public void setSkipCount(int skipCount) {
        this.skipCount = skipCount;
    }

    public int getSkipCount() {
        return skipCount;
    }

    public void setSkipStopCount(int skipStopCount) {
        this.skipStopCount = skipStopCount;
    }

    public int getSkipStopCount() {
        return skipStopCount;
    }

    public void setSkipComboCount(int skipComboCount) {
        this.skipComboCount = skipComboCount;
    }

    public int getSkipComboCount() {
        return skipComboCount;
    }

    public void setSkipMaxCount(int skipMaxCount) {
        this.skipMaxCount = skipMaxCount;
    }

    public int getSkipMaxCount() {
        return skipMaxCount;
    }

    public void setPaddleFrequency(int paddleFrequency) {
        this.paddleFrequency = paddleFrequency;
    }

    public int getPaddleFrequency() {
        return paddleFrequency;
    }

    public void setPullTime(int pullTime) {
        this.pullTime = pullTime;
    }

    public int getPullTime() {
        return pullTime;
    }

    public void setCollectionTime(int collectionTime) {
        this.collectionTime = collectionTime;
    }

    public int getCollectionTime() {
        return collectionTime;
    }

    public int getSwimType() {
        return swimType;
    }

    public void setSwimType(int swimType) {
        this.swimType = swimType;
    }

    @Override
    public String toString() {
        // Lists every field, including the nested object through its own toString; the strings are
        // quoted, so a null MAC prints as bindDeviceMac='null'.
        return "SportOtherEntity{" +
                "climb=" + climb +
                ", decline=" + decline +
                ", name='" + name + '\'' +
                ", unusually=" + unusually +
                ", repeated=" + repeated +
                ", fastSpeed=" + fastSpeed +
                ", averageSpeed=" + averageSpeed +
                ", slowSpeed=" + slowSpeed +
                ", highHeartRate=" + highHeartRate +
                ", averageHeartRate=" + averageHeartRate +
                ", lowHeartRate=" + lowHeartRate +
                ", highAltitude=" + highAltitude +
                ", averageAltitude=" + averageAltitude +
                ", lowAltitude=" + lowAltitude +
                ", slowKmPace=" + slowKmPace +
                ", averageKmPace=" + averageKmPace +
                ", rapidKmPace=" + rapidKmPace +
                ", slowMilePace=" + slowMilePace +
                ", rapidMilePace=" + rapidMilePace +
                ", averageMilePace=" + averageMilePace +
                ", slowPace=" + slowPace +
                ", averagePace=" + averagePace +
                ", rapidPace=" + rapidPace +
                ", sourceType=" + sourceType +
                ", averageCadence=" + averageCadence +
                ", sportTemporaryData=" + sportTemporaryData +
                ", bindDeviceMac='" + bindDeviceMac + '\'' +
                ", unBindDeviceTime=" + unBindDeviceTime +
                ", skipCount=" + skipCount +
                ", skipStopCount=" + skipStopCount +
                ", skipComboCount=" + skipComboCount +
                ", skipMaxCount=" + skipMaxCount +
                ", paddleFrequency=" + paddleFrequency +
                ", pullTime=" + pullTime +
                ", collectionTime=" + collectionTime +
                ", swimType=" + swimType +
                '}';
    }

    /**
     * Copies every field under a key equal to its name, in a different order from the parcel; a
     * JSONException is printed and swallowed, so the caller may get an object missing the failing
     * key and every key after it.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("climb", climb);
            jsonObject.put("decline", decline);
            jsonObject.put("name", name);
            jsonObject.put("unusually", unusually);
            jsonObject.put("repeated", repeated);
            // Each float widens to put(String, double), so a NaN or infinite speed throws here and
            // the remaining keys are not written.
            jsonObject.put("fastSpeed", fastSpeed);
            jsonObject.put("averageSpeed", averageSpeed);
            jsonObject.put("slowSpeed", slowSpeed);
            jsonObject.put("highHeartRate", highHeartRate);
            jsonObject.put("averageHeartRate", averageHeartRate);
            jsonObject.put("lowHeartRate", lowHeartRate);
            jsonObject.put("highAltitude", highAltitude);
            jsonObject.put("averageAltitude", averageAltitude);
            jsonObject.put("lowAltitude", lowAltitude);
            jsonObject.put("slowKmPace", slowKmPace);
            jsonObject.put("averageKmPace", averageKmPace);
            jsonObject.put("rapidKmPace", rapidKmPace);

            jsonObject.put("slowMilePace", slowMilePace);
            jsonObject.put("averageMilePace", averageMilePace);
            jsonObject.put("rapidMilePace", rapidMilePace);

            jsonObject.put("slowPace", slowPace);
            jsonObject.put("averagePace", averagePace);
            jsonObject.put("rapidPace", rapidPace);
            jsonObject.put("sourceType", sourceType);
            jsonObject.put("averageCadence", averageCadence);

            // The key is left out entirely when there is no nested object, rather than being
            // stored as null.
            if (sportTemporaryData != null) {
                jsonObject.put("sportTemporaryData", sportTemporaryData.toJson());
            }

            // With org.json, a null MAC removes or omits this key, so a reader must treat its
            // absence as null.
            jsonObject.put("bindDeviceMac", bindDeviceMac);

            jsonObject.put("unBindDeviceTime", unBindDeviceTime);

            jsonObject.put("skipCount", skipCount);
            jsonObject.put("skipStopCount", skipStopCount);
            jsonObject.put("skipComboCount", skipComboCount);

            jsonObject.put("skipMaxCount", skipMaxCount);

            jsonObject.put("paddleFrequency", paddleFrequency);
            jsonObject.put("pullTime", pullTime);
            jsonObject.put("collectionTime", collectionTime);

            jsonObject.put("swimType", swimType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

}
