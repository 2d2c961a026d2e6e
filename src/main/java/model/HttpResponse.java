package model;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * The outcome of one OkGo request as the callbacks see it: the converted body on success, or the
 * exception on failure; the HTTP code, or -1 when no response came back.
 */
public class HttpResponse<T> {
    private final T body;
    private final Throwable exception;
    private final Call rawCall;
    private final Response rawResponse;

    private HttpResponse(T body, Throwable exception, Call rawCall, Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawCall = rawCall;
        this.rawResponse = rawResponse;
    }

    public static <T> HttpResponse<T> success(T body, Call rawCall, Response rawResponse) {
        return new HttpResponse<>(body, null, rawCall, rawResponse);
    }

    public static <T> HttpResponse<T> error(Call rawCall, Response rawResponse, Throwable exception) {
        return new HttpResponse<>(null, exception, rawCall, rawResponse);
    }

    public T body() {
        return body;
    }

    /** The body under the name the Kotlin callers read it by. */
    public T getData() {
        return body;
    }

    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public Headers headers() {
        return rawResponse == null ? null : rawResponse.headers();
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Throwable getException() {
        return exception;
    }

    public Call getRawCall() {
        return rawCall;
    }

    public Response getRawResponse() {
        return rawResponse;
    }
}
