/*
 * Wraps a BluetoothDevice with the rssi, raw scan record bytes and timestamp of a scan result, and
 * can be passed between components as a Parcelable. The Parcel constructor reads the fields in the
 * order writeToParcel writes them: device, scan record, rssi, timestamp. Changing one side without
 * the other misreads every later field. Name, address and key come from the wrapped device and
 * come back null or empty without one.
 */
package lenovo.sport.commponent.module.device;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A watch found by a BLE scan or connected: the Bluetooth device with the signal strength and
 * advertisement of its last scan result.
 */
public class BleDevice implements Parcelable {
    private BluetoothDevice device;
    private byte[] scanRecord;
    private int rssi;
    private long timestampNanos;

    /**
     * For a device known without a scan: rssi and timestamp stay 0, and the scan record stays
     * null.
     */
    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestampNanos = timestampNanos;
    }

    protected BleDevice(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        // A null array written by writeByteArray comes back as null here.
        scanRecord = in.createByteArray();
        rssi = in.readInt();
        timestampNanos = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeByteArray(scanRecord);
        dest.writeInt(rssi);
        dest.writeLong(timestampNanos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleDevice> CREATOR = new Creator<BleDevice>() {
        @Override
        public BleDevice createFromParcel(Parcel in) {
            return new BleDevice(in);
        }

        @Override
        public BleDevice[] newArray(int size) {
            return new BleDevice[size];
        }
    };

    /** The advertised name, or null without a device (or without Bluetooth permission). */
    @SuppressLint("MissingPermission")
    public String getName() {
        if (device == null) return null;
        try {
            return device.getName();
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getMac() {
        // The address comes straight from the device, with no permission handling here.
        return device != null ? device.getAddress() : null;
    }

    /** Name plus address, which tells devices of the same name apart. */
    public String getKey() {
        // Without a readable name, the key starts with the text null and still differs per
        // address. Without a device it is empty.
        return device != null ? getName() + getMac() : "";
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(byte[] scanRecord) {
        this.scanRecord = scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public long getTimestampNanos() {
        return timestampNanos;
    }

    public void setTimestampNanos(long timestampNanos) {
        this.timestampNanos = timestampNanos;
    }
}
