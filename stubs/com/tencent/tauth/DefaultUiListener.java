// Stand-in for the QQ SDK (com.tencent.tauth / com.tencent.connect), written from the app's calls: QQ sign-in is not available here, so login answers cancelled.
package com.tencent.tauth;

/** An IUiListener whose methods do nothing until overridden. */
public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError error) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
