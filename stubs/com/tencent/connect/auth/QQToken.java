// Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect), written from the app's calls: QQ sign-in is not available here, so login answers cancelled.
package com.tencent.connect.auth;

/** The app id, open id and access token of a session. */
public class QQToken {
    private final String mAppId;
    private String mOpenId;
    private String mAccessToken;
    private long mExpireTimeMillis;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public String getAppId() { return mAppId; }
    public String getOpenId() { return mOpenId; }
    public void setOpenId(String openId) { mOpenId = openId; }
    public String getAccessToken() { return mAccessToken; }

    /** expiresIn in seconds from now. */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        long seconds = 0;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException | NullPointerException e) {
            seconds = 0;
        }
        mExpireTimeMillis = System.currentTimeMillis() + seconds * 1000;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && System.currentTimeMillis() < mExpireTimeMillis;
    }
}
