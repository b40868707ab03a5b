/*
 * Reads the app's locale and the network state through BaseApplication's Context, with a fallback
 * when that Context is null.
 */
package lenovo.sport.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.LocaleList;

import java.util.Locale;

import lenovo.sport.common.base.BaseApplication;

/**
 * The phone's settings the requests depend on: the language in use and whether a network is up.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /** The first locale of the app's configuration (the system language unless the app set one). */
    public static Locale getLanguage() {
        Context context = BaseApplication.getContext();
        if (context != null) {
            LocaleList locales = context.getResources().getConfiguration().getLocales();
            // An empty LocaleList falls back to the JVM default Locale, the same as a null Context
            // does.
            if (!locales.isEmpty()) return locales.get(0);
        }
        return Locale.getDefault();
    }

    /** Whether the active network has internet access. */
    public static boolean hasNetwork() {
        Context context = BaseApplication.getContext();
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // Reads the capabilities of the network currently used for traffic. Without capabilities,
        // as with no Context or manager, the result is false.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // INTERNET only says the network is meant to reach the internet; nothing here tests that
        // it actually does.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
