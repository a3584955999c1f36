package com.galtetia.myresource.common.data

import retrofit2.Response as i_2
internal object RemoveApiResponseIsSuccessful : (i_2<*>) -> Boolean {
    /**
     * Only e() decides the result; the removal response body is ignored.
     */
    override fun invoke(it: i_2<*>): Boolean = it.isSuccessful()
}
