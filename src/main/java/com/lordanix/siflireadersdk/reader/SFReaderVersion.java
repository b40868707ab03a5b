/*
 * Holds the SDK version string that init logs and getVersion returns.
 */
package com.lordanix.siflireadersdk.reader;

/**
 * SDK的版本信息
 */
public final class SFReaderVersion {

    public static final  String Version= "1.0.4";
}
