/*
 * Formatting helpers for friend cards: straight-line distance through AMapUtils, "time ago" text,
 * distance to the local GPS fix, an address fallback and a styled sleep duration. getAgoString
 * combines getAgoTime and getDistanceToMe, and every distance to the user is measured from
 * AMapLocationService.locationPoint.
 */
package lenovo.sport.commponent.module.friends

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.Utils

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.network.entity.friend.FriendHomeBean
import lenovo.sport.common.utils.TimeUtils
import lenovo.sport.commponent.R

object OtherTool {

    fun getDistance(latLng1: LatLng, latLng2: LatLng): Float {
        return AMapUtils.calculateLineDistance(latLng1,latLng2)
    }

    fun getAgoString(isMe: Boolean, locationBean: FriendHomeBean.FriendLocationBean?): String {
        var agoTime = "--"
        var distance = Utils.getApp().getString(R.string.sport_mi)
        var distanceNum = "--"
        locationBean?.apply {
            locationTimestamp?.let {
                // locationTimestamp is in seconds, so it is multiplied by 1000 to get
                // milliseconds.
                agoTime = getAgoTime(it*1000)
            }
            latLng?.let {
                var distanceToMe = getDistanceToMe(it)
                // Above 1000 metres the value becomes kilometres by integer division, e.g. 2500
                // becomes 2, and the unit string switches to match.
                if(distanceToMe>1000){
                    distanceToMe /= 1000
                    distance = Utils.getApp().getString(R.string.unit_gongli)
                }
                if(getDistanceToMe(it) != -1){
                    distanceNum = distanceToMe.toString()
                }
            }
        }

        // For the current user only the time text is returned; others also get a separator, a
        // label, the number and the unit.
        return agoTime + (if(!isMe) "，"+Utils.getApp().getString(R.string.ke_21_8_20_2)+distanceNum+distance else "")

    }

    /**
     * 获取多久之前
     */

    fun getAgoTime(time: Long?): String{
        // Returns at the first map entry whose unit is H or M, giving its number plus a unit
        // string; seconds or milliseconds show as "1" plus the minute string. Null, zero, or no
        // matching entry gives "--".
        time?.let {
            if(it == 0L) return@let "--"
            val timeMaxUtil = TimeUtils.time2MaxUtil(System.currentTimeMillis() - it)
            val mutableIterator = timeMaxUtil.iterator()
            while (mutableIterator.hasNext()) {
                val next = mutableIterator.next()
                val key = next.key
                when (next.value) {
                    "H" -> {
                        return key.toString() + BaseApplication.getContext().getString(R.string.ke_21_8_31_2)
                    }
                    "M" -> {
                        return key.toString() + BaseApplication.getContext().getString(R.string.ke_21_8_20_1)
                    }
                    "S", "MS" -> {
                        return "1" + BaseApplication.getContext().getString(R.string.ke_21_8_20_1)
                    }
                }
            }
        }
        return "--"
    }

    /**
     * 获取地址
     */
    fun getAddressString(isMe: Boolean, locationBean: FriendHomeBean.FriendLocationBean?): String {
        // This default string is kept when the bean is null or its address is null or empty.
        var address = BaseApplication.getContext().getString(R.string.ke_21_8_26_11)
        locationBean?.apply {
            if(!this.address.isNullOrEmpty()) address = this.address!!
        }
        return address
    }



    /**
     * 获取距离own
     */

    fun getDistanceToMe(commonLatLng: LatLng): Int{
        // Metres between the point and the local fix, truncated to Int; forced to 0 when the
        // result is negative or the local point is empty.
        var distance: Float = AMapUtils.calculateLineDistance(LatLng(
                commonLatLng.latitude, commonLatLng.longitude
        ), LatLng(
                AMapLocationService.locationPoint.latData, AMapLocationService.locationPoint.lonData
        ))
        if(distance < 0f || AMapLocationService.locationPoint.isEmpty()) distance = 0f
        return distance.toInt()
    }

    /**
     * 获取睡眠
     */
    fun getSleepStringBuilder(context: Context, sleepData: String): SpannableStringBuilder{
        val hour = BaseApplication.getContext().getString(R.string.shuimian_xiaoshi)
        val minute = BaseApplication.getContext().getString(R.string.shuimian_fenzhong)
        var hourNum = "--"
        var minuteNum = "--"
        // sleepData is in minutes, e.g. 135 gives hours "2" and minutes "15"; "--" keeps both
        // placeholders, and any other non-numeric text throws NumberFormatException.
        if(sleepData != "--"){
            val t = sleepData.toInt()
            hourNum = (t/60).toString()
            minuteNum = (t-t/60*60).toString()
        }
        var sb = SpannableStringBuilder(hourNum+hour+minuteNum+minute)
        // Only the two numbers are coloured black and made bold; the minute span starts after
        // hourNum plus the hour label, e.g. with "2" and a label of length 2 it covers 3 to 5 for
        // "15".
        sb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context,R.color.black)),0,hourNum.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context,R.color.black)),
                hourNum.length+hour.length,hourNum.length+hour.length+minuteNum.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        sb.setSpan(StyleSpan(Typeface.BOLD),0,hourNum.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.setSpan(
            StyleSpan(Typeface.BOLD),
            hourNum.length+hour.length,hourNum.length+hour.length+minuteNum.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return sb
    }

}
