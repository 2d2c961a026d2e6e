// Stand-in for RxHttp's RxHttpPlugins (rxhttp), which no registry serves: the shared client, converter and assembly hook.
package rxhttp;

import java.io.File;
import java.util.function.Function;
import okhttp3.OkHttpClient;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.callback.IConverter;
import rxhttp.wrapper.converter.FastJsonConverter;
import rxhttp.wrapper.param.Param;

public final class RxHttpPlugins {
    private static final RxHttpPlugins plugins = new RxHttpPlugins();

    private OkHttpClient okClient;
    // FastJson by default: the app's entities carry fastjson annotations (RXHttpUtils sets the same).
    private IConverter converter = FastJsonConverter.create();
    private Function<? super Param<?>, ? extends Param<?>> onParamAssembly;
    private CacheMode cacheMode = CacheMode.ONLY_NETWORK;

    private RxHttpPlugins() {
    }

    public static RxHttpPlugins init(OkHttpClient okHttpClient) {
        plugins.okClient = okHttpClient;
        return plugins;
    }

    public static synchronized OkHttpClient getOkHttpClient() {
        if (plugins.okClient == null) plugins.okClient = new OkHttpClient();
        return plugins.okClient;
    }

    public static IConverter getConverter() {
        return plugins.converter;
    }

    public RxHttpPlugins setConverter(IConverter converter) {
        this.converter = converter;
        return this;
    }

    /** Only ONLY_NETWORK is offered, so nothing is written to the cache folder. */
    public RxHttpPlugins setCache(File directory, long maxSize, CacheMode cacheMode, long cacheValidTime) {
        this.cacheMode = cacheMode;
        return this;
    }

    /** Names of parameters left out of cache keys; without a cache they have no effect. */
    public RxHttpPlugins setExcludeCacheKeys(String... keys) {
        return this;
    }

    public RxHttpPlugins setOnParamAssembly(Function<? super Param<?>, ? extends Param<?>> onParamAssembly) {
        this.onParamAssembly = onParamAssembly;
        return this;
    }

    public static Param<?> onParamAssembly(Param<?> param) {
        Function<? super Param<?>, ? extends Param<?>> f = plugins.onParamAssembly;
        return f == null ? param : f.apply(param);
    }
}
