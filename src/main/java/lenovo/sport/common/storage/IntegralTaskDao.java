/*
 * Keeps the integral task list as one JSON array under a single cache key, plus two day stamps:
 * one for the last query and one for the last daily reset. add replaces the whole array from a
 * server model, and findTask, findTasks and setTask read it back and match tasks by id or by type.
 * initEventDayTask zeroes every task's progress once the refresh stamp falls on an earlier day.
 * canQuery allows one query per day based on the query stamp.
 */
package lenovo.sport.common.storage;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.network.entity.other.IntegralListModel;
import lenovo.sport.common.storage.model.IntegralTask;
import lenovo.sport.common.utils.DateUtil;

/**
 * 积分任务本地缓存
 */
public class IntegralTaskDao {
    private static final String CACHE_KEY = "CACHE_INTEGRAL_TASK";
    private static final Gson gson = new Gson();

    public static final String TASK_QUERY_TIME = "TASK_QUERY_TIME";

    public static final String TASK_REFRESH_TIME = "TASK_REFRESH_TIME";


    public static void add(IntegralListModel model) {
        // Tasks are stored in this order: new-user, every-day, other, then the getSginTaskList
        // tasks, so findTask returns the first id match in that order.
        removeAll();
        List<IntegralTask> list = new ArrayList<>();
        list.addAll(model.getNewUserTaskList());
        list.addAll(model.getEveryDayTaskList());
        list.addAll(model.getOtherTaskList());
        list.addAll(model.getSginTaskList());

        CacheManager.INSTANCE.saveString(CACHE_KEY, gson.toJson(list));
    }

    public static void removeAll() {
        CacheManager.INSTANCE.remove(CACHE_KEY);
    }

    public static boolean isEmpty() {
        return TextUtils.isEmpty(CacheManager.INSTANCE.getString(CACHE_KEY));
    }

    /**
     * Returns null when no task has the id or nothing is cached; with duplicate ids the first in
     * stored order wins.
     */
    public static IntegralTask findTask(int taskId) {
        List<IntegralTask> allTask = getTaskList();
        IntegralTask target = null;
        for (IntegralTask task : allTask) {
            if (task.getId() == taskId) {
                target = task;
                break;
            }
        }
        return target;
    }

    public static List<IntegralTask> findTasks(int type) {
        List<IntegralTask> allTask = getTaskList();
        List<IntegralTask> result = new ArrayList<>();
        for (IntegralTask task : allTask) {
            if (task.getTaskType() == type) {
                result.add(task);
            }
        }
        return result;
    }

    /**
     * 更新任务状态
     * 替换ID相同的任务信息
     */
    public static void setTask(IntegralTask newTask) {
        // Copies only the over flag and current value onto every task with the same id, leaving
        // its other fields as stored; an unknown id rewrites the array unchanged.
        List<IntegralTask> taskList = getTaskList();
        for (IntegralTask task : taskList) {
            if (task.getId() == newTask.getId()) {
                task.setOver(newTask.isOver());
                task.setCurrentValue(newTask.getCurrentValue());
            }
        }
        saveList(taskList);
    }


    /**
     * 初始化每日任务，通常来说用于跨天处理
     */
    public static void initEventDayTask() {
        // A zero stamp is taken as first use, so nothing is reset until resetRefreshTime has
        // stored a day.
        long saveTime = CacheManager.INSTANCE.getLong(TASK_REFRESH_TIME);
        if (saveTime == 0) {
            // 首次使用，直接返回
            return;
        }
        long currentTime = DateUtil.getDayStartTime();
        // A stamp equal to today's day start means the reset already ran today.
        if (saveTime == currentTime) {
            return;
        }
        // 跨天数据需要处理
        List<IntegralTask> taskList = getTaskList();
        for (IntegralTask task : taskList) {
            // Every task is reset, whatever its type.
            task.setOver(0);
            task.setCurrentValue(0);
        }
        saveList(taskList);
        // Stamping today makes later calls on the same day return early.
        CacheManager.INSTANCE.saveLong(TASK_REFRESH_TIME, currentTime);
    }

    private static List<IntegralTask> getTaskList() {
        String json = CacheManager.INSTANCE.getString(CACHE_KEY);
        List<IntegralTask> taskList = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            taskList = gson.fromJson(json, new TypeToken<List<IntegralTask>>() {
            }.getType());
        }

        return taskList;
    }

    private static void saveList(List<IntegralTask> list) {
        CacheManager.INSTANCE.saveString(CACHE_KEY, gson.toJson(list));
    }

    public static void resetRefreshTime() {
        long currentTime = DateUtil.getDayStartTime();
        CacheManager.INSTANCE.saveLong(TASK_REFRESH_TIME, currentTime);
    }

    public static void resetQueryTime() {
        long currentTime = DateUtil.getDayStartTime();
        CacheManager.INSTANCE.saveLong(TASK_QUERY_TIME, currentTime);
    }

    public static boolean canQuery() {
        // True whenever the stored stamp differs from today's day start; resetQueryTime makes it
        // false until the next day begins.
        long saveTime = CacheManager.INSTANCE.getLong(TASK_QUERY_TIME);
        long currentTime = DateUtil.getDayStartTime();
        if (saveTime != currentTime) {
            return true;
        }
        return false;
    }
}
