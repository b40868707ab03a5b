/*
 * A mutable card of one user with a getter and setter per field and no logic, so it can be built
 * empty and filled field by field; being Serializable, it can be written out and read back whole.
 */
package lenovo.sport.common.network.entity;

import java.io.Serializable;

/**
 * The user's own QR card (UserService.userQrCode, cached by HttpCacheManager): who, the QR
 * content, the join time (seconds) and the totals shown on the card.
 */
public class QrCodeModel implements Serializable {

    private String uid;
    private String nickname;
    private String avatar;
    private String qrcode;
    /**
     * Seconds, not milliseconds: multiply by 1000 before passing it to java.util.Date or other
     * millisecond APIs, so 5 becomes 5000.
     */
    private long timestamp;
    private int totalSteps;
    private int totalCalories;
    /**
     * The only fractional total. The strings stay null until set and the numbers start at 0, so a
     * 0 here cannot be told apart from a total that was never set.
     */
    private double totalDistance;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTotalSteps() {
        return totalSteps;
    }

    public void setTotalSteps(int totalSteps) {
        this.totalSteps = totalSteps;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }
}
