// Replacement for GsonFactory (com.hjq.gson.factory), written from the app's calls.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

/** Told of each JSON value whose type does not fit the declared type; the value is skipped. */
public interface JsonCallback {
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
