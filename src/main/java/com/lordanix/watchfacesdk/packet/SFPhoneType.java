/*
 * Integer codes for the phone's platform; neither code is zero.
 */
package com.lordanix.watchfacesdk.packet;

public class SFPhoneType {
    /**
     * iOS
     */
    public static final int IOS = 1;
    /**
     * Android
     */
    public static final int ANDROID = 2;

}
