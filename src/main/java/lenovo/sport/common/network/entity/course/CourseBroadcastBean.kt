/*
 * Carries one broadcast entry of a course, made of point, opera type, optional content text and
 * sort, across a Parcel and into JSON. Fields are written and read back in the same order, and a
 * null content survives the parcel round trip as null.
 */
package lenovo.sport.common.network.entity.course

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONException
import org.json.JSONObject

class CourseBroadcastBean() : Parcelable {
    var point = 0
    var operaType=0
    var content: String? = null
    var sort = 0

    constructor(parcel: Parcel) : this() {
        point = parcel.readInt()
        operaType = parcel.readInt()
        content = parcel.readString()
        sort = parcel.readInt()
    }

    /**
     * Must match the read order in the parcel constructor: point, operaType, content, sort.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(point)
        parcel.writeInt(operaType)
        parcel.writeString(content)
        parcel.writeInt(sort)
    }

    override fun describeContents(): Int {
        return 0
    }


    override fun toString(): String {
        return "CourseBroadcastBean(point=$point, operaType=$operaType, content=$content, sort=$sort)"
    }

    /**
     * org.json's put removes the key when given null, so a null content leaves no content key in
     * the output; a JSONException is printed and the partial object returned.
     */
    fun toJson(): JSONObject {
        val root = JSONObject()
        try {
            root.put("point", point)
            root.put("operaType",  operaType)
            root.put("content", content)
            root.put("sort", sort)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return root
    }

    companion object CREATOR : Parcelable.Creator<CourseBroadcastBean> {
        override fun createFromParcel(parcel: Parcel): CourseBroadcastBean {
            return CourseBroadcastBean(parcel)
        }

        override fun newArray(size: Int): Array<CourseBroadcastBean?> {
            return arrayOfNulls(size)
        }
    }


}
