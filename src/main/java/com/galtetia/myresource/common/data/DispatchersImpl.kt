/*
 * Maps each dispatcher to the matching global one in kotlinx.coroutines; each getter reads it on
 * every access, so nothing is held or created here.
 */
package com.galtetia.myresource.common.data

import kotlinx.coroutines.CoroutineDispatcher

class DispatchersImpl : Dispatchers {
    override val default: CoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.Default
    override val io: CoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.IO
    override val main: CoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.Main
    override val unconfined: CoroutineDispatcher
        get() = kotlinx.coroutines.Dispatchers.Unconfined
}
