/*
 * Wraps Glide for loading images into ImageViews or callbacks. The load overloads pick a typed
 * Glide load by the model's runtime class and ignore other models. The rounded-corner and circle
 * variants add a transform, while loadBitmap and getBitMap deliver sized bitmaps to callbacks
 * instead of views. load(ImageView, Object) and loadHead reuse the four-argument load with fixed
 * drawables.
 */
package lenovo.sport.commonui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.commonui.R;

public class ImageUtil {

    private static final String TAG = "ImageUtil";
    /**
     * The placeholder and the error image share one drawable.
     */
    private static final int ID_PLACEHOLDER = R.drawable.ic_default_placeholder;
    private static final int ID_ERROR = R.drawable.ic_default_placeholder;

    /**
     * Accepts only String, Drawable and Integer models, with no placeholder or error image; null
     * arguments or other model types load nothing.
     */
    public static void load(Context context, Object model, ImageView imageView) {
        if (model != null && imageView != null) {
            if (model instanceof String) {
                String model2 = (String) model;
                Glide.with(context).load(model2).into(imageView);
            } else if (model instanceof Drawable) {
                Drawable model2 = (Drawable) model;
                Glide.with(context).load(model2).into(imageView);
            } else if (model instanceof Integer) {
                Integer model2 = (Integer) model;
                Glide.with(context).load(model2).into(imageView);
            }

        }
    }

    public static void load(ImageView imageView, Object model) {
        load(imageView, model, ID_PLACEHOLDER, ID_ERROR);
    }

    /**
     * Accepts String, Drawable, Integer, File, Bitmap and Uri models; any other model, or a null
     * model or view, loads nothing. A placeholder or error of 0 means none is set.
     */
    public static void load(ImageView imageView, Object model, @DrawableRes int placeholder,
                            @DrawableRes int error) {
        if (model != null && imageView != null) {
            RequestBuilder<Drawable> builder = null;
            if (model instanceof String) {
                String model2 = (String) model;
                builder = Glide.with(imageView.getContext()).load(model2);
            } else if (model instanceof Drawable) {
                Drawable model2 = (Drawable) model;
                builder = Glide.with(imageView.getContext()).load(model2);
            } else if (model instanceof Integer) {
                Integer model2 = (Integer) model;
                builder = Glide.with(imageView.getContext()).load(model2);
            } else if (model instanceof File) {
                File model2 = (File) model;
                builder = Glide.with(imageView.getContext()).load(model2);
            } else if (model instanceof Bitmap) {
                Bitmap model2 = (Bitmap) model;
                builder = Glide.with(imageView.getContext()).load(model2);
            } else if (model instanceof Uri) {
                Uri model2 = (Uri) model;
                builder = Glide.with(imageView.getContext()).load(model2);
            }

            if (builder != null) {
                if (placeholder != 0) {
                    builder.placeholder(placeholder);
                }
                if (error != 0) {
                    builder.error(error);
                }
                builder.into(imageView);
            }
        }

    }

    /**
     * Skips null views, null or empty URLs and views without a context.
     */
    public static void loadImage(ImageView imageView, String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Context context = imageView.getContext();
        if (context == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    // 加载并设置图片为12dp的圆角
    public static void loadImageWithRoundedCorners(ImageView imageView, String imageUrl) {
        // 12 is a dp value, since the overload below converts it with dp2px.
        loadImageWithRoundedCorners(imageView, imageUrl, 12);
    }

    /**
     * Despite its name, px is treated as dp and converted to pixels for the corner radius, so 12
     * becomes 12dp.
     */
    public static void loadImageWithRoundedCorners(ImageView imageView, String imageUrl,int px) {
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(SizeUtils.dp2px(px)))).into(imageView);
    }

    /**
     * Applies the same transform as the three-argument overload, plus optional placeholder and
     * error drawables where 0 means none.
     */
    public static void loadImageWithRoundedCorners(ImageView imageView, String imageUrl, int px,
                                                   @DrawableRes int placeholderResId, @DrawableRes int errorResId) {
        RequestBuilder<Drawable> builder = Glide.with(imageView.getContext())
                .load(imageUrl);

        builder.apply(new RequestOptions()
                .transform(new RoundedCorners(SizeUtils.dp2px(px))));

        if (placeholderResId != 0) {
            builder.placeholder(placeholderResId);
        }

        if (errorResId != 0) {
            builder.error(errorResId);
        }

        builder.into(imageView);
    }

    // 加载并设置图片为圆形
    public static void loadImageWithCircleCrop(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * Uses the default avatar drawable as both the placeholder and the error image.
     */
    public static void loadHead(ImageView imageView, Object model) {
        load(imageView, model, R.drawable.image_default_avatar, R.drawable.image_default_avatar);
    }

    /**
     * 加载图片
     *
     * @param url      图片url
     * @param width    目标宽度，dp
     * @param height   目标高度，dp
     * @param callBack 图片加载完成回调
     */
    public static void loadBitmap(String url, float width, float height, Function1<Bitmap, Unit> callBack) {
        // Loads through the application context, so the request is not bound to any screen's
        // lifecycle. The target size is width by height in dp, converted to pixels. The callback
        // gets the bitmap, or null when loading fails, and clearing does nothing.
        Glide.with(Utils.getApp())
                .asBitmap()
                .load(url)
                .into(new CustomTarget<Bitmap>(SizeUtils.dp2px(width), SizeUtils.dp2px(height)) {
                    @Override
                    public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callBack.invoke(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callBack.invoke(null);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    /**
     * 加载图片
     *
     * @param url      图片url
     * @param scale    目标宽高，dp
     * @param callBack 图片加载完成回调
     */
    public static void loadBitmap(String url, float scale, Function1<Bitmap, Unit> callBack) {
        // Uses scale for both sides, so the target is square.
        loadBitmap(url, scale, scale, callBack);
    }

    /**
     * Loads url as a 40dp-square bitmap for activity and passes it to callBack together with url
     * and x. x is returned unchanged so the caller can match results to requests. callBack runs
     * only from onResourceReady, never for a null or empty url or a destroyed activity.
     */
    public static void getBitMap(final Activity activity, final String url, final long x, OnImageUtilCallBack callBack) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        if (activity.isDestroyed()) {
            LogUtils.w(TAG, "Picture loading failed,activity is Destroyed");
            return;
        }
        final int size = UIHelper.dp2px(40.0F);

        //使用try catch屏蔽Glide加载出错异常
        try {
            Glide.with(activity)
                    .asBitmap()
                    .load(url)
                    .into(new SimpleTarget<Bitmap>(size, size) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<?
                                super Bitmap> transition) {
                            if (activity == null || TextUtils.isEmpty(url)) {
                                return;
                            }
                            // The load finishes asynchronously, so the activity is checked again
                            // before the callback runs.
                            if (activity.isDestroyed()) {
                                LogUtils.w(TAG, "Picture loading failed,activity is Destroyed");
                                return;
                            }
                            callBack.onResourceReady(resource, url, x);
                        }
                    });
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception    " + e.getMessage());
        }

    }

    /**
     * Receives the loaded bitmap along with the url and x that were given to getBitMap.
     */
    public interface OnImageUtilCallBack {
        void onResourceReady(Bitmap resource, String url, long x);
    }
}
