/*
 * First payload byte of video data requests; SINGLE and FIRST get the name header.
 */
package com.lordanix.watchfacesdk.packet.request;

public class SFWatchfaceVideoDataType {
    public static final int SINGLE = 0;
    public static final int FIRST = 1;
    public static final int CONTINUE = 2;
    public static final int LAST = 3;
}
