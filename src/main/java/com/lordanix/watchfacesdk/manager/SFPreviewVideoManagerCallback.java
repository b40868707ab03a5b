/*
 * Receiver for the preview manager's state changes, completion errors, frame-rate updates and
 * encoded JPEG frames; the manager calls every method on the main thread.
 */
package com.lordanix.watchfacesdk.manager;

import com.lordanix.siflicore.error.SFError;

public interface SFPreviewVideoManagerCallback {

    void updateManagerState(SFPreviewVideoManager manager, int state);

    void completeWithError(SFPreviewVideoManager manager,SFError error);

    void onFps(SFPreviewVideoManager manager, float fps);

    void onImageMake(byte[] image);
}
