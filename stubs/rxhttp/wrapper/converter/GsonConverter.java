// Stand-in for RxHttp's GsonConverter (rxhttp.wrapper.converter), which no registry serves: parses with Gson.
package rxhttp.wrapper.converter;

import java.io.IOException;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.utils.GsonUtil;

public class GsonConverter implements IConverter {
    public static GsonConverter create() {
        return new GsonConverter();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T convert(ResponseBody body, Type type) throws IOException {
        String text = body.string();
        if (type == String.class) return (T) text;
        return GsonUtil.fromJson(text, type);
    }
}
