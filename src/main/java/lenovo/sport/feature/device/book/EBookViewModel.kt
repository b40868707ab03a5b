/*
 * Fetches a paged e-book list, a single e-book's detail and a local e-book web address through
 * RetrofitManager's apiEBook, and publishes each result to its own LiveData for observers. Each
 * call goes through launchOnlyResult with a request block, a success handler, an error handler and
 * an empty final block. On failure, the list and web requests post fallback values so observers
 * still get an update, while a failed detail request only logs.
 */
package lenovo.sport.feature.device.book

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.book.EBookEntity
import lenovo.sport.common.temp.ResponseThrowable

class EBookViewModel : BaseViewModel() {
    val eBookListLiveData = MutableLiveData<Pair<Boolean, MutableList<EBookEntity>>>()
    val eBookDetailLiveData = MutableLiveData<EBookEntity>()
    val localEBookWebLiveData = MutableLiveData<String>()

    fun requestEBookList(pageNum: Int) {
        launchOnlyResult(
            { RetrofitManager.instance.apiEBook.getEBookList(page = pageNum, pageSize = 20) },
            {
                // The Boolean is true when the page is empty or page 1 holds fewer than 10 items.
                // For example, 7 items on page 1 gives true, while 7 items on page 2 gives false.
                eBookListLiveData.postValue(Pair(it.isEmpty() || (pageNum == 1 && it.size < 10), it.toMutableList()))
            },
            {
                // On failure, posts true with an empty list, the same flag an empty page produces.
                eBookListLiveData.postValue(Pair(true, arrayListOf()))
                LogUtils.e(TAG, "requestEBookList error = ${it.errMsg}")
            },
            {}
        )
    }

    fun requestEBookDetail(id:Long){
        launchOnlyResult(
            { RetrofitManager.instance.apiEBook.getEBookDetail(id) },
            {
                eBookDetailLiveData.postValue(it)
            },
            {
                LogUtils.e(TAG, "requestEBookDetail error = ${it.errMsg}")
            },
            {}
        )
    }

    fun requestLocalEBookWeb() {
        launchOnlyResult(
            { RetrofitManager.instance.apiEBook.getLocalEBookWeb() },
            {
                localEBookWebLiveData.postValue(it)
            },
            {
                // Posting an empty string lets the observer hide the link.
                localEBookWebLiveData.postValue("")
                LogUtils.e(TAG, "requestLocalEBookWeb error = ${it.errMsg}")
            },
            {}
        )
    }
}
