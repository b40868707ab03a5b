/*
 * Holds a period type and its list of course actions, which can be passed as a Parcelable or
 * turned into JSON. The parcel constructor and writeToParcel must keep the same field order.
 */
package lenovo.sport.common.network.entity.course

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CoursePeriodBean : Parcelable {
    var type:    Int                               = 0
    var actions: List<CourseActionDetail>  = ArrayList()


    constructor()

    /**
     * Reads type and then the action list, in the order writeToParcel writes them. The !! throws
     * if the parcel holds a null list.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readInt()
        actions = parcel.createTypedArrayList(CourseActionDetail.CREATOR)!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeTypedList(actions)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoursePeriodBean> {
        override fun createFromParcel(parcel: Parcel): CoursePeriodBean {
            return CoursePeriodBean(parcel)
        }

        override fun newArray(size: Int): Array<CoursePeriodBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Builds {type, actions}, with each action from its own toJson. An empty list gives an empty
     * array, and a JSONException is only printed, so whatever was put so far is returned.
     */
    fun toJson(): JSONObject {

        val jsonObject = JSONObject()
        try {
            jsonObject.put("type", type)
            val array = JSONArray()
            if (actions.isNotEmpty()) {
                for (action in actions) {
                    array.put(action.toJson())
                }
            }
            jsonObject.put("actions",array)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonObject
    }

}
