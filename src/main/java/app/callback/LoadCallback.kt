/*
 * Callback contract for loading a BaseEntity result, with start, data, error and completion
 * events.
 */
package app.callback

import com.norvinor.market.util.network.http.BaseEntity

interface LoadCallback<T : BaseEntity> {
    fun onStart()
    fun onData(data: T)
    fun onError(error: String)
    fun onComplete()
}
