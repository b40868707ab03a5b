/*
 * Starts user-related requests: friend and family queries, membership and guard payment callbacks,
 * integral agreement, info, task list, sign-in and batch records, and health-warning setup. Most
 * methods build a parameter map holding appTime as epoch seconds and locale as the current
 * language code. They send it through one of RetrofitManager's APIs, apply NetworkScheduler's
 * shared transformer and subscribe the caller's BaseObserver. User calls go through the
 * UserService taken in the constructor. Friend and guard calls, and the static
 * getIntegralAgreement, get their API from RetrofitManager on each call. getIntegralList may
 * return without sending a request, and removeLookAdTask only edits a list.
 */
package lenovo.sport.common.network.net;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.api.UserService;
import lenovo.sport.common.network.entity.friend.FamilyMemberModel;
import lenovo.sport.common.network.entity.friend.FriendUserAllDataBean;
import lenovo.sport.common.network.entity.friend.MemberMangerResponse;
import lenovo.sport.common.network.entity.healthwarning.GuardTotalCountModel;
import lenovo.sport.common.network.entity.healthwarning.HealthWaring;
import lenovo.sport.common.network.entity.healthwarning.HealthWarningModel;
import lenovo.sport.common.network.entity.other.IntegralListModel;
import lenovo.sport.common.network.entity.user.SaveBatchIntegralRecordModel;
import lenovo.sport.common.network.entity.user.UserIntegralInfo;
import lenovo.sport.common.storage.IntegralTaskDao;
import lenovo.sport.common.storage.model.IntegralTask;
import lenovo.sport.common.storage.model.UserModel;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.common.utils.SystemUtils;
import lenovo.sport.common.utils.TimeUtils;

public class UserNet {
    /**
     * Taken once in the constructor, so RetrofitManager must be ready before a UserNet is built,
     * and this instance keeps the service it got then.
     */
    private final UserService mUserService;

    public UserNet() {
        this.mUserService = RetrofitManager.getInstance().getApiUser();
    }

    public void findUserInformation(String userId, BaseObserver<FamilyMemberModel> observer) {
        RetrofitManager.getInstance().getApiFriend()
                .findUserInformation(userId)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getMemberManage(BaseObserver<MemberMangerResponse> observer) {
        RetrofitManager.getInstance().getApiFriend()
                .memberManage()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getHandleNumber(BaseObserver<Integer> observer) {
        RetrofitManager.getInstance().getApiFriend()
                .getHandleNumber()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getHealthyInfo(BaseObserver<FriendUserAllDataBean> observer) {
        // Sends today's date, formatted by TimeUtils as yyyyMMdd and parsed to an int, so the
        // number keeps calendar order. It also sends a fixed "0".
        RetrofitManager.getInstance().getApiFriend()
                .getFamilyHealthDetailInfo((Integer.parseInt(TimeUtils.INSTANCE.toString(new Date(System.currentTimeMillis()), "yyyyMMdd"))), "0")
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void membersPayed(String orderId, BaseObserver<UserModel> observer) {
        Map<String, Object> map = new HashMap<>();
        // appTime is whole epoch seconds as a String; 12345 ms becomes "12" because the long
        // division drops the remainder.
        map.put("appTime", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        map.put("orderNo", orderId);
        map.put("signData", "");
        mUserService.membersPayed(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 获取积分政策
     */
    public static void getIntegralAgreement(BaseObserver<String> observer) {
        // This method is static, unlike its neighbours, so it needs no UserNet instance and gets
        // the user API from RetrofitManager itself.
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        RetrofitManager.getInstance().getApiUser()
                .getIntegralAgreement(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 获取用户积分信息，当前积分
     */
    public void getUserIntegralInfo(BaseObserver<UserIntegralInfo> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        mUserService.getUserIntegralInfo(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 获取积分任务列表
     */
    public void getIntegralList(BaseObserver<IntegralListModel> observer) {
        // Skip the request when querying isn't allowed yet and cached tasks exist
        if (!IntegralTaskDao.canQuery() && !IntegralTaskDao.isEmpty()) {
            // Returning here means the observer is never subscribed, so it gets neither a result
            // nor an error. Callers that need tasks in that case have to read them from
            // IntegralTaskDao.
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Here appTime comes from DateUtil.getDayStartTime() rather than the current time in
        // seconds used by the other calls.
        map.put("appTime", DateUtil.getDayStartTime());
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        mUserService.getIntegralList(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * Removes in place each task whose getId() is 11, using the iterator's remove so the loop
     * doesn't throw ConcurrentModificationException. Ids [3, 11, 5, 11] become [3, 5]. The list
     * must be non-null and modifiable, or the call throws.
     */
    public static void removeLookAdTask(List<IntegralTask> integralTasks) {
        for (Iterator<IntegralTask> it = integralTasks.iterator(); it.hasNext(); ) {
            IntegralTask integralTask = it.next();
            if (integralTask.getId() == 11) {
                it.remove();
            }
        }
    }

    /**
     * 签到领积分
     */
    public void integralSgin(int integral, BaseObserver<Integer> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        // sginCount carries the integral argument, and sginTime carries the same DateUtil
        // day-start value as getIntegralList, next to the usual appTime in seconds.
        map.put("sginCount", integral);
        map.put("sginTime", DateUtil.getDayStartTime());
        mUserService.integralSgin(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void saveBatchIntegralRecord(List<SaveBatchIntegralRecordModel> recordList, BaseObserver<Object> observer) {
        // Sends the list as given, with no appTime or locale added and no check for null or empty
        // input.
        mUserService.saveBatchIntegralRecord(recordList)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void openHealthWarning(BaseObserver<Object> observer) {
        // openHealthWarning and deleteHealthWarning each send a HealthWaring built from the
        // current epoch seconds and language code; only the guard API method differs.
        HealthWaring healthWaring = new HealthWaring(String.valueOf(System.currentTimeMillis() / 1000), SystemUtils.getLanguage().getLanguage());
        RetrofitManager.getInstance().getApiGuard()
                .openHealthWarning(healthWaring)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void deleteHealthWarning(BaseObserver<Object> observer) {
        HealthWaring healthWaring = new HealthWaring(String.valueOf(System.currentTimeMillis() / 1000), SystemUtils.getLanguage().getLanguage());
        RetrofitManager.getInstance().getApiGuard()
                .deleteHealthWarning(healthWaring)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void addHealthWarningContact(String contactNumber, String contactType, BaseObserver<HealthWarningModel> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", String.valueOf(System.currentTimeMillis() / 1000));
        // contactNumber and contactType go into the map unchecked; HashMap accepts null, so a null
        // argument is put in as a null entry.
        map.put("contactNumber", contactNumber);
        map.put("contactType", contactType);
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        RetrofitManager.getInstance().getApiGuard()
                .addHealthWarningContact(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void getTotalGuardCount(BaseObserver<GuardTotalCountModel> observer) {
        Map<String, Object> map = new HashMap<>();
        map.put("appTime", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        RetrofitManager.getInstance().getApiGuard()
                .getTotalGuardCount(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    public void guradPayCallback(String orderId, BaseObserver<Object> observer) {
        Map<String, Object> map = new HashMap<>();
        // Builds the same four-key map as membersPayed but sends it to the guard API's
        // guardPayCall instead of the user service.
        map.put("appTime", String.valueOf(System.currentTimeMillis() / 1000));
        map.put("locale", SystemUtils.getLanguage().getLanguage());
        map.put("orderNo", orderId);
        map.put("signData", "");
        RetrofitManager.getInstance().getApiGuard()
                .guardPayCall(map)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }
}
