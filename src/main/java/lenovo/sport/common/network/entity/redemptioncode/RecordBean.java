/*
 * A serializable bean of one redeemed asset with a getter and setter per field and no logic; every
 * string starts null and type starts at 0.
 */
package lenovo.sport.common.network.entity.redemptioncode;

import java.io.Serializable;

/**
 * One redeemed asset: type 1 is a dial; the code can be copied.
 */
public class RecordBean implements Serializable {

    private int type;
    private String name;
    private String icon;
    private String code;
    /**
     * Kept as the text it arrives in. Nothing here parses or compares it, so an expiry check must
     * parse the string itself.
     */
    private String expireDate;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}
