// Stand-in for RxHttp's ParseException (rxhttp.wrapper.exception), which no registry serves.
package rxhttp.wrapper.exception;

import java.io.IOException;
import okhttp3.Response;

/** A response that could not be turned into a result; errorCode is the server's (or the parser's) code. */
public class ParseException extends IOException {
    private final String errorCode;

    /** response may be null when no request stands behind the error. */
    public ParseException(String code, String message, Response response) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
