/*
 * Checks and requests notification-listener access. One call reads whether this package is among
 * the enabled listeners; the other sends the user to the system screen where access is granted.
 */
package lenovo.sport.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification access, which the app needs to forward the phone's notifications to the watch.
 */
public final class NotificationsUtils {

    private NotificationsUtils() {
    }

    /** Whether the user has granted this app notification access. */
    public static boolean isNotificationListenersEnabled(Context context) {
        // Compares package names only, so any enabled listener service of this package counts.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Opens the system's notification-access settings. */
    public static void requestNotifyListeners(Activity activity) {
        // Started from the given Activity, so no NEW_TASK flag is needed; there is no result
        // callback.
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }
}
