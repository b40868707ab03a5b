/*
 * Saves a menstrual record and spreads it to every place that holds it. saveMenstrual stamps the
 * record, stores it through MenstrualManager, starts an asynchronous server upload and, if a
 * device is connected, sends last month's day list to the watch. It then calls each registered
 * callback and broadcasts a health data change. The eager singleton shares one callback list among
 * all callers.
 */
package lenovo.sport.feature.health.menstrual;

import com.blankj.utilcode.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import lenovo.sport.common.HealthChangeManager;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.network.entity.BasicRequest;
import lenovo.sport.common.storage.MenstrualManager;
import lenovo.sport.common.storage.model.MenstrualEntity;
import lenovo.sport.common.temp.BleUtil;
import lenovo.sport.common.utils.ByteUtils;
import lenovo.sport.common.utils.DateUtil;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.ble.BleOrderManager;
import lenovo.sport.commponent.module.health.MenstrualUtils;

public class SetMenstrualManager {
    private static final String TAG = "SetMenstrualManager";

    private static final SetMenstrualManager INSTANCE = new SetMenstrualManager();

    /**
     * Plain list: registering the same callback twice gives two onComplete calls, and unregister
     * removes only one occurrence.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();

    public static SetMenstrualManager getInstance() {
        return INSTANCE;
    }


    public void saveMenstrual(MenstrualEntity menstrualEntity) {
        // Seconds, not millis (1700000000123 ms becomes 1700000000). This must be set before
        // sendMenstrualInfo, because that value is part of the CRC input.
        menstrualEntity.setUpdateTime(System.currentTimeMillis() / 1000);
        MenstrualManager.save(menstrualEntity);
        upload(menstrualEntity);
        sendMenstrualInfo(menstrualEntity);

        // Notify listeners so the UI refreshes with the saved data
        for (Callback callback : mCallbacks) {
            // These run right after the upload starts, so they never wait for or learn the server
            // result.
            callback.onComplete();
        }
        // A fixed event code is sent only after local listeners have run.
        HealthChangeManager.getInstance().sendDataChange(30002);
    }

    private void upload(MenstrualEntity request) {
        // The result is only logged: a failed upload leaves the local save in place and is not
        // retried here.
        RetrofitManager.getInstance().getApiSystem()
                .menstruation(new BasicRequest.MenstrualQuery(request.getStartTime(), request.getCycle(), request.getSeveralDay()))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFail(int code, String msg) {
                        LogUtils.e(TAG, "upload fail code: " + code, "  msg: " + msg);
                    }

                    @Override
                    public void onSuccess(String bean) {
                        LogUtils.i(TAG, "upload success");
                    }
                });
    }

    private void sendMenstrualInfo(MenstrualEntity menstrualEntity) {
        // When no device is connected the watch gets nothing, but the local save and the upload
        // have already happened.
        if (!ServiceManager.getDeviceService().isConnected()) {
            LogUtils.i(TAG, "未连接设备 不发送");
            return;
        }
        // The CRC runs over the update time in seconds followed by the month value DateUtil gives
        // for the moment one month before now.
        int crc = BleUtil.crcTable(ByteUtils.hexStringToBytes("" + menstrualEntity.getUpdateTime() + DateUtil.getMonth(DateUtil.addMonth(System.currentTimeMillis(), -1) / 1000)));
        //默认取上个月的
        List menstrualDayBeans = MenstrualUtils.createMonth(DateUtil.addMonth(System.currentTimeMillis(), -1) / 1000, menstrualEntity);
        LogUtils.i(TAG, "数据" + GsonUtils.toJson(menstrualDayBeans));
        // The same previous-month moment used for the CRC picks the month whose day list is sent.
        BleOrderManager.getWatchService().sendMenstrualInfo(menstrualDayBeans, crc);
    }

    public void registerCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterCallback(Callback callback) {
        mCallbacks.remove(callback);
    }

    public interface Callback {
        void onComplete();
    }

}
