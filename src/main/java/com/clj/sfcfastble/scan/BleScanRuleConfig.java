/*
 * Builder collects the settings, and build copies them into a new config that has no setters. The
 * UUID array is the caller's own array, not a copy. BleScanner keeps the config of the running
 * scan, calls matches on every result and takes its timeout from the config. matches ignores
 * autoConnect.
 */
package com.clj.sfcfastble.scan;

import android.os.ParcelUuid;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

/**
 * What a scan looks for: one MAC and any of the service UUIDs; every rule that is set must hold.
 * Also the connect's autoConnect flag and the scan timeout.
 */
public class BleScanRuleConfig {

    /**
     * In milliseconds, because BleScanner passes it to postDelayed. A value of 0 or less posts no
     * timer, so the scan runs until stopScan.
     */
    public static final long DEFAULT_SCAN_TIME = 10000;

    private UUID[] mServiceUuids = null;
    private String mDeviceMac = null;
    private boolean mAutoConnect = false;
    private long mScanTimeOut = DEFAULT_SCAN_TIME;

    public UUID[] getServiceUuids() {
        return mServiceUuids;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public boolean isAutoConnect() {
        return mAutoConnect;
    }

    public long getScanTimeOut() {
        return mScanTimeOut;
    }

    /** Whether a device seen with this MAC and advertised service UUIDs passes every rule set. */
    public boolean matches(String mac, List<ParcelUuid> advertisedUuids) {
        // A null or empty MAC sets no MAC rule. Otherwise case is ignored, so upper- and
        // lower-case hex spellings of one MAC both pass.
        if (!TextUtils.isEmpty(mDeviceMac) && !mDeviceMac.equalsIgnoreCase(mac)) {
            return false;
        }
        // One listed UUID in the advertisement is enough. With the rule {A, B} and an advertised
        // list [C, B], the loop returns true at B. A device that advertises no UUID list fails.
        if (mServiceUuids != null && mServiceUuids.length > 0) {
            if (advertisedUuids == null) {
                return false;
            }
            for (UUID want : mServiceUuids) {
                if (advertisedUuids.contains(new ParcelUuid(want))) {
                    return true;
                }
            }
            return false;
        }
        // Reached when no UUIDs are set or the array is empty; only the MAC rule then applies.
        return true;
    }

    public static class Builder {

        private UUID[] mServiceUuids = null;
            private String mDeviceMac = null;
        private boolean mAutoConnect = false;
            private long mTimeOut = DEFAULT_SCAN_TIME;

        public Builder setServiceUuids(UUID[] uuids) {
            mServiceUuids = uuids;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            mDeviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            mAutoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            mTimeOut = timeOut;
            return this;
        }

        /**
         * Each call makes a new config, so later Builder changes leave configs already built as
         * they were, except for the shared UUID array.
         */
        public BleScanRuleConfig build() {
            BleScanRuleConfig config = new BleScanRuleConfig();
            config.mServiceUuids = mServiceUuids;
            config.mDeviceMac = mDeviceMac;
            config.mAutoConnect = mAutoConnect;
            config.mScanTimeOut = mTimeOut;
            return config;
        }
    }
}
