/*
 * Stops ScreenRecordService whenever it receives a broadcast, logging and returning instead when
 * the intent is null. The intent's action and extras are not read, so any broadcast delivered here
 * stops the service.
 */
package lenovo.sport.module.record;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import lenovo.sport.common.log.LogUtils;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent == null){
            LogUtils.i("NotificationReceiver", "NotificationReceiver receiver intent is null");
            return;
        }
        // Targets the service by class; stopService has no effect if the service is not running.
        Intent stopIntent = new Intent(context,ScreenRecordService.class);
        context.stopService(stopIntent);

    }
}
