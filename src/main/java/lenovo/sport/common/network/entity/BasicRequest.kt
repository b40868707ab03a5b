/*
 * Request bodies for the app's network calls, each a Kotlin data class nested in one object. Most
 * hold only the caller's values. A few fill fields themselves when built: WeikePay's short
 * constructor reads the current user from UserDao and stamps the time in seconds,
 * SyncAppPayOrder's short constructor blanks its two iOS fields, and MembersUserInfo computes its
 * defaults on every construction. ScanCodeLongin keeps most of its data in body properties,
 * outside the data-class contract.
 */
package lenovo.sport.common.network.entity

import lenovo.sport.common.storage.UserDao
import lenovo.sport.common.utils.SystemUtils

/**
 * The object holds no state, so it only groups the nested classes under one name, and each class
 * can be built on its own.
 */
object BasicRequest {

    /**
     * 注册表单
     */
    data class Register(
        val account: String,  //账号
        val areaId: String,
        val password: String,  //新密码
        val code: String,  //短信验证码
        val timestamp: String
    )

    /**
     * ModifyPasswordRequest
     */
    data class Repassword(
        val account: String,  //账号
        val password: String,  //新密码
        val code: String  //短信验证码
    )

    /**
     * 修改手机号请求参数
     */
    data class ModifyPhoneRequest(
        val originalPhone: String,  //原手机号
        val newPhone: String,  //新手机号
        val captcha: String,  //旧手机验证码
        val code: String,  //新手机验证码
        val type: Int  //手机号分区
    )

    /**
     * feedBack
     */
    data class FeedBack(
        val issue: String,
        val appVersion: String,
        val system: String,
        val problemType: String,
        val equipment_type: Int,
        val logFile: String,
        val feedImgs: String
    )


    data class Verification(
        val account: String,  //账号
        val code: String,  //短信验证码
        val type: String //短信验证码类型 REGISTER和CHANGE_PASSWORD
    )

    /**
     * loginBody
     */
    data class Login(
        var account: String, var password: String
    )

    /**
     * loginBody
     */
    data class LoginWithOneKey(
        var youmengToken: String, var platform: Int
    )

    /**
     * loginBody
     */
    data class LoginWithOneKeyCache(
        var oldYoumengToken: String,
        var oldPhone: String
    )

    /**
     * 绑定账号表单
     */
    data class BindAccount(
        val account: String,  //账号即手机号或邮箱地址
        val code: String,  //短信或邮箱验证码
        val password: String  //密码
    )

    /**
     * 启用资产兑换码表单
     */
    data class ExAssetsCode(
        val cdkey: String,
        val exchangeId: Int,
        val exchangeType: Int
    )
    /**
     * No field has a default, so every call site must supply all four values.
     */
    data class UserAdd(
        val id: Int,
        val createTime: Long,
        val system: Int,
        val areaType: Int
    )

    /**
     * Every field has a default, so an instance can be built with no arguments and filled through
     * the var setters. A reading left unset is sent as 0, while appTime stays null until assigned.
     */
    data class RecentlyRealtime(
        var appTime: Long? = null,//测量时间
        var breathe: Int = 0,//呼吸频率
        var diastolic: Int = 0,//舒张压
        var glucose: Double = 0.0,// 血糖数据
        var heartbeat: Int = 0,//心率
        var oxygen: Int = 0,//血氧
        var sleep: Int = 0,//睡眠
        var stress: Int = 0,//压力
        var systolic: Int = 0,//收缩压
        var intensity: Int = 0,//活动强度
        var glucoseType: Int = 0 //血糖数据类型
    )


    /**
     * Asks for one page of orders. curPage and pageSize pick the slice, and orderType and locale
     * narrow the query.
     */
    data class UserOrder(
        var orderType: Int,
        var locale: String,
        var appTime: Long,
        var curPage: Int,
        var pageSize: Int
    )


    /**
     * Shares the first three fields with UserOrder but names a single orderId in place of the
     * paging pair.
     */
    data class UserOrderDetail(
        var orderType: Int,
        var locale: String,
        var appTime: Long,
        var orderId: Long
    )

    /**
     * 3、平台登录表单
     */
    data class PlatformLogin(
        var avatar: String,  //头像地址
        var nickname: String,  //用户昵称
        var account: String,  //帐号
        var openId: String,  //第三方平台id
        var platform: Int,  //第三方平台
        var timestamp: String
    )

    /**
     * 接口错误上报
     */
    data class ErrorPost(
        val methodType: Int,  //接口请求方式类型 GET ,POST
        val reqUrl: String,  //接口请求地址
        val respParams: String,  //接口请求参数
        val clientVersion: String,  //应用版本号
        val watchBluetoothName: String,  //手表蓝牙名称
        val watchTypeCode: String, //手表型号编码
        val braceletVersion: String,  // 手表固件版本
        val appTime: Long,  //时间戳秒
        val clientType: Int = 1,  //1 安卓 2 ios
        val userId: Int = 0  //用户id
    )

    /**
     * 用户充值
     */
    data class WeikePay(
        val userIdOut: String,  //用户ID
        val payArea: Int,  //用户分区
        val paySource: Int,  //充值来源
        val payType: Int,  //充值类型
        val relationId: Int,  //关联ID
        val payClientType: Int,  //客户端类型
        val remark: String,  //注释
        val appTime: Long,  //充值时间
    ) {
        // Fills userIdOut from UserDao.getUser() at the moment of construction, so a user must be
        // available then. relationId is fixed to 0 and payClientType to 1. appTime is set by
        // integer division, so 1_700_000_000_999 ms becomes 1_700_000_000 s and the milliseconds
        // are dropped.
        constructor(
            payArea: Int,
            paySource: Int,
            payType: Int,
            remark: String
        ) : this(
            UserDao.getUser().userIdEncrypt,
            payArea,
            paySource,
            payType,
            0,
            1,
            remark,
            System.currentTimeMillis() / 1000
        )
    }

