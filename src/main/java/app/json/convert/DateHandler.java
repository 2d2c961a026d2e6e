/*
 * Converts Date values to and from milliseconds since the epoch; deserialize requires the JSON
 * value to be a Long, or the cast throws.
 */
package app.json.convert;

import java.lang.reflect.Type;
import java.util.Date;

public final class DateHandler implements DeserializeHandler, SerializeHandler {

    @Override
    public Object serialize(Object value) {
        return ((Date) value).getTime();
    }

    @Override
    public Object deserialize(Object jsonValue, Type type) {
        return new Date((Long) jsonValue);
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return Date.class.isAssignableFrom(clazz);
    }

}
