/*
 * Shifts epoch-millisecond times by days or months with Calendar, formats and parses them with
 * SimpleDateFormat, and renders second or millisecond counts as short display strings. Formatting
 * and parsing use the default time zone and build a new formatter on every call.
 */
package lenovo.sport.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date


object TimeUtils {
    /**
     * 增加天数
     */
    fun addDay(currentTime: Long, day: Int): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis=currentTime
        val date = calendar.get(Calendar.DATE)
        // Calendar is lenient by default, so a day past the month's end rolls over: Jan 31 plus 1
        // becomes Feb 1, and a negative count moves back.
        calendar.set(Calendar.DATE, date + day)
        return calendar.timeInMillis
    }

    fun toString(date: Date, type: String = "yyyy-MM-dd HH:mm:ss"): String {
        var sdf: SimpleDateFormat = SimpleDateFormat(type)
        return sdf.format(date)
    }

    fun toTimeString(time: Long): String = time.toTimeString()

    fun Long.toTimeString(type: String = "yyyy-MM-dd HH:mm:ss"): String {
        var sdf: SimpleDateFormat = SimpleDateFormat(type)
        return sdf.format(Date(this))
    }

    fun string2Data(dateString: String,Type: String="yyyy-MM-dd HH:mm:ss"): Long? {
        var date: Date?=null
        try {
            var sdf: SimpleDateFormat = SimpleDateFormat(Type)
            date=sdf.parse(dateString)
        }catch (e:Exception){
            // unparseable input yields null
        }
        return date?.time
    }

    fun time2MaxUtil(timestamp: Long):HashMap<Int,String>{
        var hashMap=HashMap<Int,String>()
        // The map always holds one entry, the value truncated to the largest unit it reaches; e.g.
        // 90000 ms gives {1=M}.
        if (timestamp<1000){
            hashMap.put(timestamp.toInt(),"MS")
        }else if (timestamp<1000*60){
            hashMap.put((timestamp/1000).toInt(),"S")
        }else if (timestamp<1000*60*60){
            hashMap.put((timestamp/1000/60).toInt(),"M")
        }else{
            hashMap.put((timestamp/1000/60/60).toInt(),"H")
        }
        return hashMap
    }


    fun formattedMusicDuration(progress: Int):String{
        val musicDuration = java.lang.StringBuilder(8)
        val hour = progress / 3600
        // Hours are folded into minutes, so 3725 s gives 62:05; from 100 minutes (6000 s) on, the
        // minutes field widens to three digits, e.g. 100:00.
        val minutes = progress % 3600 / 60 + hour * 60
        val secondtes = progress % 60
        if(minutes >= 100){
            musicDuration.append(String.format(java.util.Locale.getDefault(),"%03d", minutes))
                    .append(":")
                    .append(String.format(java.util.Locale.getDefault(),"%02d", secondtes))
        }else {
            musicDuration.append(String.format(java.util.Locale.getDefault(),"%02d", minutes))
                    .append(":")
                    .append(String.format(java.util.Locale.getDefault(),"%02d", secondtes))
        }
        return musicDuration.toString()
    }


    /**
     * 增加月
     */
    fun addMonth(currentTime: Long, monthCount: Int): Long {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis=currentTime
        val date = calendar.get(Calendar.MONTH)
        // Month overflow is normalized by the lenient calendar and carries into the year; Jan 31
        // plus one month becomes Feb 31, which rolls into early March.
        calendar.set(Calendar.MONTH, date + monthCount)
        return calendar.timeInMillis
    }
    fun formatTime(time: Int): String {
        val sencond = time % 60
        val minute = time / 60
        var str_second = sencond.toString() + ""
        if (sencond < 10) {
            str_second = "0" + str_second
        }
        // e.g. 125 seconds gives 2'05" and 45 gives 0'45".
        return if (minute == 0) {
            "0'" + str_second + "\""
        } else {
            minute.toString() + "'" + str_second + "\""
        }
    }
}
