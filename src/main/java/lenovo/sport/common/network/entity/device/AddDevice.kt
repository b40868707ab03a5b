/*
 * Groups a device's descriptive fields, all held as strings, in one object.
 */
package lenovo.sport.common.network.entity.device

data class AddDevice(
    var bluetoothName: String,
    var code: String,
    var locale: String,
    var mac: String,
    var sn: String,
    var version: String,
    var supports:String
)
