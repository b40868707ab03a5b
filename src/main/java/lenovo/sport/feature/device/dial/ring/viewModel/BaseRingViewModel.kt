/*
 * Keeps the user's local ringtone list as one JSON string in the cache under a fixed key, and runs
 * ringtone purchases through the pay service. loadLocalRingFile and saveLocalRingFile read and
 * write that same key, so subclasses load the whole list, edit it and write it back. purchaseRing
 * wraps the payment in the shared loading dialog and reports the outcome, with the list position,
 * through payResult.
 */
package lenovo.sport.feature.device.dial.ring.viewModel

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.common.network.BaseResult
import lenovo.sport.common.network.entity.ring.PersonalRingEntity
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.commonui.dialog.PayFailDialog
import lenovo.sport.commponent.Navigator
import lenovo.sport.commponent.ServiceManager
import lenovo.sport.commponent.module.pay.PayWayEnum
import lenovo.sport.feature.device.dial.ring.bean.LocalRingBean

open class BaseRingViewModel : BaseViewModel() {

    /**
     * Holds whether the payment succeeded and the list position given to purchaseRing. A value is
     * posted once per pay callback, so observers can update the matching row.
     */
    val payResult = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * 从缓存加载本地铃声文件
     */
    fun loadLocalRingFile(): MutableList<LocalRingBean> {
        var localList = mutableListOf<LocalRingBean>()
        val localMusicFile = CacheManager.getString("local_ring_file")
        // A missing or empty cache entry returns a new empty list, so callers can still add to it
        // and save it.
        if (TextUtils.isEmpty(localMusicFile)) {
            return localList
        }
        localList = Gson().fromJson<List<LocalRingBean>>(
            localMusicFile,
            object : TypeToken<List<LocalRingBean>>() {}.type
        ) as MutableList<LocalRingBean>
        if (CollectionUtils.isEmpty(localList)) {
            localList = ArrayList()
        }
        return localList
    }

    /**
     * 保存本地铃声文件到缓存
     */
    fun saveLocalRingFile(list: List<LocalRingBean>) {
        // Each call replaces the whole stored list, and an empty list is stored as an empty JSON
        // array.
        val localMusic = Gson().toJson(list)
        CacheManager.saveString("local_ring_file", localMusic)
    }

    /**
     * 购买铃声
     * @param activity Activity 上下文用于显示对话框
     * @param position 铃声位置
     * @param entity 要购买的铃声实体
     */
    fun purchaseRing(
        activity: Activity,
        position: Int,
        entity: PersonalRingEntity,
        payWayEnum: PayWayEnum
    ) {
        defUI.showDialog.call()
        ServiceManager.getPayService().ringPay(
            activity, entity.id, payWayEnum
        ) { result: BaseResult<String> ->
            defUI.dismissDialog.call()
            if (!result.isSuccess()) {
                // On failure the dialog offers a way to the order page, and a false result with
                // the position is still posted.
                PayFailDialog(activity) {
                    Navigator.start(activity, "/userPage/order")
                }.show()
                payResult.postValue(Pair(false, position))
                return@ringPay
            }
            payResult.postValue(Pair(true, position))
        }
    }
}
