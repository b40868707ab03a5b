// Replacement for GsonFactory (com.hjq.gson.factory), written from the app's calls: hands out one Gson that
// does not fail on a value of the wrong JSON type (for example an object where a string is declared); such a
// value is skipped, leaving the field at its default, and the JsonCallback is told. Numbers sent as strings
// are read as numbers.
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collection;

public final class GsonFactory {
    private static volatile Gson sGson;
    private static volatile JsonCallback sJsonCallback;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) {
                    sGson = new GsonBuilder().registerTypeAdapterFactory(new TolerantFactory()).create();
                }
            }
        }
        return sGson;
    }

    public static void setJsonCallback(JsonCallback callback) {
        sJsonCallback = callback;
    }

    public static JsonCallback getJsonCallback() {
        return sJsonCallback;
    }

    private static final class TolerantFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            Class<? super T> raw = type.getRawType();
            if (raw == Object.class || JsonElement.class.isAssignableFrom(raw)) {
                return delegate;
            }
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (token == JsonToken.NULL || fits(raw, token)) {
                        return delegate.read(in);
                    }
                    String path = in.getPath();
                    if (token == JsonToken.STRING && isNumber(raw)) {
                        String s = in.nextString();
                        try {
                            new java.math.BigDecimal(s.trim());
                            return delegate.fromJson(s.trim());
                        } catch (RuntimeException e) {
                            report(type, path, token);
                            return null;
                        }
                    }
                    in.skipValue();
                    report(type, path, token);
                    return null;
                }
            };
        }

        private static boolean isNumber(Class<?> raw) {
            return Number.class.isAssignableFrom(raw) || raw == int.class || raw == long.class || raw == float.class
                    || raw == double.class || raw == short.class || raw == byte.class;
        }

        private static boolean fits(Class<?> raw, JsonToken token) {
            if (raw == String.class || raw == CharSequence.class) {
                return token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN;
            }
            if (isNumber(raw)) return token == JsonToken.NUMBER;
            // A number sent for a boolean is skipped and reported here, while the library's
            // GsonFactory reads 1 as true.
            if (raw == boolean.class || raw == Boolean.class) return token == JsonToken.BOOLEAN || token == JsonToken.STRING;
            if (raw == char.class || raw == Character.class || raw.isEnum()) {
                return token == JsonToken.STRING || token == JsonToken.NUMBER;
            }
            if (raw.isArray() || Collection.class.isAssignableFrom(raw)) return token == JsonToken.BEGIN_ARRAY;
            return token == JsonToken.BEGIN_OBJECT;
        }

        private static void report(TypeToken<?> type, String path, JsonToken token) {
            JsonCallback callback = sJsonCallback;
            if (callback == null) return;
            int dot = path.lastIndexOf('.');
            callback.onTypeException(type, dot >= 0 ? path.substring(dot + 1) : path, token);
        }
    }
}
