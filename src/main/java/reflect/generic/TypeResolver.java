package reflect.generic;

import cn.hutool.core.lang.SimpleCache;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cn.hutool.core.util.TypeUtil;

/**
 * Resolves type variables against the actual type arguments found along a generic type chain,
 * caching one variable-to-type map per context type.
 */
public class TypeResolver {
    private static final SimpleCache<Type, Map<Type, Type>> cache = new SimpleCache<>();

    // 沿父类链收集泛型变量到实际类型的映射
    private static Map<Type, Type> collectTypeArguments(Type type) {
        Map<Type, Type> map = new HashMap<>();
        // Each pass continues from the raw class, so the walk ends once
        // TypeUtil.toParameterizedType yields null for it.
        while (type != null) {
            ParameterizedType superType = TypeUtil.toParameterizedType(type);
            if (superType == null) {
                break;
            }
            Type[] types = superType.getActualTypeArguments();
            Class raw = (Class) superType.getRawType();
            type = raw;
            TypeVariable[] vars = raw.getTypeParameters();
            for (int i = 0; i < vars.length; i++) {
                // Arguments pair with the raw class's parameters by position; a variable met again
                // overwrites its earlier entry.
                map.put(vars[i], types[i]);
            }
        }
        return map;
    }

    public static Map<Type, Type> getTypeArguments(Type clazz) {
        // The map for a given context is built once and reused for every later lookup on the same
        // key.
        return cache.get(clazz, () -> buildTypeMap(clazz));
    }

    /**
     * 解析类型里的泛型变量（如 T）
     *
     * @param context 用于查找泛型参数的类型
     * @param variable 需要解析的泛型变量
     */
    public static Type resolveVariable(Type context, TypeVariable<?> variable) {
        Map<Type, Type> map = getTypeArguments(context);
        // 这里就是解析类型里的泛型变量（如 T）
        Type resolved = map.get(variable);
        // Follows variables mapped to other variables until a concrete type is found; a variable
        // with no entry, or a variable met again along the chain, gives null.
        Set<Type> seen = new HashSet<>();
        while (resolved instanceof TypeVariable) {
            resolved = seen.add(resolved) ? map.get(resolved) : null;
        }
        return resolved;
    }

    public static Type[] resolveTypes(Type context, Type... types) {
        Type[] result = new Type[types.length];
        for (int i = 0; i < types.length; i++) {
            Type type = types[i];
            // Non-variable types are passed through unchanged; unresolvable variables come back as
            // null.
            if (type instanceof TypeVariable) {
                type = resolveVariable(context, (TypeVariable) type);
            }
            result[i] = type;
        }
        return result;
    }

    private static Map buildTypeMap(Type clazz) throws Exception {
        return collectTypeArguments(clazz);
    }

}
