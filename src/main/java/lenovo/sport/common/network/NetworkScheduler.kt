/*
 * Provides a reusable RxJava transformer that sets the threads an Observable works on.
 */
package lenovo.sport.common.network

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object NetworkScheduler {

    /**
     * Use with compose(): subscription and upstream work run on the IO pool, and emissions reach
     * the observer on the Android main thread.
     */
    fun <T> compose(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
