/*
 * Turns a schedule broadcast into a notification. It reads the schedule id and month timestamp
 * from the intent extras, loads that month's schedules from ScheduleManager and looks for a
 * matching id; if nothing matches, it does nothing. For a match it posts a notification showing
 * the title and the start and end times, which opens ScheduleDetailActivity. It then marks the
 * schedule as notified and saves it.
 */
package lenovo.sport.watch.android.receiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.Utils
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.entity.schedule.ScheduleModel
import lenovo.sport.common.storage.ScheduleManager
import lenovo.sport.common.utils.DateUtil
import lenovo.sport.feature.device.schedule.ScheduleDetailActivity
import lenovo.sport.watch.android.R

class ScheduleReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Both extras default to 0 when absent, so a missing id can only match a schedule whose id
        // is 0.
        val scheduleID = intent.getLongExtra("data", 0)
        val theMonthTimeStamp = intent.getLongExtra("time", 0)
        LogUtils.i("ScheduleReceiver", "scheduleId = $scheduleID ; theMonthTimeStamp = $theMonthTimeStamp")
        val scheduleList = ScheduleManager.getScheduleList(theMonthTimeStamp)
        var targetData: ScheduleModel? = null
        // The loop does not stop at the first hit, so if ids repeat, the last matching entry is
        // used.
        for (data in scheduleList) {
            if (data.id != null && data.id == scheduleID) {
                targetData = data
            }
        }
        if (targetData != null) {
            //提醒的标题
            val title = context.getString(R.string.schedule_notification_title, targetData.title)
            //提醒的内容
            val content = context.getString(R.string.schedule_notification_content,
                    DateUtil.toString(targetData.startTime * 1000L, "HH:mm") + " - " +
                            DateUtil.toString(targetData.endTime * 1000L, "HH:mm"))
            val intent1 = Intent(context, ScheduleDetailActivity::class.java)
            intent1.addCategory(Intent.CATEGORY_DEFAULT)
            intent1.putExtra("data", targetData)
            // 每个日程使用各自的请求码，避免复用旧的 PendingIntent 及其数据
            val pendingIntent: PendingIntent = PendingIntent.getActivity(context, scheduleID.toInt(), intent1, PendingIntent.FLAG_IMMUTABLE)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder: Notification.Builder
            //判断API等级是否不小于26，创建对应的通知
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //创建渠道id
                val channel = NotificationChannel(scheduleID.toString(), context.getString(R.string.schedule_notification_reminder), NotificationManager.IMPORTANCE_HIGH)
                channel.enableLights(false)
                channel.enableVibration(true)
                // This is set before createNotificationChannel, so the channel is registered with
                // low importance, not the high value passed to the constructor.
                channel.importance = NotificationManager.IMPORTANCE_LOW
                notificationManager.createNotificationChannel(channel)
                builder = Notification.Builder(context, scheduleID.toString())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(Notification.PRIORITY_LOW)
                        .setContentText(content)
                        .setContentTitle(title)
            } else {
                // Below API 26 there are no channels, and the builder uses the application context
                // from Utils rather than the receiver's context.
                builder = Notification.Builder(Utils.getApp())
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(Notification.PRIORITY_LOW)
                        .setContentText(content)
                        .setContentTitle(title)
            }

            val notification = builder
                    .setContentIntent(pendingIntent)
                    //通知点击后自动消失
                    .setAutoCancel(true)
                    //通过默认的声音和振动提示用户
                    .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
                    .build()

            // The notification id matches the request code, so a second broadcast for the same
            // schedule replaces the earlier notification.
            notificationManager.notify(scheduleID.toInt(), notification)
            //更新数据
            targetData.isNotify = true
            // The notified flag is saved only after notify has been called.
            ScheduleManager.updateScheduleData(targetData)
        }
    }
}
