/*
 * Two app settings, privacy agreement and energy ball, both default to false.
 */
package lenovo.sport.common.storage.model

data class AppConfig(
    /**
     * 隐私配置
     */
    var isAgreePrivacy: Boolean = false,
    /**
     * 能量球配置
     */
    var isEnergyBall: Boolean = false
)
