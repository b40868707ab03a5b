/*
 * Holds one package price record: an id, a guardNumbers string, a guardName and four float prices.
 * The prices are split into members and regular amounts, each with an En and a Cn variant. The
 * class only stores and returns these values and does not choose between the variants.
 */
package lenovo.sport.common.network.entity.healthwarning;

public class GuardianPackagePriceModel {
    private long id;

    /**
     * Kept as a String, so nothing here checks it or converts it to a number.
     */
    private String guardNumbers;

    /**
     * Prices are float, so an amount such as 9.99 is held as the nearest binary float value.
     */
    private float androidMembersPriceEn;

    private float androidMembersPriceCn;

    private float androidPriceEn;

    private float androidPriceCn;

    private String guardName;

    public float getAndroidMembersPriceCn() {
        return androidMembersPriceCn;
    }

    public void setAndroidMembersPriceCn(float androidMembersPriceCn) {
        this.androidMembersPriceCn = androidMembersPriceCn;
    }

    public float getAndroidMembersPriceEn() {
        return androidMembersPriceEn;
    }

    public void setAndroidMembersPriceEn(float androidMembersPriceEn) {
        this.androidMembersPriceEn = androidMembersPriceEn;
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

    public String getGuardName() {
        return guardName;
    }

    public void setGuardName(String guardName) {
        this.guardName = guardName;
    }

    public String getGuardNumbers() {
        return guardNumbers;
    }

    public void setGuardNumbers(String guardNumbers) {
        this.guardNumbers = guardNumbers;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
