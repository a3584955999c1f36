/*
 * Reports whether a remove call's Retrofit response has a successful HTTP status.
 */
package com.galtetia.myresource.common.data

import retrofit2.Response
internal object RemoveApiResponseIsSuccessful : (Response<*>) -> Boolean {
    override fun invoke(it: Response<*>): Boolean = it.isSuccessful()
}
