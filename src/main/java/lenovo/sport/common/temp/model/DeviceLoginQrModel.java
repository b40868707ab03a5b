/*
 * Two-level bean: the outer object holds the type and a nested Data carrying the uid, which is a
 * String here, unlike the int uid of the health QR bean.
 */
package lenovo.sport.common.temp.model;

/**
 * A QR code the watch shows to log in with the phone's account.
 */
public class DeviceLoginQrModel {

    private String type;
    private Data data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
    /**
     * Static, so it can be made without an outer instance.
     */
    public static class Data {

        private String uid;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
