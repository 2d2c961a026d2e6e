/*
 * Builds a collection of the declared collection type from an existing value, converting elements
 * to an element type. The one-argument constructor takes that element type from the collection
 * type's first type argument.
 */
package app.json.type;

import java.lang.reflect.Type;
import java.util.Collection;

import cn.hutool.core.collection.CollUtil;
import deserializer.TypeDeserializer;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.TypeUtil;

/**
 * Collection类型的反序列化
 */
public class CollectionTypeDeserializer implements TypeDeserializer<Collection<?>> {

    private final Type collectionType;
    private final Type elementType;

    public CollectionTypeDeserializer(Type collectionType) {
        this(collectionType, TypeUtil.getTypeArgument(collectionType));
    }

    public CollectionTypeDeserializer(Type collectionType, Type elementType) {
        this.collectionType = collectionType;
        this.elementType = elementType;
    }

    @Override
    public Collection<?> merge(Object existingInstance, Collection<?> newInstance) throws IllegalArgumentException {
        // merge always builds a new collection from existingInstance; newInstance is returned only
        // when readCollection yields null.
        Collection<?> collection = readCollection(existingInstance);
        return ObjectUtil.defaultIfNull(collection, newInstance);
    }

    protected Collection<?> readCollection(Object value) {
        Collection<Object> collection = CollUtil.create(TypeUtil.getClass(collectionType));
        return CollUtil.addAll(collection, value, elementType);
    }
}
