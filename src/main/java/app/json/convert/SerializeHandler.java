package app.json.convert;

/**
 * One step of JsonSerializer's chain: turns an object into a json value (a simple value, a List or
 * a Map of json values). A null result lets the next handler try.
 */
public interface SerializeHandler {

    Object serialize(Object value);

    boolean supports(Class<?> clazz);
}
