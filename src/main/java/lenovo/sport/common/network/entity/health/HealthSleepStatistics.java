/*
 * Holds sleep statistics as plain integer values: awake, deep and shallow ratios, a summed
 * duration, a nap duration, a rem value, and a list of per-x points with one value per sleep
 * stage. Nothing is calculated here. The ratios are not checked against each other or against the
 * point list.
 */
package lenovo.sport.common.network.entity.health;

import java.util.List;

public class HealthSleepStatistics {

    private int awakeRatio;

    private int deepRatio;

    private int shallowRatio;

    private int sumDuration;

    private int napDuration;

    /**
     * Every value in this class is an int, so any fractional ratio or duration is rounded or cut
     * before it can be set.
     */
    private int rem;

    /**
     * Null until setList is called. getList returns whatever was stored, including null.
     */
    private List<ListBean> list;

    public int getAwakeRatio() {
        return awakeRatio;
    }

    public void setAwakeRatio(int awakeRatio) {
        this.awakeRatio = awakeRatio;
    }

    public int getDeepRatio() {
        return deepRatio;
    }

    public void setDeepRatio(int deepRatio) {
        this.deepRatio = deepRatio;
    }

    public int getShallowRatio() {
        return shallowRatio;
    }

    public void setShallowRatio(int shallowRatio) {
        this.shallowRatio = shallowRatio;
    }

    public int getSumDuration() {
        return sumDuration;
    }

    public void setSumDuration(int sumDuration) {
        this.sumDuration = sumDuration;
    }

    public int getNapDuration() {
        return napDuration;
    }

    public void setNapDuration(int napDuration) {
        this.napDuration = napDuration;
    }

    public int getRem() {
        return rem;
    }

    public void setRem(int rem) {
        this.rem = rem;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One point per x, holding awakeY, deepY, shallowY, remY and napDurationY. It relies on the
     * default constructor, so each field starts at 0 and is filled by its setter.
     */
    public static class ListBean {
        private int awakeY;
        private int deepY;
        private int shallowY;
        private int remY;
        private int napDurationY;
        private int x;

        public int getAwakeY() {
            return awakeY;
        }

        public void setAwakeY(int awakeY) {
            this.awakeY = awakeY;
        }

        public int getDeepY() {
            return deepY;
        }

        public void setDeepY(int deepY) {
            this.deepY = deepY;
        }

        public int getShallowY() {
            return shallowY;
        }

        public void setShallowY(int shallowY) {
            this.shallowY = shallowY;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getRemY() {
            return remY;
        }

        public void setRemY(int remY) {
            this.remY = remY;
        }

        public int getNapDurationY() {
            return napDurationY;
        }

        public void setNapDurationY(int napDurationY) {
            this.napDurationY = napDurationY;
        }
    }
}
