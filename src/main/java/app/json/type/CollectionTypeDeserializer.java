package app.json.type;

import java.lang.reflect.Type;
import java.util.Collection;

import collection.CollectionReader;
import deserializer.TypeDeserializer;
import util.ScreenshotItemBinder;
import cn.hutool.core.util.TypeUtil;

/**
 * Collection类型的反序列化
 */
public class CollectionTypeDeserializer implements TypeDeserializer<Collection<?>> {

    private final Type collectionType;
    private final Type elementType;

    /**
     * The element type is derived from the collection type when the caller does not give one.
     */
    public CollectionTypeDeserializer(Type collectionType) {
        this(collectionType, TypeUtil.getTypeArgument(collectionType));
    }

    public CollectionTypeDeserializer(Type collectionType, Type elementType) {
        this.collectionType = collectionType;
        this.elementType = elementType;
    }

    /**
     * The existing value is first read into a fresh collection of the declared raw type, then
     * combined with the new instance.
     */
    @Override
    public Collection<?> merge(Object existingInstance, Collection<?> newInstance) throws IllegalArgumentException {
        Collection<?> collection = readCollection(existingInstance);
        return ScreenshotItemBinder.combine(collection, newInstance);
    }

    protected Collection<?> readCollection(Object value) {
        // Each read builds a new collection, so the existing instance is never mutated here.
        Collection<Object> collection = CollectionReader.create(TypeUtil.getClass(collectionType));
        return CollectionReader.read(collection, value, elementType);
    }
}
