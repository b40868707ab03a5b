package lenovo.sport.common.network.entity.other

/**
 * Every property has a default, so a missing field in the response leaves "" or 0 instead of
 * failing; is_open uses 1 for open and 0 for closed.
 */
data class AnnualReports(
    var is_open:Int = 0,          // 是否打开 1 打开 0 关闭
    var ios_banner_zh:String= "",  // IOS banner 中文
    var ios_banner_en:String= "",  // IOS banner 英文
    var android_banner_zh:String= "",  // Android banner 中文
    var android_banner_en:String= "",  // Android banner 英文
    var url:String= "",            // 广告链接
    var ios_tracking_number: Int = 0,           //IOS首页Banner数据
    var android_tracking_number: Int = 0,         //安卓首页Banner数据
    var url_zh: String = "",           //中文跳转链接
    var url_en: String = "",           //英文跳转链接
)
