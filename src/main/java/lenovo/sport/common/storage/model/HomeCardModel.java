/*
 * Pairs a home card's type, one of the sixteen TYPE_ constants numbered 0 to 15, with a position
 * that can be changed after construction while the type stays fixed.
 */
package lenovo.sport.common.storage.model;

public class HomeCardModel {
    public static final int TYPE_SPORT_RECORD = 0;
    public static final int TYPE_SLEEP = 1;
    public static final int TYPE_HEART = 2;
    public static final int TYPE_WEIGHT = 3;
    public static final int TYPE_BLOOD_PRESSURE = 4;
    public static final int TYPE_BLOOD_OXYGEN = 5;
    public static final int TYPE_BLOOD_SUGAR = 6;
    public static final int TYPE_PRESSURE = 7;
    public static final int TYPE_TEMPERATURE = 8;
    public static final int TYPE_BREATH = 9;
    public static final int TYPE_IMMUNITY = 10;
    public static final int TYPE_MET = 11;
    public static final int TYPE_MENSTRUAL = 12;
    public static final int TYPE_ANNUAL_REPORT = 13;
    public static final int TYPE_ACTIVE_RAINBOW = 14;
    public static final int TYPE_AD = 15;
    private final int type;
    private int position;

    /**
     * No check is made that type is one of the TYPE_ constants, so any int is accepted and kept.
     */
    public HomeCardModel(int type, int position) {
        this.type = type;
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
