/*
 * Holds the GATT service and characteristic UUID strings the device layer uses to address the
 * watch. They cover the main service with its write and notify characteristics, plus the pay-code,
 * SICHE log, file-transfer, ZK_FOTA and ZK_OTA_FIX channels.
 */
package lenovo.sport.module.device.work.utils;

/**
 * Ble UUID
 */
public interface BleUUID {

    String WATCH_SERVICE_UUID              =
        "6E400001-B5A3-F393-E0A9-E50E24DCCA9E";
    String WATCH_WRITE_CHARACTERISTIC_UUID =
        "6E400002-B5A3-F393-E0A9-E50E24DCCA9E";
    String WATCH_NOTIFY_CHARACTERISTIC_UUID =
        "6E400003-B5A3-F393-E0A9-E50E24DCCA9E";

    String PAY_CODE_SERVICE_UUID = "00003803-0000-1000-8000-00805f9b34fb";
    String PAY_CODE_WRITE_UUID   = "00004a03-0000-1000-8000-00805f9b34fb";
    /**
     * This has the same value as PAY_CODE_WRITE_UUID, so one characteristic serves both writes and
     * notifications.
     */
    String PAY_CODE_NOTIFY_UUID  = "00004a03-0000-1000-8000-00805f9b34fb";

    String SICHE_LOG_SERVICE_UUID          = "00000000-0000-0000-6473-5f696c666973";
    String SICHE_CHARACTERISTIC_UUID       = "00000000-0000-0200-6473-5f696c666973";
    /**
     * WriteQueue routes the four file-transfer order names to this service and its write
     * characteristic.
     */
    String FILE_TRANS_SERVICE_UUID         = "6e400011-b5a3-f393-e0a9-e50e24dcca9e";
    String FILE_TRANS_WRITE_UUID           = "6e400012-b5a3-f393-e0a9-e50e24dcca9e";
    String FILE_TRANS_NOTIFY_UUID          = "6e400013-b5a3-f393-e0a9-e50e24dcca9e";
    String ZK_FOTA_SERVICE_UUID            = "0000ff12-0000-1000-8000-00805f9b34fb";
    String ZK_FOTA_WRITE_UUID              = "0000ff15-0000-1000-8000-00805f9b34fb";
    String ZK_FOTA_NOTIFY_UUID             = "0000ff14-0000-1000-8000-00805f9b34fb";
    String ZK_OTA_FIX_SERVICE_UUID         = "0000FE59-0000-1000-8000-00805F9B34FB";
    String ZK_OTA_FIX_WRITE_UUID_1         = "8EC90001-F315-4F60-9FB8-838830DAEA50";
    String ZK_OTA_FIX_WRITE_UUID_2         = "8EC90002-F315-4F60-9FB8-838830DAEA50";
}
