/*
 * Holds one workout as a plain mutable bean: its totals, its series lists and the running counters
 * a live workout updates. Every field starts at a usable default: the lists are empty and the two
 * nested entities already exist, so a new record can be filled piece by piece. Getters hand out
 * the stored objects themselves and setters store what they are given, so callers share the lists
 * and entities with this record. The create methods fill the totals of an existing instance and
 * return it for chaining.
 */
package lenovo.sport.commponent.module.data;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.commponent.module.sport.LocationStatisticsEntity;
import lenovo.sport.commponent.module.sport.SportAltitudeEntity;
import lenovo.sport.commponent.module.sport.SportCourseEntity;
import lenovo.sport.commponent.module.sport.SportHeartEntity;
import lenovo.sport.commponent.module.sport.SportOtherEntity;
import lenovo.sport.commponent.module.sport.SportPaceEntity;
import lenovo.sport.commponent.module.sport.SportSpeedEntity;
import lenovo.sport.commponent.module.sport.SportStepFrequencyEntity;

/**
 * One workout: its totals, the series recorded during it (track, altitude, splits, heart rate,
 * cadence, speed) and, while it runs, the live readings and split/pause counters. Saved through
 * SportDataService (SportEntity rows) and cached as JSON for the detail and share screens.
 */
public class SportData {
    /** row id in the local database */
    private long id = 0;
    /**
     * Set by create or setUid; nothing here checks it.
     */
    private int uid = 0;
    /** device address; empty for phone workouts */
    private String mac = "";
    /** sport type (SportTypeConstant) */
    private int type = 0;
    /** start time, seconds */
    private long startTime = 0;
    /** active time, seconds */
    private int duration = 0;
    private int step = 0;
    /**
     * Float although create takes an int; the int is widened on assignment.
     */
    private float kcal = 0f;
    /** metres */
    private int distance = 0;
    /** track segments, one per stretch between pauses */
    private List<LocationStatisticsEntity> mLocationList = new ArrayList<>();
    /**
     * Each series list starts empty rather than null, so code reading a fresh record can iterate
     * it without a check.
     */
    private List<SportAltitudeEntity> altitudeList = new ArrayList<>();
    /** kilometre splits */
    private List<SportPaceEntity> paceList = new ArrayList<>();
    /** mile splits */
    private List<SportPaceEntity> milePaceList = new ArrayList<>();
    private List<SportHeartEntity> heartRateList = new ArrayList<>();
    private List<SportStepFrequencyEntity> stepFrequencyList = new ArrayList<>();
    private List<SportSpeedEntity> speedList = new ArrayList<>();
    /**
     * Created with the record, so create can write the name and sport figures into it straight
     * away.
     */
    private SportOtherEntity otherEntity = new SportOtherEntity();
    /**
     * Also created up front, so a workout without a course still has an empty course entity to
     * read.
     */
    private SportCourseEntity courseRecord = new SportCourseEntity();
    /** 0 until uploaded */
    private int syncState = 0;
    /** live readings while the workout runs (as in SportTemporaryData) */
    private int heart = 0;
    private double currentAltitude = 0.0;
    private float speed = 0f;
    private int pace = 0;
    /** 1 good, 0 fair, -1 poor or none yet */
    private int gpsAccuracy = -1;
    /** distance (m) at the last finished kilometre split */
    private int kmDistance = 0;
    /** seconds into the current kilometre split */
    private int kmDuration = 0;
    private int mileDistance = 0;
    private int mileDuration = 0;
    /** seconds spent paused */
    private int pauseDuration = 0;
    /** when the current pause began (s), 0 when running */
    private long pauseTimeStamp = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    /**
     * Returns the stored list itself; adding to it changes this record.
     */
    public List<LocationStatisticsEntity> getMLocationList() {
        return mLocationList;
    }

    /**
     * Stores the reference as given. A null replaces the empty default, and later readers get
     * null.
     */
    public void setMLocationList(List<LocationStatisticsEntity> mLocationList) {
        this.mLocationList = mLocationList;
    }

    /**
     * Like the other list getters, returns the live list rather than a copy.
     */
    public List<SportAltitudeEntity> getAltitudeList() {
        return altitudeList;
    }

    public void setAltitudeList(List<SportAltitudeEntity> altitudeList) {
        this.altitudeList = altitudeList;
    }

    public List<SportPaceEntity> getPaceList() {
        return paceList;
    }

    public void setPaceList(List<SportPaceEntity> paceList) {
        this.paceList = paceList;
    }

    public List<SportPaceEntity> getMilePaceList() {
        return milePaceList;
    }

