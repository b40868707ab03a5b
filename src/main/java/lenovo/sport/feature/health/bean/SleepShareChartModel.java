/*
 * Serializable holder for the values behind a sleep share chart: profile strings, a timestamp, a
 * score, text descriptions, a total duration, four percentages, one SleepData and a list of
 * SleepTypeData. Every getter and setter only reads or writes its own field, with no checks,
 * defaults or copying. Any field not set keeps the Java default: null for objects and 0 for
 * numbers.
 */
package lenovo.sport.feature.health.bean;

import java.io.Serializable;
import java.util.List;

import lenovo.sport.commonui.chart.data.SleepData;
import lenovo.sport.commonui.chart.data.SleepTypeData;

public class SleepShareChartModel  implements Serializable{
    private String  avatar;
    private String  nickName;
    /**
     * Stored exactly as given. No conversion or range check happens in this class, so its unit is
     * whatever the code that fills the model uses.
     */
    private long  timeStamp;
    private int  score;
    private String  shortWrite;
    private String  longWrite;
    private String  percentDesc;
    private String  deepSleepDesc;
    private String  shallowSleepDesc;
    private String  remSleepDesc;
    private String  awakeSleepDesc;
    private int  totalSleepDuration;
    /**
     * The four percentage ints are independent. Nothing here keeps them within 0 to 100 or makes
     * them add up, so the caller must supply values that agree.
     */
    private int  deepPercent;
    private int  shallowPercent;
    private int  remPercent;
    private int  awakePercent;
    /**
     * Java serialization of this model only succeeds if the SleepData and every SleepTypeData
     * object in the list are serializable too. Otherwise writing the object throws
     * NotSerializableException.
     */
    private SleepData mSleepData;
    private List<SleepTypeData> mNapList;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getShortWrite() {
        return shortWrite;
    }

    public void setShortWrite(String shortWrite) {
        this.shortWrite = shortWrite;
    }

    public String getLongWrite() {
        return longWrite;
    }

    public void setLongWrite(String longWrite) {
        this.longWrite = longWrite;
    }

    public String getPercentDesc() {
        return percentDesc;
    }

    public void setPercentDesc(String percentDesc) {
        this.percentDesc = percentDesc;
    }

    public String getDeepSleepDesc() {
        return deepSleepDesc;
    }

    public void setDeepSleepDesc(String deepSleepDesc) {
        this.deepSleepDesc = deepSleepDesc;
    }

    public String getShallowSleepDesc() {
        return shallowSleepDesc;
    }

    public void setShallowSleepDesc(String shallowSleepDesc) {
        this.shallowSleepDesc = shallowSleepDesc;
    }

    public String getRemSleepDesc() {
        return remSleepDesc;
    }

    public void setRemSleepDesc(String remSleepDesc) {
        this.remSleepDesc = remSleepDesc;
    }

    public String getAwakeSleepDesc() {
        return awakeSleepDesc;
    }

    public void setAwakeSleepDesc(String awakeSleepDesc) {
        this.awakeSleepDesc = awakeSleepDesc;
    }

    public int getTotalSleepDuration() {
        return totalSleepDuration;
    }

    public void setTotalSleepDuration(int totalSleepDuration) {
        this.totalSleepDuration = totalSleepDuration;
    }

    public int getDeepPercent() {
        return deepPercent;
    }

    public void setDeepPercent(int deepPercent) {
        this.deepPercent = deepPercent;
    }

    public int getShallowPercent() {
        return shallowPercent;
    }

    public void setShallowPercent(int shallowPercent) {
        this.shallowPercent = shallowPercent;
    }

    public int getAwakePercent() {
        return awakePercent;
    }

    public void setAwakePercent(int awakePercent) {
        this.awakePercent = awakePercent;
    }

    public SleepData getSleepData() {
        return mSleepData;
    }

    /**
     * Keeps the reference passed in, so later changes to that SleepData object show through
     * getSleepData.
     */
    public void setSleepData(SleepData mSleepData) {
        this.mSleepData = mSleepData;
    }

    public int getRemPercent() {
        return remPercent;
    }

    public void setRemPercent(int remPercent) {
        this.remPercent = remPercent;
    }


    /**
     * Unlike getSleepData, the accessor names for the nap list keep the m prefix. Callers must use
     * getmNapList and setmNapList as spelled.
     */
    public List<SleepTypeData> getmNapList() {
        return mNapList;
    }

    /**
     * Stores the caller's list itself, not a copy. Adding to or clearing that list afterwards
     * changes what this model returns.
     */
    public void setmNapList(List<SleepTypeData> mNapList) {
        this.mNapList = mNapList;
    }
}
