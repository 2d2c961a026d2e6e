package net2;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.norvinor.core.http.okhttp.OkHttpManager;

import app.api.BaseApi;
import app.config.HostManager;

/**
 * Builds the app's OkGo requests. A url is a full address ("https://...") or a page of the current
 * server ("gameHomeUrlUser/Login.aspx", "App/UpFollow.aspx"), which goes after
 * {@link HostManager#getCurrentHost()} with the "gameHomeUrl" marker taken out. The tag (the
 * screen, mostly) is what OkGo cancels the request by. The requests run on the app's own OkHttp
 * client, with its signing, decrypting and retrying interceptors, unless a client was set on OkGo
 * before the first request.
 * <p>
 * They come back raw, so a caller in either language can chain params onto them and hand them a
 * callback of any body type.
 */
@SuppressWarnings("rawtypes")
public final class HttpRequestFactory {
    private static final String PAGE_MARKER = "gameHomeUrl";

    private HttpRequestFactory() {
    }

    public static PostRequest createPostRequest(String url, Object tag) {
        ensureClient();
        return OkGo.post(resolveUrl(url)).tag(tag);
    }

    /** POST to a page that a holder object names. */
    public static PostRequest createPostRequest(BaseApi api, Object tag) {
        return createPostRequest(api.getUrl(), tag);
    }

    public static GetRequest createGetRequest(String url, Object tag) {
        ensureClient();
        return OkGo.get(resolveUrl(url)).tag(tag);
    }

    /** A full address as it is; a page joined to the current host. */
    public static String resolveUrl(String url) {
        if (url == null) url = "";
        if (url.regionMatches(true, 0, "http://", 0, 7) || url.regionMatches(true, 0, "https://", 0, 8)) {
            return url;
        }
        String host = HostManager.getInstance().getCurrentHost();
        String page = url.replace(PAGE_MARKER, "");
        if (host.endsWith("/") && page.startsWith("/")) {
            page = page.substring(1);
        }
        return host + page;
    }

    private static void ensureClient() {
        OkGo okGo = OkGo.getInstance();
        if (okGo.getOkHttpClient() == null) {
            synchronized (HttpRequestFactory.class) {
                if (okGo.getOkHttpClient() == null) {
                    okGo.setOkHttpClient(OkHttpManager.Companion.getInstance().getOkGoClient());
                }
            }
        }
    }
}
