// Stand-in for the Alipay SDK's JSON object (org.json.alipay), named b_2 by its callers here, which
// no registry serves apart from the payment SDK: it hands the work to Android's org.json.JSONObject.
// Nested objects and arrays come out as b_2 and a_2, JSON null as null.
package org.json.alipay;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    final JSONObject object;

    public b_2(String json) {
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public b_2(Map<?, ?> map) {
        object = new JSONObject();
        try {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                object.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The text as a quoted JSON string. */
    public static String c(String text) {
        return JSONObject.quote(text);
    }

    public Iterator<String> keys() {
        return object.keys();
    }

    public boolean has(String key) {
        return object.has(key);
    }

    public Object opt(String key) {
        return unwrap(object.opt(key));
    }

    @Override
    public String toString() {
        return object.toString();
    }

    static Object wrap(Object value) {
        if (value == null) return JSONObject.NULL;
        if (value instanceof b_2) return ((b_2) value).object;
        if (value instanceof a_2) return ((a_2) value).array;
        if (value instanceof Map) return new b_2((Map<?, ?>) value).object;
        if (value instanceof Collection) return new a_2((Collection<?>) value).array;
        return value;
    }

    static Object unwrap(Object value) {
        if (value == null || value == JSONObject.NULL) return null;
        if (value instanceof JSONObject) return new b_2((JSONObject) value);
        if (value instanceof JSONArray) return new a_2((JSONArray) value);
        return value;
    }

    b_2(JSONObject object) {
        this.object = object;
    }
}
