/*
 * Converts Java collections to lists of JSON values and back. Serializing recurses through
 * JsonSerializer.toJsonValue for each item, and deserializing recurses through
 * JsonConverter.deserialize for each element. deserialize picks a concrete collection class with
 * createCollection and then fills it from an org.json.alipay.a_2 value.
 */
package app.json.convert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

import cn.hutool.core.util.TypeUtil;

public final class CollectionHandler implements DeserializeHandler, SerializeHandler {

    /**
     * The checks ask whether rawClass is a supertype of each implementation in turn: Collection or
     * Set gets a HashSet, SortedSet a TreeSet, and List an ArrayList. AbstractCollection is tested
     * first because it is also a supertype of HashSet and would otherwise get one.
     */
    public static Collection<Object> createCollection(Class<?> rawClass, Type genericType) {
        Collection<Object> collection;
        if (rawClass == AbstractCollection.class) {
            // AbstractCollection 统一生成ArrayList
            collection = new ArrayList<>();
        } else if (rawClass.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<>();
        } else if (rawClass.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<>();
        } else if (rawClass.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<>();
        } else if (rawClass.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<>();
        } else if (rawClass.isAssignableFrom(EnumSet.class)) {
            Type itemType;
            if (genericType instanceof ParameterizedType) {
                // The EnumSet element class comes from the first type argument, because noneOf
                // needs it.
                itemType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            } else {
                itemType = Object.class;
            }
            collection = EnumSet.noneOf((Class) itemType);
        } else {
            try {
                // 反射创建未知Collection实例
                collection = (Collection<Object>) rawClass.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + rawClass.getName());
            }
        }
        return collection;
    }

    @Override
    public Object serialize(Object value) {
        Iterable<?> collection = (Iterable<?>) value;
        List<Object> jsonValues = new ArrayList<>();
        // Null items stay null in the list, because toJsonValue returns null for them.
        for (Object item : collection) {
            Object jsonValue = JsonSerializer.toJsonValue(item);
            jsonValues.add(jsonValue);
        }
        return jsonValues;
    }

    @Override
    public Object deserialize(Object jsonValue, Type type) {
        // Returning null for anything but exactly org.json.alipay.a_2, not a subclass, lets
        // JsonConverter try its later handlers.
        if (!jsonValue.getClass().equals(org.json.alipay.a_2.class)) return null;

        Class<?> rawClass = TypeUtil.getClass(type);
        org.json.alipay.a_2 jsonArray = (org.json.alipay.a_2) jsonValue;
        // 根据rawClass类型创建Collection实例
        Collection<Object> collection = createCollection(rawClass, type);

        // 解析泛型参数化类型
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // 获得集合泛型参数实例
            Type itemType = parameterizedType.getActualTypeArguments()[0];
            for (int i = 0; i < jsonArray.a(); i++) {
                Object value = jsonArray.a(i);
                Object item = JsonConverter.deserialize(value, itemType);
                collection.add(item);
            }
        } else {
            // A raw, unparameterized collection type throws here, after the collection has already
            // been created, because the element type is unknown.
            throw new IllegalArgumentException(
                    "Does not support the implement for generics.");
        }
        return collection;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

}
