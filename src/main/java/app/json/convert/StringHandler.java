/*
 * Handles text and char types: serializing uses toString, and deserializing turns any non-null
 * json value into its text, e.g. 12 becomes "12".
 */
package app.json.convert;

import java.lang.reflect.Type;

public final class StringHandler implements DeserializeHandler, SerializeHandler {

    @Override
    public Object serialize(Object value) {
        return value.toString();
    }

    @Override
    public Object deserialize(Object jsonValue, Type type) {
        return jsonValue == null ? null : jsonValue.toString();
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return CharSequence.class.isAssignableFrom(clazz) || clazz == char.class || clazz == Character.class;
    }
}
