/*
 * Maps a sleep duration and a Unix timestamp in seconds to fixed sleep scores, percentages and
 * display strings for day, week and month views. Each public method turns the timestamp into a
 * Calendar in the device's default time zone and sorts the duration into bands by minute
 * thresholds between 360 and 600. The band picks a row in a read-only table. A calendar field
 * (week of month, week of year or month) then picks the entry within that row. The methods share
 * only these constant tables, so they can be called in any order, and the Context-taking ones also
 * resolve string resources.
 */
package lenovo.sport.feature.health.util

import android.content.Context
import java.util.Calendar
import java.util.Locale
import lenovo.sport.feature.health.R

/**
 * 健康数据算法
 */
object HealthDataAlgorithmUtils {

    // 日
    // 按睡眠时长分档，每档以当月第几周为键的得分/百分比
    private val sleepDayScopeArray = arrayOf(
        mapOf(2 to Pair(60, 48), 3 to Pair(58, 46), 4 to Pair(59, 43), 5 to Pair(57, 42), 6 to Pair(54, 41), 7 to Pair(58, 44), 1 to Pair(60, 46)),
        mapOf(2 to Pair(63, 48), 3 to Pair(62, 50), 4 to Pair(65, 49), 5 to Pair(61, 52), 6 to Pair(64, 51), 7 to Pair(65, 52), 1 to Pair(63, 49)),
        mapOf(2 to Pair(67, 53), 3 to Pair(69, 52), 4 to Pair(66, 55), 5 to Pair(68, 54), 6 to Pair(70, 56), 7 to Pair(66, 55), 1 to Pair(68, 53)),
        mapOf(2 to Pair(75, 57), 3 to Pair(73, 59), 4 to Pair(72, 60), 5 to Pair(74, 58), 6 to Pair(71, 56), 7 to Pair(73, 56), 1 to Pair(75, 60)),
        mapOf(2 to Pair(76, 61), 3 to Pair(78, 62), 4 to Pair(77, 60), 5 to Pair(80, 63), 6 to Pair(79, 64), 7 to Pair(78, 63), 1 to Pair(76, 64)),
        mapOf(2 to Pair(88, 61), 3 to Pair(86, 62), 4 to Pair(85, 60), 5 to Pair(83, 63), 6 to Pair(90, 64), 7 to Pair(84, 68), 1 to Pair(89, 72)),
        mapOf(2 to Pair(85, 66), 3 to Pair(84, 65), 4 to Pair(82, 67), 5 to Pair(81, 64), 6 to Pair(83, 68), 7 to Pair(83, 66), 1 to Pair(85, 65)),
        mapOf(2 to Pair(75, 57), 3 to Pair(73, 59), 4 to Pair(72, 60), 5 to Pair(74, 58), 6 to Pair(71, 56), 7 to Pair(73, 56), 1 to Pair(75, 60)))

    /**
     * 不同周对应的得分
     */
    private val sleepWeekScopeArray =
        arrayOf(arrayOf(51, 59, 53, 52, 60, 54, 57, 55, 56, 58, 50),
                arrayOf(61, 60, 62, 64, 63),
                arrayOf(66, 70, 67, 69, 68),
                arrayOf(75, 73, 74, 71, 72),
                arrayOf(76, 78, 77, 80, 79),
                arrayOf(89, 87, 88, 90, 81, 83, 82, 84, 86, 85),
                arrayOf(82, 81, 85, 83, 84),
                arrayOf(73, 72, 74, 71, 75))

    /**
     * 不同周对应的得分百分比
     */
    private val sleepWeekPercentArray =
        arrayOf(arrayOf(42, 41, 40, 43, 46, 47, 46, 48, 44),
                arrayOf(50, 52, 51, 49, 48),
                arrayOf(50, 52, 51, 49, 48),
                arrayOf(58, 60, 56, 59, 57),
                arrayOf(61, 60, 63, 62, 64),
                arrayOf(72, 70, 71, 68, 67, 69, 66, 64, 65),
                arrayOf(68, 66, 67, 64, 65),
                arrayOf(58, 60, 56, 59, 57))

