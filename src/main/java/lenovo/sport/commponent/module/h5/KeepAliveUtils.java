/*
 * Opens the keep-alive FAQ page through the H5 service, with a config holding that page's URL and
 * a new KeepAliveJsApi so the page can call into it. Both methods run identical code, and each
 * call builds a fresh config and API object.
 */
package lenovo.sport.commponent.module.h5;

import android.content.Context;

import lenovo.sport.common.network.host.H5Host;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.h5.api.KeepAliveJsApi;

public class KeepAliveUtils {


    public static void jumpPage(Context mContext) {
        ServiceManager.getH5Service().open(mContext, new H5Config
                .Builder()
                .setUrl(H5Host.getSportAliveFaqUrl())
                .addApi(new KeepAliveJsApi())
                .build());
    }

    public static void jumpSportPage(Context mContext) {
        ServiceManager.getH5Service().open(mContext, new H5Config
                .Builder()
                .setUrl(H5Host.getSportAliveFaqUrl())
                .addApi(new KeepAliveJsApi())
                .build());
    }
}