    public void setMilePaceList(List<SportPaceEntity> milePaceList) {
        this.milePaceList = milePaceList;
    }

    public List<SportHeartEntity> getHeartRateList() {
        return heartRateList;
    }

    public void setHeartRateList(List<SportHeartEntity> heartRateList) {
        this.heartRateList = heartRateList;
    }

    public List<SportStepFrequencyEntity> getStepFrequencyList() {
        return stepFrequencyList;
    }

    public void setStepFrequencyList(List<SportStepFrequencyEntity> stepFrequencyList) {
        this.stepFrequencyList = stepFrequencyList;
    }

    public List<SportSpeedEntity> getSpeedList() {
        return speedList;
    }

    public void setSpeedList(List<SportSpeedEntity> speedList) {
        this.speedList = speedList;
    }

    /**
     * This is the same object create writes into. Calling setOtherEntity before create sends
     * create's writes to the new object.
     */
    public SportOtherEntity getOtherEntity() {
        return otherEntity;
    }

    /**
     * Replaces the entity, including any name or counts create wrote into the old one.
     */
    public void setOtherEntity(SportOtherEntity otherEntity) {
        this.otherEntity = otherEntity;
    }

    public SportCourseEntity getCourseRecord() {
        return courseRecord;
    }

    public void setCourseRecord(SportCourseEntity courseRecord) {
        this.courseRecord = courseRecord;
    }

    public int getSyncState() {
        return syncState;
    }

    /**
     * Any int is stored; nothing here moves it back to 0 when the totals change.
     */
    public void setSyncState(int syncState) {
        this.syncState = syncState;
    }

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

    /**
     * Stored as given; values outside the three described aren't rejected.
     */
    public void setGpsAccuracy(int gpsAccuracy) {
        this.gpsAccuracy = gpsAccuracy;
    }

    public int getKmDistance() {
        return kmDistance;
    }

    /**
     * kmDistance and kmDuration are set separately, so a caller closing a split updates both.
     */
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

    /**
     * Accumulated by the caller; this class never adds to it.
     */
    public void setPauseDuration(int pauseDuration) {
        this.pauseDuration = pauseDuration;
    }

    public long getPauseTimeStamp() {
        return pauseTimeStamp;
    }

    /**
     * Stored as given; nothing here adds the pause to pauseDuration.
     */
    public void setPauseTimeStamp(long pauseTimeStamp) {
        this.pauseTimeStamp = pauseTimeStamp;
    }

    @Override
    public String toString() {
        // Prints only ids, totals and syncState. The series, nested entities and live readings are
        // left out, so the text stays short however long the workout.
        return "SportData{id=" + id + ", uid=" + uid + ", mac='" + mac + "', type=" + type
                + ", startTime=" + startTime + ", duration=" + duration + ", step=" + step
                + ", kcal=" + kcal + ", distance=" + distance + ", syncState=" + syncState + '}';
    }

    /** Fills this record with a workout the watch reported; the device name is its name. */
    public SportData create(int uid, String mac, int type, long startTime, int duration, int step,
                            int kcal, int distance, String name, int heart) {
        // Overwrites only the listed totals, heart and the entity's name. id, syncState, the
        // series and the split counters keep what they held, so a reused instance carries them
        // over.
        this.uid = uid;
        this.mac = mac;
        this.type = type;
        this.startTime = startTime;
        this.duration = duration;
        this.step = step;
        // The int kcal widens to float here.
        this.kcal = kcal;
        this.distance = distance;
        this.heart = heart;
        // Writes into the current otherEntity rather than a new one.
        otherEntity.setName(name);
        return this;
    }

    /** As above, with the rope-skipping and rowing figures of the watch's sport frame. */
    public SportData create(int uid, String mac, int type, long startTime, int duration, int step,
                            int kcal, int distance, String name, int heart, int skipCount,
                            int skipStopCount, int skipComboCount, int skipMaxCount,
                            int paddleFrequency, int pullTime, int collectionTime) {
        // Totals go in first through the shorter create, then the seven extra figures on the same
        // otherEntity. Zeros passed in are recorded as zeros, not left at old values.
        create(uid, mac, type, startTime, duration, step, kcal, distance, name, heart);
        otherEntity.setSkipCount(skipCount);
        otherEntity.setSkipStopCount(skipStopCount);
        otherEntity.setSkipComboCount(skipComboCount);
        otherEntity.setSkipMaxCount(skipMaxCount);
        otherEntity.setPaddleFrequency(paddleFrequency);
        otherEntity.setPullTime(pullTime);
        otherEntity.setCollectionTime(collectionTime);
        return this;
    }
}
