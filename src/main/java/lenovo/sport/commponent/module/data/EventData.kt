/*
 * Builds one analytics event record holding device, user, location and timing fields.
 * createEventData takes device details from Build and the current time as both epoch millis and a
 * formatted string. It reads user details from UserDao and passes everything by position to the
 * constructor. Location values come from the caller, while id is fixed at 0 and os_type at 1.
 */
package lenovo.sport.commponent.module.data

import android.os.Build
import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.DateUtil
import org.json.JSONObject

data class EventData @JvmOverloads constructor(
    val id: Long = 0,
    val brand:String = "",
    val model:String = "",
    var versionSdk:Int = 0,
    var optKey:String = "",
    var optType:Int = 0,
    var otherValue:String = "",
    var timeStamp:Long = 0,
    var create_time:String = "",
    var userId:Int = 0,
    val userName:String = "",
    val cityName:String = "",
    var provinceName:String = "",
    var deviceNumber:String = "",
    var remainIntegral:Int = 0,
    var residenceTime:Long = 0L,
    var app_version: String = "",
    var os_type: Int = 1,
    val areaType: Int = 1,
    // oversea region info
    var countryName: String = "",
    var countryCode: String = "",
    var provinceCode: String = "",
    var cityCode: String = "",
    var defaultValue:JSONObject = JSONObject()
){
    companion object{

        fun createEventData(optType:Int,eventId:String,residenceTime:Long,otherValue:String,deviceNumber:String,
                            cityName:String,provinceName: String,app_version: String,
                            isOverseas : Boolean,
                            countryName: String,
                            countryCode: String,
                            provinceCode: String,
                            cityCode: String
                            ): EventData {
            val brand = Build.BRAND
            val model = Build.MODEL
            val versionSdk = Build.VERSION.SDK_INT
            val timeStamp = System.currentTimeMillis()
            val createTime =
                DateUtil.toString(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
            // Each user field calls UserDao.getUser() again; when it returns null, uid falls back
            // to 0, nickname to "" and integralScore to 0.
            val userId = if (UserDao.getUser()!=null)UserDao.getUser().uid else 0
            val userName = if (UserDao.getUser()!=null)UserDao.getUser().nickname else ""
            val remainIntegral = if (UserDao.getUser()!=null)UserDao.getUser().integralScore else 0
            // Overseas events get areaType 2 and all others 1, the same as the constructor
            // default.
            val areaType = if (isOverseas) 2 else 1
            val defaultValue = JSONObject()
            // Arguments are positional, so their order must track the constructor's parameter
            // order; eventId is stored as optKey.
            return EventData(0,brand,model,versionSdk,eventId,optType,otherValue,timeStamp,createTime
                ,userId,userName,cityName,provinceName,deviceNumber,remainIntegral,residenceTime, app_version,
                1,areaType,countryName,countryCode,provinceCode,cityCode,defaultValue)
        }
    }
}
