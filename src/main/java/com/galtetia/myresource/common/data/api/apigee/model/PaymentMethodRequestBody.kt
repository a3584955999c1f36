/*
 * Wraps the package-level PaymentMethodInfo with string agreement flags, both defaulting to
 * "true".
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class PaymentMethodRequestBody(
    val hasAgreedToStore: String = "true",
    val hasAgreedToUse: String = "true",
    val paymentMethodInfo: PaymentMethodInfo
)
