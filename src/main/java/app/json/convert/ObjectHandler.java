/*
 * Serializes a bean into a LinkedHashMap of field name to json value. Deserializing creates an
 * instance and sets each field the json has, converting it through JsonConverter with the field's
 * generic type.
 */
package app.json.convert;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.hutool.core.util.ReflectUtil;
import cn.hutool.core.util.TypeUtil;

/**
 * Any other bean, read and written field by field (static and transient fields left out). Last in
 * both chains.
 */
public final class ObjectHandler implements DeserializeHandler, SerializeHandler {

    @Override
    public Object serialize(Object value) {
        Map<String, Object> jsonValues = new LinkedHashMap<>();
        for (Field field : ReflectUtil.getFields(value.getClass())) {
            if (skip(field)) continue;
            Object fieldValue = ReflectUtil.getFieldValue(value, field);
            // Null fields are left out, so a null field and an absent one serialize alike.
            if (fieldValue != null) {
                jsonValues.put(field.getName(), JsonSerializer.toJsonValue(fieldValue));
            }
        }
        return jsonValues;
    }

    @Override
    public Object deserialize(Object jsonValue, Type type) {
        if (!(jsonValue instanceof org.json.alipay.b_2)) return null;
        org.json.alipay.b_2 jsonObject = (org.json.alipay.b_2) jsonValue;
        // A class that can't be instantiated gives null, and no bean is returned.
        Object bean = ReflectUtil.newInstanceIfPossible(TypeUtil.getClass(type));
        if (bean == null) return null;
        for (Field field : ReflectUtil.getFields(bean.getClass())) {
            // Fields the json lacks keep the value the new instance gave them.
            if (skip(field) || !jsonObject.has(field.getName())) continue;
            Object value = JsonConverter.deserialize(jsonObject.opt(field.getName()), field.getGenericType());
            ReflectUtil.setFieldValue(bean, field, value);
        }
        return bean;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return true;
    }

    /**
     * Used on both the read and the write path.
     */
    private static boolean skip(Field field) {
        int modifiers = field.getModifiers();
        return Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers);
    }
}
