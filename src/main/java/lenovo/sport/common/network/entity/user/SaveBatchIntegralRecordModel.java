/*
 * Builds one task record either empty and filled through setters, or in one step through the
 * three-argument constructor.
 */
package lenovo.sport.common.network.entity.user;

import java.io.Serializable;

/**
 * One finished points task to upload: when (seconds), which task, how many points.
 */
public class SaveBatchIntegralRecordModel implements Serializable {

    /**
     * Seconds: divide System.currentTimeMillis() by 1000, so 5000 ms becomes 5.
     */
    private long timestamp;
    private int taskId;
    private int taskScore;

    /**
     * Written out because declaring the three-argument constructor removes Java's implicit
     * no-argument one; without it, an empty instance could not be created.
     */
    public SaveBatchIntegralRecordModel() {
    }

    public SaveBatchIntegralRecordModel(long timestamp, int taskId, int taskScore) {
        this.timestamp = timestamp;
        this.taskId = taskId;
        this.taskScore = taskScore;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getTaskScore() {
        return taskScore;
    }

    public void setTaskScore(int taskScore) {
        this.taskScore = taskScore;
    }
}
