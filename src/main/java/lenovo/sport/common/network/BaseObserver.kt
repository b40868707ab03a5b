/*
 * Turns each BaseResult emission into a single onSuccess or onFail callback, and maps stream
 * errors to onFail with code -1.
 */
package lenovo.sport.common.network

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

abstract class BaseObserver<T> : Observer<BaseResult<T>> {
    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(result: BaseResult<T>) {
        // Both checks must pass, so a response with code 200 but null data goes to onFail with
        // code 200.
        if (result.isSuccess() && result.data != null) {
            onSuccess(result.data)
        } else {
            onFail(result.code, result.msg)
        }
    }

    open fun onSuccess(data: T) {

    }

    open fun onFail(code: Int, msg: String) {

    }

    override fun onError(e: Throwable) {
        // A null exception message becomes an empty string, so onFail always gets a non-null msg.
        onFail(-1, e.message ?: "")
    }

    override fun onComplete() {
    }

}
