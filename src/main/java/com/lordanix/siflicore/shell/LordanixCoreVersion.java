/*
 * Holds the library version string that SFBleShell logs on construction.
 */
package com.lordanix.siflicore.shell;

/**
 * version
 */
public class LordanixCoreVersion
{
    public static final String VERSION = "1.0.19";

}
