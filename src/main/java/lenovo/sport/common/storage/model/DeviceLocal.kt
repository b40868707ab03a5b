/*
 * Holds raw device bytes: byte6, byte9 and byte10 are returned whole by their getters, while byte8
 * is read as a set of bits.
 */
package lenovo.sport.common.storage.model

class DeviceLocal {
    var byte6: Int = 0
    var byte7: Int = 0
    var byte8: Int = 0
    var byte9: Int = 0
    var byte10: Int = 0
    var deviceScreen: DeviceScreen? = null
    fun getPlatform(): Int {
        return byte6
    }

    fun supportDouble(): Boolean {
        // Each support check tests one bit of byte8; for example, byte8 = 0x21 makes supportDouble
        // and supportFileTrans true.
        return (byte8 and 0x1) != 0
    }

    fun supportNewAliCode(): Boolean {
        return (byte8 and 0x4) != 0
    }

    fun supportPressure(): Boolean {
        return (byte8 and 0x10) != 0
    }

    fun supportFileTrans(): Boolean {
        return (byte8 and 0x20) != 0
    }

    fun supportSwitchReceive(): Boolean {
        return (byte8 and 0x80) != 0
    }

    fun getDeviceType(): Int {
        return byte9
    }

    fun getOtaType(): Int {
        return byte10
    }
}
