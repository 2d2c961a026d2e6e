package deserializer;

/**
 * Reads a value into type T; the new instance stands in when nothing can be read.
 */
public interface TypeDeserializer<T> {

    T merge(Object existingInstance, T newInstance) throws IllegalArgumentException;
}
