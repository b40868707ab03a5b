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
     * Owner of each lifecycle-bound observer.
     */
    private val mOwnerMap = HashMap<Observer<in T>, LifecycleOwner>()

    /**
     * Wrapper registered for each forever observer, so removeObserver can unregister it.
     */
    private val mForeverMap = HashMap<Observer<in T>, Observer<in T>>()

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
        mOwnerMap[observer] = owner
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event === Lifecycle.Event.ON_DESTROY) {
                mPendingMap.remove(observer)
                mOwnerMap.remove(observer)
            }
        }
        )
        super.observe(owner, wrap(observer))
    }

    /**
     * Wrapper that hands each set value to observer at most once.
     */
    private fun wrap(observer: Observer<in T>) = Observer<T> switch@{
        // Once the entry is removed, values are dropped for this observer.
        val ab = mPendingMap[observer] ?: return@switch
        // compareAndSet lets each set value reach this observer at most once.
        if (ab.compareAndSet(true, false)) {
            observer.onChanged(it)
        }
    }

    /**
     * Observe forever.
     *
     * @param observer the observer
     */
    override fun observeForever(observer: Observer<in T>) {
        mPendingMap[observer] = AtomicBoolean(false)
        val wrapper = wrap(observer)
        mForeverMap[observer] = wrapper
        super.observeForever(wrapper)
    }

    /**
     * Remove observer.
     *
     * @param observer the observer
     */
    override fun removeObserver(observer: Observer<in T>) {
        mPendingMap.remove(observer)
        mOwnerMap.remove(observer)
        val registered: Observer<in T> = mForeverMap.remove(observer) ?: observer
        super.removeObserver(registered)
    }

    /**
     * Remove observers.
     *
     * @param owner the owner
     */
    override fun removeObservers(owner: LifecycleOwner) {
        mOwnerMap.filterValues { it === owner }.keys.forEach {
            mOwnerMap.remove(it)
            mPendingMap.remove(it)
        }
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
