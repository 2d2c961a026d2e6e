/*
 * Turns Java objects into JSON text in two steps: toJsonValue maps an object through an ordered
 * serializer chain into a simple value, list or map, and toJson wraps that result in the matching
 * org.json.alipay type and renders it. CollectionHandler calls toJsonValue for each item, so
 * nested values are handled recursively.
 */
package app.json.convert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import cn.hutool.core.util.ClassUtil;

public final class JsonSerializer {

    /**
     * Same order as JsonConverter.handlers but without UrlFilter; the first supporting serializer
     * with a non-null result wins.
     */
    public static List<SerializeHandler> serializers = new ArrayList<>();

    static {
        serializers.add(new PassThroughHandler());
        serializers.add(new NumberHandler());
        serializers.add(new DateHandler());
        serializers.add(new StringHandler());
        serializers.add(new CollectionHandler());
        serializers.add(new MapHandler());
        serializers.add(new ObjectHandler());
    }

    /**
     * Java对象-->json，即序列化
     */
    public static String toJson(Object object) {
        if (object == null) {
            return null;
        }
        Object jsonValue = toJsonValue(object);
        // jsonValue is non-null here, because toJsonValue throws rather than return null for a
        // non-null object.
        Class<?> jsonValueClass = jsonValue.getClass();
        if (ClassUtil.isSimpleValueType(jsonValueClass)) {
            return org.json.alipay.b_2.c(jsonValue.toString());
        } else if (Collection.class.isAssignableFrom(jsonValueClass)) {
            return new org.json.alipay.a_2((List) jsonValue).toString();
        } else if (Map.class.isAssignableFrom(jsonValueClass)) {
            return new org.json.alipay.b_2((Map) jsonValue).toString();
        } else {
            throw new IllegalArgumentException("Unsupported Class : " + jsonValue.getClass());
        }
    }

    public static Object toJsonValue(Object bean) {
        if (bean == null) {
            return null;
        }
        for (SerializeHandler serializer : serializers) {
            Class<?> aClass = bean.getClass();
            if (serializer.supports(aClass)) {
                final Object jsonValue = serializer.serialize(bean);
                if (jsonValue != null) {
                    return jsonValue;
                }
            }
        }
        throw new IllegalArgumentException("Unsupported Class : " + bean.getClass());
    }

}
