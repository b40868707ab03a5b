/*
 * Holds advertisement settings, all nullable so any field may be absent or cleared.
 */
package lenovo.sport.common.network.entity.other

/**
 * Not a data class, so equality is by identity. Numeric fields default to 1 except id and
 * jumpType, which default to 0. Times stay unparsed strings.
 */
class AdvertiseModel(
    var id: Int? = 0,
    var advMenuId: Int? = 1,
    var platform: Int? = 1,
    var languageId: Int? = 1,
    var jumpType: Int? = 0,
    var status: Int? = 1,
    var popFrequency: Int? = 1,
    var areaType: Int? = 1,
    var menuId: Int? = 1,
    var sort: Int? = 1,
    var advName: String? = null,
    var name: String? = null,
    var url: String? = null,
    var img: String? = null,
    var title: String? = null,
    var onlineTimeStr: String? = null,
    var onlineTimeAndOfflineTime: String? = null,
    var offlineTimeStr: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var onlineTime: String? = null,
    var offlineTime: String? = null
)
