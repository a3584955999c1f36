/*
 * Contract for updating and reading the DordeNex flag, each wrapped in Result.
 */
package com.galtetia.myresource.common.domain

import io.reactivex.Single

interface DordeNexStore {
    fun update(enableDordeNex: Boolean): Single<Result<Unit>>

    fun get(
        refresh: Boolean = false,
    ): Single<Result<Boolean>>
}
