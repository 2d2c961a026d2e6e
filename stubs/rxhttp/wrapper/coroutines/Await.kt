// Stand-in for RxHttp's Await (rxhttp.wrapper.coroutines), which no registry serves.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
