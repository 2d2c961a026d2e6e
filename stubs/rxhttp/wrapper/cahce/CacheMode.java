// Stand-in for RxHttp's CacheMode (rxhttp.wrapper.cahce), which no registry serves.
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Always ask the network; never read or write the cache. */
    ONLY_NETWORK
}
