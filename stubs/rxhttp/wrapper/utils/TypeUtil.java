// Stand-in for RxHttp's TypeUtil (rxhttp.wrapper.utils), which no registry serves.
package rxhttp.wrapper.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtil {
    /** The type arguments the given class passes to its generic superclass. */
    public static Type[] getActualTypeParameters(Class<?> clazz) {
        Type superclass = clazz.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new RuntimeException("Missing type parameter.");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments();
    }
}
