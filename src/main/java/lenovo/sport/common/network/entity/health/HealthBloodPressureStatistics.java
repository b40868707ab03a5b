/*
 * Holds blood pressure statistics as plain values: average diastolic, systolic and pulse readings,
 * plus a list of per-x points that carry the same three measures. The averages are stored rather
 * than derived, so nothing makes them match the list contents.
 */
package lenovo.sport.common.network.entity.health;

import java.util.List;

public class HealthBloodPressureStatistics {

    private int averageDiastolic;

    private int averagePulse;

    private int averageSystolic;

    /**
     * Null until setList is called. getList does not create an empty list in its place.
     */
    private List<ListBean> list;

    public int getAverageDiastolic() {
        return averageDiastolic;
    }

    public void setAverageDiastolic(int averageDiastolic) {
        this.averageDiastolic = averageDiastolic;
    }

    public int getAverageSystolic() {
        return averageSystolic;
    }

    public void setAverageSystolic(int averageSystolic) {
        this.averageSystolic = averageSystolic;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setAveragePulse(int averagePulse) {
        this.averagePulse = averagePulse;
    }

    public int getAveragePulse() {
        return averagePulse;
    }

    /**
     * Has no explicit constructor, so points come from the default constructor and are filled
     * through setters. Any field left unset reads as 0.
     */
    public static class ListBean {
        private int averageDiastolicY;
        private int averageSystolicY;
        private int x;
        private int pulse;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getAverageDiastolicY() {
            return averageDiastolicY;
        }

        public void setAverageDiastolicY(int averageDiastolicY) {
            this.averageDiastolicY = averageDiastolicY;
        }


        public int getAverageSystolicY() {
            return averageSystolicY;
        }

        public void setAverageSystolicY(int averageSystolicY) {
            this.averageSystolicY = averageSystolicY;
        }

        public void setPulse(int pulse) {
            this.pulse = pulse;
        }

        public int getPulse() {
            return pulse;
        }
    }
}
