/*
 * Maps device-type codes to a board code (4 or 8 give 1, 5 gives 2, any other value 0) and flags
 * types 5 and 8.
 */
package lenovo.sport.common.utils

import kotlin.jvm.JvmStatic

object SicheUtils {
    @JvmStatic
    fun getBoardType(deviceType: Int): Int {
        return when (deviceType) {
            4 ,
            8 -> 1
            5 -> 2
            else -> 0
        }
    }

    @JvmStatic
    fun isNewPath(deviceType: Int): Boolean {
        return deviceType == 5 || deviceType == 8
    }
}
