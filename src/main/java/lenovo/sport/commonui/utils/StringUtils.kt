package lenovo.sport.commonui.utils

import android.content.Context

import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.commonui.R

object StringUtils {

    /**
     * duration is in seconds; e.g. 3661 gives 1 hour plus 2 min, since the leftover 61 seconds
     * round up.
     */
    fun time2String(duration:Int,context: Context): String {
        // partial minutes are rounded up
        return if(duration<60){
            duration.toString()+context.getString(R.string.second)
        }else if(duration<3600){
            (duration/60+if(duration%60>0) 1 else 0).toString() + context.getString(R.string.min)
        }else {
            val lastHour = duration/3600
            val remainDistance = duration-lastHour*3600
            // A remainder of 3599 seconds rounds up to 60 min, not to an extra hour.
            val lastMin = remainDistance/60+if(remainDistance%60>0) 1 else 0
            lastHour.toString() +context.getString(R.string.hour)+ if (lastMin>0) lastMin.toString() + context.getString(R.string.min) else ""
        }
    }

    fun meter2String(distance:Int,context: Context):String{
        return if(distance<1000){
            distance.toString()+context.getString(R.string.sport_mi)
        }else{
            // Float division keeps the fraction; the km value is converted to miles for imperial
            // users and formatted to one decimal with the matching unit.
            val k=distance/1000.0f
            NumberUtils.formatNumberToStr(UnitConvertUtils.Km2Mile(k),1) +context.getString(if (UnitConvertUtils.getUnit()==2) R.string.mile else R.string.unit_gongli)
        }
    }
}
