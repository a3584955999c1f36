/*
 * Shares one in-flight load per key: the first get runs the generator and replays its outcome to
 * each later caller until the source terminates and the entry is removed.
 */
package com.galtetia.myresource.common.data

import io.reactivex.Observable
import io.reactivex.Single

class SingleCache<K, V> private constructor(val generator: (K) -> Single<V>) {

    open class Factory<K, V> {
        fun new(generator: (K) -> Single<V>): SingleCache<K, V> =
            SingleCache(generator)
    }

    private val requests: MutableMap<K, Observable<V>> = HashMap() // synchronized on the map.

    fun get(key: K): Single<V> {
        val request = synchronized(requests) {
            val cachedRequest = requests[key]
            if (cachedRequest != null) {
                return cachedRequest.singleOrError()
            }
            generator(key).toObservable()
                .doFinally { synchronized(requests) { requests.remove(key) } }
                .replay().also { requests[key] = it }
        }
        // autoConnect(0) connects at once, without waiting for a subscriber.
        return request.autoConnect(0).singleOrError()
    }
}
