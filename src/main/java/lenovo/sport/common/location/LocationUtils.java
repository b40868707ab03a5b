/*
 * Asks the platform's location manager, fetched from the application context on each call, which
 * providers are on, and opens the system location screen from that same context; nothing is kept
 * between calls.
 */
package lenovo.sport.common.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import lenovo.sport.common.base.BaseApplication;

/**
 * Whether the phone's location service and its GPS provider are on, and the way to the setting.
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    private static LocationManager manager() {
        // Not cached, so every check sees the current setting; a null manager makes both checks
        // answer false instead of throwing.
        return (LocationManager) BaseApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /** Whether the GPS provider is on. */
    public static boolean isGpsEnabled() {
        LocationManager lm = manager();
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Whether location is on with any provider (GPS or network). */
    public static boolean isLocationEnabled() {
        LocationManager lm = manager();
        return lm != null && (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    /** Opens the system's location settings. */
    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Required because the application context is not an activity, and starting an activity
        // from it without NEW_TASK throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getContext().startActivity(intent);
    }
}