    /**
     * Both fields are var, so the result can be set after construction and before the body is
     * sent.
     */
    data class SyncOrder(
        var orderNo: String, var payResult: String
    )

    /**
     * 同步支付订单
     */
    data class SyncAppPayOrder(
        val orderNo: String,  //充值ID
        val appleData: String,  //苹果充值返回数据
        val transactionId: String  //ios transactionId
    ) {
        /**
         * For callers that have only an order number, this constructor sets appleData and
         * transactionId to empty strings. The primary constructor stays available when those
         * values exist.
         */
        constructor(
            orderNo: String
        ) : this(
            orderNo,
            "",
            ""
        )
    }

    /**
     * updateSiche
     */
    data class UpdateSiche(
        val code: String, val version: String, val bluetoothName: String, val mac: String
    )

    /**
     * updatePwd
     */
    data class UpdatePwd(
        val newPassword: String, val code: String
    )

    //绑定再登陆
    data class ForceBinding(
        val openId: String,
        val platform: Int,
        val keepPlatform: Int,
        val phone: String?,
        val token: String?
    )

    /**
     * 绑定接口请求参数
     */
    data class Bind(
        val platform: String,  //第三方平台 1 QQ 2微信
        val openId: String,  //openId
        val type: String  //类型 1绑定 2解绑
    )

    /**
     * Unlike the other classes, the property names are snake_case, so any serialization based on
     * property names emits them exactly as written.
     */
    data class LenovoParams(
        val grant_type: String,
        val redirect_uri: String,
        val code: String,
        val client_id: String,
        val code_verifier: String
    )

    /**
     * 更新固件信息
     */
    data class NewUpdateFirmware(
        var equipmentCode: String? = null,
        var equipmentVersion: String? = null,
        var projectType: String? = null,
        var code: String? = null,
        var mac: String? = null
    )

    /**
     * system defaults to 1 but sits before phone and code, which have no defaults. A caller that
     * skips it must pass phone and code as named arguments.
     */
    data class PlatformBindPhone(
        val openId: String?,
        val platform: Int,
        val youmengToken: String?,
        val system: Int = 1,
        val phone: String?,
        val code: String?
    )

    /**
     * The defaults are evaluated on each construction, not once. appTime is the current time in
     * seconds as a string, so 1_700_000_000_999 ms gives "1700000000". locale is read from
     * SystemUtils.getLanguage() at that moment.
     */
    data class MembersUserInfo(
        var appTime: String = (System.currentTimeMillis() / 1000).toString(),
        var locale: String = SystemUtils.getLanguage().language,
        var type: Int = 1
    )

    data class AddBindRecord(
        val userId: Int,
        val zfbMac: String
    )

    /**
     * All fields are var, so one instance can be updated in place before it is sent.
     */
    data class SaveStep(
        var userId: Int,
        var stepCount: Int,
        var dayNo: Int
    )

    /**
     * One instance carries a single heart beat value and one blood pressure pair under a single
     * type and timestamp.
     */
    data class HealthDataUpload(
        val type: Int,
        val timestamp: Long,
        val heartBeat: Int,
        val systolicBloodPressure: Int,
        val diastolicBloodPressure: Int
    )

    data class MenstrualQuery(
        val lastDate: Long, val intervals: Int, val len: Int
    )

    /**
     * data is a plain String, so the caller must encode any structured payload before building
     * this.
     */
    data class HealthCheckTime(
        val healthType: Int, val time: Long, val data: String, val is24: Boolean, val is7day: Boolean
    )

    /**
     * Only status and qrcode belong to the primary constructor. The body properties are therefore
     * left out of equals, hashCode, toString and copy: two instances with the same status and
     * qrcode compare equal even if their readings differ, and copy() resets every body property to
     * null.
     */
    data class ScanCodeLongin(
        val status: Int, val qrcode: String?
    ) {
        // Unlike RecentlyRealtime, every reading here is nullable and starts as null, so a value
        // never set can be told apart from a measured 0.
        var breathe: Int? = null//呼吸频率
        var diastolic: Int? = null//舒张压
        var glucose: Double? = null// 血糖数据
        var heartbeat: Int? = null//心率
        var oxygen: Int? = null//血氧
        var sleep: Int? = null//睡眠
        var stress: Int? = null//压力
        var systolic: Int? = null//收缩压
        var intensity: Int? = null//活动强度
        var glucoseType: Int? = null//血糖数据类型
        var appTime: Long? = null//测量时间
        var locale: String? = null//语言

    }

    data class LikeBean(
        val otherId: Int,//点赞ID外键（id:主键，传0）
        val type: Int,//点赞类型（0:APP点赞  1:时光机点赞  ）
        val likeType: Int//点赞（0:点赞  1:取消点赞  ）
    )

    //绑定设备
    data class ActivateLicense(
        var licenseCode: String,//	授权码
        var bluetoothName: String? = null,//	蓝牙名，有些不一定传
        var mac: String? = null,//	mac ，有些不一定传
        var activateCityName: String? = null//	开通城市名
    )

    //登出
    data class Logout(
        val code: String, val timestamp: String
    )

    /**
     * userId is a String here, while UserAdd, SaveStep and AddBindRecord take an Int id.
     */
    data class Questionnaire(
        val userId: String, val status: Float
    )

    //重置密码
    data class setPasswordRequest(
        val phone: String,
        val password: String,
        val code: String
    )

    /**
     * One page of the user's points record (appTime in seconds).
     */
    data class IntegrationRecord(
        val appTime: String,
        val locale: String,
        val curPage: Int,
        val pageSize: Int
    )

}
