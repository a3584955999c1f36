/*
 * Reports whether a Retrofit response has a successful HTTP status.
 */
package com.galtetia.myresource.common.data

import retrofit2.Response
internal object PaymentMethodsApiResponseIsSuccessful : (Response<*>) -> Boolean {
    override fun invoke(it: Response<*>): Boolean = it.isSuccessful()
}
