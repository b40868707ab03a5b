/*
 * Records page visits and custom events into a local cache through HiDataManager and uploads them
 * in batches. Every public record method funnels into postMessage, which checks privacy consent,
 * builds an EventData with device id and stored location, saves it and counts it in eventCount.
 * Once that count reaches the batch size and no upload is running, readEventCache(index, count)
 * sends one batch per pass on a single worker thread and chains to the next pass after each
 * successful post. The public readEventCache() restarts the chain from the full cache size, for
 * example after connectivity returns. The shared state is eventCount, isUploading and the page
 * start-time map.
 */
package lenovo.sport.commponent.module.bi;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lenovo.sport.common.PreferencesUtils;
import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.base.BaseCallback;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.BaseResult;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.storage.AppConfigManager;
import lenovo.sport.common.utils.DeviceIdUtils;
import lenovo.sport.common.utils.SystemUtils;
import lenovo.sport.commponent.module.data.EventData;
import lenovo.sport.commponent.module.data.HiDataManager;
import lenovo.sport.watch.android.BuildConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageEventManager {
    private static final String TAG = "PageEventManager";

    private static PageEventManager mInstance;

    /**
     * Lazily creates the one shared instance; the lock is taken only while none exists yet.
     */
    public static PageEventManager get() {
        if (null == mInstance) {
            synchronized (PageEventManager.class) {
                if (null == mInstance) {
                    mInstance = new PageEventManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Maps a page name to its start time in epoch seconds, stored as a string; onPageEnd consumes
     * and removes the entry.
     */
    private final Map<String, String> mPageMap = new HashMap<>();

    /**
     * A single worker runs batch queries one after another, so two passes never query the cache at
     * the same time.
     */
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public void onPageStart(String pageName) {
        // Starting the same page again overwrites its earlier start time.
        mPageMap.put(pageName, String.valueOf(System.currentTimeMillis()/1000));
    }

    public void onPageEnd(String pageName) {
        if (mPageMap.containsKey(pageName)) {
            String time = mPageMap.get(pageName);

            // An empty stored time returns without posting and leaves the entry in the map.
            if (null == time || TextUtils.isEmpty(time)) {
                return;
            }

            try {
                long startTime = Long.parseLong(time);
                // The duration is clamped to 0..30 seconds; for example, start 1000 and end 1045
                // gives 45, sent as 30, and a clock set back gives a negative value, sent as 0.
                long totalTime = System.currentTimeMillis()/1000 - startTime;
                if (totalTime >= 30) {
                    totalTime = 30;
                }
                if (totalTime < 0) {
                    totalTime = 0;
                }
                postMessage(PageEventEnum.PAGE, pageName, totalTime, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Removal also happens when parsing failed, so a bad entry is dropped.
            mPageMap.remove(pageName);
        }
    }

    public void onPage(String pageName) {
        // A plain page hit carries a residence time of 0.
        postMessage(PageEventEnum.PAGE, pageName, 0, "");
    }

    public void onEventMessage(String pageName) {
        postMessage(PageEventEnum.EVENT, pageName, 0, "");
    }

    public void onEventMessage(String pageName, String otherValue) {
        postMessage(PageEventEnum.EVENT, pageName, 0, otherValue);
    }

    public int getTrackingNumber() {
        // The batch size comes from SP key android_tracking_number; an unset or zero value gives
        // 10, and a stored 25 gives 25.
        int trackingNumber = SPUtils.getInstance().getInt("android_tracking_number", 0);
        return trackingNumber == 0 ? 10 : trackingNumber;
    }

    /**
     * Consent is cached once it is true; while it is false it is re-read on every post.
     */
    private boolean isAgreePrivacy = false;

    /**
     * Synchronized so that saving and incrementing eventCount are serialized across callers.
     */
    private synchronized void postMessage(PageEventEnum type, String pageName, long residenceTime, String otherValue) {
        // Nothing is recorded before the user has agreed to the privacy policy.
        if (!isAgreePrivacy) {
            isAgreePrivacy = AppConfigManager.getConfig().isAgreePrivacy();
            if (!isAgreePrivacy) return;
        }
        // The location is the last one the location service stored, empty before the first fix.
        Context context = BaseApplication.getContext();
        // Missing location preferences are passed as empty strings; post later replaces empty
        // names with a fixed text.
        EventData data = EventData.Companion.createEventData(type == PageEventEnum.PAGE ? 1 : 2, pageName, residenceTime, otherValue,
                DeviceIdUtils.getUUID(context), PreferencesUtils.getString(context, "city", ""), PreferencesUtils.getString(context, "province", ""),
                BuildConfig.VERSION_NAME, BuildConfig.isOverseas, PreferencesUtils.getString(context, "countryName", ""),
                PreferencesUtils.getString(context, "countryCode", ""), PreferencesUtils.getString(context, "provinceCode", ""),
                PreferencesUtils.getString(context, "cityCode", ""));
        HiDataManager.INSTANCE.saveEventData(data);
        // Once a batch is cached, it is uploaded.
        if (++eventCount >= getTrackingNumber() && !isUploading) {
            readEventCache(0, eventCount);
        }
    }

    /**
     * 上传事件埋点
     */
    private void post(List<EventData> list, OnPostEventCallback callback) {
                // One JSON object is built per event; a failing put leaves that object partly
                // filled, but it is still added to the array.
                JSONArray array = new JSONArray();
                for (EventData data : list) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("optKey", data.getOptKey());
                        object.put("optType", data.getOptType());
                        object.put("otherValue", data.getOtherValue());
                        object.put("userId", data.getUserId());
                        object.put("userName", data.getUserName());
                        object.put("otherValue", data.getOtherValue());
                        object.put("remainIntegral", data.getRemainIntegral());
                        object.put("residenceTime", data.getResidenceTime());
                        object.put("appVersion", data.getApp_version());
                        object.put("osType", data.getOs_type());
                        // The stored timestamp is divided by 1000 before sending.
                        object.put("createTime", data.getTimeStamp() / 1000);
                        object.put("areaType", data.getAreaType());
                        object.put("deviceNumber", data.getDeviceNumber());
                        // Empty country, province and city names are sent as 无 instead of an empty
                        // value.
                        if (!TextUtils.isEmpty(data.getCountryName())) {
                            object.put("countryName", data.getCountryName());
                        } else {
                            object.put("countryName", "无");
                        }
                        if (!TextUtils.isEmpty(data.getProvinceName())) {
                            object.put("provinceName", data.getProvinceName());
                        } else {
                            object.put("provinceName", "无");
                        }
                        if (!TextUtils.isEmpty(data.getCityName())) {
                            object.put("cityName", data.getCityName());
                        } else {
                            object.put("cityName", "无");
                        }

                        object.put("countryCode", data.getCountryCode());
                        object.put("provinceCode", data.getProvinceCode());
                        object.put("cityCode", data.getCityCode());

                        object.put("appName", 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    array.put(object);
                }

        RequestBody requestBody = RequestBody.Companion.create(array.toString(), MediaType.parse("application/json; charset=utf-8"));

        // The request runs on the IO scheduler and results arrive on the main thread; only code
        // 200 counts as success, and any other code or an error calls the fail callback.
        RetrofitManager.getInstance().getApiWakeEvent()
                .uploadEvent(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResult<String> result) {
                        if (result.code() == 200) {
                            if (null != callback) {
                                callback.onPostEventSuccess();
                            }
                        } else {
                            if (null != callback) {
                                callback.onPostEventFail();
                            }
                        }
                        LogUtils.i(TAG, "onNext = " + result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != callback) {
                            callback.onPostEventFail();
                        }
                        LogUtils.e(TAG, ": error = " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private interface OnPostEventCallback {
        /**
         * 埋点数据上传失败的回调
         */
        void onPostEventFail();

        /**
         * 埋点数据上传成功的回调
         */
        void onPostEventSuccess();
    }

    /**
     * Number of saved events not yet accounted for by an upload; the public readEventCache()
     * resets it to the cache size, and each successful batch lowers it.
     */
    private int eventCount;

    /**
     * Volatile because main-thread callbacks, the worker thread and callers of postMessage all
     * read or write it.
     */
    private volatile boolean isUploading;

    /**
     * Uploads every cached event, in batches, e.g. when the network comes back.
     */
    public void readEventCache() {
        // Sets eventCount to the size of the list returned for a limit of 0, then uploads that
        // many events starting from index 0.
        HiDataManager.INSTANCE.queryEventData(0, new BaseCallback<List<EventData>>() {
            @Override
            public void callback(int code, List<EventData> eventDataList) {
                eventCount = eventDataList.size();
                readEventCache(0, eventCount);
            }
        });
    }

    private void readEventCache(int index, int count) {
        // Without a network the flag is cleared so a later trigger can retry; the cached events
        // stay in place.
        if (!SystemUtils.hasNetwork()) {
            isUploading = false;
            return;
        }
        isUploading = true;

        singleThreadExecutor.execute(() -> {
            // limit is whichever is smaller, the remaining count or the batch size; for example,
            // count 25 with batch 10 gives passes at index 0, 10 and 20 with limits 10, 10 and 5.
            int limit = Math.min(count - index, getTrackingNumber());

            LogUtils.i(TAG, ": limit = " + limit + " ; index = " + index + " ; count = " + count);

            // The query gets only the limit and no offset; index only tracks progress against
            // count, and sent rows are deleted before the next pass runs.
            HiDataManager.INSTANCE.queryEventData(limit, new BaseCallback<List<EventData>>() {
                @Override
                public void callback(int code, List<EventData> eventDataList) {
                    if (eventDataList.size() > 0) {
                        post(eventDataList, new OnPostEventCallback() {
                            @Override
                            public void onPostEventSuccess() {
                                // 上传成功后删除已上传的缓存，并继续上传剩余部分
                                HiDataManager.INSTANCE.deleteEventData(eventDataList);
                                // Keeps eventCount from going below zero when fewer events were
                                // counted than were just sent.
                                if (eventCount < limit) {
                                    eventCount = 0;
                                } else {
                                    eventCount -= limit;
                                }
                                // The next pass is queued from the main-thread callback back onto
                                // the worker, advancing index by this batch's limit.
                                if (limit + index < count) {
                                    readEventCache(limit + index, count);
                                } else {
                                    isUploading = false;
                                }
                            }

                            @Override
                            public void onPostEventFail() {
                                // A failed post ends the chain; the unsent events remain cached
                                // for the next trigger.
                                isUploading = false;
                            }
                        });
                    } else {
                        // An empty query result ends the upload.
                        isUploading = false;
                    }
                }
            });
        });
    }

}