    /**
     * 每年不同月份对应的得分
     */
    private val sleepMonthScopeArray =
        arrayOf(arrayOf(50, 53, 52, 54, 51, 56, 58, 57, 58, 60, 59, 50),
                arrayOf(62, 61, 64, 65, 61, 63, 65, 64, 61, 63, 62, 64),
                arrayOf(68, 66, 67, 70, 68, 66, 69, 66, 69, 70, 68, 66),
                arrayOf(71, 73, 74, 71, 73, 71, 75, 74, 73, 75, 71, 74),
                arrayOf(78, 77, 76, 79, 80, 76, 78, 79, 76, 77, 80, 77),
                arrayOf(89, 88, 87, 83, 85, 82, 86, 90, 87, 86, 84, 81),
                arrayOf(81, 82, 83, 84, 85, 81, 82, 83, 84, 85, 81, 82),
                arrayOf(72, 71, 73, 76, 75, 74, 72, 75, 74, 72, 71, 74))

    /**
     * 每年不同月份对应的得分百分比
     */
    private val sleepMonthPercentArray =
        arrayOf(arrayOf(42, 41, 43, 45, 44, 46, 47, 43, 48, 40, 46, 40),
                arrayOf(52, 50, 48, 51, 49, 50, 49, 51, 48, 50, 49, 52),
                arrayOf(52, 56, 54, 53, 54, 52, 56, 53, 55, 56, 54, 55),
                arrayOf(58, 55, 56, 59, 57, 60, 57, 57, 59, 58, 56, 60),
                arrayOf(60, 63, 64, 62, 60, 61, 60, 64, 63, 62, 60, 64),
                arrayOf(65, 66, 68, 64, 66, 72, 71, 70, 67, 69, 66, 72),
                arrayOf(64, 66, 65, 66, 68, 64, 65, 66, 67, 66, 64, 68),
                arrayOf(56, 57, 60, 58, 59, 57, 59, 60, 57, 58, 59, 56))

    /**
     *  获取睡眠得分，日
     *  @param sleepDuration 睡眠时长
     *  @param timeStamp 时间戳
     */
    fun getSleepDayScore(sleepDuration: Int, timeStamp: Long): Pair<Int, Int> {
        // Calendar.getInstance uses the default time zone and locale, so the same timestamp can
        // yield different week numbers on devices with different settings.
        val calendar = Calendar.getInstance()
        // The timestamp is in seconds, and multiplying by 1000 gives the milliseconds Calendar
        // expects; the product is a Long, so it does not overflow as Int.
        calendar.timeInMillis = timeStamp * 1000
        // Each row's map keys run from 1 to 7, but WEEK_OF_MONTH can be 0 in locales whose first
        // week needs more than one day. In that case the lookup yields null and the fallback below
        // applies.
        val dayWeek = calendar.get(Calendar.WEEK_OF_MONTH)
        val index: Int
        // Branch order matters here. Zero matches the first range, so zero and negative durations
        // give (0, 0) before 0..359 is tried, and 480..539 share row 5. Example: 500 minutes in
        // the second week of the month reads row 5, key 2, giving (88, 61).
        val pair = when (sleepDuration) {
            in Int.MIN_VALUE..0 -> Pair(0, 0)
            in 0..359 -> {
                index = 0
                sleepDayScopeArray[index][dayWeek]
            }
            in 360..389 -> {
                index = 1
                sleepDayScopeArray[index][dayWeek]
            }
            in 390..419 -> {
                index = 2
                sleepDayScopeArray[index][dayWeek]
            }
            in 420..449 -> {
                index = 3
                sleepDayScopeArray[index][dayWeek]
            }
            in 450..479 -> {
                index = 4
                sleepDayScopeArray[index][dayWeek]
            }
            in 480..509, in 510..539 -> {
                index = 5
                sleepDayScopeArray[index][dayWeek]
            }
            in 540..599 -> {
                index = 6
                sleepDayScopeArray[index][dayWeek]
            }
            in 600..Int.MAX_VALUE -> {
                index = 7
                sleepDayScopeArray[index][dayWeek]
            }
            else ->
                null
        }
        // A null arrives here only when the week number is not a key of the chosen row, and it is
        // replaced by the fixed pair (50, 40).
        return pair ?: Pair(50, 40)

    }

