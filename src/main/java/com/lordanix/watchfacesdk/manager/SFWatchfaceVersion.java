package com.lordanix.watchfacesdk.manager;

/**
 * SDK version info.
 */
public class SFWatchfaceVersion {

    /**
     * Written to the log when init is called.
     */
    public static final String Version = "2.0.21";

}
