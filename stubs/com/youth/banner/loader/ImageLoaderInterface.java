// Replacement for youth Banner v1 (com.youth.banner), written from the app's calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Makes the view of a banner page and loads an image (any object the app passes) into it. */
public interface ImageLoaderInterface {
    void displayImage(Context context, Object path, ImageView imageView);

    ImageView createImageView(Context context);
}