    /**
     *  获取睡眠眠文案，日
     *  @param context 上下文
     *  @param sleepDuration 睡眠时长
     *  @param timeStamp 时间戳
     */
    fun getSleepDayCopyWriting(context: Context, sleepDuration: Int, timeStamp: Long): Pair<String, String> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp * 1000
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and each day selects its own pair
        // of string resources below.
        val dayWeek = calendar.get(Calendar.DAY_OF_WEEK)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        // Locale.ENGLISH keeps the zero-padded digits ASCII regardless of device locale, so 7:05
        // becomes "07:05".
        val hourStr = String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)
        // For hours 0 through 12 inclusive the short text embeds the clock time; from hour 13 on
        // it embeds the duration as whole hours and leftover minutes, so 455 gives 7 and 35.
        // Sunday and Wednesday share a morning string, as do Monday and Friday, and Tuesday and
        // Saturday.
        val shortStr: String = when (dayWeek) {
            1 -> {
                if (hour in 0..12) { context.getString(R.string.sleep_short_describe_3, hourStr) }
                else { context.getString(R.string.sleep_short_describe_10, sleepDuration / 60, sleepDuration % 60) }
            }
            2 -> {
                if (hour in 0..12) { context.getString(R.string.sleep_short_describe_1, hourStr) }
                else { context.getString(R.string.sleep_short_describe_5, sleepDuration / 60, sleepDuration % 60) }
            }
            3 -> {
                if (hour in 0..12) { context.getString(R.string.sleep_short_describe_2, hourStr) }
                else { context.getString(R.string.sleep_short_describe_6, sleepDuration / 60, sleepDuration % 60) }
            }
            4 -> {
                if (hour in 0..12) { context.getString(R.string.sleep_short_describe_3, hourStr) }
                else { context.getString(R.string.sleep_short_describe_7, sleepDuration / 60, sleepDuration % 60) }
            }
            5 -> {
                if (hour in 0..12) { context.getString(R.string.sleep_short_describe_4, hourStr) }
                else { context.getString(R.string.sleep_short_describe_8, sleepDuration / 60, sleepDuration % 60) }
            }
            6 -> {
                if (hour in 0..12) { context.getString(R.string.sleep_short_describe_1, hourStr) }
                else { context.getString(R.string.sleep_short_describe_7, sleepDuration / 60, sleepDuration % 60) }
            }
            7 -> {
                if (hour in 0..12) { context.getString(R.string.sleep_short_describe_2, hourStr) }
                else { context.getString(R.string.sleep_short_describe_9, sleepDuration / 60, sleepDuration % 60) }
            }
            else -> ""
        }
        var longStr = ""
        // The long text follows nine duration bands, and anything under 360, including zero and
        // negatives, gets the first string. Unlike the day score, which puts 480..539 in one row,
        // here 510 starts a separate band.
        if (sleepDuration < 360) {
            longStr = context.getString(R.string.sleep_long_describe_1)
        } else if (sleepDuration in 360..389) {
            longStr = context.getString(R.string.sleep_long_describe_2)
        } else if (sleepDuration in 390..419) {
            longStr = context.getString(R.string.sleep_long_describe_3)
        } else if (sleepDuration in 420..449) {
            longStr = context.getString(R.string.sleep_long_describe_4)
        } else if (sleepDuration in 450..479) {
            longStr = context.getString(R.string.sleep_long_describe_5)
        } else if (sleepDuration in 480..509) {
            longStr = context.getString(R.string.sleep_long_describe_6)
        } else if (sleepDuration in 510..539) {
            longStr = context.getString(R.string.sleep_long_describe_7)
        } else if (sleepDuration in 540..599) {
            longStr = context.getString(R.string.sleep_long_describe_8)
        } else if (sleepDuration in 600..Int.MAX_VALUE) {
            longStr = context.getString(R.string.sleep_long_describe_9)
        }
        return Pair(shortStr, longStr)
    }


    /**
     *  获取睡眠周得分/百分比文案，周
     *  @param context 上下文
     *  @param sleepDuration 睡眠时长
     *  @param timeStamp 时间戳
     *  @return Triple<Int, Int, String> Int 得分/百分比 ；String 文案
     */
    fun getSleepWeekScoreAndCopyWriting(context: Context, sleepDuration: Int, timeStamp: Long): Triple<Int, Int, String> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp * 1000
        // WEEK_OF_YEAR starts at 1 and its numbering depends on the locale's first day of week; it
        // selects the entry inside the chosen row.
        val weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)
        val index: Int
        val index2: Int
        // index picks the row of the score and percent tables, while index2 only selects the copy
        // text by its parity. They differ from 510 minutes up, where 510..539 reuses score row 5
        // but has index2 6. Durations below 360, including zero and negatives, get row 0 and
        // index2 0.
        when (sleepDuration) {
            in 360..389 -> {
                index = 1
                index2 = index
            }
            in 390..419 -> {
                index = 2
                index2 = index
            }
            in 420..449 -> {
                index = 3
                index2 = index
            }
            in 450..479 -> {
                index = 4
                index2 = index
            }
            in 480..509 -> {
                index = 5
                index2 = index
            }
            in 510..539 -> {
                index2 = 6
                index = 5
            }
            in 540..599 -> {
                index2 = 7
                index = 6
            }
            in 600..Int.MAX_VALUE -> {
                index2 = 8
                index = 7
            }
            else -> {
                index2 = 0
                index = 0
            }
        }
        // Rows differ in length (score row 0 has 11 entries, row 5 has 10, the rest 5; percent
        // rows 0 and 5 have 9), so each lookup takes the week modulo its own row size to stay in
        // bounds and cycle. Example: 500 minutes in week 23 uses row 5, score 23 % 10 = 3 gives 90
        // and percent 23 % 9 = 5 gives 69.
        val score = sleepWeekScopeArray[index][weekOfYear % sleepWeekScopeArray[index].size]
        val percent = sleepWeekPercentArray[index][weekOfYear % sleepWeekPercentArray[index].size]
        // Even index2 selects sleep_long_describe_10 and odd selects sleep_long_describe_11, so
        // 500 minutes with index2 5 gets the latter.
        val copyWriting = context.getString(if (index2 % 2 == 0) { R.string.sleep_long_describe_10 } else { R.string.sleep_long_describe_11 })
        // The lookups run even for non-positive durations, whose score and percent are then
        // replaced by zeros. Their copy text is kept and is always sleep_long_describe_10, since
        // index2 is 0.
        return if (sleepDuration <= 0) { Triple(0, 0, copyWriting) } else { Triple(score, percent, copyWriting) }
    }


    /**
     *  获取睡眠月得分/百分比文案，月
     *  @param context 上下文
     *  @param sleepDuration 睡眠时长
     *  @param timeStamp 时间戳
     *  @return Triple<Int, Int, String> Int 得分/百分比 ；String 文案
     */
    fun getSleepMonthScore(context: Context, sleepDuration: Int, timeStamp: Long): Triple<Int, Int, String> {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp * 1000
        // MONTH is zero-based, 0 for January through 11 for December.
        val month = calendar.get(Calendar.MONTH)
        val index: Int
        val index2: Int
        // The banding matches the weekly method exactly, so a duration gets the same row and the
        // same index2 parity in both views.
        when (sleepDuration) {
            in 360..389 -> {
                index = 1
                index2 = index
            }
            in 390..419 -> {
                index = 2
                index2 = index
            }
            in 420..449 -> {
                index = 3
                index2 = index
            }
            in 450..479 -> {
                index = 4
                index2 = index
            }
            in 480..509 -> {
                index = 5
                index2 = index
            }
            in 510..539 -> {
                index2 = 6
                index = 5
            }
            in 540..599 -> {
                index2 = 7
                index = 6
            }
            in 600..Int.MAX_VALUE -> {
                index2 = 8
                index = 7
            }
            else -> {
                index2 = 0
                index = 0
            }
        }
        // Every monthly row has 12 entries, so month % size equals month and each month maps to
        // its own column. Example: 550 minutes in March gives row 6, column 2, score 83 and
        // percent 65, and index2 7 is odd so sleep_long_describe_11 is used.
        val score = sleepMonthScopeArray[index][month % sleepMonthScopeArray[index].size]
        val percent = sleepMonthPercentArray[index][month % sleepMonthPercentArray[index].size]
        val copyWriting = context.getString(if (index2 % 2 == 0) {
            R.string.sleep_long_describe_10
        } else {
            R.string.sleep_long_describe_11
        })
        // As in the weekly method, a zero or negative duration returns zeros with the
        // sleep_long_describe_10 text.
        return if (sleepDuration <= 0) { Triple(0, 0, copyWriting) } else { Triple(score, percent, copyWriting) }
    }

}
