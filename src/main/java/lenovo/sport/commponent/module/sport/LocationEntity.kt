/*
 * Holds one track point and moves it between processes through a Parcel and into storage as a
 * JSONObject. The primary constructor sets the six readings. The split flags start false and are
 * set only afterwards, so the parcel path and toJson each carry them separately. The parcel layout
 * has a fixed order: the six readings, then the two flags as ints.
 */
package lenovo.sport.commponent.module.sport

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/**
 * One GPS point of a workout: position, time (s), speed, altitude and accuracy. isKM/isMile mark
 * the points where a kilometre or mile split was completed. Stored as JSON (toJson) and read back
 * with Gson under the same key names.
 */
class LocationEntity @JvmOverloads constructor(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var timeStamp: Long = 0,
    var speed: Float = 0f,
    var altitude: Double = 0.0,
    var accuracy: Float = 0f
) : Parcelable {
    /**
     * These flags are not constructor parameters, so an instance built through any constructor
     * starts with both false until they are set.
     */
    var isKM: Boolean = false
    var isMile: Boolean = false

    /** Watch track points carry their time as an Int (s). */
    constructor(latitude: Double, longitude: Double, timeStamp: Int, speed: Float, altitude: Double, accuracy: Float) :
            this(latitude, longitude, timeStamp.toLong(), speed, altitude, accuracy)

    private constructor(parcel: Parcel) : this(
        parcel.readDouble(), parcel.readDouble(), parcel.readLong(),
        parcel.readFloat(), parcel.readDouble(), parcel.readFloat()
    ) {
        // The flags follow the six readings; 1 reads as true and any other int as false.
        isKM = parcel.readInt() == 1
        isMile = parcel.readInt() == 1
    }

    /**
     * The order here must match the private Parcel constructor exactly. A new field goes at the
     * same position in both, or every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeLong(timeStamp)
        dest.writeFloat(speed)
        dest.writeDouble(altitude)
        dest.writeFloat(accuracy)
        dest.writeInt(if (isKM) 1 else 0)
        dest.writeInt(if (isMile) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Floats are widened to Double before put. JSONObject.put throws for NaN or infinite doubles;
     * the exception is only printed, so the returned object then lacks that key and every key
     * after it.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put("latitude", latitude)
            json.put("longitude", longitude)
            json.put("timeStamp", timeStamp)
            json.put("speed", speed.toDouble())
            json.put("altitude", altitude)
            json.put("accuracy", accuracy.toDouble())
            json.put("isKM", isKM)
            json.put("isMile", isMile)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return json
    }

    override fun toString(): String =
        "LocationEntity(latitude=$latitude, longitude=$longitude, timeStamp=$timeStamp, speed=$speed, " +
                "altitude=$altitude, accuracy=$accuracy, isKM=$isKM, isMile=$isMile)"

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable machinery looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LocationEntity> = object : Parcelable.Creator<LocationEntity> {
            override fun createFromParcel(source: Parcel): LocationEntity = LocationEntity(source)
            // The array starts full of nulls; the framework fills it.
            override fun newArray(size: Int): Array<LocationEntity?> = arrayOfNulls(size)
        }
    }
}
