/*
 * Maps a set-default response to Success(Unit) on a successful HTTP status, and otherwise to
 * Result.Error() with no cause.
 */
package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.Result
import retrofit2.Response
internal object SetDefaultResponseToResult : (Response<*>) -> Result<Unit> {

    override fun invoke(response: Response<*>): Result<Unit> =
        if (response.isSuccessful()) Result.Success(Unit) else Result.Error()
}
