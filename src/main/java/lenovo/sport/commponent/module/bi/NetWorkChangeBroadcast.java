/*
 * Starts an upload of cached analytics events when a connectivity broadcast arrives and an
 * available network is active. Wi-Fi starts it only when the broadcast's network state matches the
 * active network's state. Any other available type starts it directly, and with no available
 * network it only logs.
 */
package lenovo.sport.commponent.module.bi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import lenovo.sport.common.log.LogUtils;

public class NetWorkChangeBroadcast extends BroadcastReceiver {
    private static final String TAG = "NetWorkChangeBroadcast";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            LogUtils.i(TAG, TAG + " receiver intent is null");
            return;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        NetworkInfo infoExtra = (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
        if (null != activeInfo && activeInfo.isAvailable()) {
            if ("WIFI".equals(activeInfo.getTypeName())) {
                // A Wi-Fi broadcast whose reported state differs from the current active state,
                // such as a stale one, starts no upload.
                if (infoExtra.getState() == activeInfo.getState()) {
                    LogUtils.i(TAG, TAG, "正在使用wifi上网");
                    PageEventManager.get().readEventCache();
                }
            } else {
                LogUtils.i(TAG, TAG, "正在使用2G/3G/4G网络");
                PageEventManager.get().readEventCache();
            }
        } else {
            // No upload here, so cached events wait for the next broadcast or the next batch
            // trigger.
            LogUtils.i(TAG, TAG, "当前无网络连接");
        }
    }
}
