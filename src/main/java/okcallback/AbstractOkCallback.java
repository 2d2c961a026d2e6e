package okcallback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import model.HttpResponse;
import okhttp3.Response;

/**
 * The callback an OkGo request runs with. The request calls, on the main thread: onStart; then
 * onSuccess with the body that convertResponse2 made on the network thread, or onFailure; then
 * onFinish. A success not taken by an override goes on to onCacheSuccess, where the app checks the
 * server's code; a failure goes on to onInnerError.
 */
public abstract class AbstractOkCallback<T> {

    public void onStart(Request<T, ? extends Request<?, ?>> request) {
    }

    /** Runs on the network thread. */
    public T convertResponse2(Response response) throws Throwable {
        return convert(response);
    }

    public abstract T convert(Response response) throws Throwable;

    public void onSuccess(HttpResponse<T> response) {
        onCacheSuccess(response);
    }

    public void onCacheSuccess(HttpResponse<T> response) {
    }

    public void onFailure(HttpResponse<T> response) {
        onInnerError(response);
    }

    public void onInnerError(HttpResponse<T> response) {
    }

    public void onCacheError(HttpResponse<T> response) {
    }

    public void onFinish() {
    }

    public void uploadProgress(Progress progress) {
    }

    public void downloadProgress(Progress progress) {
    }
}
