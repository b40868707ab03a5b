/*
 * Serializable record of one sleep segment: its type code, its duration and its sleep time.
 */
package lenovo.sport.commonui.chart.data

import java.io.Serializable

data class SleepTypeData(val type: Int, val duration: Int, val sleepTime: Long) : Serializable {

    /**
     * Known values for type; the codes are not a continuous range.
     */
    companion object {
        const val SLEEP_TYPE_SHALLOW = 1
        const val SLEEP_TYPE_DEEP = 2
        const val SLEEP_TYPE_REM = 3
        const val SLEEP_TYPE_AWAKE = 4
        const val SLEEP_TYPE_RAP = 17
    }
}
