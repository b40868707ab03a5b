/*
 * Sets up process-wide services when the application starts. Logging, the utility context,
 * routing, weather configuration and the analyzer start in every process. Config storage, crash
 * capture and the download engine start only in the main process.
 */
package lenovo.sport.watch.android;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CrashUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.qweather.sdk.view.HeConfig;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.AppConfigManager;
import lenovo.sport.common.utils.AppPath;
import lenovo.sport.commponent.ServiceManager;

public class MyApp extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.init();
        Utils.init(this);
        RouteIndex.register(this);
        ARouter.init(this);
        LogUtils.i("MyApp","onCreate");
        // ProcessUtils reads the application stored by Utils.init above, so that call has to run
        // first.
        if (ProcessUtils.isMainProcess()) {
            init();
        }
        HeConfig.init("YOUR_QWEATHER_PUBLIC_ID","YOUR_QWEATHER_KEY");
        ServiceManager.analyzerInit();
    }

    public static void showAd(Activity ctx){

    }
    private void init() {
        AppConfigManager.init();
        // A crash is written under the app log directory, and then the listener restarts the app.
        CrashUtils.init(AppPath.getAppLogDir(), crashInfo -> AppUtils.relaunchApp(true));
        FileDownloader.setupOnApplicationOnCreate(this);
    }
}
