/*
 * Writes ARouter's route-cache preferences directly, so they are in place when ARouter.init reads
 * them; register therefore has to run before init. It fills the class-name set with the four
 * generated root and provider indexes and stamps it with the installed version name and code.
 */
package lenovo.sport.watch.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.routes.ARouter$$Providers$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.alibaba.android.arouter.utils.Consts;

import java.util.HashSet;
import java.util.Set;

/**
 * Hands ARouter its route indexes (the app's and ARouter's own, which holds the interceptor
 * service) through the cache that ARouter.init reads, marked as current for this version, so init
 * loads them without scanning the APK's dex files (there are none on the JVM).
 */
final class RouteIndex {
    private RouteIndex() {
    }

    static void register(Context context) {
        PackageInfo info;
        try {
            // The version is read from the app's own package. A failed lookup stops registration
            // with an unchecked exception.
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Only root and provider indexes are listed; no group table is named here.
        Set<String> names = new HashSet<>();
        names.add(ARouter$$Root$$arouterapi.class.getName());
        names.add(ARouter$$Providers$$arouterapi.class.getName());
        names.add(ARouter$$Root$$app.class.getName());
        names.add(ARouter$$Providers$$app.class.getName());
        SharedPreferences sp = context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE);
        // commit writes synchronously, so the values are stored before register returns.
        sp.edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
                .putString(Consts.LAST_VERSION_NAME, info.versionName)
                .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                .commit();
    }
}
