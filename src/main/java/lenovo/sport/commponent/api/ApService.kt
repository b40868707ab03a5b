/*
 * Declares a provider for tasks and sign-in: first-time and daily task lists, sign-in state and
 * data keyed by an Int time, and completing a task or calling receiveAp by task id.
 */
package lenovo.sport.commponent.api

import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.common.network.wsh.SignConfiguration
import lenovo.sport.commponent.module.ap.ApTaskModule

interface ApService : IProvider {
    fun getFirstTasks(): MutableList<ApTaskModule>
    fun getDailyTasks(): MutableList<ApTaskModule>
    fun todaySignInState(time: Int): Boolean
    fun todaySignIn(time: Int)
    fun getSignInData(time: Int): MutableList<SignConfiguration>
    fun completeTask(taskId: Int)
    fun receiveAp(taskId: Int)
}
