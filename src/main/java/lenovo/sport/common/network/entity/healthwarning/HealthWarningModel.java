/*
 * Holds a per-user record: an appTime, a state, a contact type and number, a days count, and
 * counters for free and bought times. All accessors are plain field reads and writes, so the
 * object enforces no rules of its own.
 */
package lenovo.sport.common.network.entity.healthwarning;

public class HealthWarningModel {

    /**
     * Stored as a long, the only 64-bit field in the class. The other numeric fields are int.
     */
    private long appTime;
    private int userId;
    private int state;
    /**
     * Both contact fields are Strings that stay null until they are set.
     */
    private String contactType;
    private String contactNumber;
    private int days;
    /**
     * The left, used and user counters for free and bought times are independent fields. Changing
     * one leaves the others as they are, so a relation such as left equal to user minus used holds
     * only if the values set already satisfy it.
     */
    private int leftFreeTimes;
    private int userFreeTimes;
    private int usedFreeTimes;
    private int userBuyTimes;
    private int usedBuyTimes;
    private int leftBuyTimes;

    public long getAppTime() {
        return appTime;
    }

    public void setAppTime(long appTime) {
        this.appTime = appTime;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getLeftBuyTimes() {
        return leftBuyTimes;
    }

    public void setLeftBuyTimes(int leftBuyTimes) {
        this.leftBuyTimes = leftBuyTimes;
    }

    public int getLeftFreeTimes() {
        return leftFreeTimes;
    }

    public void setLeftFreeTimes(int leftFreeTimes) {
        this.leftFreeTimes = leftFreeTimes;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUsedBuyTimes() {
        return usedBuyTimes;
    }

    public void setUsedBuyTimes(int usedBuyTimes) {
        this.usedBuyTimes = usedBuyTimes;
    }

    public int getUsedFreeTimes() {
        return usedFreeTimes;
    }

    public void setUsedFreeTimes(int usedFreeTimes) {
        this.usedFreeTimes = usedFreeTimes;
    }

    public int getUserBuyTimes() {
        return userBuyTimes;
    }

    public void setUserBuyTimes(int userBuyTimes) {
        this.userBuyTimes = userBuyTimes;
    }

    public int getUserFreeTimes() {
        return userFreeTimes;
    }

    public void setUserFreeTimes(int userFreeTimes) {
        this.userFreeTimes = userFreeTimes;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
