/*
 * Holds weight and BMI figures together with a list of string-valued x/y points, and reshapes that
 * list. getList creates the list when it is missing. convertWeekData rewrites x values in place,
 * getList2 pads a short list, and getListByComplete builds a gap-free run of points by looking up
 * each x through getListIndex. The helpers parse x as a float and truncate it to an int.
 */
package lenovo.sport.common.network.entity.health;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class WeightModel {

    private int userId;
    private float nowWeight;
    private float nowBMI;
    private float avgBMI;
    private float lastWeight;
    private float weightChange;
    private float avgWeight;
    private float weightCyclicalChange;
    private List<ListBean> list;

    @Override
    public String toString() {
        return "WeightModel{" +
                "userId=" + userId +
                ", nowWeight=" + nowWeight +
                ", nowBMI=" + nowBMI +
                ", avgBMI=" + avgBMI +
                ", lastWeight=" + lastWeight +
                ", weightChange=" + weightChange +
                ", avgWeight=" + avgWeight +
                ", weightCyclicalChange=" + weightCyclicalChange +
                ", list=" + list +
                '}';
    }

    /**
     * Does nothing unless type equals "week" exactly, and type must be non-null. The match is on
     * the exact string "0", so an x of "0.0" stays as it is, and a null x throws.
     */
    public void convertWeekData(String type){
        if (!type.equals("week"))
            return;
        // in week mode day 0 is shown as day 7
        for (ListBean bean:getList()){
            if (bean.getX().equals("0")){
                bean.setX("7");
            }
        }
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public float getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(float nowWeight) {
        this.nowWeight = nowWeight;
    }

    public float getNowBMI() {
        return nowBMI;
    }

    public void setNowBMI(float nowBMI) {
        this.nowBMI = nowBMI;
    }

    public float getLastWeight() {
        return lastWeight;
    }

    public void setLastWeight(float lastWeight) {
        this.lastWeight = lastWeight;
    }

    public float getWeightChange() {
        return weightChange;
    }

    public void setWeightChange(float weightChange) {
        this.weightChange = weightChange;
    }

    public float getAvgBMI() {
        return avgBMI;
    }

    public void setAvgBMI(float avgBMI) {
        this.avgBMI = avgBMI;
    }

    public float getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(float avgWeight) {
        this.avgWeight = avgWeight;
    }

    public float getWeightCyclicalChange() {
        return weightCyclicalChange;
    }

    public void setWeightCyclicalChange(float weightCyclicalChange) {
        this.weightCyclicalChange = weightCyclicalChange;
    }

    /**
     * Creates and stores an empty list when none is set, so it never returns null and later calls
     * share that same list.
     */
    public List<ListBean> getList() {
        if (list == null)
            list = new ArrayList<>();
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Changes the stored list itself. Each added point copies the first point's y and takes the
     * first point's x plus one, reread on every pass. For example, [("5.0","70")] becomes
     * [("5.0","70"), ("6","70"), ("6","70")]. An empty list comes back empty, and a non-numeric x
     * throws NumberFormatException.
     */
    public List<ListBean> getList2() {
        if (list == null)
            list = new ArrayList<>();
        // pad a non-empty list up to three points
        while (list.size() < 3 && list.size() > 0) {
            int day = Float.valueOf(list.get(0).getX()).intValue();
            day++;
            ListBean listBean = new ListBean(String.valueOf(day), list.get(0).getY());
            list.add(listBean);
        }
        return list;
    }

    /**
     * Returns one point for each integer from from up to dale - 1. It uses the stored point whose
     * x matches, or else a new (i, "0") placeholder. For example, from 1 and dale 4 with only x
     * "2.0" gives ("1","0"), the stored point, ("3","0"). Placeholders are not added to the stored
     * list, and dale <= from gives an empty list.
     */
    public List<ListBean> getListByComplete(int from, int dale) {
        List<ListBean> listBeanList = new ArrayList<>();
        for (int i = from; i < dale; i++) {
            ListBean bean = getListIndex(i);
            if (bean != null) {
                listBeanList.add(bean);
            } else {
                listBeanList.add(new ListBean(String.valueOf(i), "0"));
            }
        }
        return listBeanList;
    }

    /**
     * Skips points whose x is null or empty and truncates x toward zero, so "2.7" matches 2. It
     * returns the first match, so with duplicates the earlier point wins.
     */
    private ListBean getListIndex(int i) {
        List<ListBean> listBeanList = getList();
        for (ListBean listBean : listBeanList) {
            if (!TextUtils.isEmpty(listBean.getX())) {
                if (Float.valueOf(listBean.getX()).intValue() == i) {
                    return listBean;
                }
            }
        }
        return null;
    }

    public static class ListBean {

        private String X;
        private String Y;

        public ListBean(String x, String y) {
            X = x;
            Y = y;
        }

        @Override
        public String toString() {
            return "ListBean{" +
                    "X='" + X + '\'' +
                    ", Y='" + Y + '\'' +
                    '}';
        }

        public String getX() {
            return X;
        }

        public void setX(String x) {
            X = x;
        }

        public String getY() {
            return Y;
        }

        public void setY(String y) {
            Y = y;
        }
    }
}
