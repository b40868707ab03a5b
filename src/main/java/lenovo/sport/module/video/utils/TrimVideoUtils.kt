/*
 * Formats a millisecond duration as mm:ss, or h:mm:ss once it reaches an hour.
 */
package lenovo.sport.module.video.utils

import java.util.Formatter
import java.util.Locale

object TrimVideoUtils {
    /**
     * Formatting time
     *
     * @param timeMs Time in Millisecond
     */
    fun stringForTime(timeMs: Float): String {
        // Fractional seconds are truncated: 3725400 ms gives 3725 s, which is 1 h, 2 min and 5 s,
        // printed as 1:02:05.
        val totalSeconds = (timeMs / 1000).toInt()
        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600
        val mFormatter = Formatter(Locale.ENGLISH)
        // Under an hour only minutes and seconds are shown, so 65000 ms gives 01:05.
        return if (hours > 0) {
            mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            mFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }
}
