/*
 * Maps any remove response to Success(Unit) without looking at its status or body.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.Result
import retrofit2.Response
internal object RemoveApiResponseToResult : (Response<*>) -> Result<Unit> {
    override fun invoke(it: Response<*>): Result<Unit> = Result.Success(Unit)
}
