// Stand-in for OkGo (com.lzy.okgo), which no registry serves: only the members this app calls.
// Short names (E, C, D, F, J, H, d) are the forms the app's code calls these members by.
package com.lzy.okgo.request.base;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.HttpResponse;
import okcallback.AbstractOkCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;

/**
 * A request being built: url, params (text and files), headers and a tag to cancel it by.
 * {@link #execute} runs it on OkGo's OkHttp client and hands the outcome to the callback on the
 * main thread: onStart, then onSuccess or onFailure, then onFinish.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R H(Object tag) {
        return tag(tag);
    }

    public R headers(String key, String value) {
        if (key != null && value != null) headers.set(key, value);
        return (R) this;
    }

    /** A key set again replaces its earlier value. A null key or value is left out. */
    public R params(String key, String value) {
        if (key != null && value != null) {
            List<String> values = new ArrayList<>();
            values.add(value);
            urlParamsMap.put(key, values);
        }
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, float value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, boolean value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) params(e.getKey(), e.getValue());
        }
        return (R) this;
    }

    /** A file param makes a POST body multipart. */
    public R params(String key, File file) {
        if (key != null && file != null) {
            List<File> files = fileParamsMap.get(key);
            if (files == null) {
                files = new ArrayList<>();
                fileParamsMap.put(key, files);
            }
            files.add(file);
        }
        return (R) this;
    }

    public R E(String key, String value) {
        return params(key, value);
    }

    public R C(String key, int value) {
        return params(key, value);
    }

    public R D(String key, long value) {
        return params(key, value);
    }

    public R F(String key, boolean value) {
        return params(key, value);
    }

    public R J(String key, File file) {
        return params(key, file);
    }

    /** The OkHttp request this builds; the POST body is wrapped so upload progress reaches the callback. */
    protected abstract okhttp3.Request generateRequest(AbstractOkCallback<T> callback);

    /** Runs the request on the calling thread and gives back OkHttp's response. */
    public Response execute() throws IOException {
        return OkGo.getInstance().client().newCall(generateRequest(null)).execute();
    }

    public void d(AbstractOkCallback<T> callback) {
        execute(callback);
    }

    public void execute(final AbstractOkCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        runOnMain(() -> callback.onStart((Request) this));
        final Call call;
        try {
            call = okGo.client().newCall(generateRequest(callback));
        } catch (RuntimeException e) {
            runOnMain(() -> {
                callback.onFailure(HttpResponse.error(null, null, e));
                callback.onFinish();
            });
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                runOnMain(() -> {
                    callback.onFailure(HttpResponse.error(c, null, e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call c, Response response) {
                HttpResponse<T> result;
                try {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        result = HttpResponse.error(c, response, new IOException("HTTP " + code));
                    } else {
                        result = HttpResponse.success(callback.convertResponse2(response), c, response);
                    }
                } catch (Throwable t) {
                    result = HttpResponse.error(c, response, t);
                } finally {
                    response.close();
                }
                final HttpResponse<T> outcome = result;
                runOnMain(() -> {
                    if (outcome.isSuccessful()) {
                        callback.onSuccess(outcome);
                    } else {
                        callback.onFailure(outcome);
                    }
                    callback.onFinish();
                });
            }
        });
    }

    protected static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            OkGo.getInstance().getDelivery().post(runnable);
        }
    }

    protected static c.Listener uploadListener(final AbstractOkCallback<?> callback) {
        return progress -> OkGo.getInstance().getDelivery().post(() -> callback.uploadProgress(progress));
    }
}
