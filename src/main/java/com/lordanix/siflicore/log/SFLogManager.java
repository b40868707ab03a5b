/*
 * Holds logging settings for the process. A lazily created single instance stores whether console
 * logging is on (true by default) and a weakly held callback that SFLog reads on every call.
 */
package com.lordanix.siflicore.log;

import java.lang.ref.WeakReference;

public final class SFLogManager {
    public interface SFLogManagerCallback {
        public void onLog(int level, String msg);
    }

    /**
     * Held weakly, so the caller must keep its own strong reference, or forwarding stops once the
     * callback is collected.
     */
    private WeakReference<SFLogManagerCallback> weakCallback;

    public boolean isLogEnable() {
        return logEnable;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    private boolean logEnable = true;

    private static SFLogManager mInstance;

    public static SFLogManager getInstance() {
        if (mInstance == null) {
            mInstance = new SFLogManager();
        }
        return mInstance;
    }

    public void setCallback(SFLogManagerCallback callback) {
        // Passing null stores a reference that yields null, which turns forwarding off.
        weakCallback = new WeakReference<>(callback);
    }

    public SFLogManagerCallback getCallback() {
        if (weakCallback == null) {
            return null;
        }
        return weakCallback.get();
    }

}
