/*
 * Provides keyed publish/subscribe channels: by() returns one shared EventBus per string key and
 * creates it on the first request. Each bus pushes posted values into a shared flow. Every
 * subscriber collects that flow in its own coroutine on the main scope. Each subscriber is stored
 * under an owner object, so unsubscribe can cancel it.
 */
package lenovo.sport.common.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object FlowBus {
    private val busMap = mutableMapOf<String, EventBus<*>>()

    @Synchronized
    fun <T> by(key: String): EventBus<T> {
        if (!busMap.containsKey(key)) {
            busMap[key] = EventBus<T>()
        }
        return busMap[key] as EventBus<T>
    }

    class EventBus<T> {
        private val jobs = mutableMapOf<Any, Job>()
        private val scope = MainScope()
        private val events by lazy {
            // With replay 0, values posted while no subscriber is collecting are not delivered to
            // subscribers that arrive later.
            MutableSharedFlow<T>(
                replay = 0
                , extraBufferCapacity = 128
                , onBufferOverflow = BufferOverflow.SUSPEND
            )
        }

        @Synchronized
        fun subscribe(obj: Any, action: (t: T) -> Unit) {
            // A second subscribe with the same owner is ignored, so the first action stays in
            // place.
            if (jobs.containsKey(obj)) return
            val job = scope.launch {
                events.collect {
                    action(it)
                }
            }
            jobs[obj] = job
        }

        @Synchronized
        fun post(event: T): Job {
            // Emission runs in a launched coroutine, so delivery happens after post returns; the
            // returned Job completes once tryEmit has run.
            return scope.launch {
                events.tryEmit(event)
            }
        }

        @Synchronized
        fun subscribe(obj: Any, action: Callback<T>) {
            if (jobs.containsKey(obj)) return
            val job = scope.launch {
                events.collect {
                    action.onAction(it)
                }
            }
            jobs[obj] = job
        }

        @Synchronized
        fun unsubscribe(obj: Any) {
            jobs.remove(obj)?.cancel()
        }
    }

    interface Callback<T> {
        fun onAction(t:T)
    }
}
