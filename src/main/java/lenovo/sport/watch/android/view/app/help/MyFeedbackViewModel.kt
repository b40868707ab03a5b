/*
 * Fetches one page of feedback history, ten records per page, and posts the returned list to
 * feedBackListData for the feedback screen to observe.
 */
package lenovo.sport.watch.android.view.app.help

import androidx.lifecycle.MutableLiveData
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.BasicResponse

class MyFeedbackViewModel : BaseViewModel() {

    // 历史反馈记录
    val feedBackListData = MutableLiveData<List<BasicResponse.FeedBackRecord>>()


    fun getHistoryFeedback(pageNum: Int) {
        launchOnlyResult({ RetrofitManager.getInstance().apiUser.getHistoryFeedback(pageNum, 10) }, {
            feedBackListData.value = it
        })
    }

}
