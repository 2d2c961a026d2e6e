// Stand-in for RxHttp's GsonUtil (rxhttp.wrapper.utils), which no registry serves.
package rxhttp.wrapper.utils;

import com.google.gson.Gson;
import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
