/*
 * Holds one heart rate sample read from the device's heart rate file.
 */
package lenovo.sport.module.device.work.dataSync.gps

data class HeartRate(
    val time:Int,
    val hr:Int
)
