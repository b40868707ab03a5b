/*
 * Holds one chart point's values, identified by position, in a JSONObject keyed by the string
 * constants below. The typed getters fall back to zero when a key is absent, and the setters write
 * through to the same object.
 */
package lenovo.sport.commponent.module.data

import org.json.JSONObject

data class HealthItem(val position: Int = 0, private var values: JSONObject = JSONObject()) {

    companion object {
        const val TYPE_MAX_Y = "maxY"
        const val TYPE_MIN_Y = "minY"
        const val TYPE_AVG_SBP_Y = "averageSystolicY"
        const val TYPE_AVG_DBP_Y = "averageDiastolicY"
        const val TYPE_AVG_PULSE = "pulse"
        const val TYPE_Y = "y"
        const val TYPE_DEEP_Y = "deepY"
        const val TYPE_SHALLOW_Y = "shallowY"
        const val TYPE_REM_Y = "remY"
        const val TYPE_AWAKE_Y = "awakeY"
        const val TYPE_NAP_Y = "napY"
        const val TYPE_BS_MIN_TYPE = "bs_min_type"
        const val TYPE_BS_MAX_TYPE = "bs_max_type"
    }

    /**
     * Gives 0 when the key is missing; a present value has to have been stored as an Int,
     * otherwise the cast throws.
     */
    fun getValueY(valueType: String): Int {
        return if (!values.has(valueType)) 0 else values[valueType] as Int
    }

    fun getValueF(valueType: String): Float {
        return if (!values.has(valueType)) 0f else values[valueType] as Float
    }

    /**
     * Returns the backing object itself, because JSONObject.put returns its receiver.
     */
    fun setValue(valueType: String, value: Int): JSONObject {
        return values.put(valueType, value)
    }

    fun setValue(valueType: String, value: Float): JSONObject {
        return values.put(valueType, value)
    }
}
