package com.lordanix.watchfacesdk.manager;

/**
 * Plain holder with no validation of its own; the manager rejects a quality outside 0 to 1 when
 * preview starts.
 */
public class SFPreviewVideoConfiguration {
    /**
     * Width of the watch screen
     */
    private int watchScreenWidth;
    /**
     * Height of the watch screen
     */
    private int watchScreenHeight;
    /**
     * Image quality of the compressed incoming image. Range: 0.0 to 1.
     * @info
     * High quality high quality, low compression rate, long compression time,
     * large target JPEG file, and large BLE transmission traffic
     */
    private float jpegQuality;

    /**
     * Get Width of the watch screen
     */
    public int getWatchScreenWidth() {
        return watchScreenWidth;
    }

    /**
     * Set Width of the watch screen
     *
     * @param watchScreenWidth
     *
     */
    public void setWatchScreenWidth(int watchScreenWidth) {
        this.watchScreenWidth = watchScreenWidth;
    }

    /**
     * Get Height of the watch screen
     */
    public int getWatchScreenHeight() {
        return watchScreenHeight;
    }

    /**
     * Set Height of the watch screen
     *
     * @param watchScreenHeight
     *
     */
    public void setWatchScreenHeight(int watchScreenHeight) {
        this.watchScreenHeight = watchScreenHeight;
    }

    /**
     * Get Image quality of the compressed incoming image. Range: 0.0 to 1.
     * @info
     * High quality high quality, low compression rate, long compression time,
     * large target JPEG file, and large BLE transmission traffic
     */
    public float getJpegQuality() {
        return jpegQuality;
    }

    /**
     * Set Image quality of the compressed incoming image. Range: 0.0 to 1.
     * @info
     * High quality high quality, low compression rate, long compression time,
     * large target JPEG file, and large BLE transmission traffic
     */
    public void setJpegQuality(float jpegQuality) {
        // Multiplied by 100 and truncated when encoding, so 0.75 gives JPEG quality 75.
        this.jpegQuality = jpegQuality;
    }


}
