package app.json.convert;

import java.lang.reflect.Type;

/**
 * One step of JsonConverter's chain: turns a parsed json value into an object of the given type.
 * A null result lets the next handler try.
 */
public interface DeserializeHandler {

    Object deserialize(Object jsonValue, Type type);

    boolean supports(Class<?> clazz);
}
