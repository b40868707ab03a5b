package lenovo.sport.watch.android.view.user.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.opts.MessageEntity
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.utils.NumberUtils
import lenovo.sport.watch.android.view.user.MsgMultipleItem

class MessageCenterViewModel : BaseViewModel() {

    var msgLiveData = MutableLiveData<MutableList<MsgMultipleItem>>()

    fun requestMessageData(pageNum: Int, registerTime: Long) {
        this.launchOnlyResult(
            {
                RetrofitManager.getInstance().apiOperate
                    .getMessageCenterData(registerTime, pageNum, 100)
            }, {
                // An empty or null page posts null; on a later page the screen keeps its items
                // and stops loading more.
                if (CollectionUtils.isEmpty(it)) {
                    msgLiveData.postValue(null)
                } else {
                    // The first page's first createTime is stored as the latest message time, so the
                    // server is expected to return newest first.
                    if (pageNum == 1) {
                        CacheManager.saveLong("last_msg_time", NumberUtils.parseLong(it[0].createTime))
                    }
                    val list = ArrayList<MsgMultipleItem>()
                    for (message in it) {
                        // messages with an image use item type 2, plain ones type 1
                        list.add(MsgMultipleItem(if (!TextUtils.isEmpty(message.img)) 2 else 1, message))
                    }
                    if (pageNum == 1) {
                        msgLiveData.postValue(list)
                    } else {
                        // getValue returns only what has already been delivered, so a page
                        // arriving before the previous post lands can drop earlier items.
                        val pastList = msgLiveData.getValue()
                        if (pastList != null) {
                            // Earlier pages go in front, so the list stays in page order with this
                            // page appended at the end.
                            list.addAll(0, pastList)
                        }
                        msgLiveData.postValue(list)
                    }
                }
            }, {
                LogUtils.e(TAG, "requestMessageData error")
                // A failed first page clears the list; a failed later page keeps what was already
                // shown.
                if (pageNum == 1) {
                    msgLiveData.postValue(null)
                }
            }
        )
    }
}
