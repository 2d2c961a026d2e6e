// Stand-in for RxHttp's HttpStatusCodeException (rxhttp.wrapper.exception), which no registry serves.
package rxhttp.wrapper.exception;

import java.io.IOException;
import okhttp3.Response;

/** A response whose HTTP status is not 2xx; result is its body text. */
public class HttpStatusCodeException extends IOException {
    private final int statusCode;
    private final String result;

    public HttpStatusCodeException(Response response, String result) {
        super(response.code() + " " + response.message());
        this.statusCode = response.code();
        this.result = result;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResult() {
        return result;
    }
}
