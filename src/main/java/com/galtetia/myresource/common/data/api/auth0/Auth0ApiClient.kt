/*
 * Declares calls that write a default account or default payment method id into a user's metadata,
 * each given a bearer string and user id. The nested data classes define the request body shape.
 */
package com.galtetia.myresource.common.data.api.auth0

import io.reactivex.Single
import retrofit2.Response

interface Auth0ApiClient {

    data class AccountUserMetadata(val user_metadata: DefaultAccount)
    data class DefaultAccount(val default_account: String)

    fun setDefaultAccount(bearerJwt: String, userId: String, defaultAccount: AccountUserMetadata): Single<Response<Any>>

    data class PaymentMethodUserMetadata(val user_metadata: DefaultPaymentMethod)
    data class DefaultPaymentMethod(val defaultPaymentMethodId: String)

    fun setDefaultPaymentMethod(
        bearerJwt: String,
        userId: String,
        defaultPaymentMethod: PaymentMethodUserMetadata,
    ): Single<Response<Any>>
}
