/*
 * Tracks local progress on point-earning tasks and credits their points. integralTaskDone loads a
 * task through IntegralTaskDao, updates its progress and stores it. For the VIP and dial-install
 * ids it also posts a record to the server, and on success saveLocalScore marks those tasks over
 * and adds their scores to the user held by UserDao. getSignIntegral looks up the score for a
 * sign-in day count.
 */
package lenovo.sport.common.work;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.user.SaveBatchIntegralRecordModel;
import lenovo.sport.common.storage.IntegralTaskDao;
import lenovo.sport.common.storage.UserDao;
import lenovo.sport.common.storage.model.IntegralTask;
import lenovo.sport.common.storage.model.UserModel;

public class IntegralTaskBiz {

    // 完善个人资料
    public static final int TASK_USER_INFO             = 1;
    // 绑定设备
    public static final int TASK_FIRST_BIND_DEVICE     = 2;
    // 社区首次分享内容
    public static final int TASK_FIRST_SHARE           = 3;
    // 首次学习课程
    public static final int TASK_FIRST_LEARN_COURSE    = 4;
    // VIP
    public static final int TASK_VIP                   = 5;
    // 每天运动3公里
    public static final int TASK_EVERYDAY_3KM          = 6;
    public static final int TASK_EVERYDAY_8000_STEP    = 7;
    // 每天学习课程
    public static final int TASK_EVERYDAY_LEARN_COURSE = 8;
    public static final int TASK_EVERYDAY_SHARE        = 9;
    public static final int TASK_EVERYDAY_3LIKE        = 10;
    // 每天查看广告
    public static final int TASK_EVERYDAY_LOOK_AD      = 11;
    // 查看视频广告
    public static final int TASK_EVERYDAY_LOOK_AD_VIDEO = 30;
    // 每天家庭健康
    public static final int TASK_EVERYDAY_FAMILY_HEALTH = 12;
    // 勋章
    public static final int TASK_OTHER_MEDAL = 15;
    // 安装表盘
    public static final int TASK_OTHER_INSTALL_DIAL = 13;
    // VIP会员开通
    public static final int TASK_OTHER_VIP = 14;
    // 用户升级成功
    public static final int TASK_OTHER_USER_GRADE = 16;

    /**
     * 完成任务
     * @param taskId 任务id
     */
    public static void integralTaskDone(int taskId) {
        // Adds 1 to the task's progress.
        integralTaskDone(taskId,1,0);
    }

    /**
     *
     * @param taskId  任务id
     * @param currentValue 任务进度,如果 type=0,为增加量,否则为设置值
     * @param type   0 :增加，其他：设置值
     */
    public static void integralTaskDone(int taskId,float currentValue,int type) {
        IntegralTask integralTask = IntegralTaskDao.findTask(taskId);
        if (integralTask == null) {
            return;
        }
        // Progress is frozen once the task is over or its current value has reached the comparing
        // value, so later calls change nothing.
        if (integralTask.isOver() == 1) {
            return;
        }
        if (integralTask.getCurrentValue() >= integralTask.getComparingValue()) {
            return;
        }

        // Type 0 adds to the stored progress, e.g. 2000 plus 3000 gives 5000. Any other type
        // replaces the progress with the given value.
        if (type == 0) {
            integralTask.addCurrentValue(currentValue);
        } else {
            integralTask.setCurrentValue(currentValue);
        }

        // Progress is stored for every task id. Only the two ids below are also reported to the
        // server here.
        IntegralTaskDao.setTask(integralTask);

        if (taskId == TASK_OTHER_VIP || taskId == TASK_OTHER_INSTALL_DIAL) {
            // 安装表盘和开通vip任务直接上报积分记录
            final List<SaveBatchIntegralRecordModel> recordList = new ArrayList<>();
            // The record carries the current time in whole seconds, the task's id and its task
            // score.
            recordList.add(new SaveBatchIntegralRecordModel(System.currentTimeMillis() / 1000L, integralTask.getId(), integralTask.getTaskScore()));
            RetrofitManager.getInstance().getApiUser().saveBatchIntegralRecord(recordList)
                    .compose(NetworkScheduler.INSTANCE.compose())
                    .subscribe(new BaseObserver<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                            // Points are credited and the task marked over only after the server
                            // accepts the record. The list is final so that the observer can read
                            // it.
                            saveLocalScore(recordList);
                        }
                    });
        }
    }

    /**
     * 获取签到积分
     * @param currentValue 已签到天数
     * @return 积分
     */
    public static int getSignIntegral(int currentValue) {
        // The list from findTasks(4) is indexed by the sign-in day count.
        List<IntegralTask> list = IntegralTaskDao.findTasks(4);
        if (list.isEmpty()) {
            return 0;
        }
        // The day count is clamped into the list: a negative count uses the first entry and a
        // count past the end uses the last. For example, 10 days with 7 entries returns entry 6.
        if (currentValue < 0) {
            currentValue = 0;
        } else if (currentValue + 1 > list.size()) {
            currentValue = list.size() - 1;
        }
        return list.get(currentValue).getTaskScore();
    }


    public static void saveLocalScore(List<SaveBatchIntegralRecordModel> list) {
        // Sums the scores of all records and marks each matching local task over. A record whose
        // task is missing still counts toward the sum.
        int score = 0;
        for (SaveBatchIntegralRecordModel bean : list) {
            score += bean.getTaskScore();
            IntegralTask task = IntegralTaskDao.findTask(bean.getTaskId());
            if (task != null) {
                task.setOver(1);
                IntegralTaskDao.setTask(task);
            }
        }
        // If no user is stored, the summed score is dropped, but the tasks stay marked over.
        UserModel userModel = UserDao.getUser();
        if (userModel != null) {
            userModel.setIntegralScore(userModel.getIntegralScore() + score);
            UserDao.editUser(userModel);
        }
    }
}
