package com.galtetia.myresource.common.data

import retrofit2.Response as i_2
internal object PaymentMethodsApiResponseIsSuccessful : (i_2<*>) -> Boolean {
    /**
     * Only e() decides the result; the response body is never read.
     */
    override fun invoke(it: i_2<*>): Boolean = it.isSuccessful()
}
