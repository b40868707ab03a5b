/*
 * Models one action inside a course, with counts, rest, period and a heart-rate range, and carries
 * it between components as a Parcelable or out as JSON. The parcel constructor and writeToParcel
 * must handle the fields in the same order and types, since Parcel values are read back by
 * position. toJson writes the same fields under keys matching the property names.
 */
package lenovo.sport.common.network.entity.course

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONException
import org.json.JSONObject

/**
 * 课程内的单个 action的模型
 */
class CourseActionDetail() : Parcelable {
    var id = 0L
    var name = ""
    /**
     * 预览图
     */
    var coverImg: String = ""
    /**
     * 总次/时长
     */
    var count = 0
    /**
     * 当前组总数(组数)
     */
    var actionCount = 0

    /**
     * 休息时长
     */
    var rest = 0

    /**
     * 周期动作时长
     */
    var periodType = 0

    /**
     * 心率高上限
     */
    var heartbeatHigh = 0

    /**
     * 心率低下限
     */
    var heartbeatLow = 0

    var isCustom = false

    /**
     * Reads fields in exactly the order writeToParcel writes them; a null string becomes empty,
     * and the last int sets isCustom true for any nonzero value.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readLong()
        name = parcel.readString() ?: ""
        coverImg = parcel.readString() ?: ""
        count = parcel.readInt()
        actionCount = parcel.readInt()
        rest = parcel.readInt()
        periodType = parcel.readInt()
        heartbeatHigh = parcel.readInt()
        heartbeatLow = parcel.readInt()
        isCustom = parcel.readInt() != 0
    }

    /**
     * isCustom goes out as 1 or 0, which the parcel constructor reads back with a nonzero test; a
     * new field must go at the same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(coverImg)
        parcel.writeInt(count)
        parcel.writeInt(actionCount)
        parcel.writeInt(rest)
        parcel.writeInt(periodType)
        parcel.writeInt(heartbeatHigh)
        parcel.writeInt(heartbeatLow)
        parcel.writeInt(if (isCustom) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A JSONException is only printed, so the caller gets the object with whatever keys were put
     * before the failure.
     */
    fun toJson(): JSONObject {
        val root = JSONObject()
        try {
            root.put("id", id)
            root.put("name", name)
            root.put("coverImg", coverImg)
            root.put("count", count)
            root.put("actionCount", actionCount)
            root.put("rest", rest)
            root.put("periodType", periodType)
            root.put("heartbeatHigh", heartbeatHigh)
            root.put("heartbeatLow", heartbeatLow)
            root.put("isCustom", isCustom)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return root
    }

    companion object CREATOR : Parcelable.Creator<CourseActionDetail> {
        const val CUSTOM_TYPE_1 = 0
        const val CUSTOM_TYPE_2 = 1
        const val CUSTOM_TYPE_3 = 2
        const val CUSTOM_TYPE_4 = 3
        const val CUSTOM_TYPE_5 = 4
        override fun createFromParcel(parcel: Parcel): CourseActionDetail {
            return CourseActionDetail(parcel)
        }

        override fun newArray(size: Int): Array<CourseActionDetail?> {
            return arrayOfNulls(size)
        }
    }
}
