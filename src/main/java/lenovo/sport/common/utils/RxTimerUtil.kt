/*
 * Runs at most one RxJava timer per instance and keeps its subscription in a field, so the next
 * start or cancel() can dispose it. Every start cancels the previous timer first. Errors reach an
 * empty handler and are dropped.
 */
package lenovo.sport.common.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Timers of a page: one running timer per instance (starting another cancels the first), results
 * on the main thread unless the name says otherwise. [cancel] stops it, e.g. when the page closes.
 */
class RxTimerUtil {

    /**
     * The only live subscription; null when nothing runs or after cancel().
     */
    private var disposable: Disposable? = null

    /** Calls [next] once after [milliseconds]. */
    fun timer(milliseconds: Long, next: () -> Unit) {
        cancel()
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ next() }, {})
    }

    /**
     * A countdown: every [period] seconds calls [next] with the seconds left, from [count] down
     * to 1 (the first call at once).
     */
    fun interval(period: Long, count: Long, next: (Long) -> Unit) {
        cancel()
        // intervalRange emits 0 to count - 1, so count - it counts down. With count 3, next gets
        // 3, 2, 1 at 0, period and 2 × period seconds; count 0 calls nothing.
        disposable = Observable.intervalRange(0, count, 0, period, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ next(count - it) }, {})
    }

    /**
     * Every [period] ms for [total] ms calls [next] with the tick number 0, 1, ... up to
     * total / period - 1 (the first call at once).
     */
    fun intervalRange(total: Long, period: Long, next: (Long) -> Unit) {
        start(total, period, next, AndroidSchedulers.mainThread())
    }

    /** As [intervalRange], with [next] called on a background thread. */
    fun intervalRangeThread(total: Long, period: Long, next: (Long) -> Unit) {
        start(total, period, next, Schedulers.computation())
    }

    private fun start(total: Long, period: Long, next: (Long) -> Unit, scheduler: io.reactivex.Scheduler) {
        cancel()
        // total / period is integer division: total 1000 with period 300 gives 3 ticks, at 0, 300
        // and 600 ms. A period of 0 throws ArithmeticException after the old timer has already
        // been cancelled.
        disposable = Observable.intervalRange(0, total / period, 0, period, TimeUnit.MILLISECONDS)
            .observeOn(scheduler)
            .subscribe({ next(it) }, {})
    }

    fun cancel() {
        // Disposing and then nulling the field make a second cancel() do nothing.
        disposable?.takeIf { !it.isDisposed }?.dispose()
        disposable = null
    }
}
