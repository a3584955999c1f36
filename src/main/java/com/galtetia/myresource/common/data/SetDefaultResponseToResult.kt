package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.Result
import retrofit2.Response as i_2
internal object SetDefaultResponseToResult : (i_2<*>) -> Result<Unit> {

    /**
     * Checks e() itself; a failed response becomes an Error with no cause attached.
     */
    override fun invoke(response: i_2<*>): Result<Unit> =
        if (response.isSuccessful()) Result.Success(Unit) else Result.Error()
}
