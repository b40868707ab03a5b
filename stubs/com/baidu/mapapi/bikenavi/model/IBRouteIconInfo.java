// Stand-in for the Baidu walk/bike navigation SDK (com.baidu.mapapi.walknavi/bikenavi/tts), written from the app's calls: there is no navigation engine here, so starting the engine and planning a route report failure.
package com.baidu.mapapi.bikenavi.model;

import android.graphics.drawable.Drawable;

/** The icon of a guidance step and its name. */
public interface IBRouteIconInfo {
    Drawable getIconDrawable();

    String getIconName();
}
