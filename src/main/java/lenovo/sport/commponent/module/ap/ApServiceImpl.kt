/*
 * Keeps task completion, reward receipt and sign-in days as one cached record per user. Each call
 * reads that record fresh from CacheManager, and any change writes it back whole. Whether a task
 * counts as done depends on its id: ids from AP_TASK_DAILY_RUN up are done only on the calendar
 * day they were completed, while lower ids stay done. init fetches the sign-in reward list in the
 * background, and until that succeeds getSignInData returns an empty list. A reward is recorded as
 * received only after the server answers with success.
 */
package lenovo.sport.commponent.module.ap

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.wsh.SignConfiguration
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.UserDao
import lenovo.sport.commponent.api.ApService

/**
 * The task and sign-in provider (/ap/api). The state is kept on the phone for each user: a task
 * id with the time it was completed and whether its reward was received, and the days signed in.
 * First-time tasks (ids below 5000, ApTaskIds) stay done; daily tasks (5000 up) count only on the
 * day they were done. Times are in seconds. The sign-in rewards are the server's sign-in
 * configuration; a received task reward is saved to the server.
 */
class ApServiceImpl : ApService {

    private val TAG = "ApServiceImpl"

    /**
     * Work runs on the IO pool; SupervisorJob keeps one failed request from cancelling the others
     * launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Written by the init coroutine and read by getSignInData. It stays as it was when the request
     * throws or fails.
     */
    private var signConfiguration: List<SignConfiguration> = listOf()

    /**
     * The defaults let a missing cache entry stand for a user who has done nothing yet.
     */
    private class ApState(
        val completed: MutableMap<Int, Long> = mutableMapOf(),
        val received: MutableSet<Int> = mutableSetOf(),
        val signDays: MutableSet<String> = mutableSetOf()
    )

    override fun init(context: Context?) {
        scope.launch {
            runCatching { RetrofitManager.instance.apiMyApService.getSignConfiguration() }
                .onSuccess { if (it.isSuccess()) signConfiguration = it.data.sortedBy { c -> c.day } }
                .onFailure { LogUtils.e(TAG, "sign configuration: ${it.message}") }
        }
    }

    /**
     * The uid is read on every call, so after the user changes, reads and saves go to the new
     * user's record.
     */
    private fun key() = "ap_state_${UserDao.getUid()}"

    private fun state(): ApState = CacheManager.getData(key(), ApState::class.java) ?: ApState()

    private fun save(state: ApState) = CacheManager.saveData(key(), state)

    /**
     * Formats in the device's default time zone, so a day ends at local midnight. Locale.US keeps
     * the digits plain, so day strings from different calls compare equal.
     */
    private fun day(time: Long): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(time * 1000))

    private fun nowSeconds() = System.currentTimeMillis() / 1000

    private fun isDaily(taskId: Int) = taskId >= AP_TASK_DAILY_RUN

    /**
     * Example: a daily task completed late yesterday is not done today because the two day strings
     * differ, while a first-time task completed at any time is done.
     */
    private fun isDone(state: ApState, taskId: Int): Boolean {
        val time = state.completed[taskId] ?: return false
        return !isDaily(taskId) || day(time) == day(nowSeconds())
    }

    /**
     * Reads the state once for the whole list, so every entry reflects the same snapshot.
     */
    private fun tasks(ids: List<Int>): MutableList<ApTaskModule> {
        val state = state()
        return ids.map { id ->
            val done = isDone(state, id)
            // The completion time and received flag are given only for a done task. A daily reward
            // received yesterday therefore shows today as neither done nor received.
            ApTaskModule(id, "", if (isDaily(id)) 1 else 0, 0, 0, done,
                if (done) state.completed[id]!! else 0L, done && state.received.contains(id), "")
        }.toMutableList()
    }

    /**
     * Every id in the inclusive range between the two constants, in ascending order.
     */
    override fun getFirstTasks(): MutableList<ApTaskModule> = tasks((AP_TASK_FIRST_CONNECT..AP_TASK_FIRST_SLEEP_MUSIC).toList())

    override fun getDailyTasks(): MutableList<ApTaskModule> = tasks((AP_TASK_DAILY_RUN..AP_TASK_DIALY_LOOK_REPORT).toList())

    /**
     * time is in seconds and is compared by its local calendar day.
     */
    override fun todaySignInState(time: Int): Boolean = state().signDays.contains(day(time.toLong()))

    override fun todaySignIn(time: Int) {
        val state = state()
        state.signDays.add(day(time.toLong()))
        save(state)
    }

    /**
     * The configured days, the first ones marked signed for as many days as the user has signed in
     * one after another up to the given day.
     */
    override fun getSignInData(time: Int): MutableList<SignConfiguration> {
        val signDays = state().signDays
        var streak = 0
        var t = time.toLong()
        // An unsigned today doesn't break the streak, because counting then starts from yesterday.
        // Example: signed yesterday and the two days before but not today gives a streak of 3, so
        // the first three configured days are marked.
        if (!signDays.contains(day(t))) t -= 86400
        while (signDays.contains(day(t))) {
            streak++
            t -= 86400
        }
        // Sets state on the cached configuration objects themselves, so each call rewrites the
        // marks on every entry, and days past the streak become false.
        return signConfiguration.mapIndexed { i, c -> c.apply { state = i < streak } }.toMutableList()
    }

    override fun completeTask(taskId: Int) {
        val state = state()
        // Completing a done task again keeps its first time. A daily task completed on an earlier
        // day isn't done, so it gets the current time.
        if (isDone(state, taskId)) return
        state.completed[taskId] = nowSeconds()
        // Clearing received means a daily task completed on a new day has its reward to receive
        // again.
        state.received.remove(taskId)
        save(state)
    }

    /** A completed task's reward is saved to the server, and marked received once it answers. */
    override fun receiveAp(taskId: Int) {
        // Nothing happens for a task that isn't done or whose reward is already received.
        if (!isDone(state(), taskId) || state().received.contains(taskId)) return
        scope.launch {
            val result = runCatching {
                RetrofitManager.instance.apiMyApService.addScore(hashMapOf("taskId" to taskId))
            }.getOrNull()
            // A thrown request or a failed answer leaves the reward unreceived, so the call can be
            // made again.
            if (result != null && result.isSuccess()) {
                // The state is read again after the request, so changes saved while it was in
                // flight are kept.
                val state = state()
                state.received.add(taskId)
                save(state)
            }
        }
    }
}
