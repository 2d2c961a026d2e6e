/*
 * Returns values unchanged in both directions for classes that hutool's
 * ClassUtil.isSimpleValueType accepts; being first in both handler chains, it takes precedence.
 */
package app.json.convert;

import java.lang.reflect.Type;

import cn.hutool.core.util.ClassUtil;

public final class PassThroughHandler implements DeserializeHandler, SerializeHandler {

    @Override
    public Object serialize(Object jsonValue) {
        return jsonValue;
    }

    @Override
    public Object deserialize(Object jsonValue, Type type) {
        return jsonValue;
    }

    @Override
    public boolean supports(Class<?> clazz) {
        return ClassUtil.isSimpleValueType(clazz);
    }
}
