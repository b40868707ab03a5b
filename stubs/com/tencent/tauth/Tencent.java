// Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect), written from the app's calls: QQ sign-in is not available here, so login answers cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private static boolean sPermissionGranted;
    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
        sPermissionGranted = granted;
    }

    /** No QQ sign-in is available: the listener is told the login was cancelled. */
    public int login(Activity activity, String scope, IUiListener listener) {
        // The QQ SDK opens QQ or a web page to sign in; this only cancels.
        listener.onCancel();
        return 0;
    }

    public void logout(Context context) {
        mToken.setAccessToken(null, "0");
        mToken.setOpenId(null);
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    public String getOpenId() {
        return mToken.getOpenId();
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setAccessToken(String accessToken, long expiresIn) {
        mToken.setAccessToken(accessToken, String.valueOf(expiresIn));
    }

    public QQToken getQQToken() {
        return mToken;
    }

    /** No login activity is ever started, so there is no result to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
