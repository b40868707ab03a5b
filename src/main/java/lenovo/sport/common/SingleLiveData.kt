package lenovo.sport.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {

    /**
     * Pending-delivery flag per observer.
     */
    private val mPendingMap = HashMap<Observer<in T>, AtomicBoolean>()

    /**
     * Observe.
     *
     * @param owner the owner
     * @param observer the observer
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val lifecycle = owner.lifecycle
        // A destroyed owner is never observed, so no map entry is left that ON_DESTROY would
        // otherwise remove.
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) {
            return
        }
        // Starts false so this observer does not get the value already held, only ones set after
        // it subscribes.
        mPendingMap[observer] = AtomicBoolean(false)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event === Lifecycle.Event.ON_DESTROY) {
                mPendingMap.remove(observer)
            }
        }
        )
        super.observe(owner, switch@{
            // Once the entry is removed, values are dropped for this observer.
            val ab = mPendingMap[observer] ?: return@switch
            // compareAndSet lets each set value reach this observer at most once.
            if (ab.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    /**
     * Observe forever.
     *
     * @param observer the observer
     */
    override fun observeForever(observer: Observer<in T>) {
        mPendingMap[observer] = AtomicBoolean(false)
        super.observeForever(observer)
    }

    /**
     * Remove observer.
     *
     * @param observer the observer
     */
    override fun removeObserver(observer: Observer<in T>) {
        mPendingMap.remove(observer)
        super.removeObserver(observer)
    }

    /**
     * Remove observers.
     *
     * @param owner the owner
     */
    override fun removeObservers(owner: LifecycleOwner) {
        mPendingMap.clear()
        super.removeObservers(owner)
    }

    /**
     * Sets value.
     *
     * @param value the value
     */
    override fun setValue(value: T?) {
        // Flags must be raised before super.setValue, because that call dispatches to the
        // wrappers, which check them.
        for (pending in mPendingMap.values) {
            pending.set(true)
        }
        super.setValue(value)
    }
}
