/*
 * Request body for creating a payment rule; the store agreement defaults to "true" and the payment
 * option to "MINIMUM" unless the caller passes other values.
 */
package com.galtetia.myresource.common.data.api.apigee.model

data class PaymentRuleRequestBody(
    val ceilingPaymentAmount: String?,
    val hasAgreedToStore: String = "true",
    val paymentMethodId: String,
    val paymentOption: String = "MINIMUM",
    val startDate: StartDate
)
