/*
 * Holds one user's points score with sign-in, app-entry and lottery counts, each zero unless
 * given.
 */
package lenovo.sport.common.network.entity.user

/**
 * As a data class, equals and copy work over all five fields.
 */
data class UserIntegralInfo(val userId:Long = 0,
                            val integralScore:Int = 0,
                            val signCount:Int = 0,/*签到次数*/
                            val appTime:Int = 0,/*应用进入次数*/
                            val lotteryNumber:Long = 0)/*抽奖次数*/
