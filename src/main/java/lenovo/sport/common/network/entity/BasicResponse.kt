/*
 * Declares the response and request shapes for the network layer as data classes nested in one
 * object, which serves only as a namespace and holds no state or logic. Each class gets the
 * compiler-generated equals, hashCode, toString, copy and componentN from its primary-constructor
 * properties. The classes that implement Serializable keep every property either a primitive, a
 * String or another Serializable type, so instances can go through Java serialization. Where every
 * constructor parameter has a default, Kotlin also emits a no-argument constructor on the JVM.
 */
package lenovo.sport.common.network.entity

import java.io.Serializable
import java.util.ArrayList

import lenovo.sport.common.network.entity.other.MyOrderModel
import lenovo.sport.common.network.entity.ring.RingOrderModel
import lenovo.sport.common.network.entity.user.UserIntegralRecordModel

/**
 * 网络请求通用信息实体
 */
object BasicResponse {

    /**
     * Uses a read-only List, so holders of this object cannot add or remove records through it.
     */
    data class UserOrderPageVO(
        var prizeCount:Int,
        var recordList:List<MyOrderModel>
    )

    data class OtherPackage(
        val applicationName:String,//应用名称
        val packageName:String //应用包名
    )

    /**
     * Same shape as ResultData, but the two are distinct types and do not compare equal; data is
     * untyped, so callers must check and cast it themselves.
     */
    data class ActivateLicenseData(
        var code: Int,
        var msg: String,
        var data: Any?
    )

    data class ResultData(
        var code: Int,
        var msg: String,
        var data: Any?
    )

    /**
     * Unlike ResultData, code is a String here, so status checks against it must compare strings
     * rather than integers.
     */
    data class SaveStepData(
        var code: String,
        var msg: String,
        var data: Any?
    )

    data class ControlData(
        var shortSwitch: Int
    )

    data class AlpThreeParams(
        var productKey: String,
        var deviceName: String,
        var projectSecret: String
    )

    data class AlinkDynamicResult(
        var code: Int,
        var message: String
    )

    data class MenuOrder(
        var records: List<MyOrderModel>
    )

    /**
     * Holds a MutableList, unlike MenuOrder, so the records can be edited in place after the
     * response arrives.
     */
    data class RingOrder(
        var records: MutableList<RingOrderModel>
    )

    /**
     * Every parameter has a default, so a no-argument constructor exists; isSelect is a mutable
     * constructor property, so toggling it changes equals and hashCode, and an instance must not
     * be mutated while it sits in a hash-based set or map key.
     */
    data class CountryModel(
        var areaId: Int = 0,
        var flagUrl: String? = null,
        var locale: String? = null,
        var locale_zh: String? = null,
        var groupName: String? = null,
        var pid: Int = 0,
        var isSelect: Boolean = false,
    ) : Serializable

    data class AliDialOrderInfo(
        val paySgin:String,
        val orderNo:String
    )

    data class BaiduAccessToken(
        val refresh_token:String,
        val expires_in:Long,
        val session_key:String,
        val access_token:String,
        val scope:String,
        val session_secret:String,
    )

    data class GetDetectLanguageResponse(
        val RequestId:String,
        val DetectedLanguage:String
    )

    data class StripeResponse(
        var payUrl: String,
        var orderNo: String
    )

    data class PaypalResponse(
        var payHref: String,
        var token: String,
        var orderNo: String
    )

    /**
     * Duration is the only var, so it can be corrected after creation; a missing cornerMark is
     * allowed because it defaults to null.
     */
    data class MusicItemBean(
        val cornerMark: String? = null,
        val cover: String,
        val id: Long,
        val pageLabel: String,
        val listLabel: String,
        val memberEnable: Int,
        val name: String,
        val playTimes: Long,
        val sort: Long,
        var duration: Int
    )

    /**
     * Identical in shape to MusicCollect, but the two are separate types and cannot be passed for
     * one another.
     */
    data class MusicList(
        val data: MutableList<MusicItemBean>,
        val pageNum: Int,
        val pageSize: Int,
        val total: Int
    )

    data class MusicCollect(
        val data: MutableList<MusicItemBean>,
        val pageNum: Int,
        val pageSize: Int,
        val total: Int
    )

    /**
     * Must stay Serializable because BreathingTrainInfo, which is Serializable, holds a list of
     * these.
     */
    data class DescInfo(
        val title: String,
        val content: MutableList<String>,
        val sort:String
    ):Serializable

    data class MusicInfo(
        val auditionFile: String,
        val backgroundImg: String,
        val contentLabel: String? = null,
        val cornerMark: String,
        val cover: String,
        var duration: Int,
        val filePath:String,
        val id: Long,
        val isFavorite: Int,
        val listLabel: String? = null,
        val memberEnable: Int,
        val memberLabel: String? = null,
        val name: String,
        val playTimes: Long,
        val sort: Long,
        val summary: String? = null,
        val descInfo:MutableList<DescInfo>? = null,
        val musicCategoryId:Int = 0,
        val musicTypeId:Int = 0,
    )

