/*
 * Static helpers that each start one system request through RetrofitManager's system API. Each one
 * applies NetworkScheduler's shared transformer and subscribes the caller's BaseObserver, which
 * receives the String result or the error.
 */
package lenovo.sport.common.network.net;

import lenovo.sport.common.network.BaseObserver;
import lenovo.sport.common.network.NetworkScheduler;
import lenovo.sport.common.network.RetrofitManager;
import lenovo.sport.common.utils.SystemUtils;

public class SysNet {

    /**
     * Sends a fixed first string, the current language code, and type as a decimal string, so type
     * 2 is sent as "2".
     */
    public static void getRegulations(int type,BaseObserver<String> observer) {
        RetrofitManager.getInstance().getApiSystem()
                .getRegulations("Lenovo", SystemUtils.getLanguage().getLanguage(),String.valueOf(type))
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * Sends only the current language code; the observer receives the QR code result as a String.
     */
    public static void getDownloadQr(BaseObserver<String> observer) {
        RetrofitManager.getInstance().getApiSystem()
                .getDownloadQrCode(SystemUtils.getLanguage().getLanguage())
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }

    /**
     * 强制退出
     */
    public static void forceUserLogout(BaseObserver<String> observer) {
        // Takes no parameters, so nothing user-specific is added here.
        RetrofitManager.getInstance().getApiSystem()
                .getForceUserLogout()
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(observer);
    }
}
