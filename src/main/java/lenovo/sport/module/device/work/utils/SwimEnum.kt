package lenovo.sport.module.device.work.utils

/**
 * 游泳
 */
enum class SwimEnum
