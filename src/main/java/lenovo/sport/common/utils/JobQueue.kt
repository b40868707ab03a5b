package lenovo.sport.common.utils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import lenovo.sport.common.log.LogUtils

class JobQueue {
    private val scope = MainScope()
    /**
     * The unbounded channel keeps every job until the collector takes it, also those submitted
     * before the collector has started.
     */
    private val queue = Channel<Job>(Channel.UNLIMITED)
    private val context = CoroutineExceptionHandler { _, exception ->
        LogUtils.i("JobQueue", "error: ${exception.message}")
    } + Dispatchers.Default

    init {
        // Jobs are started lazily and joined one after another, so they run in submission order
        queue.consumeAsFlow().onEach { it.join() }
            .flowOn(Dispatchers.Default)
            .launchIn(scope)
    }

    /**
     * The lock keeps launch and emit together, so jobs enter the queue in the same order they were
     * created.
     */
    fun submit(block: suspend CoroutineScope.() -> Unit) : Unit =  synchronized(this) {
        val job = scope.launch(context, start = CoroutineStart.LAZY, block = block)
        queue.trySend(job)
    }

    fun cancel() {
        // Cancelling the scope stops the queue collector and every pending job; later submits
        // never run.
        scope.cancel()
    }
}
