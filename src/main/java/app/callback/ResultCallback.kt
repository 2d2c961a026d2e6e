/*
 * Leaves start and complete empty and routes onData: code 0 goes to onSuccess, and any other code
 * sends the entity's message to onError.
 */
package app.callback

import com.norvinor.market.util.network.http.BaseEntity

interface ResultCallback<T : BaseEntity> : LoadCallback<T> {
    fun onSuccess(data: T)

    override fun onStart() {
    }

    override fun onComplete() {
    }

    override fun onData(data: T) {
        if (data.code == 0) {
            onSuccess(data)
        } else {
            onError(data.message)
        }
    }
}
