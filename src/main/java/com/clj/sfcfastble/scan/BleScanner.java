/*
 * The callback field holds the scan state: scan sets it, stopScan clears it, and isScanning reads
 * it. onFound builds a BleDevice inside the system callback and posts the rule check, the
 * duplicate check and onScanning to the main looper. The scan ends only through stopScan, which is
 * called by the posted timeout, after a scan failure, or by the caller. The callback then gets a
 * copy of the result list.
 */
package com.clj.sfcfastble.scan;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import com.clj.sfcfastble.callback.BleScanCallback;
import com.clj.sfcfastble.data.BleDevice;
import com.clj.sfcfastble.utils.BleLog;

import java.util.ArrayList;
import java.util.List;

/**
 * One LE scan at a time: reports each new device that passes the rule, and the whole list when the
 * scan times out or is cancelled.
 */
@SuppressLint("MissingPermission")
public class BleScanner {

    /**
     * Main looper: onScanning, the timeout, and the stop after a scan failure all run on it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BleDevice> results = new ArrayList<>();
    private BluetoothLeScanner leScanner;
    private BleScanRuleConfig rule;
    private BleScanCallback callback;

    /**
     * A single Runnable instance, so that removeCallbacks in stopScan cancels exactly this pending
     * timeout.
     */
    private final Runnable timeout = this::stopScan;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onFound(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> list) {
            for (ScanResult result : list) {
                onFound(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleLog.e("scan failed: " + errorCode);
            // Posted so that onScanFinished reaches the caller on the main thread, as it does for
            // the timeout.
            mainHandler.post(BleScanner.this::stopScan);
        }
    };

    public boolean isScanning() {
        return callback != null;
    }

    public synchronized void scan(BluetoothAdapter adapter, BleScanRuleConfig rule, BleScanCallback callback) {
        if (isScanning()) {
            BleLog.w("scan already running");
            callback.onScanStarted(false);
            return;
        }
        leScanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        if (leScanner == null) {
            callback.onScanStarted(false);
            return;
        }
        this.rule = rule;
        this.callback = callback;
        // Results of the previous scan are dropped only here. The copies handed out by earlier
        // stopScan calls are unaffected.
        results.clear();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        // No system filters are set, so every result comes back and rule.matches does the
        // filtering in onFound.
        leScanner.startScan(null, settings, scanCallback);
        callback.onScanStarted(true);
        if (rule.getScanTimeOut() > 0) {
            mainHandler.postDelayed(timeout, rule.getScanTimeOut());
        }
    }

    private void onFound(ScanResult result) {
        String mac = result.getDevice().getAddress();
        List<ParcelUuid> uuids = result.getScanRecord() == null ? null : result.getScanRecord().getServiceUuids();
        final BleDevice device = new BleDevice(result.getDevice(), result.getRssi(),
                result.getScanRecord() == null ? null : result.getScanRecord().getBytes(), result.getTimestampNanos());
        mainHandler.post(() -> {
            BleScanCallback current = callback;
            // callback is read once. After stopScan has nulled it, results still queued on the
            // main looper are dropped.
            if (current == null || !rule.matches(mac, uuids)) {
                return;
            }
            // Linear search by MAC. The first sighting of a device is kept, with its RSSI and
            // record, and later sightings are ignored.
            for (BleDevice seen : results) {
                if (seen.getMac().equals(mac)) {
                    return;
                }
            }
            results.add(device);
            current.onScanning(device);
        });
    }

    /** Ends a running scan; its callback gets onScanFinished with every device found. */
    public synchronized void stopScan() {
        // The timer is removed first, so that a stop by hand leaves no pending timeout to end the
        // next scan early.
        mainHandler.removeCallbacks(timeout);
        BleScanCallback current = callback;
        if (current == null) {
            return;
        }
        // Cleared before the system stop. A second stopScan, such as a timeout racing a failure,
        // then returns at the null check, so onScanFinished runs at most once per scan.
        callback = null;
        try {
            leScanner.stopScan(scanCallback);
        } catch (Exception e) {
            // The adapter may have been switched off meanwhile.
            BleLog.e("stopScan: " + e);
        }
        // A copy is handed out, so the next scan's clear does not empty the list the caller holds.
        current.onScanFinished(new ArrayList<>(results));
    }
}
