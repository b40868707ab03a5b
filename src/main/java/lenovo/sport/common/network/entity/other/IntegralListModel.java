/*
 * Holds a user id and four lists of IntegralTask, one per task group. Callers can set a whole list
 * or add tasks one at a time. The add methods create a list on first use, so a group read through
 * its getter stays null until a set or add call. Getters return the stored list object itself, so
 * changes made through it show up in this model.
 */
package lenovo.sport.common.network.entity.other;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.storage.model.IntegralTask;

public class IntegralListModel {

    private int userId;
    private List<IntegralTask> everyDayTaskList;
    private List<IntegralTask> newUserTaskList;
    private List<IntegralTask> otherTaskList;
    private List<IntegralTask> sginTaskList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<IntegralTask> getEveryDayTaskList() {
        return everyDayTaskList;
    }

    public void setEveryDayTaskList(List<IntegralTask> everyDayTaskList) {
        this.everyDayTaskList = everyDayTaskList;
    }

    public List<IntegralTask> getNewUserTaskList() {
        return newUserTaskList;
    }

    public void setNewUserTaskList(List<IntegralTask> newUserTaskList) {
        this.newUserTaskList = newUserTaskList;
    }

    public List<IntegralTask> getOtherTaskList() {
        return otherTaskList;
    }

    public void setOtherTaskList(List<IntegralTask> otherTaskList) {
        this.otherTaskList = otherTaskList;
    }

    public List<IntegralTask> getSginTaskList() {
        return sginTaskList;
    }

    public void setSginTaskList(List<IntegralTask> sginTaskList) {
        this.sginTaskList = sginTaskList;
    }

    /**
     * Creates an ArrayList when the field is null, then appends. Duplicates and null tasks are
     * kept. A list given earlier through setNewUserTaskList is appended to in place, so it must
     * support add; one from Collections.emptyList() would throw UnsupportedOperationException.
     */
    public void addNewUserTaskList(IntegralTask integralTask) {
        if (null == newUserTaskList) {
            newUserTaskList = new ArrayList<>();
        }
        newUserTaskList.add(integralTask);
    }

    public void addEveryDayTaskList(IntegralTask integralTask) {
        if (null == everyDayTaskList) {
            everyDayTaskList = new ArrayList<>();
        }
        everyDayTaskList.add(integralTask);
    }

    public void addOtherTaskList(IntegralTask integralTask) {
        if (null == otherTaskList) {
            otherTaskList = new ArrayList<>();
        }
        otherTaskList.add(integralTask);
    }

    /**
     * Uses the same create-then-append steps as the other three add methods, here for
     * sginTaskList.
     */
    public void addSginTaskList(IntegralTask integralTask) {
        if (null == sginTaskList) {
            sginTaskList = new ArrayList<>();
        }
        sginTaskList.add(integralTask);
    }
}
