// Stand-in for Umeng U-Verify one-key login (com.umeng.umverify), written from the app's calls: the operator service is not reachable here; the helper keeps the page settings and listeners it is given.
// Holds the auth page's settings, custom layouts and listeners; nothing is shown and no token is fetched.
package com.umeng.umverify;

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
