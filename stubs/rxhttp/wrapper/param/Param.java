// Stand-in for RxHttp's Param (rxhttp.wrapper.param), which no registry serves: url, method, headers and the OkHttp request.
package rxhttp.wrapper.param;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import rxhttp.IRxHttp;
import rxhttp.RxHttpPlugins;

public abstract class Param<P extends Param<P>> implements IRxHttp {
    private final String url;
    private final Method method;
    private final Headers.Builder headers = new Headers.Builder();

    public Param(String url, Method method) {
        this.url = url;
        this.method = method;
    }

    public abstract P add(String key, Object value);

    @SuppressWarnings("unchecked")
    public P addHeader(String key, String value) {
        headers.add(key, value);
        return (P) this;
    }

    public Method getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public HttpUrl getHttpUrl() {
        return HttpUrl.get(url);
    }

    /** The body of a body request; null for GET/HEAD. */
    public RequestBody getRequestBody() {
        return null;
    }

    public Request buildRequest() {
        return new Request.Builder().url(getHttpUrl()).headers(headers.build())
            .method(method.name(), getRequestBody()).build();
    }

    /** Runs the assembly hook set in RxHttpPlugins, then builds the call on its OkHttpClient. */
    @Override
    public Call newCall() {
        Param<?> param = RxHttpPlugins.onParamAssembly(this);
        return RxHttpPlugins.getOkHttpClient().newCall(param.buildRequest());
    }
}
