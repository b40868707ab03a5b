/*
 * Converts between a JSONObject and its string form for storage: getValue parses text and returns
 * an empty object when the text cannot be parsed, and storeValue writes the object back with
 * toString.
 */
package lenovo.sport.module.data.entity.convert;

import lenovo.sport.common.log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject 与字符串互相转换
 */

public class JsonObjConverter {
    private static final String TAG = "JsonObjConverter";

    public JSONObject getValue(String value) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(value);
        } catch (JSONException e) {
            // Unparseable text is logged and read back as {}, so callers never receive null from
            // here.
            LogUtils.e(TAG, "getValue JSONException value: ", value);
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    public String storeValue(JSONObject value) {
        return value.toString();
    }

}
