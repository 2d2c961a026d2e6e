/*
 * Wraps fastjson parsing and serialization so that an exception prints a stack trace and returns
 * null instead of propagating. Serialization uses one static config built at class load, where
 * dates are written as "yyyy-MM-dd HH:mm:ss" text. Null fields are kept, and null lists, numbers,
 * booleans and strings are written as [], 0, false and "".
 */
package com.norvinor.core.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.SimpleDateFormatSerializer;

import java.util.Date;
import java.util.List;

public class JsonUtils {
    private static SerializeConfig serializeConfig;
    private static final SerializerFeature[] serializerFeatures = {
            SerializerFeature.WriteMapNullValue,
            SerializerFeature.WriteNullListAsEmpty,
            SerializerFeature.WriteNullNumberAsZero,
            SerializerFeature.WriteNullBooleanAsFalse,
            SerializerFeature.WriteNullStringAsEmpty
    };

    static {
        serializeConfig = new SerializeConfig();
        serializeConfig.put(Date.class, new SimpleDateFormatSerializer("yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Any exception is swallowed, so a null return can mean the input failed to parse.
     */
    public static <T> T fromJson(String json, Class<T> cls){
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJson(Object object){
        try {
            return JSON.toJSONString(object, serializeConfig, serializerFeatures);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * A parse failure gives null, not an empty list.
     */
    public static <T> List<T> fromJsonList(String json, Class<T> cls){
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
