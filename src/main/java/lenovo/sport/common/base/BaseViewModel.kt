/*
 * Base ViewModel that runs coroutines in viewModelScope and sends dialog, toast and message events
 * to the UI through the UIChange channels. Request helpers wrap a block so that any throwable
 * reaches an error callback as a ResponseThrowable, and a completion callback runs afterwards in
 * every case. launchOnlyResult unwraps an IBaseResponse and calls success with its data, or throws
 * on a failed code so the error path runs instead. The banner-ad methods read the current device's
 * name and version values from local storage, request the ad list through launchOnlyResult, and
 * post the result to a LiveData.
 */
package lenovo.sport.common.base

import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import lenovo.sport.common.PreferencesUtils
import lenovo.sport.common.SingleLiveEvent
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.IBaseResponse
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.opts.BannerAdModel
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.common.storage.DeviceDao
import lenovo.sport.common.storage.DeviceInfoDao
import lenovo.sport.common.temp.ExceptionHandle
import lenovo.sport.common.temp.Message
import lenovo.sport.common.temp.ResponseThrowable

/**
 * 项目中的ViewModel基类, 可以在这里实现人Model层的业务逻辑
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {
    /**
     * Resolved from the runtime class, so log lines from a subclass carry the subclass's own name.
     */
    val TAG: String by lazy { javaClass.simpleName }

    //UI事件
    val defUI: UIChange by lazy { UIChange() }

    /**
     * Inner class, so each instance belongs to one ViewModel. Each event channel is created only
     * on first access.
     */
    inner class UIChange {
        val showDialog: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }          //显示dialog
        val dismissDialog: SingleLiveEvent<Void> by lazy { SingleLiveEvent<Void>() }           //隐藏dialog
        val toastEvent: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }  //吐司
        val msgEvent: SingleLiveEvent<Message> by lazy { SingleLiveEvent<Message>() }         //消息通道
    }

    /**
     * 通过, 启动UI作用域的协程
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // Runs on viewModelScope's default dispatcher, the main thread, and is cancelled when the
        // ViewModel is cleared.
        return viewModelScope.launch { block() }
    }

    /**
     * 通过, 启动IO作用域的协程
     */
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job {
        // Same lifetime as launchUI, but the block runs on the IO dispatcher.
        return viewModelScope.launch(Dispatchers.IO) { block() }
    }

    /**
     * A cold flow: block runs again on every collection and emits exactly one value.
     */
    fun <T> launchFlow(block: suspend () -> T): Flow<T> = flow {
        emit(block())
    }

    /**
    1.内部实现了协程异常捕获，所以不需要开发者手动写了
    2.其实真正请求的代码只有一行 block(),其他都是对结果的一些列处理，再返回给ui层
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit = {
            LogUtils.e(TAG, "${it.code}:${it.errMsg}")
        },
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = false,
    ) {
        //显示弹窗
        if(isShowDialog) defUI.showDialog.call()
        //在协程中运行
        launchUI {
            //在IO线程中只取回block本身，block随后在当前作用域中执行
            val result = withContext(Dispatchers.IO) {
                block
            }
            //请求结果,和异常情况处理
            handleException(
                result,
                {
                    error(it)
                },
                {
                    // Dismiss is sent on every completion, even when isShowDialog was false and no
                    // dialog was shown.
                    defUI.dismissDialog.call()
                    complete()
                }
            )
        }
    }

    /**
    1.我们觉得，如果只想拿到数据结果，并不太关心这个请求中间请求的情况。
    2.注意！ 这里已经对code进行了统一的判断，如果成功只需要在成功的函数中处理自己的业务就好了
    3.内部实现了协程异常捕获，所以不需要开发者手动写了
    4.我们在结尾处挂上了complete方法，所以不管成功还是失败，都会走这个函数，可以在这里关闭弹窗等操作
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = {
            LogUtils.e(TAG, "${it.code}:${it.errMsg}")
        },
        complete: () -> Unit = {},
        isShowDialog: Boolean = false,
    ) {
        if(isShowDialog) defUI.showDialog.call()
        launchUI {
            // The request, the success call, the error mapping and the completion callback all run
            // inside one try/catch/finally.
            handleException(
                {
                    // The request and its code check run on IO. A failed code throws
                    // ResponseThrowable, which handleException catches and passes to error.
                    withContext(Dispatchers.IO) {
                        val baseResponse = block()
                        if (baseResponse.isSuccess()) {
                            // If data() is null, the ?.let below skips success, but complete still
                            // runs.
                            baseResponse.data()
                        } else {
                            //这里实质上可以根据不同的错误码 分发不同的全局错误信息，看项目具体需求
                            throw ResponseThrowable(baseResponse.code(), baseResponse.msg())
                        }
                    }?.let { success(it) }
                },
                {
                    error(it)
                },
                {
                    // Dismisses only when this call showed the dialog, so the show and dismiss
                    // events stay paired.
                    if(isShowDialog) defUI.dismissDialog.call()
                    complete()
                }
            )
        }
    }

    /**
     * 协程异常处理
     */
    private suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit,
    ) {
        // Supplies the CoroutineScope receiver that the three lambdas are declared with.
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                // Every throwable, whether a network failure or a failed response code, is mapped
                // by ExceptionHandle into a ResponseThrowable before error sees it.
                error(ExceptionHandle.handleException(e))
            } finally {
                // Runs after success and after error alike.
                complete()
            }
        }
    }

    /**
     * Receives ads from getBannerAd when more is false.
     */
    var adLiveData: MutableLiveData<List<BannerAdModel>> = MutableLiveData<List<BannerAdModel>>()
    /**
     * Receives ads from getBannerAd when more is true.
     */
    var adLiveData2: MutableLiveData<List<BannerAdModel>> = MutableLiveData<List<BannerAdModel>>()


    fun getBannerAd(posId : Int, more : Boolean = false) {
        var motherBluetoothName: String? = null
        var bandVersionCode: Int? = null
        var jsFrameVersion: Int? = null
        var majorVersion: Int? = null

        // With no current device, all four device parameters stay null and are sent as null.
        val deviceModel = DeviceDao.getCurrentDevice()
        if (deviceModel != null) {
            bandVersionCode =
                DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac())?.bandVersionCode
            motherBluetoothName = deviceModel.bluetoothName
            // The mother name wins when it is non-empty. For example, bluetoothName "A" with
            // motherBluetoothName "" sends "A".
            if (!TextUtils.isEmpty(deviceModel.motherBluetoothName)) motherBluetoothName =
                deviceModel.motherBluetoothName
            // Keyed by the last-connected device's MAC rather than deviceModel.mac.
            jsFrameVersion = CacheManager.getInt("js_framework_version_${DeviceDao.getLastDeviceMac()}")
            // Falls back to 6 when no major version is stored for this MAC.
            majorVersion = PreferencesUtils.getInt(
                BaseApplication.getContext(),
                deviceModel.mac + "_majorVersion",
                6
            )
        }


        launchOnlyResult(
            { RetrofitManager.getInstance().apiOperate.getBannerAdList(posId,motherBluetoothName,bandVersionCode,jsFrameVersion, majorVersion) },
            {
                LogUtils.i(TAG, "getBannerAd result: $it")
                // postValue hands the value to observers on the main thread.
                if(more) adLiveData2.postValue(it)
               else  adLiveData.postValue(it)
            },
            {
                LogUtils.i(TAG, "getBannerAd fail = ${it.errMsg}")
            },
        )
    }

    /**
     * Builds the request the same way as getBannerAd, but posts the result to the LiveData the
     * caller passes in.
     */
    fun getBannerAd2(posId : Int, liveData: MutableLiveData<List<BannerAdModel>>) {
        var motherBluetoothName: String? = null
        var bandVersionCode: Int? = null
        var jsFrameVersion: Int? = null
        var majorVersion: Int? = null

        val deviceModel = DeviceDao.getCurrentDevice()
        if (deviceModel != null) {
            bandVersionCode =
                DeviceInfoDao.getDeviceInfoModel(DeviceDao.getLastDeviceMac())?.bandVersionCode
            motherBluetoothName = deviceModel.bluetoothName
            if (!TextUtils.isEmpty(deviceModel.motherBluetoothName)) motherBluetoothName =
                deviceModel.motherBluetoothName
            jsFrameVersion = CacheManager.getInt("js_framework_version_${DeviceDao.getLastDeviceMac()}")
            majorVersion = PreferencesUtils.getInt(
                BaseApplication.getContext(),
                deviceModel.mac + "_majorVersion",
                6
            )
        }


        launchOnlyResult(
            { RetrofitManager.getInstance().apiOperate.getBannerAdList(posId,motherBluetoothName,bandVersionCode,jsFrameVersion, majorVersion) },
            {
                LogUtils.i(TAG, "getBannerAd result: $it")
                liveData.postValue(it)

            },
            {
                // On failure the LiveData receives nothing, and the error is only logged.
                LogUtils.i(TAG, "getBannerAd fail = ${it.errMsg}")
            },
        )
    }
}
