/*
 * Process-wide event bus keyed by EventType. register keeps each listener once per type,
 * unregister removes a listener from every type, and send delivers to the current listeners on the
 * main thread. sendState is send with TYPE_DEVICE_STATE, with an optional mac as data.
 */
package lenovo.sport.module.device.work

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.CollectionUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic
import lenovo.sport.commponent.module.device.EventType
import lenovo.sport.commponent.module.device.OnEventListener

object DeviceEventMgr {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each per-type list is a CopyOnWriteArrayList, so the loop in the posted block iterates a
     * snapshot even if listeners register or unregister during delivery.
     */
    private val listenerMap = HashMap<EventType, CopyOnWriteArrayList<OnEventListener>>()

    @JvmStatic
    fun register(type: EventType, listener: OnEventListener) {
        if (!listenerMap.containsKey(type)) {
            listenerMap[type] = CopyOnWriteArrayList()
        }

        val list = listenerMap[type]!!
        if (!list.contains(listener)) {
            list.add(listener)
        }
    }

    @JvmStatic
    fun unregister(callback: OnEventListener) {
        listenerMap.forEach { (_, list) ->
            list.remove(callback)
        }
    }

    @JvmStatic
    fun sendState(code: Int) {
        send(EventType.TYPE_DEVICE_STATE, code, null)
    }

    @JvmStatic
    fun sendState(code: Int, mac: String) {
        send(EventType.TYPE_DEVICE_STATE, code, mac)
    }

    @JvmStatic
    @JvmOverloads
    fun send(type: EventType, code: Int = 0, data: Any? = null) {
        if (!listenerMap.containsKey(type)) {
            return
        }

        val list = listenerMap[type]
        if (CollectionUtils.isEmpty(list)) {
            return
        }

        handler.post {
            for (listener in list!!) {
                listener.onEvent(type, code, data)
            }
        }
    }

}
