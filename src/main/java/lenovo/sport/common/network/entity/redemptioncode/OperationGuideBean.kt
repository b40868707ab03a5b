package lenovo.sport.common.network.entity.redemptioncode

/**
 * A how-to entry of the redemption guide: its name, its type (1 or 2, the icon shown) and the
 * page opened for it.
 */
data class OperationGuideBean(
    var name: String = "",
    var type: Int = 0,
    var contentImg: String = ""
)
