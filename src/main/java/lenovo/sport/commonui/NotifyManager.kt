/*
 * Builds the ongoing, low-priority notification that keeps a service in the foreground, and starts
 * it. createForegroundNotification registers a channel on API 26 and up and stores a new
 * Notification.Builder in the shared builder field. On API 24 to 30 it attaches the padded
 * RemoteViews from createRemoteView. It then adds the tap PendingIntent from
 * getClickPendingIntent, calls startForeground and stamps notifyUpdateTime. The builder and the
 * timestamp live on the singleton object, so each call replaces the values left by the previous
 * one.
 */
package lenovo.sport.commonui

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import java.util.Locale

import androidx.annotation.RequiresApi

import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.utils.StringUtils
import lenovo.sport.commonui.utils.UIHelper

@SuppressLint("RestrictedApi", "NotificationPermission")
object NotifyManager {

    //上一次通知更新的时间
    private var notifyUpdateTime: Long = 0

    //上一次Notification的Builder
    private var builder: Notification.Builder? = null


    private const val channelId: String = "101"
    /**
     * Read from string resources on first use, so the application context must be available before
     * the channel is first created.
     */
    private val channelName by lazy { Utils.getApp().getString(R.string.message_notify) }

    /**
     * Passed to startForeground; posting another notification with this id replaces the foreground
     * one.
     */
    private const val notificationId = 101

    /**
     * 创建通知
     */
    @RequiresApi(Build.VERSION_CODES.N)
    fun createForegroundNotification(service: Service) {
        val manager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
        val notifyContent = StringUtils.getString(R.string.tip_0925_2)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is constructed with IMPORTANCE_HIGH, but it is lowered to IMPORTANCE_LOW
            // before registration, so it is created as LOW. Once a channel with this id exists,
            // Android ignores any importance the app sets on it later.
            val channel = NotificationChannel(
                channelId, channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(false) // 关闭闪光灯
            channel.enableVibration(false)// 关闭震动
            channel.setSound(null, null)
            channel.importance = NotificationManager.IMPORTANCE_LOW
            manager.createNotificationChannel(channel)
            builder = Notification.Builder(Utils.getApp(), channelId)
                .setExtras(Bundle().apply {
                    this.putBoolean("isClear", true)
                })
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_LOW)
                .setOngoing(true)
                .setContentText(notifyContent)
        } else {
            // Below API 26 there are no channels, so setPriority(PRIORITY_LOW) is what ranks this
            // notification low.
            builder = Notification.Builder(Utils.getApp())
                .setExtras(Bundle().apply {
                    this.putBoolean("isClear", true)
                })
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_LOW)
                .setOngoing(true)
                .setContentText(notifyContent)
        }
        // The custom layout is used only on API 24 through 30. On API 31 and later, only the
        // content text is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            builder!!.setCustomContentView(createRemoteView())
        }
        service.startForeground(
            notificationId,
            builder!!.setContentIntent(getClickPendingIntent(Utils.getApp())).build()
        )
        notifyUpdateTime = System.currentTimeMillis()
    }


    /**
     * 创建通知的自定义视图
     */

    @RequiresApi(Build.VERSION_CODES.N)
    private fun createRemoteView(): RemoteViews {
        // Pads the root of step_notify_layout by ROM. Left and right are always 16dp. Top and
        // bottom are 12dp for the two names matched first; otherwise they are 6dp when RomUtils'
        // vendor check passes and 12dp when it does not.
        val romInfo = RomUtils.getRomInfo()
        val remoteView =
            RemoteViews(BaseApplication.getContext().packageName, R.layout.step_notify_layout)
        when (romInfo.name.lowercase(Locale.getDefault())) {
            "huawei", "honor" -> {
                remoteView.setViewPadding(
                    R.id.rl_step_notify_root,
                    UIHelper.dp2px(16f),
                    UIHelper.dp2px(12f),
                    UIHelper.dp2px(16f),
                    UIHelper.dp2px(12f)
                )
            }
            else -> {
                val topOrBottomPadding =
                    if (RomUtils.isXiaomi()) UIHelper.dp2px(6f) else UIHelper.dp2px(12f)
                remoteView.setViewPadding(
                    R.id.rl_step_notify_root,
                    UIHelper.dp2px(16f),
                    topOrBottomPadding,
                    UIHelper.dp2px(16f),
                    topOrBottomPadding
                )
            }
        }
        return remoteView
    }

    private fun getClickPendingIntent(context: Context): PendingIntent {
        // An implicit ACTION_VIEW intent for a fixed custom-scheme URI, with CATEGORY_DEFAULT, so
        // it reaches whichever activity declares a matching intent filter.
        val intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("lenovo://lenovo.com/def"))
                .addCategory(Intent.CATEGORY_DEFAULT)
            // Android 12 and later require a mutability flag. Request code 0 with an equal intent
            // returns the same PendingIntent on every call.
            return PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE
            )
    }
}
