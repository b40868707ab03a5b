/*
 * Holds one scan result: the MAC address, the BLE name and the signal strength (rssi).
 */
package lenovo.sport.commponent.module.device

data class ScanDevice(
    val mac: String,
    val bleName: String,
    val rssi: Int
)
