// Stand-in for RxHttp's IConverter (rxhttp.wrapper.callback), which no registry serves.
package rxhttp.wrapper.callback;

import java.io.IOException;
import java.lang.reflect.Type;
import okhttp3.ResponseBody;

public interface IConverter {
    /** Turns the body into an object of the given type; a String type gets the text itself. */
    <T> T convert(ResponseBody body, Type type) throws IOException;
}
