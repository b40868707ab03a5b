/*
 * Holds activity statistics in the same layout as ActiveHeatStatistics: an average, a total, five
 * per-category shares and a list of integer x/y points. Each field is set and read on its own.
 * Nothing checks that the five shares add up to any total, or that the total matches the points in
 * the list.
 */
package lenovo.sport.common.network.entity.health;

import java.util.List;

public class ActiveStrengthStatistics {

    private int avg;
    private int cyclePercent;
    private int exercisePercent;
    private int otherPercent;
    private int runPercent;
    private int total;
    private int walkPercent;
    /**
     * Null until setList runs. setList keeps the caller's list object itself, so later changes to
     * that list show through getList.
     */
    private List<ListBean> list;

    public int getAvg() {
        return avg;
    }

    public void setAvg(int avg) {
        this.avg = avg;
    }

    public int getCyclePercent() {
        return cyclePercent;
    }

    public void setCyclePercent(int cyclePercent) {
        this.cyclePercent = cyclePercent;
    }

    public int getExercisePercent() {
        return exercisePercent;
    }

    public void setExercisePercent(int exercisePercent) {
        this.exercisePercent = exercisePercent;
    }

    public int getOtherPercent() {
        return otherPercent;
    }

    public void setOtherPercent(int otherPercent) {
        this.otherPercent = otherPercent;
    }

    public int getRunPercent() {
        return runPercent;
    }

    public void setRunPercent(int runPercent) {
        this.runPercent = runPercent;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getWalkPercent() {
        return walkPercent;
    }

    public void setWalkPercent(int walkPercent) {
        this.walkPercent = walkPercent;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int x;
        private int y;

        /**
         * As the only declared constructor, it leaves ListBean without a no-argument constructor
         * and requires both x and y up front.
         */
        public ListBean(int x, int y) {
            this.x = x;
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }
    }
}
