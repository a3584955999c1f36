package com.galtetia.myresource.common.data

import com.galtetia.myresource.common.domain.Result
import retrofit2.Response as i_2
internal object RemoveApiResponseToResult : (i_2<*>) -> Result<Unit> {
    /**
     * Always Success because the response is ignored, so failures must be filtered out beforehand.
     */
    override fun invoke(it: i_2<*>): Result<Unit> = Result.Success(Unit)
}
