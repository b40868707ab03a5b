/*
 * Integer transfer-state codes: -1 for failure, then 0 to 3 for start, progress, success and
 * complete.
 */
package lenovo.sport.commponent.module.device

class DeviceTransfer {
    companion object {
        const val STATE_FAIL = -1
        const val STATE_START = 0
        const val STATE_PROCESS = 1
        const val STATE_SUCCESS = 2
        const val STATE_COMPLETE = 3
    }
}
