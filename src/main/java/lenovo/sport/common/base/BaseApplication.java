/*
 * Holds the application in a static field that is set in attachBaseContext, the earliest callback,
 * so it can be reached even before onCreate. Until then both getters return null, and afterwards
 * they return the same object.
 */
package lenovo.sport.common.base;

import android.app.Application;
import android.content.Context;

/**
 * Application base: keeps the running application so that code without a Context of its own
 * (stores, managers, utils) can reach it through {@link #getContext()}.
 */
public class BaseApplication extends Application {

    private static Application sApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
    }

    public static Context getContext() {
        return sApplication;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
