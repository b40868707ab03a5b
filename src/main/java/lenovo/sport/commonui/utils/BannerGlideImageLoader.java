/*
 * Adapts the banner library's image-loading hook to Glide, so each banner page's path is loaded
 * into its ImageView.
 */
package lenovo.sport.commonui.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
