package lenovo.sport.common.network.entity.device

/**
 * 描述　: 主题市场的模型
 */
data class ThemeMarketEntity(
    val type: Int,
    val name: String,
    val icon: Int,
)
