// Stand-in for RxHttp's LogTime (rxhttp.wrapper.utils), which no registry serves: when a request started, as a request tag.
package rxhttp.wrapper.utils;

public class LogTime {
    private final long startNs = System.nanoTime();

    public long tookMs() {
        return (System.nanoTime() - startNs) / 1_000_000;
    }
}