     /**
      * Every parameter has a default, so an all-zero instance can be built with no arguments, for
      * example with modelName as an empty string.
      */
     data class WeekPlanInfo(
         // 每周运动记录最新数据
         val countRunning:Float = 0F,// 本周累计跑步
         val countTime:Int = 0,// 本周累计训练时长
         val countKcal:Int = 0,// 本周累计消耗卡路里
         // 计划训练实际完成
         val finishCountPlanDay:Int = 0,// 本周计划训练实际完成天数
         val countPlanDay:Int = 0,// 本周计划训练天数
         val percentage:Float = 0f,// 运动计划完成度
         // 每日计划记录
         val planType: Int = 0,
         val modelId:Int = 0,//训练计划
         val modelName:String = "",
         // 合规统计
         val countWeekNum:Int = 0,// 本周合规训练统计数据
         val countComplianceDay:Int = 0,// 本周合规实际天数
     ) {
         // 不参与 equals/hashCode 的标记
         var isEmpty:Boolean = false
     }

    /**
     * Paging fields here are Long, whereas MusicList uses Int, so shared paging code needs a
     * conversion between the two.
     */
    data class BackgroundMusic(
        val data: MutableList<BackgroundMusicBean>,
        val pageNum: Long,
        val pageSize: Long,
        val total: Long
    )

    data class BackgroundMusicBean(
        val backgroundImg: String,
        val cover: String,
        val filePath: String,
        val id: Long,
        val name: String,
        val playTimes: Long,
        val sort: Long
    ) : Serializable

    data class ChatGPT(
        val content: String
    )

    data class BreathingTrain(
        val pageNum: Long,
        val pageSize: Long,
        val total: Long,
        val data: MutableList<BreathingTrainBean>
    )

    data class BreathingTrainBean(
        val cover: String,
        val id: Long,
        val name: String,
        val playTimes: Long,
        val cornerMark: String? = null, // 需要加小红标的英文
        val memberEnable:Int = 0, //	是否普通会员有权限
    )

    /**
     * image is nullable, so callers must handle a record that has no image list.
     */
    data class BreathTrainRecord(
        val totalCount: Int,
        val totalDuration: Int,
        val image: ArrayList<String>? = null
    )

    /**
     * Background-music fields are nullable vars so they can be filled or swapped after the object
     * is built; descInfo has no default, so it must always be supplied.
     */
    data class BreathingTrainInfo(
        val auditionFile: String,
        var backgroundMusicCover: String? = null,
        var backgroundMusicFile: String? = null,
        var filePath: String? = null,
        var backgroundMusicId: Long? = null,
        var backgroundMusicImage: String? = null,
        var backgroundMusicName: String? = null,
        val cover: String,
        val description: String,
        val duration: Long,
        val id: Long,
        val name: String,
        val playTimes: Long,
        val sort: Long,
        val memberEnable:Int,
        val summary: String,
        val descInfo:MutableList<DescInfo>
    ):Serializable

    /**
     * Only userId is a var, so it can be set on an existing instance before the object is used.
     */
    data class IssueEntity(
        var userId:String? = null,
        val typeName:String? = null,
        val content:String? = null,
        val appVersion:Int? = null,
        val phoneModel:String? = null,
        val androidVersion:Int? = null,
    )

    data class FeedBackRecord(
        var id:Int? = null,
        val problemType:String? = null,//: "string", 反馈类型名称
        val issue:String? = null,//: "string",	反馈内容
        val logFlag:Int? = null,//: 1,	 是否同步日志
        val issueNo:String? = null,//	 反馈单号用于查询
        val problemTypeId:Int? = null,
    )

    data class MenstrualResult(
        val lastDate:Long,
        val len:Int,
        val intervals:Int
    )

    data class MemberInterest(
        val name:String? = null,
        val img:String? = null,
        val headline:String? = null,
        var url:String? = null,
        var pointId:String? = null,
    ):Serializable

    // 积分商城实体
    data class IntegralMallVO(
        val currentPrice:Double? = null,
        val id:Long? = null,
        val img:String? = null,
        val name:String? = null,
        val originalPrice:Int? = null,
        val thirdPartyUrl:String,
        val pointId:String? = null,
    ):Serializable

    data class IntegrationRecord(
        val recordCount:Int,
        val recordList:MutableList<UserIntegralRecordModel>
    )

    data class MusicCollectTabType(
        val id:Long? = null,
        val typeId:Int? = null,
        val name:String,
        val categoryId:Int? = null,
    )

    /**
     * Carries favorites both as a nullable list and as a nullable single string; either may be
     * absent.
     */
    data class MusicFavorite(
        val status: Int,
        val favoritePage:MutableList<String>? = null,
        val favoritePages:String? = null
    )

    /**
     * Both strings default to an empty string but are still nullable, so readers must handle both
     * null and empty.
     */
    data class UpAppModel(
        val updateMessage: String? = "",
        val apkVersionName: String? = "",
        val forced: Int = 0,
    )

    /**
     * A null list is the default, so it is distinct from an empty list.
     */
    data class ModelCustomizationBean(
        val exerciseTimeList:MutableList<Long>? = null,
    )
}
