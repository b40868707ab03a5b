/*
 * Record with a mutable iqibla and a fixed appTime; the suppression keeps both as public
 * properties.
 */
package lenovo.sport.common.network.entity.qibla

@Suppress("CanBeParameter")
class TasbihBean(var iqibla: Int, val appTime: Int)
