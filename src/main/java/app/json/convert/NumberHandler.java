/*
 * Serializing returns numbers unchanged; deserializing converts the json value to the declared
 * number class with hutool's Convert.
 */
package app.json.convert;

import java.lang.reflect.Type;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.TypeUtil;

public final class NumberHandler implements DeserializeHandler, SerializeHandler {

    @Override
    public Object serialize(Object value) {
        return value;
    }

    @Override
    public Object deserialize(Object jsonValue, Type type) {
        // The json number (or text) is converted to the declared number type.
        return Convert.convert(TypeUtil.getClass(type), jsonValue);
    }

    @Override
    public boolean supports(Class<?> clazz) {
        // Primitives match except boolean, char and void, so int and double come here.
        return Number.class.isAssignableFrom(clazz)
                || (clazz.isPrimitive() && clazz != boolean.class && clazz != char.class && clazz != void.class);
    }
}
