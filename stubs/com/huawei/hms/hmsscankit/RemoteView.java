// Stand-in for the Huawei Scan Kit camera view (com.huawei.hms.hmsscankit.RemoteView), written from the app's
// calls: there is no camera scanning here, so the view stays empty, never reports a result and has no torch.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    private OnResultCallback mResultCallback;
    private OnLightVisibleCallBack mLightCallback;

    private RemoteView(Activity activity) {
        super(activity);
    }

    public void setOnResultCallback(OnResultCallback callback) { mResultCallback = callback; }
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) { mLightCallback = callback; }
    /**
     * These lifecycle calls do nothing here; in Scan Kit the activity forwards them so that the
     * view can run the camera.
     */
    public void onCreate(Bundle savedInstanceState) { }
    public void onStart() { }
    public void onResume() { }
    public void onPause() { }
    public void onStop() { }
    public void onDestroy() { }

    /** There is no torch: it stays off. */
    public boolean getLightStatus() { return false; }

    public boolean switchLight() { return false; }

    public static class Builder {
        private Activity mActivity;
        private Rect mBoundingBox;
        private int mFormat;

        public Builder setContext(Activity activity) {
            mActivity = activity;
            return this;
        }

        /**
         * The box is stored but never used; in Scan Kit it limits the area that is scanned.
         */
        public Builder setBoundingBox(Rect rect) {
            mBoundingBox = rect;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            mFormat = format;
            for (int f : moreFormats) mFormat |= f;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(mActivity);
        }
    }
}
