/*
 * Defines the lifecycle that each location provider implements: init, start, stop, destroy, a
 * last-known fix and a started check. Subclasses report every result through the protected
 * dispatch helpers below. Those helpers fan the result out to a listener set supplied by the
 * caller, so listeners added or removed elsewhere are seen here. Because the set is a
 * CopyOnWriteArraySet, each loop walks a snapshot and tolerates concurrent changes.
 */
package lenovo.sport.common.location

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet
import lenovo.sport.common.log.LogUtils

/**
 * 定位进程的基类
 */
abstract class AbstractLocation(
    locationBuilder: LocationManager.Builder,
    private val mListeners: CopyOnWriteArraySet<ILocationListener>
) {

    protected val mBuilder = locationBuilder
    //初始化
    abstract fun initLocation(context: Context)
    //开启定位
    abstract fun startLocation()
    //停止定位
    abstract fun stopLocation()
    //销毁定位
    abstract fun destroyLocation()
    //获取最后一次成功的定位信息
    abstract fun getLastLocation()
    //判断是否开启定位
    abstract fun isLocationStart():Boolean

    /**
     * GPS定位回调
     */
    protected fun onLocationChange(bean: LocationBean) {
        LogUtils.i("LocationManager", "onLocationChange=LocationBean: $bean")
        for (listener in mListeners) {
            listener?.onLocationChanged(bean)
        }
    }

    /**
     * GPS定位错误回调
     */
    open fun onLocationError(errCode: Int, errMsg: String) {
        LogUtils.e("LocationManager", "onLocationError=errCode:$errCode errMsg:$errMsg")
        for (listener in mListeners) {
            listener?.onLocationError(errCode, errMsg)
        }
    }

    protected fun onLastKnownLocation(bean: LocationBean?) {
        LogUtils.i("LocationManager", "onLastKnownLocation=LocationBean: $bean")
        for (listener in mListeners) {
            listener?.onLastKnownLocation(bean)
        }
    }

}
