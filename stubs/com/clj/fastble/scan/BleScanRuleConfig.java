// Replacement for FastBle (com.clj.fastble), written from the app's calls; the work is done by android.bluetooth.
package com.clj.fastble.scan;

import java.util.UUID;

/** What a scan looks for, and for how long. */
public class BleScanRuleConfig {
    private UUID[] mServiceUuids;
    private String mDeviceMac;
    private boolean mAutoConnect;
    private long mScanTimeOut = 10000;

    public UUID[] getServiceUuids() { return mServiceUuids; }
    public String getDeviceMac() { return mDeviceMac; }
    public boolean isAutoConnect() { return mAutoConnect; }
    public long getScanTimeOut() { return mScanTimeOut; }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        public Builder setServiceUuids(UUID[] uuids) {
            config.mServiceUuids = uuids;
            return this;
        }

        public Builder setDeviceMac(String mac) {
            config.mDeviceMac = mac;
            return this;
        }

        public Builder setAutoConnect(boolean autoConnect) {
            config.mAutoConnect = autoConnect;
            return this;
        }

        public Builder setScanTimeOut(long timeOut) {
            config.mScanTimeOut = timeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
