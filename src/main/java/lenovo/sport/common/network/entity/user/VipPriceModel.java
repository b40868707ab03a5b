/*
 * Plain holder for one membership price entry: an id, a name, an int momberType and four float
 * prices, two of them prefixed show, each split into Cn and En variants. There is no logic. Values
 * stay 0 or null until set and are returned exactly as stored.
 */
package lenovo.sport.common.network.entity.user;

public class VipPriceModel {

    private int id;
    private String membersName;
    private int momberType;
    /**
     * Prices are kept as float exactly as set; the class does no rounding, formatting or currency
     * conversion. Callers must choose between the Cn and En fields and between the plain and show
     * variants.
     */
    private float androidPriceCn;
    private float androidPriceEn;
    private float showAndroidPriceCn;
    private float showAndroidPriceEn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMembersName() {
        return membersName;
    }

    public void setMembersName(String membersName) {
        this.membersName = membersName;
    }

    public int getMomberType() {
        return momberType;
    }

    public void setMomberType(int momberType) {
        this.momberType = momberType;
    }

    public float getAndroidPriceCn() {
        return androidPriceCn;
    }

    public void setAndroidPriceCn(float androidPriceCn) {
        this.androidPriceCn = androidPriceCn;
    }

    public float getAndroidPriceEn() {
        return androidPriceEn;
    }

    public void setAndroidPriceEn(float androidPriceEn) {
        this.androidPriceEn = androidPriceEn;
    }

    public float getShowAndroidPriceCn() {
        return showAndroidPriceCn;
    }

    public void setShowAndroidPriceCn(float showAndroidPriceCn) {
        this.showAndroidPriceCn = showAndroidPriceCn;
    }

    public float getShowAndroidPriceEn() {
        return showAndroidPriceEn;
    }

    public void setShowAndroidPriceEn(float showAndroidPriceEn) {
        this.showAndroidPriceEn = showAndroidPriceEn;
    }
}
