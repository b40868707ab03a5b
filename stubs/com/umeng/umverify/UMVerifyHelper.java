// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from the app's calls: the operator service is not reachable here; the helper keeps the page settings and listeners it is given.
// Holds the auth page's settings, custom layouts and listeners; nothing is shown and no token is fetched:
// a token request is answered on the token listener with a failure (code 600011).
package com.umeng.umverify;

import android.content.Context;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.ArrayList;
import java.util.List;

public class UMVerifyHelper {
    private UMAuthUIConfig mUIConfig;
    private final List<UMAuthRegisterXmlConfig> mXmlConfigs = new ArrayList<>();
    private UMTokenResultListener mAuthListener;
    private UMAuthUIControlClickListener mUIClickListener;

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        UMVerifyHelper helper = new UMVerifyHelper();
        helper.mAuthListener = listener;
        return helper;
    }

    /** The operator service is not reachable here: the listener is told no token could be had. */
    public void getLoginToken(Context context, int timeout) {
        if (mAuthListener != null) {
            mAuthListener.onTokenFailed("{\"code\":\"600011\",\"msg\":\"no operator service here\"}");
        }
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        mUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(UMAuthRegisterXmlConfig config) {
        mXmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        mXmlConfigs.clear();
    }

    /** No custom views are registered in code. */
    public void removeAuthRegisterViewConfig() {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        mUIClickListener = listener;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        mAuthListener = listener;
    }
}
