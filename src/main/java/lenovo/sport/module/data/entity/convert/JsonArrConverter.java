/*
 * Converts between a JSONArray and its string form for storage: getValue parses text and returns
 * an empty array instead of throwing when the text is not a valid JSON array, and storeValue
 * serialises with toString.
 */
package lenovo.sport.module.data.entity.convert;

import lenovo.sport.common.log.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * JSONArray 与字符串互相转换
 */

public class JsonArrConverter {
    private static final String TAG = "HealthConverter";

    public JSONArray getValue(String value) {
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(value);
        } catch (JSONException e) {
            // The bad input is logged, and callers always get a usable array, so stored garbage
            // reads back as [].
            LogUtils.e(TAG, "getValue JSONException value: ", value);
            jsonArray = new JSONArray();
        }
        return jsonArray;
    }

    public String storeValue(JSONArray value) {
        return value.toString();
    }

}
