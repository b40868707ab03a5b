/*
 * Plain bean with two strings, both null until their setters run; nothing here checks the type or
 * the tag.
 */
package lenovo.sport.common.temp.model;

/**
 * A help QR code of the watch: its type and the tag of the page it opens ("KC0426" a course).
 */
public class DeviceHelpQrModel {

    private String type;
    private String tag;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
