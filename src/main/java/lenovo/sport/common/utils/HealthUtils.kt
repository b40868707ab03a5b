/*
 * Derives health figures from step counts, heart rate and the stored user profile. It also checks
 * whether a timestamp in seconds falls in the current day, week, month or year. Distance uses a
 * per-step length taken from height and gender, and calories use the stored weight.
 */
package lenovo.sport.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import lenovo.sport.common.storage.UserDao

object HealthUtils {
    fun getMoveDistance(stepAll: Int): Float {
        // Step length times steps, divided by 1000; for example, 10000 steps at the 0.7 default
        // gives 7.0.
        return stepAll * getStepDistance(UserDao.getUser().gender, UserDao.getHeight()) / 1000.0f
    }

    fun getKcal(step: Int): Double {
        // A weight below 15 counts as 0, otherwise 15 is subtracted; for example, 65 gives 50, so
        // 10000 steps yield (0.03469 + 0.005895) * 10000 = 405.85.
        val weight: Float = if (UserDao.getWeight() < 15.0f) 0.0f else UserDao.getWeight() - 15.0f
        return (0.0006938 * weight + 0.005895) * step
    }

    fun isThisDay(time: Long): Boolean {
        return isThisTime(time, "yyyy-MM-dd")
    }

    fun isThisWeek(time: Long): Boolean {
        val calendar = Calendar.getInstance()
        val currentWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        // The seconds value is multiplied by 1000 because Date takes milliseconds.
        calendar.time = Date(time * 1000)
        val paramWeek = calendar.get(Calendar.WEEK_OF_YEAR)
        return paramWeek == currentWeek
    }

    fun isThisMonth(time: Long): Boolean {
        return isThisTime(time, "yyyy-MM")
    }

    fun isThisYear(time: Long): Boolean {
        return isThisTime(time, "yyyy")
    }

    /**
     * Both the timestamp and now are formatted with the pattern and compared as strings, so a
     * coarser pattern such as "yyyy" matches a wider span.
     */
    private fun isThisTime(time: Long, pattern: String): Boolean {
        val date = Date(time * 1000)
        val sdf = SimpleDateFormat(pattern)
        val param = sdf.format(date)
        val now = sdf.format(Date())
        return param == now
    }

    fun getBreathe(heart: Int): Int {
        // Rounds heart / 4 half up; for example, 74 gives 18.5, which is truncated to 18 and then
        // raised to 19.
        var breathe = (heart / 4.0f).toInt()
        if (heart / 4.0f - breathe >= 0.5f) {
            breathe += 1
        }
        return breathe
    }

    fun getStepDistance(gender: Int, height: Int): Float {
        var stepLen = 0.7f
        // Height 0 returns 0.7, and a gender other than 0 or 1 also keeps 0.7.
        if (height == 0) return 0.7f
        when (gender) {
            0 -> {
                stepLen = (0.413 * height.toDouble()).toFloat() / 100
            }
            1 -> {
                stepLen = (0.415 * height.toDouble()).toFloat() / 100
            }
            else -> {
            }
        }
        return stepLen
    }
}
