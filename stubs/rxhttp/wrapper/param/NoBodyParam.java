// Stand-in for RxHttp's NoBodyParam (rxhttp.wrapper.param), which no registry serves: a GET/HEAD request whose pairs go into the query.
package rxhttp.wrapper.param;

import okhttp3.HttpUrl;

public class NoBodyParam extends Param<NoBodyParam> {
    private final HttpUrl.Builder query;

    public NoBodyParam(String url, Method method) {
        super(url, method);
        query = HttpUrl.get(url).newBuilder();
    }

    /** A null value is sent as an empty string. */
    @Override
    public NoBodyParam add(String key, Object value) {
        query.addQueryParameter(key, value == null ? "" : String.valueOf(value));
        return this;
    }

    @Override
    public HttpUrl getHttpUrl() {
        return query.build();
    }
}
