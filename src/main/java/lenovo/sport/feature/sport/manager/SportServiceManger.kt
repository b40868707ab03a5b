/*
 * Keeps one process-wide binding to SportService and passes its remote callbacks on to listeners
 * inside the app. bindSportService binds with BIND_AUTO_CREATE. Once connected, the binder is
 * asked to go foreground and is given two relay stubs, which forward each sport-data, GPS and
 * status event to every listener in the copy-on-write lists. mBinder is the shared state: non-null
 * means connected, and it gates binding, unbinding and the query methods, which return false or
 * null while it is null. Listeners may be registered before or after binding, because the relay
 * stubs read the lists at each event.
 */
package lenovo.sport.feature.sport.manager

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import java.util.concurrent.CopyOnWriteArrayList

import lenovo.sport.common.base.BaseApplication
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.storage.CacheManager
import lenovo.sport.commponent.module.data.SportData
import lenovo.sport.commponent.module.sport.LocationEntity
import lenovo.sport.commponent.module.sport.SportCacheData
import lenovo.sport.module.step.ISportInterface
import lenovo.sport.module.step.ISportListener
import lenovo.sport.module.step.ISportStatusListener
import lenovo.sport.module.step.SportService

object SportServiceManger {

    fun getTAG(): String = SportServiceManger.TAG

    private val TAG = "SportServiceManger"

    /**
     * Set only in onServiceConnected and cleared on disconnect or unbind, so null means no live
     * connection.
     */
    private var mBinder: ISportInterface? = null

    private val sportListenerList = CopyOnWriteArrayList<ISportListener>()

    private val sportStatusListenerList = CopyOnWriteArrayList<ISportStatusListener>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            LogUtils.i(TAG, "onServiceConnected")
            mBinder = ISportInterface.Stub.asInterface(service)
            // These calls run in order, and a RemoteException at any step is swallowed, so the
            // later registrations are skipped while mBinder stays set.
            try {
                mBinder?.forceForeground()
                mBinder?.registerSport(mSportListener)
                mBinder?.registerSportStatus(mSportStatusListener)
            } catch (e: RemoteException) {
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            LogUtils.i(TAG, "onServiceDisconnected")
            // Android keeps the binding after the service process dies and may call
            // onServiceConnected again, which re-registers both relay stubs.
            mBinder = null
        }
    }

    /**
     * This stub is handed to the service, and each callback is forwarded unchanged to every
     * ISportListener registered here.
     */
    private val mSportListener = object : ISportListener.Stub() {
        override fun onSportDataChange(sportCacheData: SportCacheData) {
            // Callbacks arrive on binder threads; the copy-on-write list lets registering during
            // dispatch proceed without disturbing the iteration.
            sportListenerList.forEach {
                it.onSportDataChange(sportCacheData)
            }

        }

        // entity may be null and is passed through as is, along with its segment and point
        // indexes.
        override fun onSportGps(entity: LocationEntity?, groupIndex: Int, index: Int) {
            sportListenerList.forEach {
                it.onSportGps(entity, groupIndex, index)
            }
        }

    }

    /**
     * This status relay forwards each lifecycle event, in the order the service sends them, to
     * every registered ISportStatusListener.
     */
    private val mSportStatusListener = object : ISportStatusListener.Stub() {
        override fun onSportCreate() {
            sportStatusListenerList.forEach {
                it.onSportCreate()
            }
        }

        //运动创建数据
        override fun onSportDataCreate() {
            sportStatusListenerList.forEach {
                it.onSportDataCreate()
            }
        }

        //运动暂停
        override fun onSportPause() {
            sportStatusListenerList.forEach {
                it.onSportPause()
            }
        }

        //运动继续
        override fun onSportContinue() {
            sportStatusListenerList.forEach {
                it.onSportContinue()
            }
        }

        //数据无效
        override fun onUnreasonableData() {
            sportStatusListenerList.forEach {
                it.onUnreasonableData()
            }
        }
        //运动数据结束
        override fun onFinishData() {
            sportStatusListenerList.forEach {
                it.onFinishData()
            }
        }
    }

    fun bindSportService() {
        LogUtils.i(TAG, "bindSportService")

        try {
            // A non-null binder means already connected, so the bind is skipped. Until
            // onServiceConnected runs, mBinder is still null and each call reaches bindService.
            if (null != mBinder) {
                LogUtils.i(TAG, "bindSportService mBinder != null")
                return
            }
            // The application context ties the binding to the process rather than to any one
            // screen.
            val intent = Intent(BaseApplication.getContext(), SportService::class.java)
            BaseApplication.getContext().bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: Exception) {
            // Failures are only logged, and mBinder stays null.
            LogUtils.e(TAG, "bind error: ${e.message}")
        }
    }

    fun registerSportListener(sportListener: ISportListener) {
        // The contains check keeps each listener only once, so a duplicate registration is
        // ignored.
        if (!sportListenerList.contains(sportListener)) {
            sportListenerList.add(sportListener)
        }
    }

    fun unregisterSportListener(sportListener: ISportListener) {
        // Removing a listener that was never registered does nothing.
        if (sportListenerList.contains(sportListener)) {
            sportListenerList.remove(sportListener)
        }
    }

    fun registerSportStatusListener(sportStatusListener: ISportStatusListener) {
        if (!sportStatusListenerList.contains(sportStatusListener)) {
            sportStatusListenerList.add(sportStatusListener)
        }
    }

    fun unregisterSportStatusListener(sportStatusListener: ISportStatusListener) {
        if (sportStatusListenerList.contains(sportStatusListener)) {
            sportStatusListenerList.remove(sportStatusListener)
        }
    }

    fun unBindSportService() {
        LogUtils.i(TAG, "unBindSportService")
        // Only acts while connected, so calling it when unbound is a no-op.
        if (mBinder == null) {
            return
        }
        // stopService after unbindService also ends the service if it had been started, which
        // unbinding alone would not.
        BaseApplication.getContext().unbindService(connection)
        BaseApplication.getContext()
            .stopService(Intent(BaseApplication.getContext(), SportService::class.java))
        // Cleared here because Android does not call onServiceDisconnected for a deliberate
        // unbind.
        mBinder = null
    }

    fun getServiceBinder(): ISportInterface? {
        return mBinder
    }

    fun getSportData(): SportData? {

        // Read from cache under a fixed key, so it works whether or not the service is bound.
        return CacheManager.getData("CACHE_SPORT_DATA", SportData::class.java)
    }

    fun isSportRunning(): Boolean {
        // Makes a remote call when bound and gives false when not bound.
        return mBinder?.isRunning ?: false
    }

    fun getCacheSportData(): SportCacheData? {
        // Null when not bound, or when the service returns no cached data.
        return mBinder?.sportCacheData
    }

}
