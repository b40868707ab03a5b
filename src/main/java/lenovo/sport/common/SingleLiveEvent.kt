/*
 * Every value that is set raises a pending flag. Each observer is wrapped, so only the first
 * wrapped observer to see the value while the flag is up receives it, and that clears the flag for
 * the rest.
 */
package lenovo.sport.common

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (show/hide a dialog, a toast): each value set is delivered once,
 * to one active observer, and is not replayed to an observer that subscribes later.
 * [call] sends an event that carries no value.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag must go up before super.setValue, which dispatches synchronously to active
        // observers.
        pending.set(true)
        super.setValue(t)
    }

    /** Sends an event without a value; safe from any thread. */
    fun call() {
        postValue(null)
    }
}
