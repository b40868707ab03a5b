/*
 * Works out calories, distance and steps. Distance and steps both go through a stride that
 * HealthUtils computes from the saved user's gender and height.
 */
package lenovo.sport.common.utils

import lenovo.sport.common.storage.UserDao

/**
 * Steps, distance and calories from the user's profile (gender, height, weight), as
 * [HealthUtils] works them out.
 */
object UserDataCalculate {

    /** kcal burnt by [step] steps. */
    @JvmStatic
    fun getKcal(step: Int): Double = HealthUtils.getKcal(step)

    private fun stride(): Float {
        val user = UserDao.getUser()
        // A missing user passes -1 as gender. The profile is read again on every call.
        return HealthUtils.getStepDistance(user?.gender ?: -1, UserDao.getHeight())
    }

    /** Metres walked in [step] steps. */
    @JvmStatic
    fun getMoveDistance(step: Int): Float = step * stride()

    /** Steps needed for [distance] metres. */
    @JvmStatic
    fun getStep(distance: Int): Int = (distance / stride()).toInt()
}
