package com.lordanix.siflireadersdk.module.impl;

/**
 * States of SFCommandModule; only values 0 to 2 are used.
 */
final class SFCommandModuleStatus {
    public static final int NONE = 0;
    public static final int CONNECTING = 1;
    public static final int SENDING = 2;
}
