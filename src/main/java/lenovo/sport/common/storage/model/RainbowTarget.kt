/*
 * Mutable target values for five metrics, each with a preset default.
 */
package lenovo.sport.common.storage.model

data class RainbowTarget(
    var step: Int = 6000,
    var strength: Int = 30,
    var active: Int = 12,
    var kcal :Int = 500,
    var sportCount : Int = 3
)
