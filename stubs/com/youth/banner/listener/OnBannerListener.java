// Replacement for youth Banner v1 (com.youth.banner), written from the app's calls.
package com.youth.banner.listener;

/** Told which page the user tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
