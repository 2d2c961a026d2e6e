/*
 * A BaseCallback that ignores each network event it overrides: both conversion methods return null
 * without reading the response, and the success, failure, cache, progress, start and finish hooks
 * do nothing. It can be passed wherever a callback is required but no result or feedback is
 * wanted, and a subclass can override just the hooks it needs.
 */
package app.callback2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import model.HttpResponse;
import okhttp3.Response;

/**
 * 所有回调均为空实现的回调
 */
public class EmptyCallback<T> extends BaseCallback<T> {

    @Nullable
    @Override
    public T convertResponse(@NonNull Response response) throws Throwable {
        return null;
    }

    @Override
    public T convertResponse2(Response response) throws Throwable {
        return null;
    }

    @Override
    public void onSuccess(HttpResponse<T> httpResponse) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void uploadProgress(Progress progress) {

    }

    @Override
    public void downloadProgress(Progress progress) {

    }

    @Override
    public void onFailure(@NonNull HttpResponse<T> httpResponse) {

    }

    @Override
    public void onCacheError(HttpResponse<T> httpResponse) {

    }

    @Override
    public void onStart(@NonNull Request<T, ? extends Request<?, ?>> request) {

    }

    @Override
    public void onCacheSuccess(HttpResponse<T> httpResponse) {

    }
}
