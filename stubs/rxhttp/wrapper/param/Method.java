// Stand-in for RxHttp's Method (rxhttp.wrapper.param), which no registry serves.
package rxhttp.wrapper.param;

public enum Method {
    GET, HEAD, POST, PUT, PATCH, DELETE;

    /** Whether requests of this method carry a body. */
    public boolean isBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }
}
