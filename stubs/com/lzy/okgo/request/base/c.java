// Stand-in for OkGo (com.lzy.okgo), which no registry serves: only the members this app calls.
package com.lzy.okgo.request.base;

import androidx.annotation.Nullable;

import com.lzy.okgo.model.Progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * The body OkGo sends: it wraps the form or multipart body built from the params ({@link #d()}
 * gives it back, e.g. to the signing interceptor) and reports upload progress while written.
 */
public class c extends RequestBody {
    public interface Listener {
        void onProgress(Progress progress);
    }

    private final RequestBody body;
    private final Listener listener;

    public c(RequestBody body, Listener listener) {
        this.body = body;
        this.listener = listener;
    }

    /** The wrapped body. */
    public RequestBody d() {
        return body;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (listener == null) {
            body.writeTo(sink);
            return;
        }
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                listener.onProgress(new Progress(written, total));
            }
        };
        BufferedSink buffered = Okio.buffer(counting);
        body.writeTo(buffered);
        buffered.flush();
    }
}
