/*
 * Serializes one location sample into a JSONObject with coordinates, timestamp, speed, altitude,
 * accuracy and two unit flags.
 */
package lenovo.sport.commponent.module.sport

import org.json.JSONException
import org.json.JSONObject

class OssLocationEntity {
    private val isKM: Any = false
    /**
     * isMile takes isKM's value when the object is constructed.
     */
    private  val isMile: Any = isKM

    private var latitude = 0.0
    private var longitude = 0.0
    private var timeStamp: Long = 0
    private var speed = 0.0f
    private var altitude = 0.0
    private var accuracy = 0f


    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("latitude", latitude)
            json.put("longitude", longitude)
            json.put("timeStamp", timeStamp)
            json.put("speed", speed)
            json.put("altitude", altitude)
            json.put("accuracy", accuracy)
            // A flag is true only if the stored value is the Int 1 or Boolean true; with the
            // initial false, both flags come out false.
            json.put("isKM", isKM == 1 || isKM as? Boolean == true)
            json.put("isMile", isMile == 1 || isMile as? Boolean == true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }
}
