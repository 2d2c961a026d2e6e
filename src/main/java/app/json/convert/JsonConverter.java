/*
 * Turns JSON text or JSON values into Java objects by handing each value to an ordered chain of
 * handlers. parse wraps bracketed or braced text in org.json.alipay.a_2 or b_2 and passes other
 * text on unchanged. deserialize, which CollectionHandler also calls recursively, asks each
 * handler in turn.
 */
package app.json.convert;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cn.hutool.core.util.TypeUtil;

public final class JsonConverter {

    /**
     * List order is precedence: the first handler that supports the target class and returns
     * non-null wins, so a new handler must be added at the right position.
     */
    public static List<DeserializeHandler> handlers = new ArrayList<>();

    static {
        handlers.add(new PassThroughHandler());
        handlers.add(new NumberHandler());
        handlers.add(new DateHandler());
        handlers.add(new StringHandler());
        handlers.add(new UrlFilter());
        handlers.add(new CollectionHandler());
        handlers.add(new MapHandler());
        handlers.add(new ObjectHandler());
    }

    /**
     * json真实数据类型-->Java对象，即反序列化
     *
     * @param jsonValue 从json对象中获取的值
     * @param type      需要转化的类型
     * @param <T>       返回的泛型
     * @return 返回的对象
     */
    public static final <T> T deserialize(Object jsonValue, Type type) {
        for (DeserializeHandler handler : handlers) {
            Class<?> clazz = TypeUtil.getClass(type);
            if (handler.supports(clazz)) {
                Object outValue = handler.deserialize(jsonValue, type);
                // A null result falls through to the next handler; if every handler declines, the
                // method returns null.
                if (outValue != null) {
                    //noinspection unchecked
                    return (T) outValue;
                }
            }
        }
        return null;
    }

    /**
     * 把jsonStr转化为Java对象
     *
     * @param jsonStr json字符串
     * @param type    需要转化的类型
     * @return 返回的对象
     */
    public static final Object parse(String jsonStr, Type type) {
        if (jsonStr == null || jsonStr.length() == 0) return null;
        jsonStr = jsonStr.trim();
        Object mid = null;
        if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
            mid = new org.json.alipay.a_2(jsonStr);
        } else if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
            mid = new org.json.alipay.b_2(jsonStr);
        } else {
            return deserialize(jsonStr, type);
        }
        return deserialize(mid, type);

    }
}
