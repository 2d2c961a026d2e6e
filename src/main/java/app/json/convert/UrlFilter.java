package app.json.convert;

import java.lang.reflect.Type;
import java.net.URI;
import java.net.URL;

/**
 * Reads a URL or URI from its json text; only used when deserializing (a URL serializes as text).
 */
public final class UrlFilter implements DeserializeHandler {

    @Override
    public Object deserialize(Object jsonValue, Type type) {
        if (!(jsonValue instanceof String)) return null;
        try {
            return type == URI.class ? new URI((String) jsonValue) : new URL((String) jsonValue);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return clazz == URL.class || clazz == URI.class;
    }
}
