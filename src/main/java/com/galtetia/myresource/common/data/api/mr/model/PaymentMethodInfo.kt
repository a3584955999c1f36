/*
 * Carries only a payment method's id as a plain string.
 */
package com.galtetia.myresource.common.data.api.mr.model

data class PaymentMethodInfo(
    val paymentMethodId: String
)
