/*
 * Configures and launches uCrop for PictureSelector's crop step. The constructor fixes whether the
 * crop overlay is circular and which width:height aspect ratio applies. onStartCrop turns these
 * into uCrop options through buildOptions and installs a Glide-backed image engine for uCrop's
 * thumbnails and full bitmaps. It then starts the crop screen from the given fragment, so the
 * result comes back under requestCode. Thumbnail loading first checks, through assertValidRequest
 * and isDestroy, that the hosting activity is still alive.
 */
package lenovo.sport.commonui.utils.pictureselector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.util.ArrayList;

/**
 * @description: 裁剪
 */
public class ImageFileCropEngine implements CropFileEngine {
    /**
     * Set only in the constructor. isRound switches on the circular dimmed layer, and width and
     * height form the crop aspect ratio; for example, 1 and 1 give a square frame.
     */
    private boolean isRound;
    private int width;
    private int height;

    public ImageFileCropEngine(boolean isRound, int width, int height) {
        this.isRound = isRound;
        this.width = width;
        this.height = height;
    }


    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = buildOptions();
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                if (!ImageFileCropEngine.this.assertValidRequest(context)) {
                    return;
                }
                // Thumbnails are requested at a fixed 180 by 180 pixel size, whatever the size of
                // the target view.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            // Loads the image for the crop canvas: Glide decodes the Uri to a Bitmap bounded by
            // maxWidth and maxHeight and hands it to uCrop's callback.
            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                                // If Glide clears the target, uCrop's callback receives null
                                // instead of a bitmap.
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });

        // requireActivity() throws if the fragment is not attached, so the crop must be started
        // while the fragment is still in its host activity.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);

    }

    /**
     * Builds a fresh option set for each crop. Bottom controls, crop frame and grid are hidden,
     * the status bar is white with dark icons, and the aspect ratio comes from the fields.
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setCircleDimmedLayer(isRound);
        options.setHideBottomControls(true);
        options.setShowCropFrame(false);
        options.setShowCropGrid(false);
        options.isDarkStatusBarBlack(true);
        options.withAspectRatio(width, height);
        options.setStatusBarColor(ContextCompat.getColor(Utils.getApp(), lenovo.sport.commonui.R.color.ps_color_white));
        return options;
    }

    /**
     * Returns false only when the context is an activity, or directly wraps one, that is finishing
     * or destroyed. Any other context, including the application context or a deeper wrapper
     * chain, is treated as valid.
     */
    private boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !isDestroy(activity);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    /**
     * A null activity counts as destroyed, so a load for it is skipped.
     */
    private boolean isDestroy(Activity activity) {
        if (activity == null) {
            return true;
        } else {
            return activity.isFinishing() || activity.isDestroyed();
        }
    }
}
