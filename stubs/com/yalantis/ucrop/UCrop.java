// Replacement for PictureSelector's uCrop fork (com.yalantis.ucrop), written from the app's calls.
// Builds the request and starts UCropActivity for a result; the result intent carries the output Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";
    public static final String EXTRA_DATA_SOURCE = "com.yalantis.ucrop.DataSource";

    /** The engine of the crop in progress; the crop screen loads its image with it. */
    static UCropImageEngine sImageEngine;

    private final Intent mCropIntent = new Intent();
    private final Bundle mCropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        mCropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        mCropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        UCrop uCrop = new UCrop(source, destination);
        uCrop.mCropOptionsBundle.putStringArrayList(EXTRA_DATA_SOURCE, dataSource);
        return uCrop;
    }

    public UCrop withOptions(Options options) {
        mCropOptionsBundle.putAll(options.getOptionBundle());
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        mCropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        sImageEngine = engine;
    }

    public Intent getIntent(Context context) {
        mCropIntent.setClass(context, UCropActivity.class);
        mCropIntent.putExtras(mCropOptionsBundle);
        return mCropIntent;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(getIntent(activity), REQUEST_CROP);
    }

    /** For a result the context must be an Activity; else the crop runs but nobody receives it. */
    public void start(Context context) {
        if (context instanceof Activity) {
            start((Activity) context);
        } else {
            context.startActivity(getIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(activity), requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Settings of the crop screen. */
    public static class Options {
        /**
         * UCropActivity here reads none of these settings. uCrop's own screen uses them for its
         * frame, grid, colours and controls.
         */
        private final Bundle mOptionBundle = new Bundle();

        public Bundle getOptionBundle() {
            return mOptionBundle;
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle);
        }

        public void setHideBottomControls(boolean hide) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }

        public void setShowCropFrame(boolean show) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setShowCropGrid(boolean show) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.ShowCropGrid", show);
        }

        public void isDarkStatusBarBlack(boolean isDarkStatusBarBlack) {
            mOptionBundle.putBoolean("com.yalantis.ucrop.DarkStatusBarBlack", isDarkStatusBarBlack);
        }

        public void setStatusBarColor(int color) {
            mOptionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void withAspectRatio(float x, float y) {
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            mOptionBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void withAspectRatio(int x, int y) {
            withAspectRatio((float) x, (float) y);
        }
    }
}
