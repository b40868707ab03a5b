/*
 * Plain bean whose fields start as a null type and a uid of 0, so a uid of 0 cannot be told apart
 * from one never set.
 */
package lenovo.sport.common.temp.model;

/**
 * A QR code the watch shows to add health entries ("bloodSugar", "bloodPressure", "vip") for a user.
 */
public class DeviceHealthDateQrModel {

    private String type;
    private int uid;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
