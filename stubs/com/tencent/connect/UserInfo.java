// Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect), written from the app's calls: QQ sign-in is not available here, so login answers cancelled.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    /** The QQ service is not reachable: reports an error. */
    public void getUserInfo(IUiListener listener) {
        // The QQ SDK fetches a profile; this never calls onComplete.
        listener.onError(new UiError(-1, "QQ service not available", null));
    }
}
