/*
 * Builds and refreshes one ongoing notification for headline playback, with a custom layout that
 * shows a title, a cover image and a play/stop button. `createForegroundNotification` must run
 * first. It creates the channel on Android O and later, fills the shared `builder`, attaches the
 * custom view on N and later, builds `notifyView`, puts the service in the foreground and then
 * calls `updateNotify` with the current play model. `updateNotify` rebuilds the view from that
 * same `builder`, sets the title and button icon, and posts the notification. It posts again once
 * Glide delivers the cover. `builder`, `remoteView` and `notifyView` are shared by every call, and
 * `clear` cancels by the same id.
 */
package lenovo.sport.module.play.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.network.entity.healthGuidelines.HeadLinesBean
import lenovo.sport.commonui.utils.UIHelper
import lenovo.sport.module.play.HeadLinePlayManager
import lenovo.sport.module.play.R

object HeadlinesNotifyMgr {
    /**
     * Used both for the channel created on O+ and for the builder, so the two must stay equal for
     * the notification to land in that channel.
     */
    private val channelId = "1012"
    private val channelName by lazy { "Headlines" }
    /**
     * Last built notification, posted again under `notificationId` by `updateNotify` and by its
     * image callback.
     */
    var notifyView: Notification? = null
    /**
     * Custom layout currently set on `builder`; it is replaced on each update, so later setters
     * act on the newest one.
     */
    var remoteView: RemoteViews? = null
    /**
     * One id for `startForeground`, `notify` and `cancel`, so each update replaces the foreground
     * notification instead of adding another.
     */
    const val notificationId = 9011
    /**
     * Stays null until `createForegroundNotification` runs; before that, `attachRemoteView` sets
     * no content view and `updateNotify` builds nothing.
     */
    private var builder: Notification.Builder? = null

    /**
     * Resolved once, when the object is first used.
     */
    val notifyService =
        BaseApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun createForegroundNotification(service: Service) {
        val mNotificationManager = Utils.getApp()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Lights, vibration and sound are turned off so frequent updates stay silent despite the
        // high importance; a channel's settings are fixed once it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.setSound(null, null)
            notificationChannel.importance = NotificationManager.IMPORTANCE_HIGH
            mNotificationManager.createNotificationChannel(notificationChannel)
            builder = Notification.Builder(Utils.getApp(), channelId)
                .setExtras(Bundle().apply {
                    putBoolean("isClear", true)
                })
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setContentText("Wearfit")

        } else {
            builder = Notification.Builder(Utils.getApp())
                .setExtras(Bundle().apply {
                    putBoolean("isClear", true)
                })
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setOngoing(true)
                .setContentText("Wearfit")
        }
        // `setCustomContentView` exists only from API 24, so older devices get the plain text
        // notification.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            attachRemoteView(service)
        }
        // Built after the custom view is attached, so the first foreground notification already
        // carries the layout and the tap intent.
        notifyView = builder!!
            .setContentIntent(getClickPendingIntent(service))
            .build()
        service?.startForeground(notificationId, notifyView)
        // Always reports playing here; on N+ this rebuilds the view with the current model's title
        // and a stop icon.
        updateNotify(service, HeadLinePlayManager.getPlayModel(), true)
    }

    /**
     * A null `bean` returns before anything changes, leaving the last posted notification as it
     * is.
     */
    fun updateNotify(content: Context, bean: HeadLinesBean?, isPlay: Boolean) {
        if (bean == null) {
            return
        }
        // Each update starts from a fresh view, so actions and bitmaps don't pile up in one.
        if (remoteView != null) {
            attachRemoteView(content)
            notifyView = builder?.build()
        }
        remoteView?.setTextViewText(
            R.id.tv_head_lines_notify_title,
            bean.title
        )
        // Cover is requested at 50×50 dp with 12 dp rounded corners.
        val size = UIHelper.dp2px(50f)
        val requestOptions = RequestOptions()
            .transform(RoundedCorners(UIHelper.dp2px(12f)))
        // Loading is asynchronous, so the notification is normally posted twice: once below
        // without the new cover, and again here once the bitmap arrives, on whichever `remoteView`
        // is current then.
        Glide.with(content).asBitmap().load(bean.icon).apply(requestOptions)
            .into(object : CustomTarget<Bitmap?>(size, size) {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    remoteView?.setImageViewBitmap(
                        R.id.iv_head_lines_cover,
                        resource
                    )
                    notifyView?.let {
                        notifyService.notify(notificationId, it)
                    }
                }

                // Nothing to release here, because the bitmap was handed to the `RemoteViews`.
                override fun onLoadCleared(placeholder: Drawable?) {
                }

            })
        // The icon shows the state that playback is in: stop while playing, play while paused.
        if (isPlay) {
            remoteView?.setImageViewResource(
                R.id.iv_head_lines_notify_btn,
                R.drawable.ic_health_head_notify_stop
            )
        } else {
            remoteView?.setImageViewResource(
                R.id.iv_head_lines_notify_btn,
                R.drawable.ic_health_head_notify_play
            )
        }
        notifyView?.let {
            notifyService.notify(notificationId, it)
        }
    }

    /** Puts a fresh custom view, with its play button's intent, into the builder. */
    private fun attachRemoteView(context: Context?) {
        remoteView = RemoteViews(
            BaseApplication.getContext().packageName,
            R.layout.layout_head_lines_notify
        )
        // The button sends the pause broadcast built below; the view is new each time, so the
        // intent is set again each time.
        remoteView!!.setOnClickPendingIntent(
            R.id.iv_head_lines_notify_btn,
            getPlayClickPendingIntent(context)
        )
        builder?.setCustomContentView(remoteView)
    }

    private fun getPlayClickPendingIntent(context: Context?): PendingIntent {
        val action = "lenovo.sport.module.play.headline.action.PAUSE"
        val intent = Intent(action)
        // Request code 0 and an equal intent mean every call yields the same `PendingIntent`;
        // immutability is required when targeting Android 12 and later.
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getClickPendingIntent(context: Context?): PendingIntent {
        // Tapping the notification body opens this URI as a VIEW intent in the default category.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("demoapp://app.example/def"))
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Only removes the notification; it does not end the foreground state or reset the stored
     * builder and views.
     */
    fun clear() {
        notifyService.cancel(notificationId)
    }
}
