/*
 * Converts maps both ways for the json chains. Serializing writes each key as its String.valueOf
 * text and passes each value to JsonSerializer. Deserializing builds a map of the declared class
 * and hands each value back to JsonConverter with the map's value type.
 */
package app.json.convert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.hutool.core.map.MapUtil;
import cn.hutool.core.util.TypeUtil;

public final class MapHandler implements DeserializeHandler, SerializeHandler {

    @Override
    public Object serialize(Object value) {
        // Keys become text; values go through the serializer chain.
        Map<String, Object> jsonValues = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            jsonValues.put(String.valueOf(entry.getKey()), JsonSerializer.toJsonValue(entry.getValue()));
        }
        return jsonValues;
    }

    @Override
    public Object deserialize(Object jsonValue, Type type) {
        // Any value not of type b_2 returns null, so the next handler in JsonConverter's chain
        // tries.
        if (!(jsonValue instanceof org.json.alipay.b_2)) return null;
        org.json.alipay.b_2 jsonObject = (org.json.alipay.b_2) jsonValue;
        Map<Object, Object> map = MapUtil.createMap(TypeUtil.getClass(type));
        // Type argument 1 is the value type, e.g. Integer for Map<String, Integer>; a raw Map
        // gives Object.
        Type valueType = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments()[1] : Object.class;
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, JsonConverter.deserialize(jsonObject.opt(key), valueType));
        }
        return map;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Map.class.isAssignableFrom(clazz);
    }
}
