/*
 * Abstracts the four coroutine dispatchers so callers receive them as a dependency.
 */
package com.galtetia.myresource.common.data

import kotlinx.coroutines.CoroutineDispatcher

interface Dispatchers {
    val default: CoroutineDispatcher
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
}
