// Stand-in for the Alipay SDK's JSON array (org.json.alipay), named a_2 by its callers here, which
// no registry serves apart from the payment SDK: it hands the work to Android's org.json.JSONArray.
package org.json.alipay;

import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;

public class a_2 {
    final JSONArray array;

    public a_2(String json) {
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public a_2(Collection<?> values) {
        array = new JSONArray();
        for (Object value : values) {
            array.put(b_2.wrap(value));
        }
    }

    a_2(JSONArray array) {
        this.array = array;
    }

    /** The number of elements. */
    public int a() {
        return array.length();
    }

    /** The element at the index (nested objects and arrays as b_2 and a_2, JSON null as null). */
    public Object a(int index) {
        return b_2.unwrap(array.opt(index));
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
