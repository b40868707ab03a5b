/*
 * Bridges the report web page back to the app under the JavaScript name "android". Its
 * @JavascriptInterface methods let the page close its host activity, post navigation events that
 * switch tabs or screens, open a health-warning screen, or share the report. It relies on mContext
 * and mConfig inherited from JsApi. Sharing rebuilds the page's own URL from mConfig with the
 * token parameter removed.
 */
package lenovo.sport.feature.health.report;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import lenovo.sport.common.EventMgr;
import lenovo.sport.common.event.NavigationEvent;
import lenovo.sport.common.event.NavigationType;
import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.storage.HealthWarningDao;
import lenovo.sport.common.utils.ShareUtils;
import lenovo.sport.commponent.Navigator;
import lenovo.sport.commponent.ServiceManager;
import lenovo.sport.commponent.module.h5.JsApi;
import lenovo.sport.feature.health.R;
import lenovo.sport.feature.health.warning.HealthWarningServiceUnOpenActivity;

public class HealthReportJsApi extends JsApi {

    private static final String TAG = "HealthReportJsApi";

    @Override
    public String getName() {
        return "android";
    }

    @JavascriptInterface
    public void healthReport_back() {
        LogUtils.i(TAG, "返回返回返回");
        finish();
    }

    @JavascriptInterface
    public void healthReport_toFinishFitness() {
        LogUtils.i(TAG,"去完成健身计划");
        // 跳转到安卓页面
        NavigationEvent event = NavigationEvent.createEvent(NavigationType.GO_KEEP);
        EventMgr.getNavigationEvent().post(event);
        finish();
    }

    @JavascriptInterface
    public void healthReport_jumpHealthWarning() {
        LogUtils.i(TAG, "佩戴手表，数据及时预警");
        // A nonzero open state starts the "open" warning activity by its class-name string. Zero
        // starts HealthWarningServiceUnOpenActivity through Navigator. Both pass openType and the
        // health_report marker.
        int openState = HealthWarningDao.openState();
        if (openState != 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("openType", openState);
            bundle.putString("health_report", "HealthReport");
            Intent intent = new Intent();
            intent.setClassName(mContext, "lenovo.sport.watch.android.view.warning.HealthWarningServiceOpenActivity");
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("openType", openState);
            bundle.putString("health_report", "HealthReport");
            Navigator.start(mContext, HealthWarningServiceUnOpenActivity.class, bundle);
        }
    }

    @JavascriptInterface
    public void healthReport_share(String shareid) {
        LogUtils.i(TAG, "点击分享按钮 :" +shareid );
        shareToThirdApp(shareid);
    }

    @JavascriptInterface
    public void healthReport_BLERealTimeData() {
        LogUtils.i(TAG, "点击 实施佩戴手表监测数据");
        NavigationEvent event;
        // Selects tab 3 when no device is connected and tab 0 when one is, then closes the page.
        if (!ServiceManager.getDeviceService().isConnected()) {
            event = NavigationEvent.createSelectTab(3);
        } else {
            event = NavigationEvent.createSelectTab(0);
        }
        EventMgr.getNavigationEvent().post(event);
        finish();
    }

    private void finish() {
        // Closes only when the context is an Activity; otherwise the call does nothing.
        if(mContext instanceof  Activity){
            ((Activity) mContext).finish();
        }
    }


    /**
     * 分享到第三方应用
     */
    private void shareToThirdApp(String shareid) {
        String result = mContext.getString(R.string.healthportrait_share);
        // For a config URL "x?token=abc&weight=60" and shareid 7, the shared url is
        // "x?weight=60&type=share&id=7".
        String url = removeTokenParameter(mConfig.getUrl()) +"&type=share&id="+ shareid;
        result +=  url;
        ShareUtils.shareTextUrl(mContext, "", result);
    }

    private static String removeTokenParameter(String url) {
        // Keeps everything up to and including '?', then re-appends each '&'-separated parameter
        // except one named exactly token, with or without a value; "tokenX=1" survives. Without
        // '?' the URL is returned unchanged. If token is the only parameter, the result ends with
        // '?'.
        int queryStart = url.indexOf('?');
        if (queryStart < 0) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url.substring(0, queryStart + 1));
        boolean first = true;
        for (String param : url.substring(queryStart + 1).split("&")) {
            if (param.equals("token") || param.startsWith("token=")) {
                continue;
            }
            if (!first) {
                sb.append('&');
            }
            sb.append(param);
            first = false;
        }
        return sb.toString();
    }

}
