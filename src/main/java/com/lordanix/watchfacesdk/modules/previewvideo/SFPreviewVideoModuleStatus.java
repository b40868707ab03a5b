/*
 * Integer states for SFPreviewVideoModule.mainStatus, running from idle NONE through start,
 * sending and end, plus ERROR.
 */
package com.lordanix.watchfacesdk.modules.previewvideo;

public class SFPreviewVideoModuleStatus {
    public static final int NONE = 0;
    public static final int CONNECTING = 1;
    public static final int ENTIRE_START = 2;
    public static final int SENDING = 3;
    public static final int ENTIRE_END = 4;
    public static final int ERROR  = 5;
}
