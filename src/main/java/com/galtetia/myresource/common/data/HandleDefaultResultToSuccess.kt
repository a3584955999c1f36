/*
 * Ignores its input and returns Success(Unit), so an Error result also becomes Success.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.Result

internal object HandleDefaultResultToSuccess : (Result<Unit>) -> Result<Unit> {
    override fun invoke(it: Result<Unit>): Result<Unit> =
        Result.Success(Unit)
}
